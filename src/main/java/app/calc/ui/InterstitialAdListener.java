/*
 * Handles interstitial ad load events for a TempConverterFragment, keeping its retry state in that
 * fragment's public fields. A successful load resets the failure counter and shows the ad at once,
 * while a failed load schedules another load after a growing delay.
 */
package app.calc.ui;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;


import java.util.concurrent.TimeUnit;

public final class InterstitialAdListener implements MaxAdListener {

    public final TempConverterFragment owner;

    @Override
    public final void onAdLoaded(final MaxAd ad) {
        // Resetting the counter here makes the next run of failures start again from a 2-second
        // delay.
        owner.retryCount = 0;
        owner.interstitialAd.showAd();
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Calculate exponential backoff delay: min(2^retryCount, 64s)
        int retryAttempt = ++owner.retryCount;
        // First failure: retryAttempt 1 gives 2 s (2000 ms); the sixth and later failures cap at
        // 2^6 = 64 s (64000 ms).
        final var delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // Schedule retry
        if (owner.retryHandler == null) owner.retryHandler = new Handler();
        // The fragment's onDestroy cancels pending retries through owner.retryHandler, so every
        // retry is posted on that one handler.
        owner.retryHandler.postDelayed(() -> owner.interstitialAd.loadAd(), delayMillis);
    }

    /**
     * Display, click, hide and display-failure events are ignored.
     */
    @Override
    public final void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
    }

    @Override
    public final void onAdHidden(final MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }

    public InterstitialAdListener(TempConverterFragment owner) {
        this.owner = owner;
    }
}
