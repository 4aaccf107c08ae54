/*
 * Handles six keys of the volume converter, chosen by action. They are a backspace on valueInput,
 * a decimal point and three digit keys that go through the fragment's insertText, and a popup of
 * twelve volume units for the target unit. Picks from that popup go to PopupMenuListener with 7.
 * Each branch returns from inside its own try or catch and prints any exception, so a failing key
 * press does nothing further.
 */
package app.calc.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

/**
 * Keypad and unit-menu clicks for the volume converter. action picks the key. Actions 0 to 4 each
 * have their own branch; any other value inserts "7".
 */
public final class VolumeEditKeyListener implements View.OnClickListener {
    /**
     * Fragment whose valueInput, toUnitView and insertText the branches use.
     */
    public final VolumeConverterFragment calculator;
    /**
     * Selects the branch. Values other than 0 to 4 all reach the default.
     */
    public final int action;

    public VolumeEditKeyListener(VolumeConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        // Declared outside the switch, but only assigned and read in the backspace case.
        SpannableStringBuilder spannableStringBuilder;
        // Every case returns, so none falls through to the next.
        switch (this.action) {
            case 0: {
                int selectionStart = calculator.valueInput.getSelectionStart();
                int length = calculator.valueInput.getText().toString().length();
                // Nothing is deleted when the cursor is at the start of the text or the field is
                // empty.
                if (selectionStart != 0 && length != 0) {
                    try {
                        // delete the character before the cursor
                        int i = selectionStart - 1;
                        // The cast relies on the field's Editable being a SpannableStringBuilder.
                        // Any exception here, a failed cast included, is printed and the key press
                        // is dropped.
                        spannableStringBuilder = (SpannableStringBuilder) calculator.valueInput.getText();
                        // For example, text "123" with the cursor at 3 removes index 2, leaving
                        // "12". With a range selected, only the character before the selection
                        // start is removed, not the range.
                        spannableStringBuilder.replace(i, selectionStart, "");
                        // setText moves the cursor, so the cursor is set again to where the
                        // deleted character was.
                        calculator.valueInput.setText(spannableStringBuilder);
                        calculator.valueInput.setSelection(i);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Reached when the cursor is at 0 or the field is empty, and nothing changes.
                return;
            }
            case 1: {
                try {
                    calculator.insertText(".");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                try {
                    // Volume "to" menu. Item ids 1 to 12 and their order must stay in step with
                    // the volume branch of PopupMenuListener, which kind 7 reaches.
                    PopupMenu popupMenu = new PopupMenu(calculator.getContext(), calculator.toUnitView);
                    // This add overload takes each title straight from the string resource id. The
                    // temperature menus instead pass their text through Html.fromHtml.
                    popupMenu.getMenu().add(0, 1, 1, R.string.barrel);
                    popupMenu.getMenu().add(0, 2, 2, R.string.centiLitre);
                    popupMenu.getMenu().add(0, 3, 3, R.string.cubicCentimetre);
                    popupMenu.getMenu().add(0, 4, 4, R.string.cubicDecimetre);
                    popupMenu.getMenu().add(0, 5, 5, R.string.cubicFoot);
                    popupMenu.getMenu().add(0, 6, 6, R.string.cubicInch);
                    popupMenu.getMenu().add(0, 7, 7, R.string.cubicYard);
                    popupMenu.getMenu().add(0, 8, 8, R.string.cupTwoFiftyMl);
                    popupMenu.getMenu().add(0, 9, 9, R.string.decilitre);
                    popupMenu.getMenu().add(0, 10, 10, R.string.litre);
                    popupMenu.getMenu().add(0, 11, 11, R.string.millilitre);
                    popupMenu.getMenu().add(0, 12, 12, R.string.teaspoonFiveMl);
                    popupMenu.setOnMenuItemClickListener(new PopupMenuListener(calculator, 7));
                    popupMenu.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 3: {
                try {
                    // Each digit key goes through insertText. A failure is printed and the key
                    // press is dropped.
                    calculator.insertText("1");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 4: {
                try {
                    calculator.insertText("4");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Any action other than 0 to 4, negative values included, inserts 7.
            default: {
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
}
