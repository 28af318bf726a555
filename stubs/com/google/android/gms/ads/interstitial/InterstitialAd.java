// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what Spell It uses.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An ad that shows nothing: show reports it shown, then dismissed. */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Hands a loaded ad to the callback on the main thread, after load has returned. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (this.callback != null) {
            this.callback.onAdShowedFullScreenContent();
            this.callback.onAdDismissedFullScreenContent();
        }
    }
}
