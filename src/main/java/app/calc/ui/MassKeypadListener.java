/*
 * Routes a click from one MassConverterFragment keypad button to a digit insert or the conversion,
 * chosen by the action code fixed at construction. Digits go through insertAtCursor, and failures
 * are printed. The convert key passes the fragment and the clicked view to the static
 * onConvertClick.
 */
package app.calc.ui;

import android.view.View;

/**
 * Mass keypad buttons chosen by action: 0 inserts "9", 1 converts, 2 inserts "1", 3 inserts "4",
 * and any other value inserts "7".
 */
public final class MassKeypadListener implements View.OnClickListener {
    /**
     * Compared by the switch. Any value outside 0 to 3 takes the default.
     */
    public final int action;
    public final MassConverterFragment calculator;

    public MassKeypadListener(MassConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // Only failures inside insertAtCursor are printed and swallowed.
                try {
                    calculator.insertAtCursor("9");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // No try wraps this branch, so exceptions from onConvertClick reach the caller.
                MassConverterFragment.onConvertClick(this.calculator, view);
                // Returning right after the call keeps the switch from running into case 2.
                return;
            case 2:
                try {
                    calculator.insertAtCursor("1");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    calculator.insertAtCursor("4");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // Reached for any action outside 0 to 3.
                    calculator.insertAtCursor("7");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
