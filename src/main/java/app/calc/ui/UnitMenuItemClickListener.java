/*
 * Applies a unit picked from a converter's popup menu to the fragment that opened it. The action
 * fixed at construction chooses the fragment type: 0 casts the host to the area converter, 1 to
 * the pressure converter and any other value to the temperature converter. The menu item id then
 * selects which unit string is written to a dropdown. The matching result view is emptied so that
 * no value computed for the old unit stays on screen.
 */
package app.calc.ui;

import android.text.Html;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.brisavio.scientificcalculator.R;

public final class UnitMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Selects the converter: 0 is area, 1 is pressure and anything else is temperature. It must
     * agree with the host's real class, or the cast below throws ClassCastException.
     */
    public final int action;
    /**
     * The fragment that built the popup; its dropdown and result views are written directly.
     */
    public final Fragment host;

    public UnitMenuItemClickListener(Fragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Example: action 1 with item id 4 shows hectoPascal in the target dropdown and clears
        // resultView. Action 7 with item id 2 falls through to the temperature branch and shows
        // Fahrenheit as the source unit.
        if (this.action != 0) {
            if (this.action == 1) {
                // Unchecked downcast: the host must be a PressureConverterFragment whenever action
                // is 1.
                PressureConverterFragment fragment = (PressureConverterFragment) this.host;

                // Ids 1 to 15 map in order to the pressure units below. Any other id matches no
                // branch, so nothing changes, yet the click is still reported as handled.
                if (item.getItemId() == 1) {
                    fragment.toDropdown.setText(R.string.atmosphere);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 2) {
                    fragment.toDropdown.setText(R.string.barString);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 3) {
                    fragment.toDropdown.setText(R.string.dynePerCm);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 4) {
                    fragment.toDropdown.setText(R.string.hectoPascal);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 5) {
                    fragment.toDropdown.setText(R.string.inchHg);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 6) {
                    fragment.toDropdown.setText(R.string.inchHTwoO);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 7) {
                    fragment.toDropdown.setText(R.string.kgfPerCmSquare);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 8) {
                    fragment.toDropdown.setText(R.string.kiloPascal);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 9) {
                    fragment.toDropdown.setText(R.string.kNPerMetreSquare);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 10) {
                    fragment.toDropdown.setText(R.string.megaPascal);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 11) {
                    fragment.toDropdown.setText(R.string.milliBar);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 12) {
                    fragment.toDropdown.setText(R.string.mmHg);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 13) {
                    fragment.toDropdown.setText(R.string.mmHTwoO);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 14) {
                    fragment.toDropdown.setText(R.string.pascal);
                    fragment.resultView.setText("");
                } else if (item.getItemId() == 15) {
                    fragment.toDropdown.setText(R.string.torr);
                    fragment.resultView.setText("");
                }
            } else {
                // In this branch the source unit is set, not the target, and the cleared view is
                // toOutput rather than resultView.
                TempConverterFragment fragment = (TempConverterFragment) this.host;

                // Ids 1 to 4 pick Celsius, Fahrenheit, Kelvin and Rankine; any other id leaves
                // both fields as they are.
                if (item.getItemId() == 1) {
                    // Temperature strings go through Html.fromHtml, so markup in those resources
                    // is rendered as styled text instead of being shown literally.
                    fragment.fromUnitDropdown.setText(Html.fromHtml(fragment.getResources().getString(R.string.celsius_string)));
                    fragment.toOutput.setText("");
                } else if (item.getItemId() == 2) {
                    fragment.fromUnitDropdown.setText(Html.fromHtml(fragment.getResources().getString(R.string.fahrenheit_string)));
                    fragment.toOutput.setText("");
                } else if (item.getItemId() == 3) {
                    fragment.fromUnitDropdown.setText(Html.fromHtml(fragment.getResources().getString(R.string.Kelvin_string)));
                    fragment.toOutput.setText("");
                } else if (item.getItemId() == 4) {
                    fragment.fromUnitDropdown.setText(Html.fromHtml(fragment.getResources().getString(R.string.Rankine_string)));
                    fragment.toOutput.setText("");
                }
            }
        } else {
            // Area: ids 1 to 10 mirror the menu built in AreaKeypadActionListener and set the target
            // unit.
            AreaConverterFragment fragment = (AreaConverterFragment) this.host;

            // Ids outside 1 to 10 change nothing here either.
            if (item.getItemId() == 1) {
                fragment.toDropdown.setText(R.string.acreString);
                fragment.resultField.setText("");
            } else if (item.getItemId() == 2) {
                fragment.toDropdown.setText(R.string.hectorString);
                fragment.resultField.setText("");
            } else if (item.getItemId() == 3) {
                fragment.toDropdown.setText(R.string.squareCentimetreString);
                fragment.resultField.setText("");
            } else if (item.getItemId() == 4) {
                fragment.toDropdown.setText(R.string.squareDecimetreString);
                fragment.resultField.setText("");
            } else if (item.getItemId() == 5) {
                fragment.toDropdown.setText(R.string.squareFootString);
                fragment.resultField.setText("");
            } else if (item.getItemId() == 6) {
                fragment.toDropdown.setText(R.string.squareInchString);
                fragment.resultField.setText("");
            } else if (item.getItemId() == 7) {
                fragment.toDropdown.setText(R.string.squareKilometre);
                fragment.resultField.setText("");
            } else if (item.getItemId() == 8) {
                fragment.toDropdown.setText(R.string.squareMetre);
                fragment.resultField.setText("");
            } else if (item.getItemId() == 9) {
                fragment.toDropdown.setText(R.string.squareMile);
                fragment.resultField.setText("");
            } else if (item.getItemId() == 10) {
                fragment.toDropdown.setText(R.string.squareYard);
                fragment.resultField.setText("");
            }
        }

        // True is returned for every item, matched or not, so the popup treats each click as
        // consumed.
        return true;
    }
}
