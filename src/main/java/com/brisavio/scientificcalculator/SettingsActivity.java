/*
 * Builds the settings screen in a fixed order: AppPreferences is read to pick the theme, the
 * layout is inflated, each check box is found and set from its saved flag, and only then are
 * listeners attached, each taking this activity and an index. From then on a change travels from a
 * box through its listener into the preferences. The box references and preferences are kept as
 * public fields, so code given this activity can read them after onCreate returns.
 */
package com.brisavio.scientificcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

import app.calc.ui.AppPreferences;
import app.calc.ui.SettingsCheckListener;
import app.calc.ui.SettingsToggleListener;
import app.calc.ui.ThemeToggleListener;

/**
 * Settings screen. Each box is set from the saved values before any listener is attached, so
 * opening the screen changes nothing. The listeners write the preferences and restart the screen
 * where a setting needs it.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Created first in onCreate, because the theme has to be chosen from it before setContentView.
     */
    public AppPreferences preferences;
    public CheckBox nightThemeCheckBox, greenThemeCheckBox, pinkThemeCheckBox, navyThemeCheckBox, defaultThemeCheckBox;
    public CheckBox fontSmallCheckBox, fontMediumCheckBox, fontLargeCheckBox, portraitCheckBox, landscapeCheckBox;
    public CheckBox standardNotationCheckBox, scientificNotationCheckBox, resultInFractionCheckBox;
    public CheckBox commaUSCheckBox, commaIndCheckBox, withoutCommaCheckBox, vibrateCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = new AppPreferences(this);

        // setTheme has to come before setContentView so the inflated views take the theme's
        // attributes. The flags are checked in a fixed order, so if several are saved as true the
        // first one wins; if none is true, setTheme is not called and the screen keeps the theme
        // it was started with.
        if (preferences.getNightMode()) {
            setTheme(R.style.nightTheme);
        } else if (preferences.getGreenThemeMode()) {
            setTheme(R.style.greenTheme);
        } else if (preferences.getPinkThemeMode()) {
            setTheme(R.style.pinkTheme);
        } else if (preferences.getNavyThemeMode()) {
            setTheme(R.style.navyTheme);
        } else if (preferences.getDefaultThemeMode()) {
            setTheme(R.style.defaultTheme);
        }

        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.settingsToolbar);
        TextView btnBack = findViewById(R.id.btnBack);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here; the default title is hidden, leaving the toolbar's contents to the layout.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        // The back button only finishes this screen; nothing is saved here because the listeners
        // write each change as it happens.
        btnBack.setOnClickListener(v -> finish());

        // Every id must exist in activity_settings, or the setChecked calls below throw a
        // NullPointerException.
        nightThemeCheckBox = findViewById(R.id.cbNightTheme);
        greenThemeCheckBox = findViewById(R.id.cbGreenTheme);
        pinkThemeCheckBox = findViewById(R.id.cbPinkTheme);
        navyThemeCheckBox = findViewById(R.id.cbNavyTheme);
        defaultThemeCheckBox = findViewById(R.id.cbDefaultTheme);
        fontSmallCheckBox = findViewById(R.id.cbFontSmall);
        fontMediumCheckBox = findViewById(R.id.cbFontMedium);
        fontLargeCheckBox = findViewById(R.id.cbFontLarge);
        portraitCheckBox = findViewById(R.id.cbPortrait);
        landscapeCheckBox = findViewById(R.id.cbLandscape);
        standardNotationCheckBox = findViewById(R.id.cbStandardNotation);
        scientificNotationCheckBox = findViewById(R.id.cbScientificNotation);
        resultInFractionCheckBox = findViewById(R.id.cbResultInFraction);
        commaUSCheckBox = findViewById(R.id.cbCommaUS);
        commaIndCheckBox = findViewById(R.id.cbCommaInd);
        withoutCommaCheckBox = findViewById(R.id.cbWithoutComma);
        vibrateCheckBox = findViewById(R.id.cbVibrate);

        // Medium has no flag of its own: it is neither small nor large. Portrait is not landscape.
        nightThemeCheckBox.setChecked(preferences.getNightMode());
        greenThemeCheckBox.setChecked(preferences.getGreenThemeMode());
        pinkThemeCheckBox.setChecked(preferences.getPinkThemeMode());
        navyThemeCheckBox.setChecked(preferences.getNavyThemeMode());
        defaultThemeCheckBox.setChecked(preferences.getDefaultThemeMode());
        fontSmallCheckBox.setChecked(preferences.getSmallFontMode());
        fontLargeCheckBox.setChecked(preferences.getLargeFontMode());
        fontMediumCheckBox.setChecked(!preferences.getSmallFontMode() && !preferences.getLargeFontMode());
        landscapeCheckBox.setChecked(preferences.getLandscapeMode());
        portraitCheckBox.setChecked(!preferences.getLandscapeMode());
        standardNotationCheckBox.setChecked(preferences.getStandardNotationMode());
        scientificNotationCheckBox.setChecked(preferences.getScientificNotationMode());
        resultInFractionCheckBox.setChecked(preferences.getFractionMode());
        commaUSCheckBox.setChecked(preferences.getCommaUSMode());
        commaIndCheckBox.setChecked(preferences.getCommaIndMode());
        withoutCommaCheckBox.setChecked(preferences.getNoCommaMode());
        // Vibration has no getter in use here; the flag is read straight from the prefs object
        // under the key VibrateMode, and a missing key counts as off.
        vibrateCheckBox.setChecked(preferences.prefs.getBoolean("VibrateMode", false));

        // Boxes are spread over three listener classes and told apart within a class by the index:
        // ThemeToggleListener takes 0 to 5, SettingsToggleListener 0 to 4 and
        // SettingsCheckListener 0 to 5, with no index repeated within a class. The pairing does
        // not follow the layout order, so a box's listener is identified by its class and index
        // together.
        nightThemeCheckBox.setOnCheckedChangeListener(new ThemeToggleListener(this, 0));
        fontSmallCheckBox.setOnCheckedChangeListener(new ThemeToggleListener(this, 1));
        standardNotationCheckBox.setOnCheckedChangeListener(new ThemeToggleListener(this, 2));
        pinkThemeCheckBox.setOnCheckedChangeListener(new ThemeToggleListener(this, 3));
        vibrateCheckBox.setOnCheckedChangeListener(new ThemeToggleListener(this, 4));
        commaUSCheckBox.setOnCheckedChangeListener(new ThemeToggleListener(this, 5));
        portraitCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        fontMediumCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        navyThemeCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
        commaIndCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 3));
        landscapeCheckBox.setOnCheckedChangeListener(new SettingsToggleListener(this, 4));
        fontLargeCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        scientificNotationCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        greenThemeCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        defaultThemeCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
        withoutCommaCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 4));
        resultInFractionCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 5));
    }

    /**
     * A theme change unchecks the other theme boxes, and their listeners restart this screen too.
     * Only the first restart is started, so a single new settings screen replaces this one.
     */
    @Override
    public void startActivity(Intent intent) {
        if (!isFinishing()) {
            super.startActivity(intent);
        }
    }
}
