/*
 * Handles five more pressure-converter buttons by action code. Actions 0 and 3 and any unlisted
 * value insert "0", "3" and "6" through insertText, action 2 empties valueInput, and action 1
 * opens a fifteen-unit menu anchored on fromDropdown. Each branch runs inside its own try,
 * printing and swallowing any exception, so the click handler returns normally. Unlike the
 * toDropdown menu in PressureEditKeyListener, this menu inflates no popup_menu resource first, so
 * it holds only the added units.
 */
package app.calc.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

public final class PressureKeypadActionListener implements View.OnClickListener {
    public final int action;
    public final PressureConverterFragment calculator;

    public PressureKeypadActionListener(PressureConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                try {
                    calculator.insertText("0");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    PopupMenu popup = new PopupMenu(calculator.getContext(), calculator.fromDropdown);
                    // Item ids run from 1 to 15 with the same strings as the toDropdown menu, so
                    // one id names the same unit in both menus; for example, id 2 is barString in
                    // each.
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
                    // PopupMenuListener is built with 5 and receives the chosen item.
                    popup.setOnMenuItemClickListener(new PopupMenuListener(calculator, 5));
                    popup.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // Empty text clears the whole field in one step, whereas the delete key in
                    // PressureEditKeyListener removes a single character.
                    calculator.valueInput.setText("");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    calculator.insertText("3");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Covers action 4 and any other unlisted value, all of which insert "6".
            default:
                try {
                    calculator.insertText("6");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
