package app.calc.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

import java.util.Objects;

/**
 * More pressure buttons: 0 inserts "0", 1 opens the source-unit menu, 2 clears the input, 3
 * inserts "3", and any other value inserts "6".
 */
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
                PressureConverterFragment converter = this.calculator;
                int index = PressureConverterFragment.DEFAULT_VALUE;
                // A null calculator throws here, outside the try, and that exception is not
                // swallowed.
                Objects.requireNonNull(converter);
                try {
                    converter.insertText("0");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                PressureConverterFragment converter1 = this.calculator;
                int index1 = PressureConverterFragment.DEFAULT_VALUE;
                Objects.requireNonNull(converter1);
                try {
                    // Anchored to fromDropdown. Unlike the target menu, popup_menu is not inflated
                    // here, so only the 15 units appear.
                    PopupMenu popup = new PopupMenu(converter1.getContext(), converter1.fromDropdown);
                    // Ids 1 to 15 match the target menu, so a given unit has the same id in both
                    // menus.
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
                    popup.setOnMenuItemClickListener(new PopupMenuListener(converter1, 5));
                    popup.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                PressureConverterFragment converter2 = this.calculator;
                int index2 = PressureConverterFragment.DEFAULT_VALUE;
                Objects.requireNonNull(converter2);
                try {
                    // Clearing leaves an empty string in valueInput.
                    converter2.valueInput.setText("");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                PressureConverterFragment converter3 = this.calculator;
                int index3 = PressureConverterFragment.DEFAULT_VALUE;
                Objects.requireNonNull(converter3);
                try {
                    converter3.insertText("3");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                PressureConverterFragment converter4 = this.calculator;
                int index4 = PressureConverterFragment.DEFAULT_VALUE;
                Objects.requireNonNull(converter4);
                try {
                    converter4.insertText("6");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
