/*
 * A third set of pressure-converter keypad buttons: actions 0, 2 and 3 and any unlisted value
 * insert "9", "2", "5" and "8" through insertText, and action 1 hands the click to the fragment's
 * static onConvertClick with the pressed view. Together with PressureEditKeyListener and
 * PressureKeypadActionListener, it covers all ten digits.
 */
package app.calc.ui;

import android.view.View;

public final class PressureKeypadListener implements View.OnClickListener {
    public final int action;
    public final PressureConverterFragment calculator;

    public PressureKeypadListener(PressureConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // Only errors from insertText are printed and swallowed.
                try {
                    calculator.insertText("9");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // No try surrounds this call, so exceptions from onConvertClick propagate to the
                // caller.
                PressureConverterFragment.onConvertClick(this.calculator, view);
                return;
            case 2:
                try {
                    calculator.insertText("2");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    calculator.insertText("5");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Covers action 4 and any other unlisted value, all of which insert "8".
            default:
                try {
                    calculator.insertText("8");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
