/*
 * Maps an action code fixed at construction to a MassConverterFragment keypad operation. The
 * operations are inserting a digit or point with insertAtCursor, opening the target-unit popup, or
 * clearing fromInput. Target-unit choices are handed to ConverterMenuListener with 2. Each case
 * returns from both its try and its catch, so cases never fall through and no exception leaves
 * onClick.
 */
package app.calc.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

/**
 * More mass keypad buttons: 0 inserts "8", 1 inserts ".", 2 opens the target-unit menu, 3 clears
 * the input, 4 inserts "3", and any other value inserts "6".
 */
public final class MassKeypadActionListener implements View.OnClickListener {
    /**
     * Read only by the switch, with no range check.
     */
    public final int action;
    public final MassConverterFragment calculator;

    public MassKeypadActionListener(MassConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                try {
                    calculator.insertAtCursor("8");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // The decimal point uses the same insertAtCursor path as the digits.
                    calculator.insertAtCursor(".");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // The menu is anchored to toUnitDropdown, so it opens beside the target-unit
                    // field.
                    PopupMenu popup = new PopupMenu(calculator.getContext(), calculator.toUnitDropdown);
                    // The inflated popup_menu items and the nine units below share one menu.
                    popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                    // Each unit is added with a title only, so all nine share the default group
                    // and item id and differ only in title.
                    popup.getMenu().add("Carat(ct)");
                    popup.getMenu().add("Grain(gr)");
                    popup.getMenu().add("Gram(gm)");
                    popup.getMenu().add("Kilogram(kg)");
                    popup.getMenu().add("Milligram(mg)");
                    popup.getMenu().add("Ounce(oz)");
                    popup.getMenu().add("Pound(lb)");
                    popup.getMenu().add("Stone(st)");
                    popup.getMenu().add("Tonne(t)");
                    // Action 2 is handed to ConverterMenuListener together with the converter.
                    popup.setOnMenuItemClickListener(new ConverterMenuListener(calculator, 2));
                    popup.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    // Clearing leaves an empty string, not "0".
                    calculator.fromInput.setText("");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                try {
                    // Action 4 is a digit key even though 2 and 3 are operations. The mapping
                    // depends only on the code.
                    calculator.insertAtCursor("3");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // Any code other than 0 to 4, including negative ones, inserts 6.
                    calculator.insertAtCursor("6");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
