// Stand-in for the AppLovin MAX ad SDK, which no registry here serves: the banner's place in a
// layout. With no ad network nothing loads into it, so it stays empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }

    public void startAutoRefresh() {
    }
}
