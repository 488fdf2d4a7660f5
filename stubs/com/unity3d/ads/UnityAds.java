// Stand-in for the Unity Ads SDK (ad service, not rebuilt). The game's placements are the ones the
// app has asked about; initialize loads them and reports each later on the main thread through the
// listener, after which isReady says so. Showing displays nothing and uses the placement up.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();

    public static synchronized boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener,
            boolean testMode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (String placementId : load()) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    private static synchronized Set<String> load() {
        Set<String> loaded = new HashSet<>(asked);
        loaded.removeAll(ready);
        ready.addAll(loaded);
        return loaded;
    }

    public static synchronized void show(Activity activity, String placementId) {
        ready.remove(placementId);
    }
}
