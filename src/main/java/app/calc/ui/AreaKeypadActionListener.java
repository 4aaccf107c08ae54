package app.calc.ui;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.brisavio.scientificcalculator.R;

import java.util.Objects;

/**
 * One listener class serves several keypad buttons of AreaConverterFragment. The action code set
 * at construction decides what a click does.
 */
public final class AreaKeypadActionListener implements View.OnClickListener {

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
        int i = this.action;
        if (i == 0) {
            AreaConverterFragment calc = this.calculator;
            Objects.requireNonNull(calc);
            try {
                // Exceptions from insertText are printed and swallowed, so they do not leave the
                // click handler.
                calc.insertText("8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 1) {
            AreaConverterFragment calc = this.calculator;
            Objects.requireNonNull(calc);

            try {
                calc.insertText(".");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 2) {
            AreaConverterFragment calc = this.calculator;
            Objects.requireNonNull(calc);
            try {
                // Item ids 1 to 10 must match the ids that UnitMenuItemClickListener with action 0
                // maps back to area units. Renumbering or reordering them here needs the same
                // change there.
                PopupMenu popupMenu = new PopupMenu(calc.getContext(), calc.toDropdown);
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
                popupMenu.setOnMenuItemClickListener(new UnitMenuItemClickListener(calc,0));
                popupMenu.show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(calc.getContext(), "Unable to popup", Toast.LENGTH_SHORT).show();
            }
        } else if (i == 3) {
            AreaConverterFragment calc = this.calculator;
            Objects.requireNonNull(calc);

            try {
                // Only the input field is cleared. The result field keeps its text.
                calc.fromValueField.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (i == 4) {
        AreaConverterFragment calc = this.calculator;
        Objects.requireNonNull(calc);

        try {
            calc.insertText("3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }  else {
            AreaConverterFragment calc = this.calculator;
            Objects.requireNonNull(calc);
            try {
                calc.insertText("6");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
