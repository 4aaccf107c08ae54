/*
 * Reacts to a settings checkbox being checked or unchecked, with option choosing what it acts on:
 * landscape, portrait, the navy theme, medium font or the CommaInd comma style. Each branch writes
 * flags through activity.preferences and sets the sibling checkboxes in SettingsActivity to match,
 * so the boxes in a group behave as exclusive choices. Most branches then start a new
 * SettingsActivity and finish the current one, rebuilding the screen. The medium-font branch
 * updates in place instead.
 */
package app.calc.ui;

import android.content.Intent;
import android.widget.CompoundButton;

import com.brisavio.scientificcalculator.R;
import com.brisavio.scientificcalculator.SettingsActivity;

/**
 * Individual listener class for toggling checkbox in SettingsActivity.
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Settings screen whose preferences object and checkboxes every branch reads and changes; it
     * is finished whenever a branch restarts the screen.
     */
    public final SettingsActivity activity;
    /**
     * 0 is portrait, 1 medium font, 2 navy theme and 3 CommaInd mode; any other value is handled
     * as the landscape toggle.
     */
    public final int option;

    /**
     * Constructor for instantiating a toggle listener.
     *
     * @param activity The SettingsActivity instance.
     * @param option   Selects which setting this listener toggles.
     */
    public SettingsToggleListener(final SettingsActivity activity, final int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Java matches cases by value, not position, so default, though written first, still runs
        // only for options other than 0 to 3.
        switch (option) {
            default:
                if (isChecked) {
                    activity.preferences.setLandscapeMode(true);
                    activity.landscapeCheckBox.setChecked(true);
                    activity.portraitCheckBox.setChecked(false);
                } else {
                    // Unchecking landscape clears only its own flag and box; the portrait box is
                    // not checked again here.
                    activity.preferences.setLandscapeMode(false);
                    activity.landscapeCheckBox.setChecked(false);
                }

                // The screen is restarted whether the box was checked or unchecked.
                Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 3:
                if (isChecked) {
                    // Choosing CommaInd turns off the US and no-comma modes, so only one comma
                    // style stays on.
                    activity.preferences.setCommaIndMode(true);
                    activity.commaIndCheckBox.setChecked(true);
                    activity.preferences.setCommaUSMode(false);
                    activity.commaUSCheckBox.setChecked(false);
                    activity.preferences.setNoCommaMode(false);
                    activity.withoutCommaCheckBox.setChecked(false);
                } else {
                    activity.preferences.setCommaIndMode(false);
                    activity.commaIndCheckBox.setChecked(false);
                }

                // intent was declared in the default branch; the whole switch body is one scope,
                // so this case can reuse the name but must assign it before use.
                intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 2:
                if (isChecked) {
                    // This branch clears the green, night, pink and default flags and unchecks all
                    // four other theme boxes.
                    activity.setTheme(R.style.navyTheme);
                    activity.preferences.setNavyThemeMode(true);
                    activity.preferences.setDefaultThemeMode(false);
                    activity.navyThemeCheckBox.setChecked(true);
                    activity.preferences.setGreenThemeMode(false);
                    activity.preferences.setNightMode(false);
                    activity.preferences.setPinkThemeMode(false);
                    activity.greenThemeCheckBox.setChecked(false);
                    activity.nightThemeCheckBox.setChecked(false);
                    activity.pinkThemeCheckBox.setChecked(false);
                    activity.defaultThemeCheckBox.setChecked(false);

                    intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Unchecking navy clears only its flag, which can leave no theme flag set; the
                    // screen is still restarted.
                    activity.preferences.setNavyThemeMode(false);
                    activity.navyThemeCheckBox.setChecked(false);

                    intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            case 1:
                if (isChecked) {
                    // There is no medium-font flag: medium is expressed by small and large both
                    // being false. The box is drawn at 24 sp, and unchecking it changes nothing.
                    activity.preferences.setSmallFontMode(false);
                    activity.fontSmallCheckBox.setChecked(false);
                    activity.preferences.setLargeFontMode(false);
                    activity.fontLargeCheckBox.setChecked(false);
                    activity.fontMediumCheckBox.setChecked(true);
                    activity.fontMediumCheckBox.setTextSize(24f);
                }
                break;
            case 0:
                if (isChecked) {
                    // Portrait is stored as landscape mode false rather than as a flag of its own.
                    // Unchecking the portrait box does nothing, not even a restart.
                    activity.preferences.setLandscapeMode(false);
                    activity.portraitCheckBox.setChecked(true);
                    activity.landscapeCheckBox.setChecked(false);

                    intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
        }
    }
}
