package app.calc.ui;

import android.view.View;

import java.util.Objects;

/**
 * Pressure keypad buttons chosen by action: 0 inserts "9", 1 converts, 2 inserts "2", 3 inserts
 * "5", and any other value inserts "8".
 */
public final class PressureKeypadListener implements View.OnClickListener {
    public final int action;
    public final PressureConverterFragment calculator;

    public PressureKeypadListener(PressureConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                PressureConverterFragment converter = this.calculator;
                int index = PressureConverterFragment.DEFAULT_VALUE;
                // A null calculator throws NullPointerException here, before the try. Only errors
                // from insertText are printed and swallowed.
                Objects.requireNonNull(converter);
                try {
                    converter.insertText("9");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // No try surrounds this call, so exceptions from onConvertClick propagate to the
                // caller.
                PressureConverterFragment.onConvertClick(this.calculator, view);
                return;
            case 2:
                PressureConverterFragment converter1 = this.calculator;
                int index1 = PressureConverterFragment.DEFAULT_VALUE;
                Objects.requireNonNull(converter1);
                try {
                    converter1.insertText("2");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                PressureConverterFragment converter2 = this.calculator;
                int index2 = PressureConverterFragment.DEFAULT_VALUE;
                Objects.requireNonNull(converter2);
                try {
                    converter2.insertText("5");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                PressureConverterFragment converter3 = this.calculator;
                int index3 = PressureConverterFragment.DEFAULT_VALUE;
                Objects.requireNonNull(converter3);
                try {
                    converter3.insertText("8");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

}
