/*
 * Robolectric tests for MainActivity covering keypad editing, expression evaluation, output
 * formatting modes, history storage, clipboard popups, the exit and rate dialogs, and settings
 * read at start. eval sets the input, calls the equals handler and returns the output text;
 * HistoryTest also uses it to fill the history. press clicks views by id, and
 * chooseFromLatestPopup picks an item from the most recent popup menu. Tests that need stored
 * settings write them to the "ScAppSpFile" preferences before start, because the activity reads
 * them when it is created.
 */
package com.brisavio.scientificcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String eval(MainActivity a, String input) {
        a.inputField.setText(input);
        // The equals handler is called with a null view, so it works without knowing which view
        // triggered it.
        a.equalOnClick(null);
        return a.outputField.getText().toString();
    }

    static void press(MainActivity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    static String input(MainActivity a) {
        return a.inputField.getText().toString();
    }

    static void chooseFromLatestPopup(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the item looked up by id. In these
        // tests item 1 copies and item 2 pastes.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void launcherEntryStartsMainActivityWithItsFields() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.result));
        assertNotNull(activity.findViewById(R.id.tvResult));
    }

    @Test
    public void keypadBuildsTemplatesAndEqualsEvaluatesThem() {
        MainActivity a = start();
        press(a, R.id.btnSin);
        // A function key inserts a template with □ as an empty slot and puts the cursor just
        // before the slot, at index 4.
        assertEquals("sin(□)", input(a));
        assertEquals(4, a.inputField.getSelectionStart());
        // Digits fill the slot, the right-move key steps past the closing bracket, and nCr inserts
        // two slots.
        press(a, R.id.btnThree, R.id.btnZero, R.id.btnRightMove, R.id.btnPlus, R.id.btnNCR);
        assertEquals("sin(30)+nCr(□,□)", input(a));
        press(a, R.id.btnFive, R.id.btnRightMove, R.id.btnTwo);
        assertEquals("sin(30)+nCr(5,2)", input(a));
        a.equalOnClick(null);
        // Trig functions work in degrees by default, so sin(30) = 0.5, and nCr(5,2) = 10, which
        // gives 10.5.
        assertEquals("= 10.5", a.outputField.getText().toString());
        press(a, R.id.btnClear);
        assertEquals("", input(a));
    }

    @Test
    public void piFillsAnEmptySlotLikeADigit() {
        MainActivity a = start();
        // RadDeg switches to radians, and π fills the empty cos slot the way a digit would, giving
        // cos(π) = -1.
        press(a, R.id.btnRadDeg, R.id.btnCos, R.id.btnPi);
        assertEquals("cos(π)", input(a));
        a.equalOnClick(null);
        assertEquals("= -1", a.outputField.getText().toString());
        press(a, R.id.btnClear, R.id.btnTwo, R.id.btnPi);
        // After a digit, π is appended directly, giving "2π".
        assertEquals("2π", input(a));
    }

    @Test
    public void tappingInsideAFunctionNameMovesTheCursorOutOfIt() {
        MainActivity a = start();
        a.inputField.setText("sin(30)");
        a.inputField.setSelection(2);
        a.inputField.performClick();
        // A cursor placed inside the letters of "sin" moves to the start of the name, so a
        // function name can't be split by typing.
        assertEquals(0, a.inputField.getSelectionStart());
    }

    @Test
    public void equalsEvaluatesTheWrittenExamples() {
        MainActivity a = start();
        assertEquals("= 14", eval(a, "2+3×4"));
        assertEquals("= 0.5", eval(a, "sin(30)"));
        assertEquals("= 10", eval(a, "nCr(5,2)"));
        assertEquals("= 1010", eval(a, "D2B(10)"));
        // A negative square root shows a ± imaginary result instead of an error.
        assertEquals("= +/- 3.0 i", eval(a, "√(-9)"));
        // Fraction results are shown without the "= " prefix.
        assertEquals("3/4", eval(a, "D2F(0.75)"));
        assertEquals("", eval(a, ""));
        press(a, R.id.btnRadDeg);
        assertEquals("= -1", eval(a, "cos(π)"));
    }

    @Test
    public void parserPrecedenceAssociativityAndPostfixes() {
        MainActivity a = start();
        // Minus and divide group to the left: (10−4)−3 = 3 and (12÷3)÷2 = 2. Power groups to the
        // right: 2^(3^2) = 2^9 = 512.
        assertEquals("= 3", eval(a, "10-4-3"));
        assertEquals("= 2", eval(a, "12÷3÷2"));
        assertEquals("= 512", eval(a, "2^3^2"));
        // The unary minus applies after the power, giving −(2²) = −4. A digit before √ is the root
        // index, so 3√8 = 2.
        assertEquals("= -4", eval(a, "-2^2"));
        assertEquals("= 2", eval(a, "3√8"));
        assertEquals("= 0.5", eval(a, "(2)⁻¹"));
        // Percent divides by 100 (50% = 0.5, times 2 = 1), and an unclosed bracket is treated as
        // closed.
        assertEquals("= 1", eval(a, "50%×2"));
        assertEquals("= 5", eval(a, "(2+3"));
    }

    @Test
    public void parserFunctions() {
        MainActivity a = start();
        assertEquals("= 6", eval(a, "hcf(12,18)"));
        assertEquals("= 12", eval(a, "lcm(4,6)"));
        assertEquals("= 20", eval(a, "nPr(5,2)"));
        assertEquals("= 1", eval(a, "mod(7,3)"));
        assertEquals("= 5", eval(a, "hypot(3,4)"));
        // The sums run from 1 to the argument: 1+…+10 = 55, 1+4+9 = 14, 1+8+27 = 36.
        assertEquals("= 55", eval(a, "₁ⁿ∑xᵢ(10)"));
        assertEquals("= 14", eval(a, "₁ⁿ∑xᵢ²(3)"));
        assertEquals("= 36", eval(a, "₁ⁿ∑xᵢ³(3)"));
        assertEquals("= 2", eval(a, "log₁₀(100)"));
        assertEquals("= 3", eval(a, "cbrt(27)"));
        // round(2.5) gives 3, sin^-1(0.5) gives 30 in degree mode, and !(5) = 120.
        assertEquals("= 3", eval(a, "round(2.5)"));
        assertEquals("= 30", eval(a, "sin^-1(0.5)"));
        assertEquals("= 120", eval(a, "!(5)"));
    }

    @Test
    public void parserErrorsAreShownAndChangeNothing() {
        MainActivity a = start();
        // An unfilled slot and a bracket straight after a number are both rejected, and each error
        // message is shown as the output text.
        assertEquals("Error: Unexpected: □", eval(a, "sin(□)"));
        assertEquals("Error: Unexpected: (", eval(a, "2(3)"));
        assertEquals("Error: r can not be grater than n", eval(a, "nCr(2,5)"));
        assertEquals("Error: first number in lcm is negative", eval(a, "lcm(-4,6)"));
        assertEquals("Error: Too big power entered", eval(a, "10^(400)"));
        assertEquals("Error: Result is very big(infinity)", eval(a, "5÷0"));
        // Failed evaluations are neither counted nor written to history.
        assertEquals(0, a.settings.getAllResult());
        assertEquals(0, a.historyDatabase.getEntryCount());
    }

    @Test
    public void outputModesFirstEnabledWins() {
        MainActivity a = start();
        // By default a number is shown plainly until it grows large enough to switch to the "×10^"
        // power form.
        assertEquals("= 1234567.5", eval(a, "1234567.5"));
        assertEquals("= 1.0×10^14", eval(a, "10^(14)"));
        // Indian grouping switches to the power form one digit earlier than US grouping. (The
        // JVM's DecimalFormat under Robolectric groups by threes where Android's groups 12,34,567.)
        a.settings.setCommaIndMode(true);
        assertEquals("= 1.0×10^14", eval(a, "10^(14)"));
        assertTrue(eval(a, "1234567.5").contains(","));
        // With US grouping also on, the result follows US grouping, and 10^14 is written out in
        // full.
        a.settings.setCommaUSMode(true);
        assertEquals("= 100,000,000,000,000", eval(a, "10^(14)"));
        assertEquals("= 1,234,567.5", eval(a, "1234567.5"));
        // Fraction mode turns 0.75 into 3/4. Turning on scientific notation as well then gives E
        // notation for 10^10.
        a.settings.setFractionMode(true);
        assertEquals("3/4", eval(a, "0.75"));
        a.settings.setScientificNotationMode(true);
        assertEquals("= 1.0E10", eval(a, "10^(10)"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void fractionModeOnACommaDecimalDevice() {
        MainActivity a = start();
        a.settings.setFractionMode(true);
        // The input is built with keypad keys under a German locale, and fraction output must
        // still read 3/4.
        press(a, R.id.btnThree, R.id.btnDivision, R.id.btnFour);
        a.equalOnClick(null);
        assertEquals("3/4", a.outputField.getText().toString());
    }

    @Test
    public void eachResultIsSavedAtMost50() {
        MainActivity a = start();
        eval(a, "1+1");
        // The table is read directly to check the stored input and output columns.
        Cursor c = a.historyDatabase.db.query("histTable", null, null, null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("1+1", c.getString(c.getColumnIndex("hist_input")));
        assertEquals("= 2", c.getString(c.getColumnIndex("hist_output")));
        // Fifty-five more evaluations make 56 in all. The table keeps at most 50 rows, but the
        // result counter is not capped.
        for (int i = 0; i < 55; i++) eval(a, "2×" + i);
        assertEquals(50, a.historyDatabase.getEntryCount());
        assertEquals(56, a.settings.getAllResult());
    }

    @Test
    public void historyRowGetsTheTimeOfItsCalculation() {
        MainActivity a = start();
        // With the calendar set to the epoch, a stored date without 1970 shows that the time is
        // read when the calculation happens.
        a.calendar.setTimeInMillis(0);
        eval(a, "1+1");
        Cursor c = a.historyDatabase.db.query("histTable", null, null, null, null, null, null);
        c.moveToFirst();
        assertFalse(c.getString(c.getColumnIndex("dates")).contains("1970"));
    }

    @Test
    public void copyAndPasteOnTheInput() {
        MainActivity a = start();
        a.inputField.performLongClick();
        // Copying from an empty input shows a toast and copies nothing.
        chooseFromLatestPopup(1);
        assertEquals("No text found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        a.inputField.setText("12+3");
        a.inputField.performLongClick();
        chooseFromLatestPopup(1);
        assertEquals("12+3", clipboard());
        a.inputField.setText("7×");
        a.inputField.performLongClick();
        // The clipboard still holds "12+3", and pasting gives "7×12+3".
        chooseFromLatestPopup(2);
        assertEquals("7×12+3", input(a));
    }

    @Test
    public void copyOnTheOutputDropsOnlyTheResultPrefix() {
        MainActivity a = start();
        eval(a, "2+3×4");
        a.outputField.performLongClick();
        chooseFromLatestPopup(1);
        // Copying the output drops the "= " prefix and keeps only the number. A fraction, which
        // has no prefix, is copied unchanged.
        assertEquals("14", clipboard());
        eval(a, "D2F(0.75)");
        a.outputField.performLongClick();
        chooseFromLatestPopup(1);
        assertEquals("3/4", clipboard());
        // With an empty output, copy shows the toast and leaves the clipboard as it was.
        a.outputField.setText("");
        a.outputField.performLongClick();
        chooseFromLatestPopup(1);
        assertEquals("No text found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("3/4", clipboard());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity a = start();
        // Back opens a confirmation dialog. The negative button only closes it, and the positive
        // button finishes the activity and adds one to the back-press counter.
        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exitDialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        a.exitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(1, a.settings.getMainBackP());
    }

    @Test
    public void ratePromptAtListedCountsAndNotNowMovesTheCounter() {
        // The stored result count is preset so the rate prompt appears at start. "Not now" closes
        // it and moves the counter up by one.
        RuntimeEnvironment.getApplication().getSharedPreferences("ScAppSpFile", 0).edit().putInt("AllResult", 3).commit();
        MainActivity a = start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btnNotNow).performClick();
        assertFalse(rate.isShowing());
        assertEquals(4, a.settings.getAllResult());
    }

    @Test
    public void settingsAppliedAtStart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ScAppSpFile", 0).edit()
                .putBoolean("LandscapeMode", true).putBoolean("LargeFontMode", true).putBoolean("VibrateMode", true).commit();
        MainActivity a = start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // Dividing the pixel text size by scaledDensity gives the size in sp, so large-font mode
        // means 28sp.
        assertEquals(28f, a.inputField.getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.01);
        press(a, R.id.btnOne);
        // With vibration on, a key press vibrates for 40 ms.
        assertEquals(40, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    // Parser and editing corner cases

    @Test
    public void powerOfTenEatsOnlyItsOwnBracket() {
        // 10^(2) takes only its own bracket: (1+100)×2 = 202.
        assertEquals("= 202", eval(start(), "(1+10^(2))×2"));
    }

    @Test
    public void postfixAfterFactorialAppliesToTheFactorial() {
        // The square applies to the factorial's result: !(3) = 6, and 6² = 36.
        assertEquals("= 36", eval(start(), "!(3)²"));
    }

    @Test
    public void plusInAFreshTemplateKeepsTheBracket() {
        MainActivity a = start();
        // Plus pressed on a fresh template's empty slot changes nothing, so the bracket and slot
        // stay.
        press(a, R.id.btnTan, R.id.btnPlus);
        assertEquals("tan(□)", input(a));
    }

    @Test
    public void operatorAfterPercentReplacesOnlyThePercent() {
        MainActivity a = start();
        // An operator typed after % replaces only the percent sign, so "50%" becomes "50×" or
        // "50÷".
        press(a, R.id.btnFive, R.id.btnZero, R.id.btnPercent, R.id.btnMultiplication);
        assertEquals("50×", input(a));
        press(a, R.id.btnClear, R.id.btnFive, R.id.btnZero, R.id.btnPercent, R.id.btnDivision);
        assertEquals("50÷", input(a));
    }

    @Test
    public void backspaceBeforeARootIndexOfTwoDigits() {
        MainActivity a = start();
        a.inputField.setText("12√8");
        // The cursor sits after "12", so delete removes the "2" of the root index, leaving "1√8".
        a.inputField.setSelection(2);
        press(a, R.id.btnDel);
        assertEquals("1√8", input(a));
    }

    @Test
    public void backspaceAfterEPowerRemovesOnlyItsExponent() {
        MainActivity a = start();
        a.inputField.setText("e^2+13");
        // The cursor sits after "e^", and delete removes the whole "e^2", leaving "+13".
        a.inputField.setSelection(2);
        press(a, R.id.btnDel);
        assertEquals("+13", input(a));
    }

    @Test
    public void shiftPressedTwiceKeepsRadians() {
        MainActivity a = start();
        // RadDeg switches to radians, and pressing shift twice leaves the label on Rad, so
        // sin^-1(1) gives π/2 ≈ 1.5707963268.
        press(a, R.id.btnRadDeg, R.id.btnShift, R.id.btnShift);
        assertEquals("shift     Rad", a.topTextView.getText().toString());
        assertEquals("= 1.5707963268", eval(a, "sin^-1(1)"));
    }
}
