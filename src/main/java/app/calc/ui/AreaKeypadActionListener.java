/*
 * Maps an action code fixed at construction to one AreaConverterFragment keypad operation. The
 * operations are inserting a digit or decimal point through insertText, opening the target-unit
 * popup, or clearing the input field. The popup anchors on toDropdown and passes choices to
 * UnitMenuItemClickListener, so the two classes share the item-id numbering. Each branch catches
 * its own exception and prints it, and the popup branch also shows a toast.
 */
package app.calc.ui;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.brisavio.scientificcalculator.R;

/**
 * One listener class serves several keypad buttons of AreaConverterFragment. The action code set
 * at construction decides what a click does.
 */
public final class AreaKeypadActionListener implements View.OnClickListener {

    /**
     * Chosen once at construction. The if-chain compares it against 0 to 4 in turn and sends any
     * other value to the final else.
     */
    public final int action;
    public final AreaConverterFragment calculator;

    public AreaKeypadActionListener(AreaConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }


    @Override
    public final void onClick(View view) {

        // Action 0 inserts "8", 1 inserts ".", 2 opens the target-unit menu, 3 clears the input
        // field and 4 inserts "3". Any other value inserts "6".
        if (action == 0) {
            try {
                // Exceptions from insertText are printed and swallowed, so they do not leave the
                // click handler.
                calculator.insertText("8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action == 1) {
            try {
                // The decimal point goes through the same insertText path as the digits.
                calculator.insertText(".");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action == 2) {
            try {
                // Item ids 1 to 10 must match the ids that UnitMenuItemClickListener with action 0
                // maps back to area units. Renumbering or reordering them here needs the same
                // change there.
                PopupMenu popupMenu = new PopupMenu(calculator.getContext(), calculator.toDropdown);
                // Order equals id, so the units appear in id order, matching the source-unit popup
                // in AreaEditKeyListener.
                popupMenu.getMenu().add(0, 1, 1, R.string.acreString);
                popupMenu.getMenu().add(0, 2, 2, R.string.hectorString);
                popupMenu.getMenu().add(0, 3, 3, R.string.squareCentimetreString);
                popupMenu.getMenu().add(0, 4, 4, R.string.squareDecimetreString);
                popupMenu.getMenu().add(0, 5, 5, R.string.squareFootString);
                popupMenu.getMenu().add(0, 6, 6, R.string.squareInchString);
                popupMenu.getMenu().add(0, 7, 7, R.string.squareKilometre);
                popupMenu.getMenu().add(0, 8, 8, R.string.squareMetre);
                popupMenu.getMenu().add(0, 9, 9, R.string.squareMile);
                popupMenu.getMenu().add( 0, 10, 10, R.string.squareYard);
                popupMenu.setOnMenuItemClickListener(new UnitMenuItemClickListener(calculator,0));
                popupMenu.show();
            } catch (Exception e) {
                e.printStackTrace();
                // The stack trace is printed before the toast here, the reverse of
                // AreaEditKeyListener. The user sees the same message either way.
                Toast.makeText(calculator.getContext(), "Unable to popup", Toast.LENGTH_SHORT).show();
            }
        } else if (action == 3) {
            try {
                // Only the input field is cleared. The result field keeps its text.
                calculator.fromValueField.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (action == 4) {
        try {
            // Action 4 is a digit key even though actions 2 and 3 are operations. The mapping
            // depends only on the code.
            calculator.insertText("3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }  else {
            try {
                // Any code other than 0 to 4, including negative ones, lands here and inserts "6".
                calculator.insertText("6");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
