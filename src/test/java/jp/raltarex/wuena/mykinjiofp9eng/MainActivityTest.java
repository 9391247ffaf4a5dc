/*
 * Robolectric tests that launch MainActivity through the package's launcher intent, take the
 * custom view it shows and check how drawing and touches drive its series. Each helper builds
 * fresh input, and each test starts its own activity.
 */
package jp.raltarex.wuena.mykinjiofp9eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // starts MainActivity as the launcher does and returns the view it lays out
    private MyKinjiofp9Eng start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the launcher entry resolves to a different activity, before any view is
        // checked.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast assumes the activity's content holds this view as its first child.
        return (MyKinjiofp9Eng) content.getChildAt(0);
    }

    private static void draw(MyKinjiofp9Eng view) {
        // The bitmap matches the view's laid-out size, so draw runs the full onDraw path
        // offscreen.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void touch(MyKinjiofp9Eng view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
    }

    @Test
    public void startsFromLauncherOnTheSeriesView() {
        MyKinjiofp9Eng view = start();
        assertEquals(720, view.getWidth());
        assertEquals(DisplayMetrics.DENSITY_XHIGH, MainActivity.ritsu);
    }

    @Test
    public void eachDrawAddsATermTowardsPi() {
        MyKinjiofp9Eng view = start();
        draw(view);
        assertEquals(1, view.ct);
        // These values match sqrt(6·Σ1/n²): one term gives sqrt(6), and after 1000 terms the
        // result is about 0.00095 below pi, inside the 1e-3 tolerance.
        assertEquals(Math.sqrt(6), view.pai, 1e-12);
        for (int i = 1; i < 1000; i++) {
            draw(view);
        }
        assertEquals(1000, view.ct);
        assertEquals(Math.PI, view.pai, 1e-3);
    }

    @Test
    public void touchesCycleAutoStopReset() {
        MyKinjiofp9Eng view = start();
        touch(view);
        // Clearing here means wasInvalidated reports only what the following draw requested, not
        // the touch.
        shadowOf(view).clearWasInvalidated();
        draw(view);
        assertTrue(shadowOf(view).wasInvalidated());

        touch(view);
        shadowOf(view).clearWasInvalidated();
        draw(view);
        assertFalse(shadowOf(view).wasInvalidated());
        // Both draws still added a term; the stopped draw adds one but requests no further redraw.
        assertEquals(2, view.ct);

        touch(view);
        draw(view);
        // The third touch resets the count, and the draw after it adds the first term again.
        assertEquals(1, view.ct);
        assertEquals(Math.sqrt(6), view.pai, 1e-12);
    }
}
