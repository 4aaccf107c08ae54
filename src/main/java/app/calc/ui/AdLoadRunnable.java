/*
 * Wraps the activity's nativeAdLoader.loadAd() call as a Runnable so the ad load can be posted or
 * scheduled.
 */
package app.calc.ui;

import com.brisavio.scientificcalculator.AgeCalculatorActivity;

public final class AdLoadRunnable implements Runnable {
    public final AgeCalculatorActivity activity;

    public AdLoadRunnable(AgeCalculatorActivity ageCalculatorActivity) {
        this.activity = ageCalculatorActivity;
    }

    @Override
    public final void run() {
        this.activity.nativeAdLoader.loadAd();
    }
}
