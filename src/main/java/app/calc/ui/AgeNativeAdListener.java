/*
 * Receives native ad callbacks for the age calculator screen and writes what they produce back
 * into fields of the activity it was built with. A failed load may schedule a single delayed
 * reload through a new Handler stored on the activity. A successful load destroys the ad held
 * before, stores the new one and shows its view as the only child of the container.
 */
package app.calc.ui;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.brisavio.scientificcalculator.AgeCalculatorActivity;

public final class AgeNativeAdListener extends MaxNativeAdListener {
    public final AgeCalculatorActivity activity;

    public AgeNativeAdListener(AgeCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        // Retry loading a single time after five seconds
        if (!this.activity.nativeAdLoaded) {
            // The Handler is created here only when the load failed and no retry has been marked
            // yet.
            this.activity.handler = new Handler();
            this.activity.handler.postDelayed(new Runnable() {
                @Override 
                public void run() {
                    AgeCalculatorActivity.loadNativeAd(AgeNativeAdListener.this.activity);
                    // The flag is set after the reload call, and this file sets it nowhere else,
                    // so a later failure that sees it true schedules no further retry.
                    AgeNativeAdListener.this.activity.nativeAdLoaded = true;
                }
            }, 5000);
        }
    }

    @Override 
    public void onNativeAdClicked(MaxAd maxAd) {
    }

    @Override 
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // Destroying the old ad through the loader comes before the field is overwritten, since
        // afterwards no reference to it remains here; on the first load the field is null and this
        // is skipped.
        if (activity.nativeAd != null) {
            activity.nativeAdLoader.destroy(activity.nativeAd);
        }
        activity.nativeAd = maxAd;
        // Clearing first leaves only the newest ad view in the container.
        activity.nativeAdContainer.removeAllViews();
        this.activity.nativeAdContainer.addView(maxNativeAdView);
    }
}
