/*
 * Handles clicks in popup menus, picking the behaviour by kind. Kind 0 sets the length converter's
 * target unit from the item title. Kind 1 copies or pastes the main activity's input field through
 * the system clipboard. Kind 2 sets the mass converter's target unit from the title. Any other
 * kind sets the volume converter's source unit from the item id. Each unit change also blanks the
 * result view, and every branch returns true, so the click counts as handled even when no item
 * matched.
 */
package app.calc.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.brisavio.scientificcalculator.MainActivity;
import com.brisavio.scientificcalculator.R;

public final class ConverterMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Values outside 0 to 2, including negatives, fall through to the volume branch; the value is
     * fixed at construction.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch, so a target of the wrong class for kind throws
     * ClassCastException at the first click, not at construction.
     */
    public final Object target;

    public ConverterMenuListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                LengthConverterFragment lengthConverterFragment = (LengthConverterFragment) this.target;
                // Titles are compared with equals against fixed English strings, so a title
                // spelled or localized differently matches nothing and leaves the label and result
                // as they were; the label text itself comes from string resources.
                if (menuItem.getTitle().equals("Centimetre(cm)")) {
                    lengthConverterFragment.toUnitLabel.setText(R.string.centimetre);
                    // Clearing the result keeps a value computed for the previous unit from
                    // staying on screen next to the new unit label.
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Decimetre(dm)")) {
                    lengthConverterFragment.toUnitLabel.setText(R.string.decimetre);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Foot(ft)")) {
                    lengthConverterFragment.toUnitLabel.setText(R.string.foot);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Inch(in)")) {
                    lengthConverterFragment.toUnitLabel.setText(R.string.inch);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Kilometre(km)")) {
                    lengthConverterFragment.toUnitLabel.setText(R.string.kilometre);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Millimetre(mm)")) {
                    lengthConverterFragment.toUnitLabel.setText(R.string.millimetre);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Metre(m)")) {
                    lengthConverterFragment.toUnitLabel.setText(R.string.metre);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Mile(mi)")) {
                    lengthConverterFragment.toUnitLabel.setText(R.string.mile);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Yard(yd)")) {
                    lengthConverterFragment.toUnitLabel.setText(R.string.yard);
                    lengthConverterFragment.resultView.setText("");
                }
                // Returned even when no title matched, so the popup treats every click as
                // consumed.
                return true;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // Item id 1 copies and 2 pastes; any other id falls through both checks and does
                // nothing.
                if (menuItem.getItemId() == 1) {
                    // The field counts as empty only when its text is exactly the empty string, so
                    // a field holding only spaces is still copied.
                    if (mainActivity.inputField.getText().toString().equals("")) {
                        // This branch copies nothing and leaves the clipboard as it was.
                        Toast.makeText(mainActivity, "No text found", Toast.LENGTH_SHORT).show();
                    } else {
                        // Copies the whole field, not just the selection, as a plain-text clip
                        // labelled "copiedtext".
                        String text = mainActivity.inputField.getText().toString();
                        ((ClipboardManager) mainActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copiedtext", text));
                        Toast.makeText(mainActivity, "Text copied", Toast.LENGTH_SHORT).show();
                    }
                } else if (menuItem.getItemId() == 2) {
                    ClipboardManager clipboardManager = (ClipboardManager) mainActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    try {
                        // getPrimaryClip() returns null when the clipboard holds nothing; that
                        // throws here and ends in the catch below with the field unchanged.
                        CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                        // Pasted text always goes at the end of the field, not at the cursor: with
                        // "12+" in the field and "3" on the clipboard the result is "12+3".
                        mainActivity.inputField.setText(mainActivity.inputField.getText().append(text));
                        EditText editText = mainActivity.inputField;
                        // Puts the cursor after the pasted text so further typing continues from
                        // the end.
                        editText.setSelection(editText.getText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            case 2:
                // Same pattern as the length menu but writes to toUnitDropdown; each title must
                // match exactly, including the abbreviation in parentheses.
                MassConverterFragment massConverterFragment = (MassConverterFragment) this.target;
                if (menuItem.getTitle().equals("Carat(ct)")) {
                    massConverterFragment.toUnitDropdown.setText(R.string.caratString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Grain(gr)")) {
                    massConverterFragment.toUnitDropdown.setText(R.string.grainStrig);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Gram(gm)")) {
                    massConverterFragment.toUnitDropdown.setText(R.string.gramString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Kilogram(kg)")) {
                    massConverterFragment.toUnitDropdown.setText(R.string.kilogramString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Milligram(mg)")) {
                    massConverterFragment.toUnitDropdown.setText(R.string.milligramString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Ounce(oz)")) {
                    massConverterFragment.toUnitDropdown.setText(R.string.ounceString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Pound(lb)")) {
                    massConverterFragment.toUnitDropdown.setText(R.string.poundString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Stone(st)")) {
                    massConverterFragment.toUnitDropdown.setText(R.string.stoneString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Tonne(t)")) {
                    massConverterFragment.toUnitDropdown.setText(R.string.tonneString);
                    massConverterFragment.resultView.setText("");
                }
                return true;
            // Reached for every kind except 0, 1 and 2. Unlike the two other converters, this
            // branch matches on item ids 1 to 12 and sets the source unit view rather than a
            // target unit.
            default:
                VolumeConverterFragment volumeConverterFragment = (VolumeConverterFragment) this.target;
                // Ids map in order to units, so id 10 sets the litre string; ids outside 1 to 12
                // change nothing but still return true.
                if (menuItem.getItemId() == 1) {
                    volumeConverterFragment.fromUnitView.setText(R.string.barrel);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 2) {
                    volumeConverterFragment.fromUnitView.setText(R.string.centiLitre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 3) {
                    volumeConverterFragment.fromUnitView.setText(R.string.cubicCentimetre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 4) {
                    volumeConverterFragment.fromUnitView.setText(R.string.cubicDecimetre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 5) {
                    volumeConverterFragment.fromUnitView.setText(R.string.cubicFoot);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 6) {
                    volumeConverterFragment.fromUnitView.setText(R.string.cubicInch);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 7) {
                    volumeConverterFragment.fromUnitView.setText(R.string.cubicYard);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 8) {
                    volumeConverterFragment.fromUnitView.setText(R.string.cupTwoFiftyMl);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 9) {
                    volumeConverterFragment.fromUnitView.setText(R.string.decilitre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 10) {
                    volumeConverterFragment.fromUnitView.setText(R.string.litre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 11) {
                    volumeConverterFragment.fromUnitView.setText(R.string.millilitre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 12) {
                    volumeConverterFragment.fromUnitView.setText(R.string.teaspoonFiveMl);
                    volumeConverterFragment.resultView.setText("");
                }
                return true;
        }
    }
}
