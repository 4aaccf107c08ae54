package app.calc.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.scientificcalculator.MainActivity;

/**
 * Dialog click handler. Kind 0 is the exit confirmation on MainActivity, and any other value
 * shares the app as plain text.
 */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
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
                    SharedPreferences.Editor edit = mainActivity.settings.prefs.edit();
                    edit.putInt("MainBackP", 1);
                    edit.apply();
                }
                if (mainActivity.settings.prefs.getInt("SaveMainButtonClicks", 0) > 101) {
                    SharedPreferences.Editor edit2 = mainActivity.settings.prefs.edit();
                    edit2.putInt("SaveMainButtonClicks", 1);
                    edit2.apply();
                }
                // Once the result count passes 97, the rated flag is cleared so StoreAlreadyRated
                // reads false again.
                if (mainActivity.settings.getAllResult() > 97) {
                    SharedPreferences.Editor edit3 = mainActivity.settings.prefs.edit();
                    edit3.putBoolean("StoreAlreadyRated", false);
                    edit3.apply();
                }
                // Landscape and night mode are removed rather than set to false, so their getters
                // fall back to their defaults afterwards.
                if (mainActivity.settings.getLandscapeMode()) {
                    SharedPreferences.Editor edit4 = mainActivity.settings.prefs.edit();
                    edit4.remove("LandscapeMode");
                    edit4.apply();
                }
                if (mainActivity.settings.getNightMode()) {
                    SharedPreferences.Editor edit5 = mainActivity.settings.prefs.edit();
                    edit5.remove("NightMode");
                    edit5.apply();
                }
                // Only an eligible, ready ad is shown instead of finishing here. Every other path
                // first drops all pending handler work so none of it runs after finish().
                if (mainActivity.isInterstitialAdEligible()) {
                    MaxInterstitialAd maxInterstitialAd = mainActivity.interstitialAd;
                    if (maxInterstitialAd == null) {
                        Handler handler = mainActivity.handler;
                        if (handler != null) {
                            // A null token removes every pending callback and message on the
                            // handler.
                            handler.removeCallbacksAndMessages((Object) null);
                        }
                        Handler handler2 = mainActivity.retryHandler;
                        if (handler2 != null) {
                            handler2.removeCallbacksAndMessages((Object) null);
                        }
                        mainActivity.finish();
                    } else if (maxInterstitialAd.isReady()) {
                        mainActivity.interstitialAd.showAd();
                    } else {
                        Handler handler3 = mainActivity.handler;
                        if (handler3 != null) {
                            handler3.removeCallbacksAndMessages((Object) null);
                        }
                        Handler handler4 = mainActivity.retryHandler;
                        if (handler4 != null) {
                            handler4.removeCallbacksAndMessages((Object) null);
                        }
                        mainActivity.finish();
                    }
                } else {
                    Handler handler5 = mainActivity.handler;
                    if (handler5 != null) {
                        handler5.removeCallbacksAndMessages((Object) null);
                    }
                    Handler handler6 = mainActivity.retryHandler;
                    if (handler6 != null) {
                        handler6.removeCallbacksAndMessages((Object) null);
                    }
                    mainActivity.finish();
                }
                AppPreferences appPreferences = mainActivity.settings;
                SharedPreferences.Editor edit6 = appPreferences.prefs.edit();
                // Still runs after finish(), which does not end this method, so each exit click
                // adds one to MainBackP.
                edit6.putInt("MainBackP", appPreferences.getMainBackP() + 1);
                edit6.apply();
                return;
            default:
                MainActivity.MainMenuCallbacks mainMenuCallbacks = (MainActivity.MainMenuCallbacks) this.target;
                // The share text goes through a chooser, so the user picks the target app each
                // time.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Download this awesome multi-functional app:https://play.google.com/store/apps/details?id=com.example.toolbox");
                intent.putExtra("android.intent.extra.SUBJECT", "Scientific Calculator");
                mainMenuCallbacks.activity.startActivity(Intent.createChooser(intent, "Share via"));
                return;
        }
    }
}
