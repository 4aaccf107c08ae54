/*
 * Routes a click from one LengthConverterFragment keypad button to a digit insert or to the
 * conversion, chosen by the key fixed at construction. Digit keys call insertText. The convert key
 * hands the fragment and the clicked view to the static onConvertClicked.
 */
package app.calc.ui;

import android.view.View;

/**
 * Click listener for the digit keys and the convert action of a LengthConverterFragment.
 */
public final class LengthKeypadListener implements View.OnClickListener {

    /**
     * Stored without a range check. Only 0 to 3 have their own cases.
     */
    public final int key;
    public final LengthConverterFragment calculator;

    public LengthKeypadListener(final LengthConverterFragment calculator, final int key) {
        this.key = key;
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        // Key 1 runs the conversion. Keys 0, 2 and 3 insert 9, 1 and 4, and any other key inserts
        // 7.
        switch (key) {
            case 1:
                // Unlike the digit cases, this call has no try, so a conversion error reaches the
                // click dispatcher.
                LengthConverterFragment.onConvertClicked(calculator, view);
                break;
            case 0:
                // A failure in insertText is printed and dropped, so the click never throws.
                try {
                    calculator.insertText("9");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    calculator.insertText("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    calculator.insertText("4");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // Any key outside 0 to 3 inserts 7.
                    calculator.insertText("7");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
