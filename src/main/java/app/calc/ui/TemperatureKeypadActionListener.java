/*
 * Handles six temperature keypad buttons, chosen by buttonIndex. Four buttons insert text into the
 * fragment through insertText. One clears fromInput. One opens the destination-unit popup, whose
 * choices go to PopupMenuListener with 6. Each case wraps its work in try and catch and prints any
 * exception, so one failing key does not end the click handler.
 */
package app.calc.ui;

import android.text.Html;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

/**
 * Indices: 0 inserts "8", 1 inserts ".", 2 opens the to-unit popup, 3 clears fromInput, 4 inserts
 * "3", and any other index inserts "6".
 */
public final class TemperatureKeypadActionListener implements View.OnClickListener {
    /**
     * Set once at construction. It selects the case in onClick.
     */
    public final int buttonIndex;
    public final TempConverterFragment calculator;

    public TemperatureKeypadActionListener(TempConverterFragment calculator, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        // Each case ends with break, and each braced block keeps its locals to that case.
        switch (this.buttonIndex) {
            case 0: {
                try {
                    calculator.insertText("8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    calculator.insertText(".");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                try {
                    PopupMenu popupMenu = new PopupMenu(calculator.getContext(), calculator.toUnitDropdown);
                    // The menu resource is inflated first. The four unit items are then added
                    // after whatever it holds, with order values 1 to 4.
                    popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                    // Items use group 0 with ids and order 1 to 4, so the handler can tell units
                    // apart by id. Html.fromHtml renders any markup in the string resources.
                    popupMenu.getMenu().add(0, 1, 1, Html.fromHtml(calculator.getResources().getString(R.string.celsius_string)));
                    popupMenu.getMenu().add(0, 2, 2, Html.fromHtml(calculator.getResources().getString(R.string.fahrenheit_string)));
                    popupMenu.getMenu().add(0, 3, 3, Html.fromHtml(calculator.getResources().getString(R.string.Kelvin_string)));
                    popupMenu.getMenu().add(0, 4, 4, Html.fromHtml(calculator.getResources().getString(R.string.Rankine_string)));
                    // Selections go to PopupMenuListener with 6.
                    popupMenu.setOnMenuItemClickListener(new PopupMenuListener(calculator, 6));
                    popupMenu.show();
                    // Both the try and the catch must break. Otherwise a failed popup would fall
                    // through into case 3 and clear the input.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            // Only fromInput is cleared. toOutput keeps the last result.
            case 3: {
                try {
                    // Clears fromInput entirely.
                    calculator.fromInput.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                try {
                    calculator.insertText("3");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Any index other than 0 to 4 inserts 6.
            default: {
                try {
                    calculator.insertText("6");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
