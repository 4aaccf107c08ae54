/*
 * Handles clicks from several keypad buttons of an AreaConverterFragment, with the action code
 * fixed at construction choosing what a click does. Digit keys pass a fixed character to the
 * fragment's insertText. The menu key builds a ten-item source-unit popup, and its choice goes to
 * PopupMenuListener with kind 0. Backspace edits fromValueField in place. Every branch catches its
 * own exception and prints it, and the popup branch also shows a toast.
 */
package app.calc.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.brisavio.scientificcalculator.R;

/**
 * Keypad listener for AreaConverterFragment. Action 0 inserts "0", 1 opens the source-unit menu, 2
 * deletes backward and 3 inserts "2". Any other value inserts "5".
 */
public final class AreaEditKeyListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime. Each button gets its own instance, so a button's
     * behaviour changes only through the code passed at construction.
     */
    public final int action;
    /**
     * Shared by every branch: fromDropdown anchors the popup, fromValueField is what backspace
     * edits, and insertText places the digits.
     */
    public final  AreaConverterFragment calculator;

    public AreaEditKeyListener(AreaConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            try {
                // Where the digit lands in the field is decided by insertText. This listener only
                // supplies the character.
                calculator.insertText("0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action == 1) {
            try {
                // Uses the same ids 1 to 10 and the same order as the target-unit menu in
                // AreaKeypadActionListener, but is anchored to the source dropdown.
                PopupMenu popupMenu = new PopupMenu(calculator.getContext(), calculator.fromDropdown);
                // Each item's order equals its id, so the popup lists the units in id order from 1
                // to 10.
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
                // Kind 0 makes PopupMenuListener cast the fragment back to AreaConverterFragment,
                // set fromDropdown from the item id and blank resultField.
                popupMenu.setOnMenuItemClickListener(new PopupMenuListener(calculator, 0));
                popupMenu.show();
            } catch (Exception e) {
                // A failure while building or showing the popup is reported to the user as a short
                // toast before the stack trace is printed.
                Toast.makeText(calculator.getContext(), "Unable to popup", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        } else if (action == 2) {
            // Backspace: remove the character before the cursor
            // With a selection, only the character before its start is removed.
            int cursorPos = calculator.fromValueField.getSelectionStart();
            // The length is only used for the empty check below. It is read from the string form,
            // so it counts characters.
            int textLen = calculator.fromValueField.getText().toString().length();
            // There is nothing to delete when the cursor is at the start or the field is empty.
            // Without this check, cursorPos - 1 would be -1.
            if (cursorPos != 0 && textLen != 0) {
                try {
                    SpannableStringBuilder text;
                    (text = (SpannableStringBuilder) calculator.fromValueField.getText()).replace(cursorPos - 1, cursorPos, "");
                    // setText resets the cursor, so setSelection must come after it. For example,
                    // "123" with the cursor at 3 becomes "12" with the cursor at 2.
                    calculator.fromValueField.setText(text);
                    calculator.fromValueField.setSelection(cursorPos - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (action == 3) {
            try {
                // Action 3 is a digit key even though action 2 is an editing operation. The
                // mapping depends only on the code.
                calculator.insertText("2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Any code other than 0 to 3, including negative ones, lands here.
                calculator.insertText("5");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
