/*
 * Checks the app's start path under Robolectric. The test asks the package manager for the
 * launcher intent and builds whatever activity that intent names. It then polls until the splash
 * starts its next activity. Finally it builds the started activity from that same intent to check
 * that the boost screen comes up.
 */
package network.signal.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // The app's start: the launcher intent opens the splash, which after its wait opens the boost
    // screen and finishes.
    @Test
    public void launcherOpensSplashThenBoostScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The splash class is read from the manifest's launcher entry, not named here, so the test
        // follows whichever activity is declared as the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        Intent next = null;
        // Polls in 100 ms steps for at most 10000 ms; each step sleeps in real time and then runs
        // any main-looper messages that are due. If nothing has started by the end, next is still
        // null and the assertion below throws.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(Process_Boost_Speed.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The boost screen is built from the intent the splash actually sent, so any extras it
        // carries reach the screen as they would on a device.
        assertTrue(Robolectric.buildActivity(Process_Boost_Speed.class, next).setup().get()
                .findViewById(R.id.rotate).isShown());
    }
}
