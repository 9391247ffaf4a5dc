package jp.raltarex.wuena.mykinjiofp9eng;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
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
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (MyKinjiofp9Eng) content.getChildAt(0);
    }

    @Test
    public void startsFromLauncherOnTheSeriesView() {
        MyKinjiofp9Eng view = start();
        assertEquals(720, view.getWidth());
        assertEquals(320, MainActivity.ritsu);
    }
}
