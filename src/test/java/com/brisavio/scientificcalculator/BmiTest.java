/*
 * Robolectric tests that drive BMICalculatorActivity through its form and Calculate button, then
 * read the three result views and the settings counters. Each test calls start for a set-up
 * activity, calculate to fill age, gender, height and weight and click, and result for the
 * cleaned-up texts. The tests cover the order of the input checks, child limits by age and gender,
 * adult cut-offs, a comma-decimal locale, rotation, and the keyboard and back button. The counters
 * in a.settings stay with the activity, so every successful calculation on the same instance adds
 * one more to getAllResult.
 */
package com.brisavio.scientificcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    static BMICalculatorActivity start() {
        return Robolectric.buildActivity(BMICalculatorActivity.class).setup().get();
    }

    /**
     * Fills the form (gender 0 hint, 1 male, 2 female) and presses Calculate. The hint is the
     * starting entry and is never selected again here.
     */
    static void calculate(BMICalculatorActivity a, String age, int gender, String heightCm, String weightKg) {
        a.ageInput.setText(age);
        if (gender != 0) a.genderSpinner.setSelection(gender);
        // Spinner selection changes reach their listener through the main looper, so running it
        // here lets the activity see the chosen gender before Calculate is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        a.heightInput.setText(heightCm);
        a.weightInput.setText(weightKg);
        a.calculateButton.performClick();
    }

    static String[] result(BMICalculatorActivity a) {
        return new String[]{text(a.bmiResultView), text(a.bmiStatusView), text(a.bmiMaintainView)};
    }

    static String text(TextView view) {
        // Runs of whitespace, line breaks included, become single spaces, so the assertions can
        // compare against one-line strings.
        return view.getText().toString().replaceAll("\\s+", " ").trim();
    }

    @Test
    public void calculateShowsBmiStatusAndWeightToChange() {
        BMICalculatorActivity a = start();
        calculate(a, "30", 1, "175", "70");
        String[] r = result(a);
        // 70 kg at 1.75 m gives 70 / 1.75² = 70 / 3.0625 ≈ 22.857, shown rounded to two places.
        assertEquals("Your BMI is: 22.86", r[0]);
        assertEquals("Health Status: You are healthy", r[1]);
        assertEquals("Weight to lose/gain: Not required", r[2]);
        assertEquals(1, a.settings.getAllResult());
        assertEquals(1, a.settings.getBmiCalcClicks());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void commaDecimalDeviceGivesTheSameBmi() {
        BMICalculatorActivity a = start();
        calculate(a, "30", 1, "175", "70");
        assertEquals("Your BMI is: 22.86", result(a)[0]);
        calculate(a, "30", 2, "175", "70");
        assertEquals("Health Status: You are healthy", result(a)[1]);
        // Two successful calculations on one activity give a count of two.
        assertEquals(2, a.settings.getAllResult());
    }

    @Test
    public void rotationKeepsTheScreenOpen() {
        // recreate stands in for a configuration change such as rotation, and the activity must
        // not finish because of it.
        assertFalse(Robolectric.buildActivity(BMICalculatorActivity.class).setup().recreate().get().isFinishing());
    }

    @Test
    public void checksRunInTheirWrittenOrder() {
        BMICalculatorActivity a = start();
        calculate(a, "", 0, "", "");
        assertEquals("Please enter the Age, Gender, height and weight", ShadowToast.getTextOfLatestToast());
        calculate(a, "30", 0, "", "70");
        assertEquals("Please select the gender", ShadowToast.getTextOfLatestToast());
        calculate(a, "", 1, "175", "70");
        assertEquals("Please enter the Age", ShadowToast.getTextOfLatestToast());
        calculate(a, "30", 2, "", "");
        assertEquals("Please enter the height", ShadowToast.getTextOfLatestToast());
        // A missing height also sets an error on the height field, not only a toast.
        assertNotNull(a.heightInput.getError());
        calculate(a, "30", 2, "160", "");
        assertEquals("Please enter the weight", ShadowToast.getTextOfLatestToast());
        calculate(a, "121", 2, "160", "50");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Age is out of range"));
        // None of the rejected inputs counts as a result.
        assertEquals(0, a.settings.getAllResult());
    }

    @Test
    public void childrenByAgeAndGenderTable() {
        BMICalculatorActivity a = start();
        // Age 2, male, 100 cm and 14 kg give 14 / 1.0² = 14.0, which falls below the child limit
        // for that age and gender.
        calculate(a, "2", 1, "100", "14");
        assertEquals("Your BMI is: 14.0", result(a)[0]);
        assertEquals("Health Status: You are Underweight", result(a)[1]);
        assertEquals("Weight to gain: Need to gain 0.8 kg to attain a BMI of 14.7", result(a)[2]);
        assertEquals(1, a.settings.getAllResult());
        calculate(a, "2", 1, "100", "20");
        assertEquals("Health Status: You are Overweight", result(a)[1]);
        // 20 kg at 1.0 m gives a BMI of 20, and reaching 18.2 means losing 20 − 18.2 × 1.0² = 1.8
        // kg.
        assertEquals("Weight to lose: need to lose 1.8 kg to attain a BMI of 18.2", result(a)[2]);
        calculate(a, "12", 2, "150", "32");
        assertEquals("Health Status: You are Underweight", result(a)[1]);
        assertEquals("Weight to gain: Need to gain 1.41 kg to attain a BMI of 14.8", result(a)[2]);
        calculate(a, "12", 2, "150", "40");
        assertEquals("Health Status: You are healthy", result(a)[1]);
        assertEquals(4, a.settings.getAllResult());
    }

    @Test
    public void adultsByFixedCutOffs() {
        BMICalculatorActivity a = start();
        // Age 40 at 1.75 m: 50 kg gives about 16.33 (underweight), 80 kg about 26.12 (overweight)
        // and 100 kg about 32.65 (obese).
        calculate(a, "40", 2, "175", "50");
        assertEquals("Health Status: You are Underweight", result(a)[1]);
        calculate(a, "40", 1, "175", "80");
        assertEquals("Health Status: You are Overweight", result(a)[1]);
        assertEquals("Weight to lose: need to lose 3.84 kg to attain a BMI of 24.9", result(a)[2]);
        calculate(a, "40", 2, "175", "100");
        assertEquals("Health Status: You are suffering from obesity", result(a)[1]);
    }

    @Test
    public void weightAndHeightToggleTheKeyboardAndBackCloses() {
        BMICalculatorActivity a = start();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Clicking weight shows the soft keyboard and clicking height then hides it, so these
        // clicks toggle the keyboard rather than always opening it.
        a.weightInput.performClick();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        a.heightInput.performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
    }
}
