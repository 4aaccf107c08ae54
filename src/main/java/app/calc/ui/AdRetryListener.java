/*
 * Keeps the activity's interstitial ad loading: a display failure reloads it at once, and a load
 * failure schedules a retry with exponential backoff. The retry count and retry handler live on
 * the activity, so any other code holding that activity sees and changes the same backoff state.
 */
package app.calc.ui;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.brisavio.scientificcalculator.MainActivity;

import java.util.concurrent.TimeUnit;


public final class AdRetryListener implements MaxAdListener {
    public final MainActivity activity;

    public AdRetryListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Reloads immediately, with no delay, and leaves retryCount unchanged.
        this.activity.interstitialAd.loadAd();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // The count is incremented before the delay is computed, so the first failure waits 2000
        // ms and the sixth or later waits 64000 ms.
        this.activity.retryCount++;
        // exponential backoff, capped at 2^6 seconds
        long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, this.activity.retryCount)));
        // The no-argument Handler binds to the calling thread's Looper. It is made at the first
        // failure and reused for every later retry.
        if (this.activity.retryHandler == null) this.activity.retryHandler = new Handler();
        this.activity.retryHandler.postDelayed(() -> this.activity.interstitialAd.loadAd(), millis);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Resets the count so the next run of failures starts again at 2 seconds.
        this.activity.retryCount = 0;
    }
}
