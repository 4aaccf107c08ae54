/*
 * Converts a typed mass between nine units (kilogram, pound, carat, grain, gram, milligram, ounce,
 * stone, tonne) and, on some conversions, loads and shows an AppLovin MAX interstitial.
 * onCreateView binds the views and the on-screen digit keypad, attaches listener objects to them
 * and starts the ad SDK. onConvertClick leads to convert, which parses the input, picks a fixed
 * factor from the two unit labels, writes the formatted product, bumps counters in AppPreferences
 * and asks shouldShowAd whether the updated click count calls for an ad. loadInterstitialAd builds
 * a fresh interstitial whose failure path retries with growing delays on a shared Handler, and
 * onDestroy cancels those retries and destroys the ad. insertAtCursor splices text into the input
 * at the caret.
 */
package app.calc.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.brisavio.scientificcalculator.R;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class MassConverterFragment extends Fragment {

    public static final int ZERO_INDEX = 0;

    /**
     * The interstitial now in use. Each loadInterstitialAd call replaces it, and its listener and
     * the retry tasks read this field when they run, so they act on whatever instance is current
     * at that moment.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Persistent counters, created in onCreateView. convert and shouldShowAd dereference it, so
     * they can only run after the view has been created.
     */
    public AppPreferences prefs;

    /**
     * Consecutive failed loads since the last successful one. It is reset only in onAdLoaded, not
     * when a new interstitial is built, so the backoff delay carries over from one ad to the next.
     */
    public int retryCount = 0;
    public Handler handler;
    /**
     * The two unit labels are compared as exact strings in convert, so their text must match one
     * of the nine labels written there, such as "Kilogram(kg)".
     */
    public TextView fromUnitDropdown, toUnitDropdown;
    public EditText fromInput;
    public TextView resultView;
    public Button btnConvert;
    public LinearLayout massLayoutFrom, massLayoutTo;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View v = inflater.inflate(R.layout.fragment_mass_converter, container, false);

        // Rebuilt on each view creation. It is the only place prefs is set, so conversions before
        // this point would fail.
        prefs = new AppPreferences(requireContext());
        fromUnitDropdown = v.findViewById(R.id.tvMassFromDropdown);
        toUnitDropdown = v.findViewById(R.id.tvMassToDropdown);
        fromInput = v.findViewById(R.id.etMassFrom);
        resultView = v.findViewById(R.id.etMassTo);
        btnConvert = v.findViewById(R.id.btnMassConvert);
        massLayoutFrom = v.findViewById(R.id.massLayoutFrom);
        massLayoutTo = v.findViewById(R.id.massLayoutTo);

        ImageButton del = v.findViewById(R.id.unitNumDel);
        Button done = v.findViewById(R.id.unitNumDone);
        Button clear = v.findViewById(R.id.unitNumClear);
        LinearLayout keypad = v.findViewById(R.id.numButtonsContainer);
        Button zeroBtn = v.findViewById(R.id.unitNum0);
        Button oneBtn = v.findViewById(R.id.unitNum1);
        Button twoBtn = v.findViewById(R.id.unitNum2);
        Button threeBtn = v.findViewById(R.id.unitNum3);
        Button fourBtn = v.findViewById(R.id.unitNum4);
        Button fiveBtn = v.findViewById(R.id.unitNum5);
        Button sixBtn = v.findViewById(R.id.unitNum6);
        Button sevenBtn = v.findViewById(R.id.unitNum7);
        Button eightBtn = v.findViewById(R.id.unitNum8);
        Button nineBtn = v.findViewById(R.id.unitNum9);
        Button dot = v.findViewById(R.id.unitNumDot);

        // The system keyboard stays hidden when the input gains focus; digits come from the keypad
        // buttons wired below.
        fromInput.setShowSoftInputOnFocus(false);
        // The input and the done button get listeners built around the keypad layout. Every other
        // control gets one of three listener classes built around this fragment with an integer
        // code. Codes repeat across the classes (2 goes with the delete key under
        // MassEditKeyListener and with the 1 key under MassKeypadListener), but no class-and-code
        // pair occurs twice.
        fromInput.setOnClickListener(new LayoutRevealListener(keypad, 1));
        del.setOnClickListener(new MassEditKeyListener(this, 2));
        clear.setOnClickListener(new MassKeypadActionListener(this, 3));
        oneBtn.setOnClickListener(new MassKeypadListener(this, 2));
        twoBtn.setOnClickListener(new MassEditKeyListener(this, 3));
        threeBtn.setOnClickListener(new MassKeypadActionListener(this, 4));
        fourBtn.setOnClickListener(new MassKeypadListener(this, 3));
        fiveBtn.setOnClickListener(new MassEditKeyListener(this, 4));
        sixBtn.setOnClickListener(new MassKeypadActionListener(this, 5));
        sevenBtn.setOnClickListener(new MassKeypadListener(this, 4));
        eightBtn.setOnClickListener(new MassKeypadActionListener(this, 0));
        nineBtn.setOnClickListener(new MassKeypadListener(this, 0));
        zeroBtn.setOnClickListener(new MassEditKeyListener(this, 0));
        dot.setOnClickListener(new MassKeypadActionListener(this, 1));
        done.setOnClickListener(new ToggleVisibilityListener(keypad, 2));
        massLayoutFrom.setOnClickListener(new MassEditKeyListener(this, 1));
        massLayoutTo.setOnClickListener(new MassKeypadActionListener(this, 2));
        // The convert button uses the same listener class as the 1, 4, 7 and 9 keys, set apart
        // only by its code 1.
        btnConvert.setOnClickListener(new MassKeypadListener(this, 1));

        // The mediation provider is set before initializeSdk is called. Both calls repeat every
        // time the view is created, not once per app run.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), new SdkInitListener());
        return v;

    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs before the ad cleanup below.
        super.onDestroy();

        if (handler != null) {
            // A null token removes every pending callback and message, so queued retries cannot
            // call loadAd on an interstitial that is destroyed next. handler stays null until the
            // first failed load, hence the check.
            handler.removeCallbacksAndMessages(null);
        }

        if (interstitialAd != null) {
            // Releases the last interstitial created. Earlier ones were already destroyed by
            // loadInterstitialAd when it replaced them.
            interstitialAd.destroy();
        }
    }

    private void convert() {
        try {
            // Only an exactly empty string is rejected here. Input like "." passes this check and
            // then fails in parseDouble, so it gets the inner "Unable to convert" toast instead of
            // this field error. The early return skips the counters, so an empty press never
            // counts as a click.
            if (fromInput.getText().toString().equals("")) {
                fromInput.setError("Please enter a number");
                fromInput.requestFocus();
                return;
            }

            try {
                // The pattern keeps up to ten fraction digits, drops trailing zeros and has no
                // grouping separator. It uses the default locale's symbols, so the decimal mark
                // may be a comma. Large results print in full, with no exponent.
                DecimalFormat format = new DecimalFormat("#.##########");
                // parseDouble throws NumberFormatException on text it cannot read, which the inner
                // catch turns into a toast.
                double value = Double.parseDouble(fromInput.getText().toString());
                String fromUnit = fromUnitDropdown.getText().toString();
                String toUnit = toUnitDropdown.getText().toString();
                // Each branch multiplies by one fixed factor chosen by the exact from/to label
                // pair. Between them the 81 branches cover every ordered pair of the nine labels,
                // including the nine same-unit pairs. A label outside the nine matches no branch
                // and leaves resultView unchanged.
                if (fromUnit.equals("Kilogram(kg)") && toUnit.equals("Pound(lb)")) {
                    // Example: 3 kg gives 2.204623 × 3 = 6.613869, shown as "6.613869".
                    double result = 2.204623 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Kilogram(kg)") && toUnit.equals("Carat(ct)")) {
                    double result = 5000 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Kilogram(kg)") && toUnit.equals("Grain(gr)")) {
                    double result = 15432.358353 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Kilogram(kg)") && toUnit.equals("Gram(gm)")) {
                    double result = 1E3 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Kilogram(kg)") && toUnit.equals("Kilogram(kg)")) {
                    // Same-unit pairs multiply by 1, so the output is just the input re-formatted.
                    // For example, "2.50" is shown as "2.5".
                    double result = 1 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Kilogram(kg)") && toUnit.equals("Milligram(mg)")) {
                    // An int literal times a double yields a double. 1 kg prints as "1000000",
                    // with no exponent, because of the pattern above.
                    double result = 1000000 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Kilogram(kg)") && toUnit.equals("Ounce(oz)")) {
                    double result = 35.273962 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Kilogram(kg)") && toUnit.equals("Stone(st)")) {
                    double result = 0.157473 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Kilogram(kg)") && toUnit.equals("Tonne(t)")) {
                    double result = 0.001 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Carat(ct)") && toUnit.equals("Pound(lb)")) {
                    double result = 0.000440925 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Carat(ct)") && toUnit.equals("Kilogram(kg)")) {
                    double result = 0.0002 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Carat(ct)") && toUnit.equals("Grain(gr)")) {
                    // Example: 2 ct gives 3.086472 × 2 = 6.172944.
                    double result = 3.086472 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Carat(ct)") && toUnit.equals("Gram(gm)")) {
                    double result = 0.2 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Carat(ct)") && toUnit.equals("Carat(ct)")) {
                    double result = 1 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Carat(ct)") && toUnit.equals("Milligram(mg)")) {
                    double result = 200 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Carat(ct)") && toUnit.equals("Ounce(oz)")) {
                    double result = 0.00705479 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Carat(ct)") && toUnit.equals("Stone(st)")) {
                    double result = 0.0000314946 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Carat(ct)") && toUnit.equals("Tonne(t)")) {
                    double result = 0.0000002 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Grain(gr)") && toUnit.equals("Pound(lb)")) {
                    double result = 0.000142857 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Grain(gr)") && toUnit.equals("Carat(ct)")) {
                    double result = 0.323995 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Grain(gr)") && toUnit.equals("Kilogram(kg)")) {
                    double result = 0.0000647989 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Grain(gr)") && toUnit.equals("Gram(gm)")) {
                    double result = 0.0647989 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Grain(gr)") && toUnit.equals("Grain(gr)")) {
                    double result = 1 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Grain(gr)") && toUnit.equals("Milligram(mg)")) {
                    double result = 64.79891 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Grain(gr)") && toUnit.equals("Ounce(oz)")) {
                    double result = 0.00228571 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Grain(gr)") && toUnit.equals("Stone(st)")) {
                    double result = 0.0000102041 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Grain(gr)") && toUnit.equals("Tonne(t)")) {
                    // Small factors test the ten-digit limit. 1 gr gives 0.0000000648, which
                    // exactly fills ten fraction digits, and 1000 gr gives "0.0000648".
                    double result = 6.48E-8 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Gram(gm)") && toUnit.equals("Pound(lb)")) {
                    double result = 0.00220462 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Gram(gm)") && toUnit.equals("Carat(ct)")) {
                    double result = 5 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Gram(gm)") && toUnit.equals("Grain(gr)")) {
                    double result = 15.432358353 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Gram(gm)") && toUnit.equals("Kilogram(kg)")) {
                    double result = 0.001 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Gram(gm)") && toUnit.equals("Gram(gm)")) {
                    double result = 1 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Gram(gm)") && toUnit.equals("Milligram(mg)")) {
                    double result = 1000 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Gram(gm)") && toUnit.equals("Ounce(oz)")) {
                    double result = 0.03527396 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Gram(gm)") && toUnit.equals("Stone(st)")) {
                    double result = 0.000157473 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Gram(gm)") && toUnit.equals("Tonne(t)")) {
                    double result = 0.000001 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Milligram(mg)") && toUnit.equals("Pound(lb)")) {
                    double result = 0.0000022046 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Milligram(mg)") && toUnit.equals("Carat(ct)")) {
                    double result = 0.005 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Milligram(mg)") && toUnit.equals("Grain(gr)")) {
                    double result = 0.0154323584 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Milligram(mg)") && toUnit.equals("Gram(gm)")) {
                    double result = 0.001 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Milligram(mg)") && toUnit.equals("Milligram(mg)")) {
                    double result = 1 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Milligram(mg)") && toUnit.equals("Kilogram(kg)")) {
                    double result = 0.000001 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Milligram(mg)") && toUnit.equals("Ounce(oz)")) {
                    double result = 0.000035274 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Milligram(mg)") && toUnit.equals("Stone(st)")) {
                    double result = 0.0000001575 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Milligram(mg)") && toUnit.equals("Tonne(t)")) {
                    // 0.1 mg gives 1E-10, which still fits as "0.0000000001". 0.01 mg gives 1E-11,
                    // which rounds to "0" under the ten-digit pattern.
                    double result = 0.000000001 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Ounce(oz)") && toUnit.equals("Pound(lb)")) {
                    double result = 0.0625 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Ounce(oz)") && toUnit.equals("Carat(ct)")) {
                    double result = 141.747616 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Ounce(oz)") && toUnit.equals("Grain(gr)")) {
                    double result = 437.5 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Ounce(oz)") && toUnit.equals("Gram(gm)")) {
                    // Example: 2 oz gives 28.349523 × 2 = 56.699046.
                    double result = 28.349523 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Ounce(oz)") && toUnit.equals("Ounce(oz)")) {
                    double result = 1 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Ounce(oz)") && toUnit.equals("Milligram(mg)")) {
                    double result = 28349.523125 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Ounce(oz)") && toUnit.equals("Kilogram(kg)")) {
                    double result = 0.0283495 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Ounce(oz)") && toUnit.equals("Stone(st)")) {
                    double result = 0.00446429 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Ounce(oz)") && toUnit.equals("Tonne(t)")) {
                    double result = 0.0000283495 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Pound(lb)") && toUnit.equals("Kilogram(kg)")) {
                    double result = 0.453592 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Pound(lb)") && toUnit.equals("Carat(ct)")) {
                    double result = 2267.96185 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Pound(lb)") && toUnit.equals("Grain(gr)")) {
                    double result = 7000 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Pound(lb)") && toUnit.equals("Gram(gm)")) {
                    double result = 453.59237 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Pound(lb)") && toUnit.equals("Pound(lb)")) {
                    double result = 1 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Pound(lb)") && toUnit.equals("Milligram(mg)")) {
                    double result = 453592.37 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Pound(lb)") && toUnit.equals("Ounce(oz)")) {
                    // Example: 1.5 lb gives 16 × 1.5 = 24, shown as "24", not "24.0".
                    double result = 16 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Pound(lb)") && toUnit.equals("Stone(st)")) {
                    double result = 0.0714286 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Pound(lb)") && toUnit.equals("Tonne(t)")) {
                    double result = 0.000453592 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Stone(st)") && toUnit.equals("Pound(lb)")) {
                    // Example: 2.5 st gives 14 × 2.5 = 35.
                    double result = 14 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Stone(st)") && toUnit.equals("Carat(ct)")) {
                    double result = 31751.4659 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Stone(st)") && toUnit.equals("Grain(gr)")) {
                    double result = 98000 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Stone(st)") && toUnit.equals("Gram(gm)")) {
                    double result = 6350.29318 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Stone(st)") && toUnit.equals("Stone(st)")) {
                    double result = 1 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Stone(st)") && toUnit.equals("Milligram(mg)")) {
                    double result = 6350293.18 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Stone(st)") && toUnit.equals("Ounce(oz)")) {
                    double result = 224 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Stone(st)") && toUnit.equals("Kilogram(kg)")) {
                    double result = 6.350293 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Stone(st)") && toUnit.equals("Tonne(t)")) {
                    double result = 0.00635029 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Tonne(t)") && toUnit.equals("Pound(lb)")) {
                    double result = 2204.622622 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Tonne(t)") && toUnit.equals("Carat(ct)")) {
                    double result = 5000000 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Tonne(t)") && toUnit.equals("Grain(gr)")) {
                    double result = 15432358.352941 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Tonne(t)") && toUnit.equals("Gram(gm)")) {
                    double result = 1E6 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Tonne(t)") && toUnit.equals("Tonne(t)")) {
                    double result = 1 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Tonne(t)") && toUnit.equals("Milligram(mg)")) {
                    // 1000000000 is within int range, so the literal is valid, and the product is
                    // computed in double. 1 t prints as "1000000000".
                    double result = 1000000000 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Tonne(t)") && toUnit.equals("Ounce(oz)")) {
                    double result = 35273.96195 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Tonne(t)") && toUnit.equals("Stone(st)")) {
                    double result = 157.473044 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                } else if (fromUnit.equals("Tonne(t)") && toUnit.equals("Kilogram(kg)")) {
                    // Last pair in the chain. Past this point no branch has matched only when a
                    // label is outside the nine.
                    double result = 1000 * value;
                    String formatted = format.format(result);
                    resultView.setText("" + formatted);
                }
                // Runs whether or not a branch matched, so each parsed conversion counts once.
                prefs.incrementAllResult();
                // The click counter is stored through prefs and never reset here, so it keeps
                // growing across conversions and view recreations.
                prefs.incrementButtonClicks();
                // The click count is read after the increment.
                if (shouldShowAd()) {
                    // This only starts a load. The ad appears when onAdLoaded fires, which may
                    // come well after the click if earlier attempts fail and are retried.
                    loadInterstitialAd();
                }
            } catch (Exception e) {
                // The inner catch also covers the counter updates and loadInterstitialAd. A
                // failure there, for example requireActivity on a detached fragment, shows this
                // toast even though the result was already written.
                Toast.makeText(getContext(), "Unable to convert", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached only by exceptions from the empty check.
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }

    }

    // An interstitial is shown only on these click counts
    public final boolean shouldShowAd() {
        // Each term re-reads the stored count. The 28 listed values run from 3 to 100, with gaps
        // of 2 to 6. Counts 1 and 2, any unlisted count and every count above 100 return false, so
        // after the 100th click this never triggers a load again. Example: counts 3, 4, 5 give
        // true, false, true.
        return (prefs.getButtonClicks() == 3 || prefs.getButtonClicks() == 5 || prefs.getButtonClicks() == 8 || prefs.getButtonClicks() == 11
                || prefs.getButtonClicks() == 14 || prefs.getButtonClicks() == 17 || prefs.getButtonClicks() == 19 || prefs.getButtonClicks() == 24
                || prefs.getButtonClicks() == 27 || prefs.getButtonClicks() == 29 || prefs.getButtonClicks() == 33
                || prefs.getButtonClicks() == 36 || prefs.getButtonClicks() == 41 || prefs.getButtonClicks() == 44
                || prefs.getButtonClicks() == 49 || prefs.getButtonClicks() == 53 || prefs.getButtonClicks() == 55
                || prefs.getButtonClicks() == 60 || prefs.getButtonClicks() == 64 || prefs.getButtonClicks() == 67
                || prefs.getButtonClicks() == 70 || prefs.getButtonClicks() == 75 || prefs.getButtonClicks() == 78
                || prefs.getButtonClicks() == 82 || prefs.getButtonClicks() == 87 || prefs.getButtonClicks() == 90
                || prefs.getButtonClicks() == 94 || prefs.getButtonClicks() == 100);
    }

    /**
     * Creates a new interstitial on every call, destroying and replacing the one the field held.
     * The listener callbacks and the retry task use whatever the field holds when they run, not
     * necessarily the instance created here.
     */
    public final void loadInterstitialAd() {
        // The ad unit id comes from a string resource.
        String adUnitId = getResources().getString(R.string.maxInsId);
        // The previous instance is destroyed before the field is overwritten, so at most one
        // interstitial created here is live at a time.
        if (interstitialAd != null) interstitialAd.destroy();
        // requireActivity throws IllegalStateException when the fragment has no activity. Called
        // from convert, that lands in its inner catch.
        interstitialAd = new MaxInterstitialAd(adUnitId, requireActivity());
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                // A success resets the backoff, so the next failure starts again at the 2-second
                // delay.
                retryCount = 0;
                // The ad is shown as soon as it loads, through the field rather than the ad
                // argument.
                interstitialAd.showAd();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String s, MaxError error) {
                // Use max attempt count to reach 64 seconds
                int maxRetryAttempt = Math.min(6, retryCount + 1);
                // Worked delays by the retryCount value before this increment: 0 gives 2 s, 1
                // gives 4 s, 2 gives 8 s, 3 gives 16 s, 4 gives 32 s, and 5 or more stays at 64 s.
                // Retries keep coming until a load succeeds or onDestroy clears the handler.
                ++retryCount;

                // Math.pow returns a double, which is truncated to long seconds before conversion.
                // The largest value is 2^6 = 64 s = 64000 ms.
                long retryDelayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, maxRetryAttempt));
                // One Handler, made at the first failure, carries every retry, so onDestroy
                // cancels them all.
                if (handler == null) handler = new Handler();
                // The no-argument Handler binds to the looper of the thread running this callback.
                // All retries share it, so one removeCallbacksAndMessages call clears them.
                handler.postDelayed(() -> {
                    // The lambda reads the field when it fires, so if a newer interstitial has
                    // replaced it, the retry loads the newer one.
                    interstitialAd.loadAd();
                }, retryDelayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });
        // The listener is attached before the first load, so callbacks for this attempt reach it.
        interstitialAd.loadAd();
    }

    /**
     * Inserts value at the selection start, leaving any selected text in place after it, then puts
     * the caret just past the inserted text.
     */
    public final void insertAtCursor(String value) {
        String currentValue = fromInput.getText().toString();
        // With no range selected, the selection start is the caret position.
        int cursorPosition = fromInput.getSelectionStart();
        // Example: text "12" with the caret at 1 splits into "1" and "2". Inserting "5" gives
        // "152" with the caret at 2.
        String leftText = currentValue.substring(0, cursorPosition);
        String rightText = currentValue.substring(cursorPosition);
        try {
            // setText moves the caret, which is why setSelection must run afterwards to restore
            // it.
            fromInput.setText(String.format("%s%s%s", leftText, value, rightText));
            fromInput.setSelection(cursorPosition + value.length());
        } catch (Exception e) {
            // A failure in setSelection is only logged, and the new text stays in the field.
            e.printStackTrace();
        }
    }

    // Click handler target for the convert button
    public static void onConvertClick(MassConverterFragment fragment, View view) {
        // Gives code outside the class a way to run the private convert. The view argument is not
        // used.
        fragment.convert();
    }
}
