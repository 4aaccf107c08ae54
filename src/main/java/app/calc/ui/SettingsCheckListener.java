/*
 * Turns a settings check-box change into stored preference flags and matching check-box states on
 * a SettingsActivity. The option field chooses which group of mutually exclusive settings to
 * update. Each branch casts target, writes one or more flags through activity.preferences, and
 * then sets the boxes so the screen shows what was stored. Checking an option clears its rivals in
 * the same group, while unchecking clears only its own flag. Theme and comma-grouping changes then
 * start a new SettingsActivity with an Intent and finish the current one, so the new screen is
 * built from the stored flags.
 */
package app.calc.ui;

import android.content.Intent;
import android.widget.CompoundButton;

import com.brisavio.scientificcalculator.R;
import com.brisavio.scientificcalculator.SettingsActivity;

/**
 * target must be a SettingsActivity for options 0 to 5; any other option does nothing. A mismatch
 * throws ClassCastException on the first check change, not at construction.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction. It selects the branch in onCheckedChanged, using the mapping listed
     * there.
     */
    public final int option;
    /**
     * Held untyped. Every branch that uses it casts it again rather than keeping a typed
     * reference.
     */
    public final Object target;

    /**
     * Only stores both values. No cast or check happens here.
     */
    public SettingsCheckListener(final Object target, final int option) {
        this.option = option;
        this.target = target;
    }

    /**
     * isChecked is the new state of the changed button. buttonView itself is never read, so the
     * boxes to update come only from option and target.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // option: 0 large font, 1 scientific notation, 2 green theme, 3 default theme, 4 no comma
        // grouping, 5 result in fraction, and any other value nothing.
        switch (option) {
            case 0:
                // Checking large also turns the small flag off in storage and clears the medium
                // and small boxes, so only the large box stays checked.
                if (isChecked) {
                    final SettingsActivity activity = (SettingsActivity) target;
                    activity.preferences.setLargeFontMode(true);
                    activity.fontLargeCheckBox.setChecked(true);
                    // Large is drawn at 30 sp. Medium has no flag, so storing small false with
                    // large true is what selects large.
                    activity.fontLargeCheckBox.setTextSize(30f);
                    activity.preferences.setSmallFontMode(false);
                    activity.fontMediumCheckBox.setChecked(false);
                    activity.fontSmallCheckBox.setChecked(false);
                } else {
                    final SettingsActivity activity = (SettingsActivity) target;
                    // Unchecking large clears only the large flag. The small flag keeps whatever
                    // it held, and no other size is selected here.
                    activity.preferences.setLargeFontMode(false);
                    activity.fontLargeCheckBox.setChecked(false);
                }
                break;
            case 1:
                if (isChecked) {
                    final SettingsActivity activity = (SettingsActivity) target;
                    activity.preferences.setScientificNotationMode(true);
                    activity.scientificNotationCheckBox.setChecked(true);
                    activity.preferences.setStandardNotationMode(false);
                    // Scientific, standard and fraction results exclude each other. No restart
                    // follows.
                    activity.preferences.setFractionMode(false);
                    activity.standardNotationCheckBox.setChecked(false);
                    activity.resultInFractionCheckBox.setChecked(false);
                } else {
                    final SettingsActivity activity = (SettingsActivity) target;
                    // Unchecking scientific leaves the standard and fraction flags untouched, so
                    // afterwards none of the three may be set.
                    activity.preferences.setScientificNotationMode(false);
                    activity.scientificNotationCheckBox.setChecked(false);
                }
                break;
            case 2:
                if (isChecked) {
                    final SettingsActivity activity = (SettingsActivity) target;
                    // Green turns off all four other theme flags and boxes. The screen is then
                    // restarted in both states.
                    activity.setTheme(R.style.greenTheme);
                    // setTheme on an activity whose views already exist does not restyle them. The
                    // restart below rebuilds the screen, and the new screen reads the stored
                    // flags.
                    activity.preferences.setGreenThemeMode(true);
                    activity.greenThemeCheckBox.setChecked(true);
                    activity.preferences.setNightMode(false);
                    activity.preferences.setPinkThemeMode(false);
                    activity.preferences.setDefaultThemeMode(false);
                    activity.preferences.setNavyThemeMode(false);
                    activity.nightThemeCheckBox.setChecked(false);
                    activity.defaultThemeCheckBox.setChecked(false);
                    activity.pinkThemeCheckBox.setChecked(false);
                    activity.navyThemeCheckBox.setChecked(false);

                    // startActivity launches a fresh SettingsActivity, and finish removes this
                    // one, so the back stack keeps a single copy of the screen.
                    Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    final SettingsActivity activity = (SettingsActivity) target;
                    // Unchecking green clears only its own flag. If green was the active theme,
                    // all five theme flags end up false before the restart.
                    activity.preferences.setGreenThemeMode(false);
                    activity.greenThemeCheckBox.setChecked(false);

                    Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            case 3:
                if (isChecked) {
                    final SettingsActivity activity = (SettingsActivity) target;
                    // Default also clears every other theme flag. Checking it is the only path in
                    // this case that restarts.
                    activity.setTheme(R.style.defaultTheme);
                    activity.preferences.setDefaultThemeMode(true);
                    activity.defaultThemeCheckBox.setChecked(true);
                    activity.preferences.setNightMode(false);
                    activity.preferences.setGreenThemeMode(false);
                    activity.preferences.setPinkThemeMode(false);
                    activity.preferences.setNavyThemeMode(false);
                    activity.nightThemeCheckBox.setChecked(false);
                    activity.greenThemeCheckBox.setChecked(false);
                    activity.navyThemeCheckBox.setChecked(false);
                    activity.pinkThemeCheckBox.setChecked(false);
                    Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    final SettingsActivity activity = (SettingsActivity) target;
                    // Unchecking default only clears the box. The stored default flag stays true
                    // and the screen is not restarted.
                    activity.defaultThemeCheckBox.setChecked(false);
                }
                break;
            case 4: {
                // The cast sits before the if, so it runs in both states. The braces scope
                // activity and intent to this case.
                final SettingsActivity activity = (SettingsActivity) target;
                if (isChecked) {
                    // Checking no-comma clears the commaInd and commaUS flags and boxes, so only
                    // one grouping choice stays set.
                    activity.preferences.setNoCommaMode(true);
                    activity.withoutCommaCheckBox.setChecked(true);
                    activity.preferences.setCommaIndMode(false);
                    activity.commaIndCheckBox.setChecked(false);
                    activity.preferences.setCommaUSMode(false);
                    activity.commaUSCheckBox.setChecked(false);
                } else {
                    // Unchecking clears only this flag and leaves commaInd and commaUS as they
                    // were.
                    activity.preferences.setNoCommaMode(false);
                    activity.withoutCommaCheckBox.setChecked(false);
                }

                // Comma grouping restarts the screen whether the box was checked or unchecked,
                // unlike the US option in ThemeToggleListener.
                Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 5:
                if (isChecked) {
                    final SettingsActivity activity = (SettingsActivity) target;
                    // Fraction mode clears both notation flags in storage and both notation boxes.
                    // This mirrors option 1 from the other side.
                    activity.preferences.setFractionMode(true);
                    activity.resultInFractionCheckBox.setChecked(true);
                    activity.preferences.setScientificNotationMode(false);
                    activity.preferences.setStandardNotationMode(false);
                    activity.scientificNotationCheckBox.setChecked(false);
                    activity.standardNotationCheckBox.setChecked(false);
                } else {
                    final SettingsActivity activity = (SettingsActivity) target;
                    // Unchecking clears only the fraction flag. The notation flags are not
                    // restored.
                    activity.preferences.setFractionMode(false);
                    activity.resultInFractionCheckBox.setChecked(false);
                }
                break;
            // Options outside 0 to 5 return without touching target, so target is never cast for
            // them.
            default:
                break;
        }
    }
}
