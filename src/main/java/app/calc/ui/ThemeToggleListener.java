/*
 * Handles a second set of settings checkboxes, with option choosing among the night theme, small
 * font, standard notation, pink theme, vibration and, for any other value, the US comma style.
 * Checking a box sets its flag and clears the rest of its group, both in activity.preferences and
 * in the sibling checkboxes. Unchecking clears only its own flag and box. The night and pink
 * branches then start a new SettingsActivity and finish this one so the screen is rebuilt, while
 * the other branches change state in place. Vibration is written straight to SharedPreferences
 * under the "VibrateMode" key rather than through a setter.
 */
package app.calc.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.brisavio.scientificcalculator.R;
import com.brisavio.scientificcalculator.SettingsActivity;

/**
 * Individual listener class for toggling checkbox in SettingsActivity.
 */
public final class ThemeToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Source of the preferences wrapper, its underlying SharedPreferences and every checkbox
     * touched; it is finished on each theme change.
     */
    public final SettingsActivity activity;
    /**
     * 0 is night theme, 1 small font, 2 standard notation, 3 pink theme and 4 vibration; any other
     * value is the CommaUS toggle.
     */
    public final int option;

    /**
     * Constructor for instantiating a theme-specific toggle listener.
     *
     * @param activity The SettingsActivity instance.
     * @param option Selects which setting this listener toggles.
     */
    public ThemeToggleListener(final SettingsActivity activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (option) {
            case 0:
                if (isChecked) {
                    // Night clears default, green, pink and navy, the four other theme flags, and
                    // unchecks their boxes, so a single theme stays selected.
                    activity.setTheme(R.style.nightTheme);
                    activity.preferences.setNightMode(true);
                    activity.nightThemeCheckBox.setChecked(true);
                    activity.preferences.setDefaultThemeMode(false);
                    activity.preferences.setGreenThemeMode(false);
                    activity.preferences.setPinkThemeMode(false);
                    activity.preferences.setNavyThemeMode(false);
                    activity.defaultThemeCheckBox.setChecked(false);
                    activity.pinkThemeCheckBox.setChecked(false);
                    activity.greenThemeCheckBox.setChecked(false);
                    activity.navyThemeCheckBox.setChecked(false);

                    Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Unchecking night may leave no theme flag set at all; the screen is still
                    // restarted.
                    activity.preferences.setNightMode(false);
                    activity.nightThemeCheckBox.setChecked(false);

                    Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            case 2:
                if (isChecked) {
                    // Standard, scientific and fraction form one group, so checking standard turns
                    // the other two off.
                    activity.preferences.setStandardNotationMode(true);
                    activity.standardNotationCheckBox.setChecked(true);
                    activity.preferences.setScientificNotationMode(false);
                    activity.scientificNotationCheckBox.setChecked(false);
                    activity.preferences.setFractionMode(false);
                    activity.resultInFractionCheckBox.setChecked(false);
                } else {
                    activity.preferences.setStandardNotationMode(false);
                    activity.standardNotationCheckBox.setChecked(false);
                }
                break;
            case 3:
                if (isChecked) {
                    // Pink clears green, night, default and navy in the same way, keeping one
                    // theme selected.
                    activity.setTheme(R.style.pinkTheme);
                    activity.preferences.setPinkThemeMode(true);
                    activity.pinkThemeCheckBox.setChecked(true);
                    activity.preferences.setGreenThemeMode(false);
                    activity.greenThemeCheckBox.setChecked(false);
                    activity.preferences.setNightMode(false);
                    activity.preferences.setDefaultThemeMode(false);
                    activity.preferences.setNavyThemeMode(false);
                    activity.nightThemeCheckBox.setChecked(false);
                    activity.navyThemeCheckBox.setChecked(false);
                    activity.defaultThemeCheckBox.setChecked(false);

                    Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // As with night, unchecking pink clears only its own flag before the restart.
                    activity.preferences.setPinkThemeMode(false);
                    activity.pinkThemeCheckBox.setChecked(false);

                    Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            case 1:
                if (isChecked) {
                    // Small font draws its own box at 16 sp, against 24 sp for medium in
                    // SettingsToggleListener. Large and medium are unchecked here, and medium has
                    // no flag to clear.
                    activity.preferences.setSmallFontMode(true);
                    activity.fontSmallCheckBox.setChecked(true);
                    activity.fontSmallCheckBox.setTextSize(16f);
                    activity.preferences.setLargeFontMode(false);
                    activity.fontLargeCheckBox.setChecked(false);
                    activity.fontMediumCheckBox.setChecked(false);
                } else {
                    // Unchecking small leaves the large flag as it was and does not recheck
                    // medium.
                    activity.preferences.setSmallFontMode(false);
                    activity.fontSmallCheckBox.setChecked(false);
                }
                break;
            case 4:
                if (isChecked) {
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a read straight after already sees the new value.
                    final SharedPreferences.Editor editor = activity.preferences.prefs.edit();
                    editor.putBoolean("VibrateMode", true);
                    editor.apply();
                    activity.vibrateCheckBox.setChecked(true);
                } else {
                    final SharedPreferences.Editor editor = activity.preferences.prefs.edit();
                    editor.putBoolean("VibrateMode", false);
                    editor.apply();
                    activity.vibrateCheckBox.setChecked(false);
                }
                break;
            default:
                if (isChecked) {
                    // The US comma style excludes CommaInd and no-comma mode.
                    activity.preferences.setCommaUSMode(true);
                    activity.commaUSCheckBox.setChecked(true);
                    activity.preferences.setCommaIndMode(false);
                    activity.commaIndCheckBox.setChecked(false);
                    activity.preferences.setNoCommaMode(false);
                    activity.withoutCommaCheckBox.setChecked(false);
                } else {
                    // Unchecking US clears only its own flag, so it is possible for no comma style
                    // to be chosen.
                    activity.preferences.setCommaUSMode(false);
                    activity.commaUSCheckBox.setChecked(false);
                }
                break;
        }
    }
}
