/*
 * Implements every AppLovin MAX ad view callback with an empty body, so an ad view can be given a
 * listener while its events are ignored.
 */
package app.calc.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class NoOpAdViewListener implements MaxAdViewAdListener {
    @Override
    public final void onAdClicked(MaxAd ad) {}

    @Override
    public final void onAdCollapsed(MaxAd ad) {}

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override
    public final void onAdDisplayed(MaxAd ad) {}

    @Override
    public final void onAdExpanded(MaxAd ad) {}

    @Override
    public final void onAdHidden(MaxAd ad) {}

    /**
     * Load failures are dropped as well, so this listener neither retries nor logs them.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public final void onAdLoaded(MaxAd ad) {}
}
