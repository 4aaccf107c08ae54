/*
 * Handles five temperature keypad keys, chosen by kind. Four keys insert a digit into fromInput
 * through the fragment's insertText. The convert key parses fromInput as a double, picks a formula
 * from the pair of unit names shown in the two dropdowns, and writes the formatted result to
 * toOutput. After each parsed value it bumps two counters in owner.settings. When
 * shouldShowInterstitial allows, it replaces and loads an interstitial ad that carries an
 * InterstitialAdListener on the fragment. Parse and conversion failures show a short toast instead
 * of crashing.
 */
package app.calc.ui;

import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.scientificcalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Click handler for the temperature screen. Kind 0 types "9", 1 converts, 2 types "1", 3 types
 * "4", and any other value types "7".
 */
public final class TemperatureKeypadListener implements View.OnClickListener {
    /**
     * Set at construction. Values other than 0 to 3 reach the default branch.
     */
    public final int kind;
    /**
     * Fragment that supplies the input, the dropdowns, the output, the counters and the ad field.
     */
    public final TempConverterFragment owner;

    public TemperatureKeypadListener(TempConverterFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every case returns from its try or catch, so cases never fall through.
        switch (this.kind) {
            case 0:
                try {
                    owner.insertText("9");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // An empty field is rejected before parsing, with an inline error and focus
                    // moved back to the field.
                    if (owner.fromInput.getText().toString().equals("")) {
                        // setError shows the message on the field itself. toOutput is left as it
                        // was.
                        owner.fromInput.setError("Please enter a number");
                        owner.fromInput.requestFocus();
                        return;
                    }
                    try {
                        // Shows up to ten fraction digits and drops trailing zeros, using the
                        // default locale's symbols. For example, 212.0 prints as "212" and 273.15
                        // as "273.15".
                        NumberFormat decimalFormat = new DecimalFormat("#.##########");
                        // Text such as "-" or "." passes the empty check but throws
                        // NumberFormatException here. The inner catch reports that as "Unable to
                        // convert".
                        double value = Double.parseDouble(owner.fromInput.getText().toString());
                        // Units are identified by comparing the dropdown text with the string
                        // resources, so the text must equal them exactly. An unmatched pair leaves
                        // toOutput unchanged.
                        String fromUnit = owner.fromUnitDropdown.getText().toString();
                        String toUnit = owner.toUnitDropdown.getText().toString();
                        // Same-unit pairs only pass the value through the formatter, so 12.50
                        // prints as 12.5.
                        if (fromUnit.equals(owner.getResources().getString(R.string.celsius_string)) && toUnit.equals(owner.getResources().getString(R.string.celsius_string))) {
                            owner.toOutput.setText(decimalFormat.format(1.0d * value));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.celsius_string)) && toUnit.equals(owner.getResources().getString(R.string.fahrenheit_string))) {
                            // 1.8 is 9/5. For example, 100 °C gives 100 × 1.8 + 32 = 212 °F.
                            owner.toOutput.setText(decimalFormat.format((value * 1.8d) + 32.0d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.celsius_string)) && toUnit.equals(owner.getResources().getString(R.string.Kelvin_string))) {
                            // Adds the offset only. For example, 25 °C gives 298.15 K.
                            owner.toOutput.setText(decimalFormat.format(value + 273.15d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.celsius_string)) && toUnit.equals(owner.getResources().getString(R.string.Rankine_string))) {
                            // 0 °C gives 273.15 × 1.8 = 491.67 °R.
                            owner.toOutput.setText(decimalFormat.format((value + 273.15d) * 1.8d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.fahrenheit_string)) && toUnit.equals(owner.getResources().getString(R.string.fahrenheit_string))) {
                            owner.toOutput.setText(decimalFormat.format(1.0d * value));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.fahrenheit_string)) && toUnit.equals(owner.getResources().getString(R.string.celsius_string))) {
                            // 5/9 is kept as a fraction, so 212 °F gives 180 × 5 / 9 = 100.
                            owner.toOutput.setText(decimalFormat.format((value - 32.0d) * 5.0d / 9.0d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.fahrenheit_string)) && toUnit.equals(owner.getResources().getString(R.string.Kelvin_string))) {
                            // Goes through Celsius first. For example, 32 °F gives 0 + 273.15 =
                            // 273.15 K.
                            owner.toOutput.setText(decimalFormat.format(((value - 32.0d) * 5.0d / 9.0d) + 273.15d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.fahrenheit_string)) && toUnit.equals(owner.getResources().getString(R.string.Rankine_string))) {
                            // Rankine is Fahrenheit shifted by 459.67, so 32 °F is 491.67 °R.
                            owner.toOutput.setText(decimalFormat.format(value + 459.67d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.Kelvin_string)) && toUnit.equals(owner.getResources().getString(R.string.Kelvin_string))) {
                            owner.toOutput.setText(decimalFormat.format(1.0d * value));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.Kelvin_string)) && toUnit.equals(owner.getResources().getString(R.string.celsius_string))) {
                            // For example, 300 K gives 26.85 °C.
                            owner.toOutput.setText(decimalFormat.format(value - 273.15d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.Kelvin_string)) && toUnit.equals(owner.getResources().getString(R.string.Rankine_string))) {
                            // Both scales start at the same zero, so only the 1.8 factor applies.
                            // For example, 100 K gives 180 °R.
                            owner.toOutput.setText(decimalFormat.format(value * 1.8d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.Kelvin_string)) && toUnit.equals(owner.getResources().getString(R.string.fahrenheit_string))) {
                            // For example, 273.15 K gives 0 × 1.8 + 32 = 32 °F.
                            owner.toOutput.setText(decimalFormat.format(((value - 273.15d) * 1.8d) + 32.0d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.Rankine_string)) && toUnit.equals(owner.getResources().getString(R.string.Rankine_string))) {
                            owner.toOutput.setText(decimalFormat.format(1.0d * value));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.Rankine_string)) && toUnit.equals(owner.getResources().getString(R.string.fahrenheit_string))) {
                            // For example, 491.67 °R gives 32 °F.
                            owner.toOutput.setText(decimalFormat.format(value - 459.67d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.Rankine_string)) && toUnit.equals(owner.getResources().getString(R.string.Kelvin_string))) {
                            // For example, 180 °R gives 180 × 5 / 9 = 100 K.
                            owner.toOutput.setText(decimalFormat.format(value * 5.0d / 9.0d));
                        } else if (fromUnit.equals(owner.getResources().getString(R.string.Rankine_string)) && toUnit.equals(owner.getResources().getString(R.string.celsius_string))) {
                            // 491.67 °R is the freezing point, so it maps to 0 °C.
                            owner.toOutput.setText(decimalFormat.format((value - 491.67d) * 5.0d / 9.0d));
                        }
                        // These run after every parsed conversion, including when no unit pair
                        // matched and the output was left as it was.
                        owner.settings.incrementAllResult();
                        owner.settings.incrementButtonClicks();
                        // A new interstitial is created and loaded on each qualifying conversion,
                        // replacing any earlier one held in interstitialAd, which is destroyed.
                        if (owner.shouldShowInterstitial()) {
                            if (owner.interstitialAd != null) owner.interstitialAd.destroy();
                            // The ad unit id comes from the maxInsId string resource.
                            // requireActivity throws IllegalStateException if the fragment is not
                            // attached, and the inner catch turns that into the "Unable to
                            // convert" toast.
                            owner.interstitialAd = new MaxInterstitialAd(owner.getResources().getString(R.string.maxInsId), owner.requireActivity());
                            owner.interstitialAd.setListener(new InterstitialAdListener(owner));
                            // Loading only starts here. Nothing in this method shows the ad.
                            owner.interstitialAd.loadAd();
                            return;
                        }
                        return;
                    } catch (Exception unused) {
                        // Parse failures land here, as do exceptions from formatting, the counters
                        // or the ad code. The output may already have been written in that case.
                        Toast.makeText(owner.getContext(), "Unable to convert", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception unused) {
                    // Only failures outside the inner try, such as in the empty-field check, reach
                    // this message.
                    Toast.makeText(owner.getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                try {
                    owner.insertText("1");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    owner.insertText("4");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Any kind other than 0 to 3 types 7.
            default:
                try {
                    owner.insertText("7");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
