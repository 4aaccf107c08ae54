/*
 * Reads and writes app settings in one private SharedPreferences file through typed getters and
 * setters: boolean flags for theme, font, notation, comma and orientation modes, and integer
 * counters. Each setter opens an editor, writes one key and calls apply, which updates the
 * in-memory values at once and saves to disk in the background. Getters return false for an absent
 * boolean and 0 for an absent integer. Each increment reads the current count through the same key
 * and writes it back plus one.
 */
package app.calc.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every setting lives in the private preferences file "ScAppSpFile". The key strings must
 * stay as they are, or saved values stop being found.
 */
public final class AppPreferences {
    /**
     * Opened once in the constructor and used by every getter and setter below.
     */
    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app's own user id.
        this.prefs = context.getSharedPreferences("ScAppSpFile", Context.MODE_PRIVATE);
    }

    /**
     * The Boolean parameter is unboxed by putBoolean, so passing null throws a
     * NullPointerException instead of storing anything.
     */
    public void setPinkThemeMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("PinkThemeMode", value);
        editor.apply();
    }

    public void setFractionMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("FractionMode", value);
        editor.apply();
    }

    public void setScientificNotationMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("ScientificNotationMode", value);
        editor.apply();
    }

    public void setSmallFontMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("SmallFontMode", value);
        editor.apply();
    }

    public void setStandardNotationMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("StandardNotationMode", value);
        editor.apply();
    }

    /**
     * Because apply updates the in-memory copy at once, calls made one after another each see the
     * previous result: an absent key reads as 0, so the first call stores 1 and the second stores
     * 2; at Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE.
     */
    public void incrementAgeCalculateClicks() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("SaveAgeCalculateButtonClicks", getAgeCalculateClicks() + 1);
        editor.apply();
    }

    public void incrementAllResult() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("AllResult", getAllResult() + 1);
        editor.apply();
    }

    public void incrementBmiCalcClicks() {
        SharedPreferences.Editor editor = this.prefs.edit();
        // The key is abbreviated differently from its getter's name, and getBmiCalcClicks must
        // read this exact string.
        editor.putInt("SaveBMICalBtnCks", getBmiCalcClicks() + 1);
        editor.apply();
    }

    public void incrementButtonClicks() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("SaveButtonClicks", getButtonClicks() + 1);
        editor.apply();
    }

    public void incrementMainButtonClicks() {
        SharedPreferences.Editor editor = this.prefs.edit();
        // No getter exists for this key, so the current count is read straight from the
        // preferences with the same default of 0.
        editor.putInt("SaveMainButtonClicks", this.prefs.getInt("SaveMainButtonClicks", 0) + 1);
        editor.apply();
    }

    public void setCommaIndMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("CommaIndMode", value);
        editor.apply();
    }

    public void setCommaUSMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("CommaUSMode", value);
        editor.apply();
    }

    /**
     * Each theme has its own key; setting one flag does not clear the others, so several can read
     * true at once unless callers reset them.
     */
    public void setDefaultThemeMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("DefaultThemeMode", value);
        editor.apply();
    }

    public void setGreenThemeMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("GreenThemeMode", value);
        editor.apply();
    }

    public void setLandscapeMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("LandscapeMode", value);
        editor.apply();
    }

    public void setLargeFontMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("LargeFontMode", value);
        editor.apply();
    }

    public void setNavyThemeMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("NavyThemeMode", value);
        editor.apply();
    }

    public void setNightMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("NightMode", value);
        editor.apply();
    }

    /**
     * The three comma modes are separate keys, written and read independently like the theme
     * flags.
     */
    public void setNoCommaMode(Boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("NoCommaMode", value);
        editor.apply();
    }

    public int getAgeCalculateClicks() {
        return this.prefs.getInt("SaveAgeCalculateButtonClicks", 0);
    }

    public int getAllResult() {
        return this.prefs.getInt("AllResult", 0);
    }

    public int getBmiCalcClicks() {
        return this.prefs.getInt("SaveBMICalBtnCks", 0);
    }

    public int getButtonClicks() {
        return this.prefs.getInt("SaveButtonClicks", 0);
    }

    /**
     * No method in this class writes MainBackP, so here it is only read, and an absent key gives
     * 0.
     */
    public int getMainBackP() {
        return this.prefs.getInt("MainBackP", 0);
    }

    public Boolean getCommaIndMode() {
        return this.prefs.getBoolean("CommaIndMode", false);
    }

    public Boolean getCommaUSMode() {
        return this.prefs.getBoolean("CommaUSMode", false);
    }

    public Boolean getDefaultThemeMode() {
        return this.prefs.getBoolean("DefaultThemeMode", false);
    }

    public Boolean getGreenThemeMode() {
        return this.prefs.getBoolean("GreenThemeMode", false);
    }

    /**
     * Orientation is kept as one flag; an unset key reads as false.
     */
    public Boolean getLandscapeMode() {
        return this.prefs.getBoolean("LandscapeMode", false);
    }

    public Boolean getLargeFontMode() {
        return this.prefs.getBoolean("LargeFontMode", false);
    }

    public Boolean getNavyThemeMode() {
        return this.prefs.getBoolean("NavyThemeMode", false);
    }

    public Boolean getNightMode() {
        return this.prefs.getBoolean("NightMode", false);
    }

    public Boolean getPinkThemeMode() {
        return this.prefs.getBoolean("PinkThemeMode", false);
    }

    public Boolean getFractionMode() {
        return this.prefs.getBoolean("FractionMode", false);
    }

    public Boolean getScientificNotationMode() {
        return this.prefs.getBoolean("ScientificNotationMode", false);
    }

    public Boolean getSmallFontMode() {
        return this.prefs.getBoolean("SmallFontMode", false);
    }

    public Boolean getStandardNotationMode() {
        return this.prefs.getBoolean("StandardNotationMode", false);
    }

    public Boolean getNoCommaMode() {
        return this.prefs.getBoolean("NoCommaMode", false);
    }
}
