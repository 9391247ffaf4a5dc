/*
 * Draws a framed page that approximates pi by the series √(24·Σ1/(2n)²) and shows the running
 * value. Each pass through onDraw adds one more term to the shared sum s and counter ct. Touches
 * step flag through three states, and while it is 1 onDraw requests another draw, which animates
 * the sum. The image is decoded once in init and rescaled on each draw using the density stored by
 * MainActivity.
 */
package jp.raltarex.wuena.mykinjiofp9eng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class MyKinjiofp9Eng extends View {
    public MyKinjiofp9Eng(Context context) {
        super(context);
        init(context);
    }

    public MyKinjiofp9Eng(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyKinjiofp9Eng(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls this after super, which is after the field initializer below has set
     * bitmap1 to null, so the decoded image is kept.
     */
    private void init(Context context) {
        bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.euler);
    }

    private Bitmap bitmap1 = null;
    /**
     * Running sum of the series and its current pi estimate; both start at 0.0 and are cleared
     * only on a reset touch.
     */
    double s, pai;
    int count;
    /**
     * flag holds the touch state; ct counts terms added since the last reset.
     */
    int flag = 0, ct = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAlpha(50);
        // Positions are offsets from getWidth()/2-360 and getHeight()/2-600, which centres a 720
        // by 1200 layout; this translucent rectangle fills the frame.
        canvas.drawRect(getWidth()/2-360+20,getHeight()/2-600+10,getWidth()/2-360+700,getHeight()/2-600+1190,paint);
        paint.setAlpha(10000);
        paint.setColor(Color.BLUE);
        // Three nested outlines, each inset by i pixels, form a 3-pixel border.
        for (int i=0; i<3; i++){
            canvas.drawLine(getWidth()/2-360+20+i,getHeight()/2-600+10+i,getWidth()/2-360+20+i,getHeight()/2-600+1190-i,paint);
            canvas.drawLine(getWidth()/2-360+20+i,getHeight()/2-600+1190-i,getWidth()/2-360+700-i,getHeight()/2-600+1190-i,paint);
            canvas.drawLine(getWidth()/2-360+700-i,getHeight()/2-600+1190-i,getWidth()/2-360+700-i,getHeight()/2-600+10+i,paint);
            canvas.drawLine(getWidth()/2-360+700-i,getHeight()/2-600+10+i,getWidth()/2-360+20+i,getHeight()/2-600+10+i,paint);
        }
        float scale,scale2;
        if(MainActivity.ritsu!=0){
            // Scales the image against the xhigh density of 320 dpi; a 480 dpi screen gives
            // 320/480 ≈ 0.67.
            scale=(float)(DisplayMetrics.DENSITY_XHIGH/(MainActivity.ritsu*1.0));
            scale2=(float)(DisplayMetrics.DENSITY_XHIGH/(MainActivity.ritsu*1.0));
        }
        else {
            scale=1.0f;
            scale2=1.0f;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale2);
        Bitmap bitmap = Bitmap.createBitmap(bitmap1, 0, 0,bitmap1.getWidth(), bitmap1.getHeight(),matrix, true);
        if(bitmap!=null) {
            canvas.drawBitmap(bitmap,getWidth()/2-360+250,getHeight()/2-600+150,paint);
        }
        paint.setTextSize(35.0f);
        canvas.drawText("【Approximation 9 of Pi by Infinite Series】",getWidth()/2-360+25,getHeight()/2-600+80,paint);
        paint.setTextSize(35.0f);
        canvas.drawText("（Find an approximation of pi）", getWidth()/2-360+105,getHeight()/2-600+130,paint);
        paint.setColor(Color.BLUE);
        paint.setTextSize(30.0f);
        canvas.drawText("Copyright(C) Author Name 2021.9.14",getWidth()/2-360+150,getHeight()/2-600+1130,paint);
        // Every call adds a term, so a redraw in any state advances the series; at ct=1, s=0.25
        // and pai=√6≈2.449, and at ct=2, s=0.3125 and pai=√7.5≈2.739.
        ct++;
        // partial sum of 1/(2n)^2, which tends to pi^2/24
        s+=(1.0/((double)(ct*2)*(ct*2)));
        pai=Math.sqrt(24*s);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40.0f);
        canvas.drawText("Number of terms = "+ct,getWidth()/2-360+40,getHeight()/2-600+310+200,paint);
        canvas.drawText("Approximation of pi",getWidth()/2-360+40,getHeight()/2-600+590,paint);
        canvas.drawText("＝√24(1/2^2+1/4^2+1/6^2+ ･･･)",getWidth()/2-360+50,getHeight()/2-600+650-10,paint);
        // overline and tick of the square root sign
        canvas.drawLine(getWidth()/2-360+112,getHeight()/2-600+610-1-10,getWidth()/2-360+440+190,getHeight()/2-600+610-1-10,paint);
        canvas.drawLine(getWidth()/2-360+112,getHeight()/2-600+610-10,getWidth()/2-360+440+190,getHeight()/2-600+610-10,paint);
        canvas.drawLine(getWidth()/2-360+112,getHeight()/2-600+610-10,getWidth()/2-360+109,getHeight()/2-600+623-10,paint);
        canvas.drawLine(getWidth()/2-360+112-1,getHeight()/2-600+610-10,getWidth()/2-360+109-1,getHeight()/2-600+623-10,paint);

        canvas.drawLine(getWidth()/2-360+112+1,getHeight()/2-600+610-10,getWidth()/2-360+109+1,getHeight()/2-600+623-10,paint);
        paint.setColor(Color.BLUE);
        canvas.drawText("＝"+pai,getWidth()/2-360+50,getHeight()/2-600+690,paint);
        paint.setColor(Color.BLACK);
        canvas.drawText("Pi π",getWidth()/2-360+40,getHeight()/2-600+790,paint);
        canvas.drawText("＝3.1415926535897932･･･",getWidth()/2-360+50,getHeight()/2-600+840,paint);
        paint.setTextSize(30.0f);
        canvas.drawText("Touch the screen to activate.",getWidth()/2-360+50,getHeight()/2-600+950,paint);
        canvas.drawText("Touch the screen again to stop the auto.",getWidth()/2-360+50,getHeight()/2-600+990,paint);
        canvas.drawText("If you touch it further,it will be initialized.",getWidth()/2-360+50,getHeight()/2-600+1030,paint);
        canvas.drawText("When the screen goes dark,touch the title bar !",getWidth()/2-360+50,getHeight()/2-600+1070,paint);
        // Requesting a redraw from within onDraw keeps the loop going only while flag is 1.
        if(flag==1){invalidate();}
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // cycles 0 (reset), 1 (auto redraw), 2 (stopped)
        flag++;
        flag=flag%3;
        // The invalidate below redraws at once, so after a reset the display shows one term.
        if(flag==0){ct=0;s=0.0;}
        invalidate();
        // Returning false stops later events of the same gesture from reaching this view, so each
        // touch advances flag once.
        return false;
    }
}
