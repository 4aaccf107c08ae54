package app.calc.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

import java.util.Objects;

/**
 * More mass keypad buttons: 0 inserts "8", 1 inserts ".", 2 opens the target-unit menu, 3 clears
 * the input, 4 inserts "3", and any other value inserts "6".
 */
public final class MassKeypadActionListener implements View.OnClickListener {
    public final int action;
    public final MassConverterFragment calculator;

    public MassKeypadActionListener(MassConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                MassConverterFragment converter = this.calculator;
                int index = MassConverterFragment.ZERO_INDEX;
                // As in every branch here, a null calculator throws before the try, so that
                // exception is not swallowed.
                Objects.requireNonNull(converter);
                try {
                    converter.insertAtCursor("8");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                MassConverterFragment converter1 = this.calculator;
                int index1 = MassConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(converter1);
                try {
                    converter1.insertAtCursor(".");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                MassConverterFragment converter2 = this.calculator;
                int index2 = MassConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(converter2);
                try {
                    // The menu is anchored to toUnitDropdown, so it opens beside the target-unit
                    // field.
                    PopupMenu popup = new PopupMenu(converter2.getContext(), converter2.toUnitDropdown);
                    // The inflated popup_menu items and the nine units below share one menu.
                    popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
                    // Each unit is added with a title only, so all nine share the default group
                    // and item id and differ only in title.
                    popup.getMenu().add("Carat(ct)");
                    popup.getMenu().add("Grain(gr)");
                    popup.getMenu().add("Gram(gm)");
                    popup.getMenu().add("Kilogram(kg)");
                    popup.getMenu().add("Milligram(mg)");
                    popup.getMenu().add("Ounce(oz)");
                    popup.getMenu().add("Pound(lb)");
                    popup.getMenu().add("Stone(st)");
                    popup.getMenu().add("Tonne(t)");
                    // Action 2 is handed to ConverterMenuListener together with the converter.
                    popup.setOnMenuItemClickListener(new ConverterMenuListener(converter2, 2));
                    popup.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                MassConverterFragment converter3 = this.calculator;
                int index3 = MassConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(converter3);
                try {
                    // Clearing leaves an empty string, not "0".
                    converter3.fromInput.setText("");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                MassConverterFragment converter4 = this.calculator;
                int index4 = MassConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(converter4);
                try {
                    converter4.insertAtCursor("3");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                MassConverterFragment converter5 = this.calculator;
                int index5 = MassConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(converter5);
                try {
                    converter5.insertAtCursor("6");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
