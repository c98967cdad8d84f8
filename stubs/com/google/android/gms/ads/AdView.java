// Stand-in for the ad library's banner view (no registry here serves that library): it reaches no
// network, and a loaded banner is one solid colour in the banner's place.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFFFFC107);
    }
}
