/*
 * Robolectric tests that each settings check box saves its choice, unticks the other boxes in its
 * group, and changes how a MainActivity started afterwards behaves. Because the choice is saved,
 * every MainActivityTest.start or eval call after a tick opens a new main screen that reads the
 * new value. Theme boxes also restart SettingsActivity through an intent; the tests replay that
 * intent with buildActivity to check the reopened screen.
 */
package com.brisavio.scientificcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Vibrator;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The settings screen is built through create, start and resume, so its boxes show the saved
     * state when the test reads them.
     */
    static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * The colour is read from the activity's resolved theme, so it reflects the theme chosen in
     * settings when that activity was built. With resolveRefs true, a colour reference is followed
     * to its packed ARGB value in data.
     */
    static int primaryColour(MainActivity a) {
        TypedValue value = new TypedValue();
        a.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void themeBoxesRestartOnceAndColourTheNextScreens() {
        SettingsActivity s = open();
        // Ticking a theme box saves it and starts SettingsActivity again; the captured intent is
        // fed to a new instance, which must show the box ticked.
        s.nightThemeCheckBox.setChecked(true);
        Intent restart = shadowOf(s).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, restart).setup().get();
        assertTrue(again.nightThemeCheckBox.isChecked());
        again.greenThemeCheckBox.setChecked(true);
        assertEquals(SettingsActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // A second call returning null proves the green tick started exactly one restart.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.preferences.getGreenThemeMode());
        assertFalse(again.preferences.getNightMode());
        // A main screen opened after the green choice must resolve colorPrimary to 0xFF2E7D32.
        assertEquals(0xFF2E7D32, primaryColour(MainActivityTest.start()));
    }

    @Test
    public void navyAfterDefaultLeavesOnlyNavyTicked() {
        SettingsActivity s = open();
        s.defaultThemeCheckBox.setChecked(true);
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        again.navyThemeCheckBox.setChecked(true);
        SettingsActivity last = Robolectric.buildActivity(SettingsActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(last.navyThemeCheckBox.isChecked());
        assertFalse(last.defaultThemeCheckBox.isChecked());
    }

    @Test
    public void fontBoxesSizeTheMainScreenFields() {
        SettingsActivity s = open();
        // Medium is the box ticked when nothing has been chosen yet; ticking small must untick it.
        assertTrue(s.fontMediumCheckBox.isChecked());
        s.fontSmallCheckBox.setChecked(true);
        assertFalse(s.fontMediumCheckBox.isChecked());
        MainActivity a = MainActivityTest.start();
        // getTextSize is in pixels, and dividing by scaledDensity turns it into sp. The small
        // choice must therefore give the output field 16sp, within 0.01.
        assertEquals(16f, a.outputField.getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void orientationBoxesLockTheMainScreen() {
        SettingsActivity s = open();
        assertTrue(s.portraitCheckBox.isChecked());
        s.landscapeCheckBox.setChecked(true);
        assertFalse(s.portraitCheckBox.isChecked());
        // Portrait is the default; after landscape is ticked, a new main screen must request
        // landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, MainActivityTest.start().getRequestedOrientation());
    }

    @Test
    public void notationBoxesChooseTheResultForm() {
        SettingsActivity s = open();
        s.scientificNotationCheckBox.setChecked(true);
        // In scientific notation, 10^(10) is shown as "= 1.0E10"; each eval runs on a newly
        // started main screen that reads the current setting.
        assertEquals("= 1.0E10", MainActivityTest.eval(MainActivityTest.start(), "10^(10)"));
        s.resultInFractionCheckBox.setChecked(true);
        assertFalse(s.scientificNotationCheckBox.isChecked());
        // The fraction form shows 0.75 as "3/4", without the "= " prefix that the other forms
        // carry.
        assertEquals("3/4", MainActivityTest.eval(MainActivityTest.start(), "0.75"));
        s.standardNotationCheckBox.setChecked(true);
        assertFalse(s.resultInFractionCheckBox.isChecked());
        assertEquals("= 0.75", MainActivityTest.eval(MainActivityTest.start(), "0.75"));
    }

    @Test
    public void groupingBoxesExcludeEachOther() {
        SettingsActivity s = open();
        s.commaUSCheckBox.setChecked(true);
        // US grouping puts a comma every three digits of the integer part and leaves the fraction
        // untouched.
        assertEquals("= 1,234,567.5", MainActivityTest.eval(MainActivityTest.start(), "1234567.5"));
        s.commaIndCheckBox.setChecked(true);
        assertFalse(s.preferences.getCommaUSMode());
        // After Indian grouping replaces US grouping, 10^(14) is shown as "= 1.0×10^14".
        assertEquals("= 1.0×10^14", MainActivityTest.eval(MainActivityTest.start(), "10^(14)"));
        s.withoutCommaCheckBox.setChecked(true);
        assertFalse(s.preferences.getCommaIndMode());
        assertEquals("= 1234567.5", MainActivityTest.eval(MainActivityTest.start(), "1234567.5"));
    }

    @Test
    public void vibrationBoxMakesKeysVibrate() {
        open().vibrateCheckBox.setChecked(true);
        MainActivity a = MainActivityTest.start();
        a.findViewById(R.id.btnSeven).performClick();
        // With vibration on, a keypad press must vibrate for 40 milliseconds, as recorded by the
        // shadow Vibrator.
        assertEquals(40, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }
}
