/*
 * Drives the boost screen through its timed status steps, its boost run, its dialogs and its ads.
 * Each test runs on Robolectric's paused main looper, which moves the clock only when asked.
 * open() records the clock at opening, and after() and atOpening() advance it so posted messages
 * run at the intended moments. boosted() chains opening, a tap on the dial and a full 8000 ms
 * wait, for tests that start from the success dialog.
 */
package network.signal.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SubscriptionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Process_Boost_SpeedTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uptime at the moment open() began building the screen; atOpening measures its targets from
     * this value.
     */
    private long opened;

    private Process_Boost_Speed open() {
        opened = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(Process_Boost_Speed.class).setup().get();
    }

    private static void after(long millis) {
        // idleFor moves the fake clock forward by the given span and runs every message that comes
        // due in that span, in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Opening plays one pulse of the animation, which moves the clock on; the status steps are
    // checked half-way between their times after opening.
    private void atOpening(long millis) {
        // Turns a time since opening into the wait still left. For example, with opened = 1000 and
        // the clock at 1400 after the opening pulse, atOpening(1200) idles 800 ms.
        after(opened + millis - SystemClock.uptimeMillis());
    }

    private static String status(Process_Boost_Speed screen) {
        return screen.operation.getText().toString();
    }

    private Process_Boost_Speed boosted() {
        Process_Boost_Speed screen = open();
        screen.findViewById(R.id.rotate).performClick();
        // 8000 ms covers the whole boost and the success dialog, which appears 7200 + 800 ms after
        // the tap.
        after(8000);
        return screen;
    }

    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the click posted, such as starting an activity or finishing the screen,
        // before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusListsFirstTwoSimsThenWifi() {
        // Three subscriptions are active, but the expected status names only ids 1 and 2.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("Alpha").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setCarrierName("Beta").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(3).setCarrierName("Gamma").buildSubscriptionInfo());
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Process_Boost_Speed screen = open();

        assertNotNull(screen.front.getAnimation());
        // The checks fall half-way between steps: at 1200 ms only the first line is shown, the SIM
        // line arrives by 2000 ms, and the network line by 2800 ms.
        atOpening(1200);
        assertEquals("Initializing....", status(screen));
        atOpening(2000);
        assertEquals("Initializing....\nSIM 1:Alpha, SIM 2:Beta", status(screen));
        atOpening(2800);
        assertEquals("Initializing....\nSIM 1:Alpha, SIM 2:Beta\nInternet : WIFI", status(screen));
    }

    @Test
    public void statusSaysNotConnectedWithoutNetwork() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Process_Boost_Speed screen = open();
        atOpening(2800);
        // With no active subscriptions the SIM line is empty, which leaves a blank line between
        // the first line and the network line.
        assertEquals("Initializing....\n\nInternet : Not yet Connected", status(screen));
    }

    @Test
    public void boostSpinsDialPrintsCommandsThenShowsSuccess() {
        Process_Boost_Speed screen = open();
        atOpening(2800);
        // The boost lines are checked as appended after the opening status.
        String before = status(screen);
        screen.findViewById(R.id.rotate).performClick();
        after(7200);

        assertEquals(before + "\nifconfig eth0 192.168.50.5\nnetmask 255.255.255.0\ntraceroute 4.0.2.1"
                + "\nDNS flush \nFinalizing Network\nBoosted Successfully...\n", status(screen));
        // At 7200 ms the dial and its border have finished turning; the two rotations run in
        // opposite directions.
        assertEquals(-7900f, screen.rt.getRotation(), 0.01f);
        assertEquals(900f, screen.border.getRotation(), 0.01f);
        // No dialog has opened yet at 7200 ms; it is checked again 800 ms later.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        after(800);
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(success.isShowing());
        assertEquals("Success", shadowOf(success).getTitle().toString());
    }

    @Test
    public void successDialogRatesAppOrExits() {
        Process_Boost_Speed screen = boosted();
        tap(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=network.signal.speed.booster", rate.getDataString());
        // Rating opens the store page but leaves the screen open, so a second boost can run on the
        // same screen.
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.rotate).performClick();
        after(8000);
        tap(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backDuringBoostShowsNoDialogLater() {
        Process_Boost_Speed screen = open();
        screen.findViewById(R.id.rotate).performClick();
        after(2000);
        // Back is pressed 2000 ms into the boost; the 8000 ms that follow would cover the rest of
        // the run and the dialog.
        screen.onBackPressed();
        after(8000);
        assertTrue(screen.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialOpensOverSuccessOnlyWhenLoadedAndReloadsWhenClosed() {
        Process_Boost_Speed screen = boosted();
        Dialog ad = ShadowDialog.getLatestDialog();
        // The newest dialog is the full-screen ad, opened after the success alert, so the two
        // differ.
        assertNotSame(ShadowAlertDialog.getLatestAlertDialog(), ad);
        assertTrue(ad.isShowing());

        // The shown ad is used up: a second boost before it is closed opens no other ad.
        screen.findViewById(R.id.rotate).performClick();
        after(8000);
        assertSame(ShadowAlertDialog.getLatestAlertDialog(), ShadowDialog.getLatestDialog());

        // Dismissing the ad reports onAdClosed to the screen's listener; the check that follows
        // shows the ad has loaded again after that call.
        ad.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
        assertTrue(screen.admobad.isLoaded());
    }

    @Test
    public void openingLoadsBanner() {
        Process_Boost_Speed screen = open();
        // A loaded banner shows as a solid colour background, so a ColorDrawable there means
        // loadAd ran during opening.
        assertTrue(screen.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
    }
}
