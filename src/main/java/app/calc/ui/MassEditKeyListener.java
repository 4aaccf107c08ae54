/*
 * Handles the editing buttons of a MassConverterFragment keypad. The action fixed at construction
 * chooses between digit insertion through insertAtCursor, the source-unit popup, and backspace on
 * fromInput. Popup choices go to PopupMenuListener kind 4, which matches them by exact title, so
 * the titles added here are the contract between the two classes. Every case returns from inside
 * its own try or catch, so no case falls through to the next and no exception leaves onClick.
 */
package app.calc.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

/**
 * Mass keypad edit buttons: 0 inserts "0", 1 opens the source-unit menu, 2 is backspace, 3 inserts
 * "2", and any other value inserts "5".
 */
public final class MassEditKeyListener implements View.OnClickListener {
    /**
     * Compared by the switch on every click. Values outside 0 to 3 take the default.
     */
    public final int action;
    public final MassConverterFragment calculator;

    public MassEditKeyListener(MassConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                try {
                    // Each case returns from both its try and its catch. Those returns, not break
                    // statements, keep the switch from running into the next case.
                    calculator.insertAtCursor("0");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // Anchored to fromUnitDropdown. It lists the same nine title-only units as the
                    // target menu, but its listener is built with 4.
                    PopupMenu popup = new PopupMenu(calculator.getContext(), calculator.fromUnitDropdown);
                    popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                    // Example: picking this item makes PopupMenuListener set fromUnitDropdown to
                    // the carat string and blank resultView.
                    popup.getMenu().add("Carat(ct)");
                    popup.getMenu().add("Grain(gr)");
                    popup.getMenu().add("Gram(gm)");
                    popup.getMenu().add("Kilogram(kg)");
                    popup.getMenu().add("Milligram(mg)");
                    popup.getMenu().add("Ounce(oz)");
                    popup.getMenu().add("Pound(lb)");
                    popup.getMenu().add("Stone(st)");
                    popup.getMenu().add("Tonne(t)");
                    popup.setOnMenuItemClickListener(new PopupMenuListener(calculator, 4));
                    popup.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // Backspace removes the character before the cursor. Example: "125" with the
                // cursor at 3 becomes "12" with the cursor at 2.
                int position = calculator.fromInput.getSelectionStart();
                // Only used for the empty check. Reading the string form counts characters.
                int length = calculator.fromInput.getText().toString().length();
                // With the cursor at the start or an empty field there is nothing to delete, so
                // the text stays unchanged.
                if (position == 0 || length == 0) {
                    return;
                }
                try {
                    // If getText() is not a SpannableStringBuilder, or the selection start is
                    // negative, the code throws inside the try and the exception is only printed.
                    SpannableStringBuilder builder = (SpannableStringBuilder) calculator.fromInput.getText();
                    // index marks the character to delete, and position is the end of that
                    // one-character range.
                    int index = position - 1;
                    builder.replace(index, position, "");
                    calculator.fromInput.setText(builder);
                    // setSelection runs after setText so the cursor lands at index, where the
                    // deleted character was.
                    calculator.fromInput.setSelection(index);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    // Action 3 is a digit key even though 1 and 2 are operations. The mapping
                    // depends only on the code.
                    calculator.insertAtCursor("2");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // Any action other than 0 to 3 inserts 5.
                    calculator.insertAtCursor("5");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
