/*
 * Routes clicks from the digit keys and the convert key of an AreaConverterFragment, choosing the
 * behaviour by the index fixed at construction. Digit keys call insertText on the fragment and
 * print any failure. The convert key hands the fragment and the clicked view to the fragment's
 * static convertOnClick.
 */
package app.calc.ui;

import android.view.View;

/**
 * Keypad for the area converter. Index 0 inserts 9, 2 inserts 1 and 3 inserts 4. Index 1 converts,
 * and any other index inserts 7. No feedback call is made on these keys.
 */
public final class AreaKeypadListener implements View.OnClickListener {
    /**
     * Compared by the switch on each click. Indexes outside 0 to 3 all fall to the default case.
     */
    public final int index;
    public final AreaConverterFragment controller;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                try {
                    // A failed insert is only printed, leaving the field unchanged as far as this
                    // class is concerned.
                    controller.insertText("9");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                // Conversion errors are not caught here, unlike the digit inserts.
                AreaConverterFragment.convertOnClick(controller, view);
                break;
            }
            case 2: {
                try {
                    controller.insertText("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                try {
                    controller.insertText("4");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    // Reached for any index other than 0 to 3, including negative ones.
                    controller.insertText("7");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * The arguments are stored as they are, with no range check on index.
     */
    public AreaKeypadListener(AreaConverterFragment controller, int index) {
        this.index = index;
        this.controller = controller;
    }
}
