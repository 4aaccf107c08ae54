/*
 * Handles the editing buttons of a LengthConverterFragment keypad. The button index fixed at
 * construction picks digit insertion, the from-unit popup or backspace. The popup's choices are
 * matched by exact title in PopupMenuListener kind 1, so the strings added here must equal the
 * titles that branch compares. The digit and backspace branches print and swallow exceptions. The
 * popup branch has no try, so a failure while building it reaches the caller.
 */
package app.calc.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

/**
 * Indices: 0 inserts "0", 1 opens the from-unit popup, 2 deletes backwards, 3 inserts "2", and any
 * other index inserts "5".
 */
public final class LengthEditKeyListener implements View.OnClickListener {
    /**
     * Read once per click by the switch. It has no range check, so values outside 0 to 3 take the
     * default.
     */
    public final int buttonIndex;
    public final LengthConverterFragment calculator;

    public LengthEditKeyListener(LengthConverterFragment calculator, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        switch (this.buttonIndex) {
            case 0: {
                try {
                    calculator.insertText("0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                // The popup anchors on fromUnitLabel. Unit items are appended after the inflated
                // popup_menu entries.
                PopupMenu popupMenu = new PopupMenu(calculator.getContext(), calculator.fromUnitLabel);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                // Added with a title only, so every unit item has the default id and only the
                // title tells them apart. Example: picking "Foot(ft)" makes PopupMenuListener set
                // fromUnitLabel to the foot string and blank resultView.
                popupMenu.getMenu().add("Centimetre(cm)");
                popupMenu.getMenu().add("Decimetre(dm)");
                popupMenu.getMenu().add("Foot(ft)");
                popupMenu.getMenu().add("Inch(in)");
                popupMenu.getMenu().add("Kilometre(km)");
                popupMenu.getMenu().add("Millimetre(mm)");
                popupMenu.getMenu().add("Metre(m)");
                popupMenu.getMenu().add("Mile(mi)");
                popupMenu.getMenu().add("Yard(yd)");
                // Selections are handled by PopupMenuListener with 1.
                popupMenu.setOnMenuItemClickListener(new PopupMenuListener(calculator, 1));
                popupMenu.show();
                break;
            }
            case 2: {
                // Delete the character before the cursor
                int cursorPos = calculator.inputField.getSelectionStart();
                // Only used for the empty check below. Reading the string form counts characters.
                int textLength = calculator.inputField.getText().toString().length();
                // Does nothing when the cursor sits at the start or the field is empty.
                if (!(cursorPos == 0 || textLength == 0)) {
                    try {
                        // The cast holds only when the field's Editable is a
                        // SpannableStringBuilder. A ClassCastException ends up in the catch.
                        SpannableStringBuilder selection = (SpannableStringBuilder) calculator.inputField.getText();
                        // Example: text "123" with the cursor at 2 becomes "13".
                        selection.replace(cursorPos - 1, cursorPos, "");
                        // The builder edited in place is passed back to setText.
                        calculator.inputField.setText(selection);
                        // setText moves the cursor, so it is put back one place left, at 1 in the
                        // example.
                        calculator.inputField.setSelection(cursorPos - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                try {
                    // Where the digit goes is decided by insertText. This listener only supplies
                    // the character.
                    calculator.insertText("2");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    // Any index other than 0 to 3, including negative ones, lands here.
                    calculator.insertText("5");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
