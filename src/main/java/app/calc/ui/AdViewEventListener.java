/*
 * Implements every callback of AppLovin's MaxAdViewAdListener with an empty body, so an ad view
 * can be given a listener while all of its load, display, click, expand, collapse and failure
 * events are dropped.
 */
package app.calc.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Event listener class for AppLovin ad views; all events are ignored.
 */
public final class AdViewEventListener implements MaxAdViewAdListener {

    public AdViewEventListener() {
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }

    @Override
    public final void onAdHidden(final MaxAd ad) {
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
    }

    /**
     * Load failure reports the ad unit id and a MaxError instead of a MaxAd, and is ignored like
     * the rest.
     */
    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(final MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(final MaxAd ad) {
    }
}
