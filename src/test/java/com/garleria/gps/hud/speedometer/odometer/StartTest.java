/*
 * Follows the launch path. It resolves the launcher intent to CompanySplashActivity, then builds
 * each splash screen and recreates it as a rotation would. After waiting for the Intent that each
 * timer starts, it builds MainActivity from the last one and checks that it opens on
 * DigitalFragment. The class does not extend AppTestBase, so it closes the database itself. NATIVE
 * graphics mode lets the decor view draw real pixels into the bitmap.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: from the launcher intent through both splash screens to the main screen, whose
 * screenshot it writes to target/main-screen.png. `mvn -B test -Dtest=StartTest` runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** The splash timers start the next screen on their own thread. */
    static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, about 10 s in all, which leaves room for a 2000 ms
        // splash delay.
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            // The timer runs by real time on its own thread, so the test sleeps; idling the main
            // looper would not bring the start any closer.
            Thread.sleep(100);
        }
        // No screen started within the polling time.
        throw new AssertionError("no activity started");
    }

    @Test
    public void launcherLeadsThroughSplashToDigitalScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be the company splash, the first screen of the chain.
        assertEquals(CompanySplashActivity.class.getName(), launch.getComponent().getClassName());

        // A rotation re-creates each splash screen; the next screen still starts once.
        Activity company = Robolectric.buildActivity(CompanySplashActivity.class, launch).setup().recreate().get();
        Intent toSplash = nextStartedActivity(company);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().recreate().get();
        Intent toMain = nextStartedActivity(splash);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Waits a further second for any late start from the splash instance that recreate
        // destroyed.
        Thread.sleep(1000);
        // A second start here would mean that instance's timer survived. SplashActivity.onDestroy
        // cancels it, so exactly one start happens.
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // MainActivity.onCreate shows DigitalFragment without any click.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DigitalFragment);

        View screen = main.getWindow().getDecorView();
        // The bitmap takes its size from the decor view after setup() has laid it out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The database handler is a static that outlives the activity. AppTestBase.closeApp closes
        // it for the other tests.
        MainActivity.dbHandler.close();
    }
}
