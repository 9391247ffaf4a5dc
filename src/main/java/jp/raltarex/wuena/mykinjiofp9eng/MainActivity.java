/*
 * Shows the main layout and records the display density in dots per inch for the drawing view to
 * read.
 */
package jp.raltarex.wuena.mykinjiofp9eng;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Stays zero until onCreate runs; the view then falls back to scale 1.
     */
    static int ritsu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        StringBuilder sb = new StringBuilder();
        sb.append("densityDpi（ドット数／インチ）：" + metrics.densityDpi + "\n");
        ritsu = metrics.densityDpi;
    }

}
