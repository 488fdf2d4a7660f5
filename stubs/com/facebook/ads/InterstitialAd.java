// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): a load is reported
// later on the main thread through the listener and then isAdLoaded says so; showing displays
// nothing and uses the ad up.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
