package app.calc.ui;

import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.brisavio.scientificcalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

/**
 * Click handler for the temperature screen. Kind 0 types "9", 1 converts, 2 types "1", 3 types
 * "4", and any other value types "7".
 */
public final class TemperatureKeypadListener implements View.OnClickListener {
    public final int kind;
    public final TempConverterFragment owner;

    public TemperatureKeypadListener(TempConverterFragment tempConverterFragment, int i) {
        this.kind = i;
        this.owner = tempConverterFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TempConverterFragment tempConverterFragment = this.owner;
                int i = TempConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(tempConverterFragment);
                try {
                    tempConverterFragment.insertText("9");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                TempConverterFragment tempConverterFragment2 = this.owner;
                int i2 = TempConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(tempConverterFragment2);
                try {
                    // An empty field is rejected before parsing, with an inline error and focus
                    // moved back to the field.
                    if (tempConverterFragment2.fromInput.getText().toString().equals("")) {
                        tempConverterFragment2.fromInput.setError("Please enter a number");
                        tempConverterFragment2.fromInput.requestFocus();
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
                        double parseDouble = Double.parseDouble(tempConverterFragment2.fromInput.getText().toString());
                        // Units are identified by comparing the dropdown text with the string
                        // resources, so the text must equal them exactly. An unmatched pair leaves
                        // toOutput unchanged.
                        String charSequence = tempConverterFragment2.fromUnitDropdown.getText().toString();
                        String charSequence2 = tempConverterFragment2.toUnitDropdown.getText().toString();
                        if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.celsius_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.celsius_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(1.0d * parseDouble));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.celsius_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.fahrenheit_string))) {
                            // 1.8 is 9/5. For example, 100 °C gives 100 × 1.8 + 32 = 212 °F.
                            tempConverterFragment2.toOutput.setText(decimalFormat.format((parseDouble * 1.8d) + 32.0d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.celsius_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.Kelvin_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(parseDouble + 273.15d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.celsius_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.Rankine_string))) {
                            // 0 °C gives 273.15 × 1.8 = 491.67 °R.
                            tempConverterFragment2.toOutput.setText(decimalFormat.format((parseDouble + 273.15d) * 1.8d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.fahrenheit_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.fahrenheit_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(1.0d * parseDouble));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.fahrenheit_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.celsius_string))) {
                            // 5/9 is kept as a fraction, so 212 °F gives 180 × 5 / 9 = 100.
                            tempConverterFragment2.toOutput.setText(decimalFormat.format((parseDouble - 32.0d) * 5.0d / 9.0d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.fahrenheit_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.Kelvin_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(((parseDouble - 32.0d) * 5.0d / 9.0d) + 273.15d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.fahrenheit_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.Rankine_string))) {
                            // Rankine is Fahrenheit shifted by 459.67, so 32 °F is 491.67 °R.
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(parseDouble + 459.67d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.Kelvin_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.Kelvin_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(1.0d * parseDouble));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.Kelvin_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.celsius_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(parseDouble - 273.15d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.Kelvin_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.Rankine_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(parseDouble * 1.8d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.Kelvin_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.fahrenheit_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(((parseDouble - 273.15d) * 1.8d) + 32.0d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.Rankine_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.Rankine_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(1.0d * parseDouble));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.Rankine_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.fahrenheit_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(parseDouble - 459.67d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.Rankine_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.Kelvin_string))) {
                            tempConverterFragment2.toOutput.setText(decimalFormat.format(parseDouble * 5.0d / 9.0d));
                        } else if (charSequence.equals(tempConverterFragment2.getResources().getString(R.string.Rankine_string)) && charSequence2.equals(tempConverterFragment2.getResources().getString(R.string.celsius_string))) {
                            // 491.67 °R is the freezing point, so it maps to 0 °C.
                            tempConverterFragment2.toOutput.setText(decimalFormat.format((parseDouble - 491.67d) * 5.0d / 9.0d));
                        }
                        // These run after every parsed conversion, including when no unit pair
                        // matched and the output was left as it was.
                        tempConverterFragment2.engine.incrementAllResult();
                        tempConverterFragment2.engine.incrementButtonClicks();
                        // A new interstitial is created and loaded on each qualifying conversion,
                        // replacing any earlier one held in interstitialAd, which is destroyed.
                        if (tempConverterFragment2.isValidInput()) {
                            if (tempConverterFragment2.interstitialAd != null) tempConverterFragment2.interstitialAd.destroy();
                            tempConverterFragment2.interstitialAd = new MaxInterstitialAd(tempConverterFragment2.getResources().getString(R.string.maxInsId), tempConverterFragment2.requireActivity());
                            tempConverterFragment2.interstitialAd.setListener(new InterstitialAdListener(tempConverterFragment2));
                            tempConverterFragment2.interstitialAd.loadAd();
                            return;
                        }
                        return;
                    } catch (Exception unused) {
                        Toast.makeText(tempConverterFragment2.getContext(), "Unable to convert", 0).show();
                        return;
                    }
                } catch (Exception unused2) {
                    // Only failures outside the inner try, such as in the empty-field check, reach
                    // this message.
                    Toast.makeText(tempConverterFragment2.getContext(), "Something went wrong", 0).show();
                    return;
                }
            case 2:
                TempConverterFragment tempConverterFragment3 = this.owner;
                int i3 = TempConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(tempConverterFragment3);
                try {
                    tempConverterFragment3.insertText("1");
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 3:
                TempConverterFragment tempConverterFragment4 = this.owner;
                int i4 = TempConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(tempConverterFragment4);
                try {
                    tempConverterFragment4.insertText("4");
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                TempConverterFragment tempConverterFragment5 = this.owner;
                int i5 = TempConverterFragment.ZERO_INDEX;
                Objects.requireNonNull(tempConverterFragment5);
                try {
                    tempConverterFragment5.insertText("7");
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }
}
