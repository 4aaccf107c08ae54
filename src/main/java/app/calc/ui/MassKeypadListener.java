package app.calc.ui;

import android.view.View;

import java.util.Objects;

/**
 * Mass keypad buttons chosen by action: 0 inserts "9", 1 converts, 2 inserts "1", 3 inserts "4",
 * and any other value inserts "7".
 */
public final class MassKeypadListener implements View.OnClickListener {
    public final int action;
    public final MassConverterFragment calculator;

    public MassKeypadListener(MassConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                MassConverterFragment converter = this.calculator;
                int index = MassConverterFragment.ZERO_INDEX;
                // A null calculator throws NullPointerException here, outside the try. Only
                // failures inside insertAtCursor are printed and swallowed.
                Objects.requireNonNull(converter);
                try {
                    converter.insertAtCursor("9");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // No try wraps this branch, so exceptions from onConvertClick reach the caller.
                MassConverterFragment.onConvertClick(this.calculator, view);
                return;
            case 2:
                MassConverterFragment converter1 = this.calculator;
                int index1 = MassConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(converter1);
                try {
                    converter1.insertAtCursor("1");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                MassConverterFragment converter2 = this.calculator;
                int index2 = MassConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(converter2);
                try {
                    converter2.insertAtCursor("4");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                MassConverterFragment converter3 = this.calculator;
                int index3 = MassConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(converter3);
                try {
                    converter3.insertAtCursor("7");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
