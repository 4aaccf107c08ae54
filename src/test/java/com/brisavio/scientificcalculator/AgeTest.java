/*
 * Robolectric tests of AgeCalculatorActivity that fill the day and month spinners and the year
 * fields, press calculate, and check the whitespace-collapsed result, the toast for blank fields,
 * the error marks, the click counters, rotation, keyboard toggling and the back button.
 */
package com.brisavio.scientificcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgeTest {

    static AgeCalculatorActivity start() {
        return Robolectric.buildActivity(AgeCalculatorActivity.class).setup().get();
    }

    /** Picks a day or month (0 leaves the "Select" hint, which the spinners start on). */
    static void pick(Spinner spinner, int value) {
        if (value != 0) spinner.setSelection(value);
    }

    static void calculate(AgeCalculatorActivity a, int dayFrom, int monthFrom, String yearFrom, int dayTo, int monthTo, String yearTo) {
        pick(a.dayFromSpinner, dayFrom);
        pick(a.monthFromSpinner, monthFrom);
        a.yearFromInput.setText(yearFrom);
        pick(a.dayToSpinner, dayTo);
        pick(a.monthToSpinner, monthTo);
        a.yearToInput.setText(yearTo);
        // Spinner selections report through posted callbacks, so the looper is idled before the
        // click reads them.
        shadowOf(Looper.getMainLooper()).idle();
        a.calculateButton.performClick();
    }

    static String result(AgeCalculatorActivity a) {
        // Runs of whitespace become one space, so the comparison does not depend on line breaks or
        // spacing in the shown text.
        return a.resultView.getText().toString().replaceAll("\\s+", " ").trim();
    }

    @Test
    public void calculateShowsTheAgeFourWays() {
        AgeCalculatorActivity a = start();
        calculate(a, 20, 3, "2000", 10, 5, "2024");
        // From 20 Mar 2000 to 10 May 2024, April's 30 days give 10 + 30 - 20 = 20 days and 1
        // month; 24 * 12 + 1 = 289 months; 8812 days = 1258 * 7 + 6.
        assertEquals("Age is: 24 years 1 months 20 days OR, 289 months 20 days OR, 1258 weeks 6 days OR, 8812 days", result(a));
        assertEquals(1, a.settings.getAgeCalculateClicks());
        assertEquals(1, a.settings.getAllResult());
    }

    @Test
    public void blankFieldsAreReportedAndMarked() {
        AgeCalculatorActivity a = start();
        // Only the target month and year are blank, so only they are named in the toast and
        // marked.
        calculate(a, 20, 3, "2000", 10, 0, "");
        assertEquals("Please enter the month and year", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, ((TextView) a.monthToSpinner.getSelectedView()).getCurrentTextColor());
        assertNotNull(a.yearToInput.getError());
        assertNull(a.yearFromInput.getError());
        assertEquals("", result(a));
    }

    @Test
    public void blankFieldBranchesReadTheTargetMonth() {
        AgeCalculatorActivity a = start();
        // All start fields and the target day and year are blank, but month 5 is picked, so its
        // spinner stays unmarked.
        calculate(a, 0, 0, "", 0, 5, "");
        assertEquals("Please enter the day, month and year", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) a.monthToSpinner.getSelectedView()).getCurrentTextColor() != Color.RED);
    }

    @Test
    public void daysAreBorrowedFromTheMonthBeforeTheTargetDate() {
        AgeCalculatorActivity a = start();
        // From 25 Dec 2000 to 5 Jan 2024, December's 31 days are borrowed: 5 + 31 - 25 = 11.
        calculate(a, 25, 12, "2000", 5, 1, "2024");
        assertTrue(result(a), result(a).startsWith("Age is: 23 years 0 months 11 days"));
    }

    @Test
    public void februaryHas29DaysInALeapYear() {
        AgeCalculatorActivity a = start();
        // February has 29 days in 2024, giving 10 + 29 - 20 = 19, and 28 days in 2023, giving 18.
        calculate(a, 20, 1, "2000", 10, 3, "2024");
        assertTrue(result(a), result(a).startsWith("Age is: 24 years 1 months 19 days"));
        calculate(a, 20, 1, "2000", 10, 3, "2023");
        assertTrue(result(a), result(a).startsWith("Age is: 23 years 1 months 18 days"));
    }

    @Test
    public void birthDayPastTheEndOfTheMonthBeforeIsBorrowedWhole() {
        AgeCalculatorActivity a = start();
        // February 2023 has 28 days, fewer than the start day of 31, and the expected result is 1
        // month 1 day.
        calculate(a, 31, 1, "2000", 1, 3, "2023");
        assertTrue(result(a), result(a).startsWith("Age is: 23 years 1 months 1 days"));
    }

    @Test
    public void rotationKeepsTheScreenOpen() {
        assertFalse(Robolectric.buildActivity(AgeCalculatorActivity.class).setup().recreate().get().isFinishing());
    }

    @Test
    public void yearFieldsToggleTheKeyboardAndBackCloses() {
        AgeCalculatorActivity a = start();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each click on a year field flips the keyboard: the first click shows it and the second
        // hides it.
        a.yearToInput.performClick();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        a.yearFromInput.performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
    }
}
