package app.calc.ui;

import android.app.Dialog;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.brisavio.scientificcalculator.MainActivity;

import java.util.concurrent.TimeUnit;

/**
 * Interstitial listener used on the way out of the app. Once the ad closes or cannot be shown, the
 * activity is finished.
 */
public final class BackoffAdListener implements MaxAdListener {
    public final MainActivity activity;

    public BackoffAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // The exit dialog is dismissed before finish(), because a dialog still showing when its
        // activity is destroyed leaks its window.
        Dialog dialog = this.activity.exitDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.exitDialog.dismiss();
        }
        // removeCallbacksAndMessages(null) drops every pending post on both handlers, so no
        // delayed retry runs against the finishing activity.
        Handler handler = this.activity.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Handler retryHandler = this.activity.retryHandler;
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        this.activity.finish();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Same teardown as a display failure.
        Dialog dialog = this.activity.exitDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.exitDialog.dismiss();
        }
        Handler handler = this.activity.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Handler retryHandler = this.activity.retryHandler;
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        this.activity.finish();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // retryCount is read after it is incremented. The delay is 2^min(6, retryCount)
        // seconds: a count of 1 gives 2000 ms, 3 gives 8000 ms, and 6 or more gives 64000 ms.
        this.activity.retryCount++;
        // exponential backoff, capped at 2^6 seconds
        long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6, this.activity.retryCount)));
        // The no-argument Handler binds to the calling thread's Looper. It is made at the first
        // failure and carries every retry, so onDestroy cancels them all.
        if (this.activity.retryHandler == null) this.activity.retryHandler = new Handler();
        this.activity.retryHandler.postDelayed(() -> this.activity.interstitialAd.loadAd(), millis);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Resetting the count makes the next run of failures start again at the shortest delay.
        this.activity.retryCount = 0;
    }
}
