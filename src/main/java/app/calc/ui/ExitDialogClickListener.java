/*
 * Handles a dialog button in one of two ways chosen by kind. Kind 0, on the main activity, first
 * tidies saved preferences by resetting counters past their thresholds and removing landscape and
 * night-mode flags. It then either shows a ready interstitial ad or clears both handlers' queues
 * and finishes the activity, and last increments the MainBackP counter. Any other kind builds a
 * plain-text share intent and opens a chooser from the menu callbacks' activity.
 */
package app.calc.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.scientificcalculator.MainActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Cast to MainActivity for kind 0 and to MainActivity.MainMenuCallbacks otherwise; a
     * mismatched pair fails with ClassCastException on click.
     */
    public final Object target;

    public ExitDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // Reset stored counters and flags once they pass their thresholds
                if (mainActivity.settings.getMainBackP() > 48) {
                    // A value of 49 or more is written back as 1, so the counter starts over
                    // instead of growing without bound.
                    SharedPreferences.Editor edit = mainActivity.settings.prefs.edit();
                    edit.putInt("MainBackP", 1);
                    edit.apply();
                }
                // Same reset-to-1 rule with a higher threshold: 102 or more stored clicks become
                // 1.
                if (mainActivity.settings.prefs.getInt("SaveMainButtonClicks", 0) > 101) {
                    SharedPreferences.Editor edit = mainActivity.settings.prefs.edit();
                    edit.putInt("SaveMainButtonClicks", 1);
                    edit.apply();
                }
                // Here passing the threshold clears the StoreAlreadyRated flag instead of
                // resetting a counter.
                if (mainActivity.settings.getAllResult() > 97) {
                    SharedPreferences.Editor edit = mainActivity.settings.prefs.edit();
                    edit.putBoolean("StoreAlreadyRated", false);
                    edit.apply();
                }
                // Each flag is removed only when it is set, so the next read gets whatever default
                // the getter uses.
                if (mainActivity.settings.getLandscapeMode()) {
                    SharedPreferences.Editor edit = mainActivity.settings.prefs.edit();
                    edit.remove("LandscapeMode");
                    edit.apply();
                }
                if (mainActivity.settings.getNightMode()) {
                    SharedPreferences.Editor edit = mainActivity.settings.prefs.edit();
                    edit.remove("NightMode");
                    edit.apply();
                }
                // When the ad is shown, the activity is not finished here; every other path clears
                // queued work and finishes.
                if (mainActivity.isInterstitialAdEligible()) {
                    MaxInterstitialAd maxInterstitialAd = mainActivity.interstitialAd;
                    if (maxInterstitialAd == null) {
                        Handler handler = mainActivity.handler;
                        if (handler != null) {
                            // Passing null removes every pending callback and message, so nothing
                            // queued runs after finish().
                            handler.removeCallbacksAndMessages(null);
                        }
                        Handler retryHandler = mainActivity.retryHandler;
                        if (retryHandler != null) {
                            retryHandler.removeCallbacksAndMessages(null);
                        }
                        mainActivity.finish();
                    } else if (maxInterstitialAd.isReady()) {
                        mainActivity.interstitialAd.showAd();
                    } else {
                        Handler handler = mainActivity.handler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        Handler retryHandler = mainActivity.retryHandler;
                        if (retryHandler != null) {
                            retryHandler.removeCallbacksAndMessages(null);
                        }
                        mainActivity.finish();
                    }
                } else {
                    Handler handler = mainActivity.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    Handler retryHandler = mainActivity.retryHandler;
                    if (retryHandler != null) {
                        retryHandler.removeCallbacksAndMessages(null);
                    }
                    mainActivity.finish();
                }
                // Also runs after finish() or showAd(), since neither returns early from this
                // method, so the counter grows by one on every click of this button.
                AppPreferences appPreferences = mainActivity.settings;
                SharedPreferences.Editor edit = appPreferences.prefs.edit();
                edit.putInt("MainBackP", appPreferences.getMainBackP() + 1);
                edit.apply();
                return;
            default:
                MainActivity.MainMenuCallbacks mainMenuCallbacks = (MainActivity.MainMenuCallbacks) this.target;
                // The share text and subject are fixed, and createChooser lets the user pick the
                // receiving app each time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Download this awesome multi-functional app:https://play.google.com/store/apps/details?id=com.example.toolbox");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Scientific Calculator");
                // Started from the callbacks' activity field, so that field must be set before the
                // button is clicked.
                mainMenuCallbacks.activity.startActivity(Intent.createChooser(intent, "Share via"));
                return;
        }
    }
}
