// Stand-in for the ad library's full-screen ad (no registry here serves that library): it reaches
// no network. A load makes one ad ready; show() uses it up and opens a plain full-screen
// placeholder, and closing that tells the listener onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public final class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        // The unit id names an ad on a server that this stand-in never asks.
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        final Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextSize(48);
        word.setTextColor(0xFF000000);
        word.setBackgroundColor(0xFFFFC107);
        word.setGravity(Gravity.CENTER);
        word.setOnClickListener(v -> ad.dismiss());
        ad.setContentView(word);
        ad.setOnDismissListener(dialog -> {
            if (listener != null) listener.onAdClosed();
        });
        ad.show();
    }
}
