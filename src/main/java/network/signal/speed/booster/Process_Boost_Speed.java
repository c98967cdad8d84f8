/*
 * Drives a timed status screen. onCreate collects carrier names and the active network type into
 * sim_info and internet, then appends them to the operation text at 0.8, 1.6 and 2.4 seconds.
 * rotate spins two images, appends each cmd entry 1.2 seconds apart, and after 8 seconds shows a
 * result dialog followed by an interstitial ad if one has loaded. onCreate sets up admobad before
 * any delayed call to showInterstitialAd reads it.
 */
package network.signal.speed.booster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class Process_Boost_Speed extends Activity {

    ImageView border, rt, back, front;
    Animation alphaAnimation;
    TextView operation;
    ScrollView sview;
    InterstitialAd admobad;
    /**
     * Filled in onCreate and read later by delayed runnables; it stays empty if its lookup throws
     * or matches no case.
     */
    String internet = "";
    String sim_info = "";
    /**
     * rotate appends one entry every 1.2 s, for 7 entries at 0 to 7.2 s; the last entry is empty,
     * so it adds only a blank line.
     */
    String cmd[] = {"ifconfig eth0 192.168.50.5", "netmask 255.255.255.0", "traceroute 4.0.2.1", "DNS flush ", "Finalizing Network", "Boosted Successfully...", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_process__boost__speed);

        border = findViewById(R.id.border);
        rt = findViewById(R.id.rt);
        back = findViewById(R.id.rt_back);
        front = findViewById(R.id.front);
        operation = findViewById(R.id.operation);
        sview = findViewById(R.id.sview);


        alphaAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_animation);
        front.startAnimation(alphaAnimation);

        try {

            // The subscription API exists from API 22; older devices take the TelephonyManager
            // branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager sub = (SubscriptionManager) this.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);



                   // Without the phone-state permission this call can throw; the catch below then
                   // leaves sim_info empty.
                   List <SubscriptionInfo> slist = sub.getActiveSubscriptionInfoList();
                if (slist != null && slist.size() > 0) {
                    int pos = 0;
                    for (SubscriptionInfo dat : slist) {

                        // Only the first two subscriptions are named: with three active SIMs the
                        // text becomes "SIM 1:A, SIM 2:B" and the third is skipped.
                        if (pos == 0)
                            sim_info = "SIM 1:" + dat.getCarrierName().toString();
                        else if (pos == 1)
                            sim_info += ", SIM 2:" + dat.getCarrierName().toString();
                        pos++;
                    }

                }

            } else {
                TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                // This path reports a single name, the current network operator.
                sim_info = "SIM 1:" + tm.getNetworkOperatorName();
            }
        } catch (Exception e) {

        }

        // The network type is read even when the SIM lookup above fails.
        try {
            ConnectivityManager conn = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo actnet = conn.getActiveNetworkInfo();

            // An active network of any other type, such as ethernet, leaves internet empty, so the
            // 2.4 s line comes out blank.
            if (actnet != null) {
                if (actnet.getType() == ConnectivityManager.TYPE_WIFI)
                    internet = "Internet : WIFI";
                else if (actnet.getType() == ConnectivityManager.TYPE_MOBILE)
                    internet = "Internet : Mobile Data";
            } else internet = "Internet : Not yet Connected";


        } catch (Exception e) {

        }

        // Handlers made here post to the main looper, so the runnables may touch views; each delay
        // counts from its own post.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                operation.setText("Initializing....");

            }
        }, 800);

        Handler h1 = new Handler();
        h1.postDelayed(new Runnable() {
            public void run() {
                // Appending depends on the 800 < 1600 < 2400 ordering, so the lines appear in that
                // order.
                operation.setText(operation.getText() + "\n" + sim_info);

            }
        }, 1600);

        Handler h2 = new Handler();
        h2.postDelayed(new Runnable() {
            public void run() {
                operation.setText(operation.getText() + "\n" + internet);

            }
        }, 2400);


//ads 
       initInterstitialAd();
        // The banner is requested once per onCreate, separately from the interstitial.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }


    public void rotate(View v) {

        // Both spins run 6 s at a constant speed in opposite directions: -7900 degrees is about
        // 21.9 turns and 900 degrees is 2.5 turns.
        rt.animate().rotationBy(-7900).setDuration(6000).
                setInterpolator(new LinearInterpolator()).start();


        border.animate().rotationBy(900).setDuration(6000).
                setInterpolator(new LinearInterpolator()).start();


        for (int i = 0; i < cmd.length; i++) {

            Handler h2 = new Handler();
            // The anonymous Runnable can only capture an effectively final copy of the loop index.
            final int finalI = i;
            h2.postDelayed(new Runnable() {
                public void run() {
                    operation.setText(operation.getText() + "\n" + cmd[finalI]);
                    // Scrolls after each append so the newest line stays visible.
                    sview.fullScroll(View.FOCUS_DOWN);

                }
            }, i * 1200);
        }


        // 8000 ms lands after the 6 s spin and the last cmd line at 7.2 s.
        final Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                // Back during the spin finishes the screen; its window can no longer show dialogs.
                if (isFinishing()) return;

                // The dialog is built on the activity context, which an app context could not be.
                new AlertDialog.Builder(Process_Boost_Speed.this)
                        .setTitle("Success")
                        .setMessage("Signal Boosted Successfully. This may take some time in some phone... Enjoy!!!")
                        .setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The market scheme opens this package's store page; an unhandled
                                // intent throws, and the exception is caught below.
                                Intent start = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + getPackageName()));
                                try {
                                    startActivity(start);
                                } catch (ActivityNotFoundException e) {
                                    // No app store client on the device: the dialog just closes.
                                }

                            }
                        })
                        .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
                // Runs right after show(), so if an ad has loaded it appears over the dialog.
                showInterstitialAd();
            }
        }, 8000);
    }



//admob ad in fullscreen
    void showInterstitialAd() {
        // isLoaded stays false while a request is pending or has failed, and then nothing is
        // shown.
        if (admobad.isLoaded()) {
            admobad.show();
        }

    }

    void initInterstitialAd() {
        // The unit id is set before loadNewInterstitialAd, since loadAd needs it.
        admobad = new InterstitialAd(this);
        admobad.setAdUnitId(getString(R.string.admobid));
        loadNewInterstitialAd();
        admobad.setAdListener(new AdListener()

        {
            // A failed load is not retried here, so later showInterstitialAd calls find nothing
            // until a new request succeeds.
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            // Requests a fresh ad after each close, so a later showInterstitialAd has one ready.
            public void onAdClosed() {
                loadNewInterstitialAd();

            }

            public void onAdLoaded() {
                super.onAdLoaded();
            }

        });

    }

    //request new full screen ad for admob
    void loadNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        admobad.loadAd(adRequest);
    }



}
