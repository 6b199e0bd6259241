// Stand-in for the AppLovin MAX ad SDK, which no registry here serves: a full-screen ad. With no
// ad network a load never succeeds: it reports onAdLoadFailed on the main looper, isReady() stays
// false, and so no ad ever covers a screen.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {
                    });
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAd() {
    }
}
