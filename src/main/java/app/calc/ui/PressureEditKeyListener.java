/*
 * Handles six pressure-converter buttons, chosen by the action code given at construction. Action
 * 0 deletes the character before the cursor in valueInput. Actions 1, 3 and 4 and any other value
 * insert ".", "1", "4" and "7" through the fragment's insertText. Action 2 opens a unit menu
 * anchored on toDropdown, whose choice goes to UnitMenuItemClickListener. Work inside each try
 * block has its exceptions printed and swallowed, but the cursor and length reads of action 0 sit
 * outside any try.
 */
package app.calc.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

public final class PressureEditKeyListener implements View.OnClickListener {
    public final int action;
    public final PressureConverterFragment calculator;

    public PressureEditKeyListener(PressureConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                int position = calculator.valueInput.getSelectionStart();
                int length = calculator.valueInput.getText().toString().length();
                // There is nothing to delete when the cursor is at the start or the field is
                // empty; for example, "12" with the cursor at 0 is left unchanged.
                if (position == 0 || length == 0) {
                    return;
                }
                try {
                    // The cast expects the field's Editable to be a SpannableStringBuilder; if it
                    // is not, the ClassCastException is caught and printed.
                    SpannableStringBuilder builder = (SpannableStringBuilder) calculator.valueInput.getText();
                    int index = position - 1;
                    // Removes the one character left of the cursor: with "123" and the cursor at
                    // 2, index is 1, so the '2' goes and "13" remains.
                    builder.replace(index, position, "");
                    calculator.valueInput.setText(builder);
                    // Setting the text again can move the cursor, so it is put back at index, just
                    // after the remaining left-hand text.
                    calculator.valueInput.setSelection(index);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    calculator.insertText(".");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    PopupMenu popup = new PopupMenu(calculator.getContext(), calculator.toDropdown);
                    // Any items the popup_menu resource defines come before the fifteen units
                    // added below.
                    popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                    // Each unit's item id equals its order, 1 to 15, so the click listener can
                    // tell the unit by id; for example, pascal is 14 and torr is 15.
                    popup.getMenu().add(0, 1, 1, R.string.atmosphere);
                    popup.getMenu().add(0, 2, 2, R.string.barString);
                    popup.getMenu().add(0, 3, 3, R.string.dynePerCm);
                    popup.getMenu().add(0, 4, 4, R.string.hectoPascal);
                    popup.getMenu().add(0, 5, 5, R.string.inchHg);
                    popup.getMenu().add(0, 6, 6, R.string.inchHTwoO);
                    popup.getMenu().add(0, 7, 7, R.string.kgfPerCmSquare);
                    popup.getMenu().add(0, 8, 8, R.string.kiloPascal);
                    popup.getMenu().add(0, 9, 9, R.string.kNPerMetreSquare);
                    popup.getMenu().add(0, 10, 10, R.string.megaPascal);
                    popup.getMenu().add(0, 11, 11, R.string.milliBar);
                    popup.getMenu().add(0, 12, 12, R.string.mmHg);
                    popup.getMenu().add(0, 13, 13, R.string.mmHTwoO);
                    popup.getMenu().add(0, 14, 14, R.string.pascal);
                    popup.getMenu().add(0, 15, 15, R.string.torr);
                    // Code 1 selects this listener's behaviour; the fromDropdown menu in
                    // PressureKeypadActionListener uses PopupMenuListener with 5 instead.
                    popup.setOnMenuItemClickListener(new UnitMenuItemClickListener(calculator, 1));
                    popup.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    calculator.insertText("1");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                try {
                    calculator.insertText("4");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Covers action 5 and every other unlisted value, all of which insert "7".
            default:
                try {
                    calculator.insertText("7");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
