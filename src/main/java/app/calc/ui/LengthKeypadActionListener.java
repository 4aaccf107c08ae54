/*
 * Maps a button index fixed at construction to a LengthConverterFragment keypad action. The
 * actions are inserting 8, 3, 6 or a decimal point, opening the target-unit popup, or clearing the
 * input. The popup anchors on toUnitLabel and passes choices to ConverterMenuListener with 0. The
 * popup branch is the only one without a try, so an exception there reaches the caller, while the
 * others print and swallow theirs.
 */
package app.calc.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

/**
 * One listener class serves several buttons, and buttonIndex picks the action. Indices 0 to 4 are
 * listed, and any other index inserts "6".
 */
public final class LengthKeypadActionListener implements View.OnClickListener {
    /**
     * No range check is made. Any value outside 0 to 4 takes the default branch.
     */
    public final int buttonIndex;
    public final LengthConverterFragment calculator;

    public LengthKeypadActionListener(LengthConverterFragment calculator, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        switch (this.buttonIndex) {
            case 0: {
                // Insertion failures are printed and swallowed, so a click never crashes the
                // screen.
                try {
                    calculator.insertText("8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    // The decimal point goes through the same insertText path as the digits.
                    calculator.insertText(".");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // The popup anchors on toUnitLabel. Unit items are appended after whatever
                // popup_menu inflates.
                PopupMenu popupMenu = new PopupMenu(calculator.getContext(), calculator.toUnitLabel);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                // These nine titles and their order match the from-unit popup in
                // LengthEditKeyListener.
                popupMenu.getMenu().add("Centimetre(cm)");
                popupMenu.getMenu().add("Decimetre(dm)");
                popupMenu.getMenu().add("Foot(ft)");
                popupMenu.getMenu().add("Inch(in)");
                popupMenu.getMenu().add("Kilometre(km)");
                popupMenu.getMenu().add("Millimetre(mm)");
                popupMenu.getMenu().add("Metre(m)");
                popupMenu.getMenu().add("Mile(mi)");
                popupMenu.getMenu().add("Yard(yd)");
                // Selections go to ConverterMenuListener with 0. The item titles here are plain
                // strings.
                popupMenu.setOnMenuItemClickListener(new ConverterMenuListener(calculator, 0));
                popupMenu.show();
                break;
            }
            case 3: {
                try {
                    // Clears the whole input, not just one character.
                    calculator.inputField.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                try {
                    // Index 4 is a digit key even though 2 and 3 are operations. The mapping
                    // depends only on the index.
                    calculator.insertText("3");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    // Reached for any index other than 0 to 4, including negative ones.
                    calculator.insertText("6");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
