/*
 * Handles five keys of the temperature converter, chosen by kind. Three keys insert fixed digits
 * through the fragment's insertText. One deletes the character before the cursor in fromInput. One
 * opens a popup that lists the four units next to the source-unit dropdown, and picks from it go
 * to UnitMenuItemClickListener with 2. Every branch catches and prints its own exceptions, so a
 * failing key press is dropped instead of ending the click handler.
 */
package app.calc.ui;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

/**
 * Click handler for the temperature screen. Kind 0 types "0", 1 opens the source-unit menu, 2
 * deletes, 3 types "2", and any other value types "5".
 */
public final class TemperatureEditKeyListener implements View.OnClickListener {
    /**
     * Set at construction. Any value other than 0 to 3 falls to the default branch.
     */
    public final int kind;
    /**
     * Fragment whose fields and insertText every branch uses.
     */
    public final TempConverterFragment owner;

    public TemperatureEditKeyListener(TempConverterFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns from inside its try or catch, so no case falls through to the next.
        switch (this.kind) {
            case 0:
                try {
                    owner.insertText("0");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // Items get ids 1 to 4 with equal order values, so the menu always lists
                    // Celsius, Fahrenheit, Kelvin, Rankine in that order.
                    PopupMenu popupMenu = new PopupMenu(owner.getContext(), owner.fromUnitDropdown);
                    // Html.fromHtml renders any markup in the unit strings, so an item's title can
                    // differ from the raw resource text.
                    popupMenu.getMenu().add(0, 1, 1, Html.fromHtml(owner.getResources().getString(R.string.celsius_string)));
                    popupMenu.getMenu().add(0, 2, 2, Html.fromHtml(owner.getResources().getString(R.string.fahrenheit_string)));
                    popupMenu.getMenu().add(0, 3, 3, Html.fromHtml(owner.getResources().getString(R.string.Kelvin_string)));
                    popupMenu.getMenu().add(0, 4, 4, Html.fromHtml(owner.getResources().getString(R.string.Rankine_string)));
                    // The listener receives the fragment and 2. Its handling of item ids must
                    // match the ids 1 to 4 added above.
                    popupMenu.setOnMenuItemClickListener(new UnitMenuItemClickListener(owner, 2));
                    popupMenu.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // Backspace: removes the character before the cursor
                int selectionStart = owner.fromInput.getSelectionStart();
                int length = owner.fromInput.getText().toString().length();
                // Does nothing with the cursor at the start or an empty field, which keeps
                // selectionStart - 1 from going negative.
                if (!(selectionStart == 0 || length == 0)) {
                    try {
                        // The cast assumes the field's Editable is a SpannableStringBuilder. If it
                        // is not, the catch swallows the ClassCastException and nothing is
                        // deleted.
                        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) owner.fromInput.getText();
                        int index = selectionStart - 1;
                        // With a range selected, only the one character before its start is
                        // removed and the selected text stays.
                        spannableStringBuilder.replace(index, selectionStart, "");
                        // setText applies the edited builder back to the field and resets the
                        // cursor. This is why setSelection has to follow it.
                        owner.fromInput.setText(spannableStringBuilder);
                        // Puts the cursor where the deleted character was. For example, "12|3"
                        // becomes "1|3".
                        owner.fromInput.setSelection(index);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Reached when the cursor is at 0 or the field is empty. The key press is
                    // ignored.
                    return;
                }
            case 3:
                try {
                    owner.insertText("2");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any kind other than 0 to 3, negative values included, types 5.
            default:
                try {
                    owner.insertText("5");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
