// Stand-in for the Google Mobile Ads SDK (no ad network here): only the members this app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Never instantiated: with no ad network, every load fails.
 */
public abstract class InterstitialAd {

    /**
     * Answers on the main thread with onAdFailedToLoad, as no ad is ever available.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        // Always fails; the real SDK requests an ad.
        new Handler(Looper.getMainLooper()).post(() ->
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad available: there is no ad network.")));
    }

    public abstract void show(Activity activity);
}
