/*
 * Robolectric tests for the six-tab unit converter. They check that tabs and pages stay in step,
 * and that each tab's keypad, unit pickers and Convert button produce the expected result. openTab
 * finds a tab's fragment by the pager's fragment tag. convert types characters on the shared
 * keypad, and pickUnit drives whichever picker a unit row opens. wrongPairs converts 1000 across
 * every ordered pair of units in a tab and compares the result with a table of unit sizes in one
 * base unit.
 */
package com.brisavio.scientificcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import app.calc.ui.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    /**
     * The array is indexed by digit value, so KEYS[c - '0'] finds a character's key; for example,
     * '7' gives unitNum7. Any character other than a digit or '.' indexes outside the array and
     * throws.
     */
    static final int[] KEYS = {R.id.unitNum0, R.id.unitNum1, R.id.unitNum2, R.id.unitNum3, R.id.unitNum4,
            R.id.unitNum5, R.id.unitNum6, R.id.unitNum7, R.id.unitNum8, R.id.unitNum9};

    /** Opens the unit converter on the given tab and returns that tab's fragment view. */
    static View openTab(int position) {
        // A fresh activity is built for each call, so the tab starts with its initial units and an
        // empty input.
        UnitConverterActivity a = Robolectric.buildActivity(UnitConverterActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.unitTabLayout);
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // fragments. The fragment exists only after its page was created, which is why the tab is
        // selected and the looper idled first.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.unitFragContainer + ":" + position);
        return f.getView();
    }

    /** Types the value on the converter's own keypad, presses Convert and returns the result. */
    static String convert(View v, String value, int convertId, int resultId) {
        // Keys append to whatever input is already there, so callers clear first when needed. An
        // empty value types nothing and simply converts the existing input again.
        for (char c : value.toCharArray()) {
            v.findViewById(c == '.' ? R.id.unitNumDot : KEYS[c - '0']).performClick();
        }
        v.findViewById(convertId).performClick();
        return ((TextView) v.findViewById(resultId)).getText().toString();
    }

    /**
     * Converts 1000 of every unit into every other unit and compares with the ratio of the units'
     * sizes, allowing for factors rounded to 3 figures.
     */
    static List<String> wrongPairs(View v, int[] names, double[] sizes, int fromId, int toId, int inputId, int convertId, int resultId) {
        // Unit labels and the input are written straight into the views, without the pickers, so
        // this relies on Convert reading the unit from the label text. Same-unit pairs are
        // included and must give 1000.
        List<String> wrong = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            for (int j = 0; j < names.length; j++) {
                ((TextView) v.findViewById(fromId)).setText(v.getResources().getString(names[i]));
                ((TextView) v.findViewById(toId)).setText(v.getResources().getString(names[j]));
                ((TextView) v.findViewById(inputId)).setText("1000");
                // Clicking Convert with a pair's labels and input in place makes the fragment
                // write that pair's result into the result field.
                v.findViewById(convertId).performClick();
                // The "= " prefix is dropped before parsing; an empty result becomes NaN, while
                // other non-numeric text would throw NumberFormatException.
                String shown = ((TextView) v.findViewById(resultId)).getText().toString().replace("= ", "");
                // The expected value is 1000 times the ratio of the two sizes; for example,
                // kilometre to metre gives 1000 × 1000 / 1 = 1,000,000.
                double expected = 1000 * sizes[i] / sizes[j];
                double got = shown.isEmpty() ? Double.NaN : Double.parseDouble(shown);
                // The tolerance is 0.6% of the expected value plus 1e-10, which allows ±6000 on
                // 1,000,000. The condition is negated so a NaN result, which fails every
                // comparison, is counted as wrong.
                if (!(Math.abs(got - expected) <= 6e-3 * expected + 1e-10)) {
                    wrong.add(v.getResources().getString(names[i]) + " -> " + v.getResources().getString(names[j]) + ": " + shown + " expected " + expected);
                }
            }
        }
        return wrong;
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        UnitConverterActivity a = Robolectric.buildActivity(UnitConverterActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.unitTabLayout);
        ViewPager pager = a.findViewById(R.id.unitFragContainer);
        // Selecting a tab moves the pager at once, and the looper is idled after a page change
        // before the selected tab is read back.
        assertEquals(6, tabs.getTabCount());
        tabs.getTabAt(4).select();
        assertEquals(4, pager.getCurrentItem());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());
        // Page 2 is the temperature converter, the tab whose conversions are offsets as well as
        // ratios.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.unitFragContainer + ":2") instanceof app.calc.ui.TempConverterFragment);
    }

    /** Taps a unit row and chooses the unit in the popup (or list) it opens. */
    static void pickUnit(View v, int rowId, int unit) {
        // The unit is matched by its displayed title, so the comparison depends on the current
        // resource strings.
        String title = v.getResources().getString(unit);
        v.findViewById(rowId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A unit row may open a list dialog instead of a popup menu. Only a dialog that is still
        // showing is used; otherwise the latest popup is driven.
        if (dialog != null && dialog.isShowing()) {
            // The cast is to the framework AlertDialog, not the AppCompat one, so a dialog built
            // with AppCompat would fail here.
            ListView list = ((android.app.AlertDialog) dialog).getListView();
            for (int i = 0; i < list.getCount(); i++) {
                // Every row whose text matches is clicked, with its position also passed as the
                // id. If nothing matches, nothing is picked and only a later assertion fails.
                if (list.getItemAtPosition(i).toString().equals(title)) list.performItemClick(null, i, i);
            }
            return;
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // The listener is called directly for a matching item; if no title matches, the units stay
        // as they were.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            }
        }
    }

    static String label(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void lengthConvertsThroughItsKeypad() {
        View v = openTab(0);
        // With the tab's initial units, an input of 1500 converts to 1.5.
        assertEquals("1.5", convert(v, "1500", R.id.btnLengthConvert, R.id.etLengthTo));
        pickUnit(v, R.id.lLayoutFrom, R.string.kilometre);
        pickUnit(v, R.id.lLayoutTo, R.string.metre);
        assertEquals("Kilometre(km)", label(v, R.id.tvLengthFromDropdown));
        // Clear empties the input so that 2.5 is typed fresh. 2.5 kilometres then converts to 2500
        // metres.
        v.findViewById(R.id.unitNumClear).performClick();
        assertEquals("2500", convert(v, "2.5", R.id.btnLengthConvert, R.id.etLengthTo));
    }

    @Test
    public void massConvertsThroughItsKeypadAndCountsOnce() {
        View v = openTab(1);
        // With the initial mass units, 1 converts to a value starting 2.2046, and one Convert
        // press adds exactly one to the saved button-click count.
        assertTrue(convert(v, "1", R.id.btnMassConvert, R.id.etMassTo).startsWith("2.2046"));
        assertEquals(1, new AppPreferences(v.getContext()).getButtonClicks());
        pickUnit(v, R.id.massLayoutFrom, R.string.tonneString);
        pickUnit(v, R.id.massLayoutTo, R.string.kilogramString);
        // The empty value re-converts the 1 still in the input, now from tonnes to kilograms,
        // giving 1000.
        assertEquals("1000", convert(v, "", R.id.btnMassConvert, R.id.etMassTo));
    }

    @Test
    public void temperatureConvertsThroughItsKeypad() {
        View v = openTab(2);
        assertEquals("212", convert(v, "100", R.id.btnTempConvert, R.id.etTempTo));
        pickUnit(v, R.id.tempLayoutFrom, R.string.Kelvin_string);
        pickUnit(v, R.id.tempLayoutTo, R.string.celsius_string);
        // The 100 typed earlier is re-converted from Kelvin to Celsius: 100 − 273.15 = −173.15.
        assertEquals("-173.15", convert(v, "", R.id.btnTempConvert, R.id.etTempTo));
        // Each of the two Convert presses adds one to the saved result count.
        assertEquals(2, new AppPreferences(v.getContext()).getAllResult());
    }

    @Test
    public void temperaturePairs() {
        View v = openTab(2);
        int[] names = {R.string.celsius_string, R.string.fahrenheit_string, R.string.Kelvin_string, R.string.Rankine_string};
        // These are the freezing points of water in each scale, in the same order as names.
        // Converting the freezing point from scale i must give the one in scale j within 1e-6; for
        // example, Kelvin 273.15 gives Fahrenheit 32.
        double[] freezing = {0, 32, 273.15, 491.67};
        ((TextView) v.findViewById(R.id.etTempFrom)).setText("0");
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                ((TextView) v.findViewById(R.id.tvTempFromDropdown)).setText(v.getResources().getString(names[i]));
                ((TextView) v.findViewById(R.id.tvTempToDropdown)).setText(v.getResources().getString(names[j]));
                ((TextView) v.findViewById(R.id.etTempFrom)).setText(String.valueOf(freezing[i]));
                v.findViewById(R.id.btnTempConvert).performClick();
                assertEquals(freezing[j], Double.parseDouble(label(v, R.id.etTempTo)), 1e-6);
            }
        }
    }

    @Test
    public void areaConvertsThroughItsKeypad() {
        View v = openTab(3);
        pickUnit(v, R.id.areaLayoutFrom, R.string.hectorString);
        pickUnit(v, R.id.areaLayoutTo, R.string.squareMetre);
        // A hectare is 10,000 square metres, so 2.5 gives 25000.
        assertEquals("25000", convert(v, "2.5", R.id.btnAreaConverter, R.id.etAreaTo));
    }

    @Test
    public void areaDeleteRemovesTheDigitLeftOfTheCursor() {
        View v = openTab(3);
        // After 121 is typed the cursor sits at the end, so Delete must remove the final 1 and
        // leave 12 in the input.
        convert(v, "121", R.id.btnAreaConverter, R.id.etAreaTo);
        v.findViewById(R.id.unitNumDel).performClick();
        assertEquals("12", label(v, R.id.etAreaFrom));
    }

    @Test
    public void volumeConvertsThroughItsKeypad() {
        View v = openTab(4);
        pickUnit(v, R.id.volLayoutFrom, R.string.cupTwoFiftyMl);
        pickUnit(v, R.id.volLayoutTo, R.string.millilitre);
        // The cup here is 250 ml, so 2 cups are 500 millilitres.
        assertEquals("500", convert(v, "2", R.id.btnVolConvert, R.id.etVolTo));
    }

    @Test
    public void pressureConvertsThroughItsKeypad() {
        View v = openTab(5);
        pickUnit(v, R.id.pressureLayoutFrom, R.string.barString);
        pickUnit(v, R.id.pressureLayoutTo, R.string.kiloPascal);
        // A bar is 100 kilopascals, so 1.5 gives 150.
        assertEquals("150", convert(v, "1.5", R.id.btnPressureConvert, R.id.etPressureTo));
    }

    @Test
    public void lengthFactors() {
        View v = openTab(0);
        int[] names = {R.string.centimetre, R.string.decimetre, R.string.foot, R.string.inch, R.string.kilometre,
                R.string.millimetre, R.string.metre, R.string.mile, R.string.yard};
        // Each entry is the size of the unit at the same index of names, in metres; for example, a
        // mile is 1609.344.
        double[] metres = {0.01, 0.1, 0.3048, 0.0254, 1000, 0.001, 1, 1609.344, 0.9144};
        assertEquals(new ArrayList<String>(), wrongPairs(v, names, metres, R.id.tvLengthFromDropdown, R.id.tvLengthToDropdown, R.id.etLengthFrom, R.id.btnLengthConvert, R.id.etLengthTo));
    }

    @Test
    public void massFactors() {
        View v = openTab(1);
        int[] names = {R.string.caratString, R.string.grainStrig, R.string.gramString, R.string.kilogramString, R.string.milligramString,
                R.string.ounceString, R.string.poundString, R.string.stoneString, R.string.tonneString};
        // The sizes are in kilograms and follow the order of names; for example, a tonne is 1000
        // and a milligram 1e-6.
        double[] kg = {0.0002, 0.00006479891, 0.001, 1, 1e-6, 0.028349523125, 0.45359237, 6.35029318, 1000};
        assertEquals(new ArrayList<String>(), wrongPairs(v, names, kg, R.id.tvMassFromDropdown, R.id.tvMassToDropdown, R.id.etMassFrom, R.id.btnMassConvert, R.id.etMassTo));
    }

    @Test
    public void areaFactors() {
        View v = openTab(3);
        int[] names = {R.string.acreString, R.string.hectorString, R.string.squareCentimetreString, R.string.squareDecimetreString,
                R.string.squareFootString, R.string.squareInchString, R.string.squareKilometre, R.string.squareMetre, R.string.squareMile, R.string.squareYard};
        double[] m2 = {4046.8564224, 10000, 1e-4, 0.01, 0.09290304, 0.00064516, 1e6, 1, 2589988.110336, 0.83612736};
        assertEquals(new ArrayList<String>(), wrongPairs(v, names, m2, R.id.tvAreaFromDropdown, R.id.tvAreaToDropdown, R.id.etAreaFrom, R.id.btnAreaConverter, R.id.etAreaTo));
    }

    @Test
    public void volumeFactors() {
        View v = openTab(4);
        int[] names = {R.string.barrel, R.string.centiLitre, R.string.cubicCentimetre, R.string.cubicDecimetre, R.string.cubicFoot, R.string.cubicInch,
                R.string.cubicYard, R.string.cupTwoFiftyMl, R.string.decilitre, R.string.litre, R.string.millilitre, R.string.teaspoonFiveMl};
        double[] litres = {158.987294928, 0.01, 0.001, 1, 28.316846592, 0.016387064, 764.554857984, 0.25, 0.1, 1, 0.001, 0.005};
        assertEquals(new ArrayList<String>(), wrongPairs(v, names, litres, R.id.tvVolFromDropdown, R.id.tvVolToDropdown, R.id.etVolFrom, R.id.btnVolConvert, R.id.etVolTo));
    }

    @Test
    public void pressureFactors() {
        View v = openTab(5);
        int[] names = {R.string.atmosphere, R.string.barString, R.string.dynePerCm, R.string.hectoPascal, R.string.inchHg, R.string.inchHTwoO,
                R.string.kgfPerCmSquare, R.string.kiloPascal, R.string.kNPerMetreSquare, R.string.megaPascal, R.string.milliBar,
                R.string.mmHg, R.string.mmHTwoO, R.string.pascal, R.string.torr};
        // The sizes are in pascals. The mmHg and torr entries differ by less than one part in a
        // million, well inside the 0.6% tolerance.
        double[] pa = {101325, 1e5, 0.1, 100, 3386.389, 249.08891, 98066.5, 1000, 1000, 1e6, 100, 133.322387415, 9.80665, 1, 133.322368421};
        assertEquals(new ArrayList<String>(), wrongPairs(v, names, pa, R.id.tvPressureFromDropdown, R.id.tvPressureToDropdown, R.id.etPressureFrom, R.id.btnPressureConvert, R.id.etPressureTo));
    }
}
