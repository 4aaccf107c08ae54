/*
 * Converts an area value between ten units inside an Android fragment. The user fills
 * fromValueField from an on-screen keypad, whose keys insert text at the cursor through
 * insertText, and picks source and target units from a dialog that writes a label into each
 * dropdown. convert parses the number and finds the unit pair by comparing both dropdown texts
 * with string resources in one if/else chain. It multiplies by that pair's fixed factor, formats
 * the product into resultField, updates counters in settings and, at chosen counts, loads an
 * interstitial ad. Failed loads retry with growing delays through retryHandler, and onDestroyView
 * cancels those retries and destroys the ad.
 */
package app.calc.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brisavio.scientificcalculator.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Views, settings and ad state live in public fields that hold no value until onCreateView or the
 * first ad load sets them, so convert, the listeners and the ad code rely on onCreateView having
 * run first.
 */
public class AreaConverterFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Shows the chosen source unit; showUnitList writes one of the ten unit labels into it and
     * convert reads it back as text.
     */
    public TextView fromDropdown;
    /**
     * Shows the chosen target unit, filled and read the same way as fromDropdown.
     */
    public TextView toDropdown;
    /**
     * Holds the raw number text; the keypad listeners fill it through insertText and convert
     * parses it.
     */
    public EditText fromValueField;
    /**
     * Receives the formatted result; it keeps its earlier text when no unit pair matches or
     * parsing fails.
     */
    public TextView resultField;
    /**
     * Runs convert on click; the listener is set in onCreateView.
     */
    public Button convertButton;

    /**
     * Tapping this row opens the unit dialog for fromDropdown.
     */
    public LinearLayout fromLayout;
    /**
     * Tapping this row opens the unit dialog for toDropdown.
     */
    public LinearLayout toLayout;
    /**
     * Created in onCreateView; convert calls its two increment methods and shouldShowInterstitial
     * reads the click count from it.
     */
    public AppPreferences settings;
    /**
     * Holds the handler made at the first failed ad load. onDestroyView clears its pending
     * retries.
     */
    public Handler retryHandler;
    /**
     * Counts failed loads since the last successful one and sets the backoff exponent; onAdLoaded
     * puts it back to 0, but a new load started from convert does not, so a count left by earlier
     * failures carries over.
     */
    public int retryCount;
    /**
     * Current ad instance; each loadInterstitialAd call destroys the previous one and stores a new
     * one here, and the listener reads this field rather than a local.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * The lint suppression covers the setText calls in the whole method, which write formatted
     * numbers.
     */
    @SuppressLint("SetTextI18n")
    private void convert() {
        // The outer try covers the empty-input check and its error display; everything from
        // parsing on is caught by the inner try instead.
        try {
            // Only an exactly empty string is stopped here; text such as "." or "1.2.3" passes
            // this check and fails later in parseDouble.
            if (fromValueField.getText().toString().equals("")) {
                // setError marks the field and requestFocus moves focus to it; the soft keyboard
                // is disabled for this field, so none opens. Counters and ads are skipped on this
                // path.
                fromValueField.setError("Please enter a number");
                fromValueField.requestFocus();
            } else {
                try {
                    // Pattern "#.##########" prints at most ten fraction digits, drops trailing
                    // zeros and uses neither grouping nor exponent, with the default locale's
                    // decimal symbol. Example: 1E10 prints as 10000000000 and 1.50 prints as 1.5.
                    NumberFormat formatter = new DecimalFormat("#.##########");
                    // parseDouble throws NumberFormatException on "." alone or on a second dot,
                    // and the inner catch turns that into the "Unable to convert" toast; "1."
                    // parses as 1.0.
                    double originalNumber = Double.parseDouble(fromValueField.getText().toString());
                    // Units are matched by their visible label text, so a conversion only happens
                    // once both dropdowns hold labels equal to the string resources compared
                    // below.
                    String fromUnit = fromDropdown.getText().toString();
                    String toUnit = toDropdown.getText().toString();
                    // Branches are grouped by source unit and each one tests both labels; the
                    // first matching pair sets the result as input times a fixed factor. Identity
                    // pairs such as this one multiply by 1.0 and so only reformat the input, e.g.
                    // 2.50 becomes 2.5.
                    if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.acreString))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        // Example: 10 from acreString to hectorString gives 10 * 0.404686 =
                        // 4.04686.
                        resultField.setText(formatter.format(originalNumber * 0.404686));
                    } else if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 4.0468564224E07));
                    } else if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 404685.64224));
                    } else if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        // Example: 2 from acreString to squareFootString gives 2 * 43560.0 =
                        // 87120, shown as 87120.
                        resultField.setText(formatter.format(originalNumber * 43560.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        resultField.setText(formatter.format(originalNumber * 6.27264E06));
                    } else if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 0.00404686));
                    } else if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        resultField.setText(formatter.format(originalNumber * 4046.856422));
                    } else if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 0.0015625));
                    } else if (fromUnit.equals(getResources().getString(R.string.acreString)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 4840.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.acreString))) {
                        // Example: 3 from hectorString to acreString gives 3 * 2.471054 =
                        // 7.413162.
                        resultField.setText(formatter.format(originalNumber * 2.471054));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        // Whole powers of ten such as 1E08 print in full with no exponent: 1
                        // hectorString gives 100000000.
                        resultField.setText(formatter.format(originalNumber * 1E08));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 1E06));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        resultField.setText(formatter.format(originalNumber * 107639.104147));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        resultField.setText(formatter.format(originalNumber * 1.5500031000062E07));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 0.01));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        // Example: 1.5 from hectorString to squareMetre gives 1.5 * 10000.0 =
                        // 15000.
                        resultField.setText(formatter.format(originalNumber * 10000.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 0.00386102));
                    } else if (fromUnit.equals(getResources().getString(R.string.hectorString)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 11959.900463));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        resultField.setText(formatter.format(originalNumber * 1e-08));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals("Acre(ac)")) {
                        resultField.setText(formatter.format(originalNumber * 2.47e-08));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 0.01));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        resultField.setText(formatter.format(originalNumber * 0.00107639));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        resultField.setText(formatter.format(originalNumber * 0.1550003));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 1e-10));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        resultField.setText(formatter.format(originalNumber * 0.0001));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 3.8610215854244583e-11));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareCentimetreString)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 0.000119599));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        resultField.setText(formatter.format(originalNumber * 1e-06));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.acreString))) {
                        resultField.setText(formatter.format(originalNumber * 2.4711e-06));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        // Example: 3 from squareDecimetreString to squareCentimetreString gives
                        // 300.
                        resultField.setText(formatter.format(originalNumber * 100.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        resultField.setText(formatter.format(originalNumber * 0.107639));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        resultField.setText(formatter.format(originalNumber * 15.500031));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 1e-08));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        resultField.setText(formatter.format(originalNumber * 0.01));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 3.861022e-09));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareDecimetreString)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 0.0119599));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        resultField.setText(formatter.format(originalNumber * 9.2903e-06));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.acreString))) {
                        resultField.setText(formatter.format(originalNumber * 2.29568e-05));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 929.0304));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 9.290304));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        // Example: 3 from squareFootString to squareInchString gives 3 * 144.0 =
                        // 432.
                        resultField.setText(formatter.format(originalNumber * 144.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 9.29e-08));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        resultField.setText(formatter.format(originalNumber * 0.09290304));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 3.59e-08));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareFootString)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 0.111111));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        resultField.setText(formatter.format(originalNumber * 6.45e-08));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.acreString))) {
                        resultField.setText(formatter.format(originalNumber * 1.594e-07));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 6.4516));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 0.064516));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        // Example: 144 from squareInchString to squareFootString gives 144 *
                        // 0.00694444 = 0.99999936, printed in full because it has only eight
                        // fraction digits.
                        resultField.setText(formatter.format(originalNumber * 0.00694444));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 6.4516e-10));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        resultField.setText(formatter.format(originalNumber * 0.00064516));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 2.490977e-10));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareInchString)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 0.000771605));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        // Example: 4 from squareKilometre to hectorString gives 4 * 100.0 = 400.
                        resultField.setText(formatter.format(originalNumber * 100.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.acreString))) {
                        resultField.setText(formatter.format(originalNumber * 247.105381));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 1E10));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 1E08));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        resultField.setText(formatter.format(originalNumber * 1.5500031000062E09));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        resultField.setText(formatter.format(originalNumber * 1.076391041671E07));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        // Example: 0.5 from squareKilometre to squareMetre gives 0.5 * 1E06 =
                        // 500000.
                        resultField.setText(formatter.format(originalNumber * 1E06));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 0.386102));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareKilometre)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 1.195990046301E06));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        resultField.setText(formatter.format(originalNumber * 0.0001));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.acreString))) {
                        resultField.setText(formatter.format(originalNumber * 0.000247105));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 10000.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 100.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        resultField.setText(formatter.format(originalNumber * 1550.0031));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 1e-06));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        // Example: 10 from squareMetre to squareFootString gives 10 * 10.76391 =
                        // 107.6391.
                        resultField.setText(formatter.format(originalNumber * 10.76391));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 3.861e-07));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMetre)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 1.19599));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        resultField.setText(formatter.format(originalNumber * 258.998811));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.acreString))) {
                        // Example: 2.5 from squareMile to acreString gives 2.5 * 640.0 = 1600.
                        resultField.setText(formatter.format(originalNumber * 640.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 2.589988110336E10));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 2.589988110336E08));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        resultField.setText(formatter.format(originalNumber * 4.0144896E09));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 2.589988));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        resultField.setText(formatter.format(originalNumber * 2.589988110336E06));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        resultField.setText(formatter.format(originalNumber * 2.78784E07));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareMile)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 3.0976E06));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.squareYard))) {
                        resultField.setText(formatter.format(originalNumber * 1.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.hectorString))) {
                        resultField.setText(formatter.format(originalNumber * 8.36127e-05));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.acreString))) {
                        resultField.setText(formatter.format(originalNumber * 0.000206612));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.squareCentimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 8361.2736));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.squareDecimetreString))) {
                        resultField.setText(formatter.format(originalNumber * 83.612736));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.squareInchString))) {
                        // Example: 2 from squareYard to squareInchString gives 2 * 1296.0 = 2592.
                        resultField.setText(formatter.format(originalNumber * 1296.0));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.squareKilometre))) {
                        resultField.setText(formatter.format(originalNumber * 8.361e-07));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.squareMetre))) {
                        resultField.setText(formatter.format(originalNumber * 0.836127));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.squareMile))) {
                        resultField.setText(formatter.format(originalNumber * 3.228e-07));
                    } else if (fromUnit.equals(getResources().getString(R.string.squareYard)) && toUnit.equals(getResources().getString(R.string.squareFootString))) {
                        // Last branch of the chain; when no pair matched, resultField keeps its
                        // earlier text, yet the steps below still run because they sit outside the
                        // chain.
                        resultField.setText(formatter.format(originalNumber * 9.0));
                    }
                    // Both settings calls run after every successful parse, matched pair or not,
                    // and before shouldShowInterstitial reads the click count from the same
                    // settings object, so this order decides which count the check sees.
                    settings.incrementAllResult();
                    settings.incrementButtonClicks();

                    // At a chosen count a new ad is loaded and then shown from onAdLoaded;
                    // requireActivity inside loadInterstitialAd throws when the fragment is
                    // detached, and the catch below then shows its toast.
                    if (shouldShowInterstitial()) {
                        loadInterstitialAd();
                    }

                } catch (Exception e) {
                    // Reached on parse errors and on anything thrown by the branch chain, the
                    // settings calls or the ad start; resultField keeps whatever text it held at
                    // that moment.
                    Toast.makeText(getContext(), "Unable to convert", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Reached only when the empty check or its error display throws, since later failures
            // stop at the inner catch.
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates the layout, binds each view by id into fields or locals, wires the keypad, unit
     * rows and convert button, and starts the ad SDK; the fields that convert and insertText use
     * are set only here.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_area_converter, container, false);
        // A new preferences object is made on each view creation; convert and
        // shouldShowInterstitial both go through this instance.
        settings = new AppPreferences(requireContext());
        fromDropdown = mView.findViewById(R.id.tvAreaFromDropdown);
        toDropdown = mView.findViewById(R.id.tvAreaToDropdown);
        fromValueField = mView.findViewById(R.id.etAreaFrom);
        resultField = mView.findViewById(R.id.etAreaTo);
        convertButton = mView.findViewById(R.id.btnAreaConverter);
        fromLayout = mView.findViewById(R.id.areaLayoutFrom);
        toLayout = mView.findViewById(R.id.areaLayoutTo);
        ImageButton mDelUnitBtn = mView.findViewById(R.id.unitNumDel);
        Button mDoneUnitBtn = mView.findViewById(R.id.unitNumDone);
        Button mClearUnitBtn = mView.findViewById(R.id.unitNumClear);
        // Keypad container: the value field's click makes it visible and the Done key sets it to
        // GONE through HideKeypadListener.
        LinearLayout mNumButtonsLayout = mView.findViewById(R.id.numButtonsContainer);
        // Digit keys stay local; each listener is an inner-class instance tied to this fragment,
        // so its click reaches insertText and fromValueField.
        Button mUnitBtn0 = mView.findViewById(R.id.unitNum0);
        Button mUnitBtn1 = mView.findViewById(R.id.unitNum1);
        Button mUnitBtn2 = mView.findViewById(R.id.unitNum2);
        Button mUnitBtn3 = mView.findViewById(R.id.unitNum3);
        Button mUnitBtn4 = mView.findViewById(R.id.unitNum4);
        Button mUnitBtn5 = mView.findViewById(R.id.unitNum5);
        Button mUnitBtn6 = mView.findViewById(R.id.unitNum6);
        Button mUnitBtn7 = mView.findViewById(R.id.unitNum7);
        Button mUnitBtn8 = mView.findViewById(R.id.unitNum8);
        Button mUnitBtn9 = mView.findViewById(R.id.unitNum9);
        // The dot key inserts "." through EditorClickListener; the keypad does not limit the field
        // to one dot, so extra dots show up later as a parse failure in convert.
        Button btnUnitDot = mView.findViewById(R.id.unitNumDot);
        //prevent keyboard from showing
        fromValueField.setShowSoftInputOnFocus(false);
        //open the number buttons when the entered value field is clicked
        fromValueField.setOnClickListener(v -> mNumButtonsLayout.setVisibility(View.VISIBLE));
        //when back button is clicked delete a number from the box
        mDelUnitBtn.setOnClickListener(new AreaEditKeyListener(this, 2));
        //clear the field when clicked
        mClearUnitBtn.setOnClickListener(v -> fromValueField.setText(""));
        //insert ONE to digit box when clicked
        mUnitBtn1.setOnClickListener(new DigitClickListener(1));
        //insert TWO to digit box when clicked
        mUnitBtn2.setOnClickListener(new DigitClickListener(2));
        //insert THREE to digit box when clicked
        mUnitBtn3.setOnClickListener(new DigitClickListener(3));
        //insert FOUR to digit box when clicked
        mUnitBtn4.setOnClickListener(new DigitClickListener(4));
        //insert FIVE to digit box when clicked
        mUnitBtn5.setOnClickListener(new DigitClickListener(5));
        //insert SIX to digit box when clicked
        mUnitBtn6.setOnClickListener(new DigitClickListener(6));
        //insert SEVEN to digit box when clicked
        mUnitBtn7.setOnClickListener(new DigitClickListener(7));
        //insert EIGHT to digit box when clicked
        mUnitBtn8.setOnClickListener(new DigitClickListener(8));
        //insert NINE to digit box when clicked
        mUnitBtn9.setOnClickListener(new DigitClickListener(9));
        //insert ZERO to digit box when clicked
        mUnitBtn0.setOnClickListener(new DigitClickListener(0));
        //insert dot to digit box when clicked
        btnUnitDot.setOnClickListener(new EditorClickListener("."));
        //close number buttons when done button is clicked
        mDoneUnitBtn.setOnClickListener(new HideKeypadListener(mNumButtonsLayout));
        //open from units list
        fromLayout.setOnClickListener(v -> showUnitList(fromDropdown));
        //open to unit list
        toLayout.setOnClickListener(v -> showUnitList(toDropdown));
        //perform the conversion when the convert button is clicked
        convertButton.setOnClickListener(v -> convert());

        // The mediation provider is set on the SDK instance before initializeSdk is called.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        // The initialization listener does nothing, so no step waits for it; ad loads start only
        // later, from convert at a chosen click count.
        AppLovinSdk.initializeSdk( requireContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
        // The returned view becomes this fragment's view; onDestroyView later cancels the ad
        // retries and destroys the ad tied to it.
        return mView;
    }

    // Click handler target for the convert key
    public static void convertOnClick(AreaConverterFragment fragment, View view) {
        // Runs the private convert on the given fragment; the view argument is not read.
        fragment.convert();
    }

    @Override
    public final void onDestroyView() {
        // The superclass call comes first, then the ad cleanup below.
        super.onDestroyView();
        // retryHandler exists only after a first failed load, hence the null check.
        if (retryHandler != null) {
            // A null token matches every pending callback and message, so no delayed
            // loadInterstitialAd runs once the view is gone.
            retryHandler.removeCallbacksAndMessages(null);
        }
        // Only the latest instance needs destroying here, because each load already destroyed the
        // one before it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Returns true only when the stored click count equals one of 28 fixed values from 3 to 100,
     * so no ad is requested from this check once the count is above 100. Example: 19 gives true
     * and 20 gives false. getButtonClicks is called again for each comparison.
     */
    public final boolean shouldShowInterstitial() {
        // Show interstitial ad only at selected button click counts
        return settings.getButtonClicks() == 3  || settings.getButtonClicks() == 5 || settings.getButtonClicks() == 8
                || settings.getButtonClicks() == 11 || settings.getButtonClicks() == 14 || settings.getButtonClicks() == 17
                || settings.getButtonClicks() == 19 || settings.getButtonClicks() == 24 || settings.getButtonClicks() == 27
                || settings.getButtonClicks() == 29 || settings.getButtonClicks() == 33 || settings.getButtonClicks() == 36
                || settings.getButtonClicks() == 41 || settings.getButtonClicks() == 44 || settings.getButtonClicks() == 49
                || settings.getButtonClicks() == 53 || settings.getButtonClicks() == 55 || settings.getButtonClicks() == 60
                || settings.getButtonClicks() == 64 || settings.getButtonClicks() == 67 || settings.getButtonClicks() == 70
                || settings.getButtonClicks() == 75 || settings.getButtonClicks() == 78 || settings.getButtonClicks() == 82
                || settings.getButtonClicks() == 87 || settings.getButtonClicks() == 90 || settings.getButtonClicks() == 94
                || settings.getButtonClicks() == 100
                ;
    }

    /**
     * Builds a fresh interstitial for the ad unit id from string resources, attaches a listener
     * that shows it once loaded or schedules a retry on failure, then starts loading. Called from
     * convert and from its own retry, so every attempt replaces interstitialAd.
     */
    public final void loadInterstitialAd() {
        // Destroying the old instance first keeps one live ad at a time; this also discards one
        // that loaded but was not yet shown.
        if (interstitialAd != null) interstitialAd.destroy();
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.maxInsId), requireActivity());
        // The listener reads the field interstitialAd, so each callback acts on whatever instance
        // the field holds when it fires.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Success ends the failure streak, so the next failure starts again at a 2 second
                // delay.
                retryCount = 0;
                // The ad is shown straight from the load callback, so loading and display happen
                // as one step.
                interstitialAd.showAd();
            }

            // Each failure raises retryCount and waits 2^min(6, attempt) seconds: attempt 1 waits
            // 2000 ms, attempt 3 waits 8000 ms, and attempt 6 and every later one waits 64000 ms.
            // Retries go on until a load succeeds or onDestroyView clears the handler.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Ad failed to load
                int attempt = ++retryCount;
                // Calculate delay with exponential backoff (capped at a maximum)
                long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, attempt)));

                // new Handler() binds to the Looper of the thread running this callback. It is
                // made at the first failure and carries every retry, so onDestroyView clears all.
                if (retryHandler == null) retryHandler = new Handler();
                // The retry calls loadInterstitialAd again, which destroys the failed instance and
                // builds a new one instead of calling loadAd on the old one.
                retryHandler.postDelayed(() -> loadInterstitialAd(), delay);
            }

            // Nothing happens when the ad is displayed.
            @Override
            public void onAdDisplayed(MaxAd ad)
            {

            }
            // Nothing reloads when the ad closes; the next ad comes only when convert reaches
            // another chosen count.
            @Override
            public void onAdHidden(MaxAd ad)
            {

            }

            // Ad clicks need no handling here.
            @Override
            public void onAdClicked(MaxAd ad)
            {

            }

            // A display failure is not retried; the backoff covers load failures only.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error)
            {

            }
        });

        // Starts an asynchronous load; the outcome arrives later through onAdLoaded or
        // onAdLoadFailed.
        interstitialAd.loadAd();
    }

    /**
     * Inserts text at the cursor of fromValueField and moves the cursor past it. Example: field
     * "12", cursor at 1 and text "5" give "152" with the cursor at 2. Every keypad key goes
     * through here.
     */
    public final void insertText(String text) {
        //get digit in digit box
        String current = fromValueField.getText().toString();
        //get the cursor position
        int cursorPos = fromValueField.getSelectionStart();
        //split the digit in two
        String beforeCursor = current.substring(0, cursorPos);
        // Both parts are cut at the same index, so beforeCursor followed by afterCursor is exactly
        // the old text.
        String afterCursor = current.substring(cursorPos);
        //add text to digit view in the middle
        try {
            // Same as beforeCursor + text + afterCursor. The %s conversion of strings does not
            // depend on the locale that the lint warning is about.
            @SuppressLint("DefaultLocale") String newText = String.format("%s%s%s", beforeCursor, text, afterCursor);
            // setText replaces the content along with its cursor, so the next step sets the
            // selection again.
            fromValueField.setText(newText);
            // Placing the cursor just after the inserted text lets repeated key presses build the
            // number left to right from the spot the user chose.
            fromValueField.setSelection(beforeCursor.length() + text.length());
        } catch (Exception e) {
            // A failure here only prints a stack trace; no message reaches the user.
            e.printStackTrace();
        }
    }

    // Let the user pick a unit and show it in the given dropdown
    private void showUnitList(TextView target) {
        // The ten labels are the same string resources that convert compares against, so the label
        // picked decides the branch taken there; the array is rebuilt on every call.
        String[] units = {
                getResources().getString(R.string.acreString),
                getResources().getString(R.string.hectorString),
                getResources().getString(R.string.squareCentimetreString),
                getResources().getString(R.string.squareDecimetreString),
                getResources().getString(R.string.squareFootString),
                getResources().getString(R.string.squareInchString),
                getResources().getString(R.string.squareKilometre),
                getResources().getString(R.string.squareMetre),
                getResources().getString(R.string.squareMile),
                getResources().getString(R.string.squareYard)
        };
        // which is the index of the tapped row, so units[which] is that row's label; tapping a row
        // closes the dialog, and closing it without a pick leaves target unchanged.
        new AlertDialog.Builder(requireContext())
                .setItems(units, (dialog, which) -> target.setText(units[which]))
                .show();
    }

    /**
     * Hides the given view with GONE, which also gives up its layout space; here it hides the
     * keypad container for the Done key.
     */
    class HideKeypadListener implements View.OnClickListener {
        View view;
        public HideKeypadListener(View view) {
            this.view = view;
        }
        @Override
        public void onClick(View v) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Inserts one digit at the cursor; String.valueOf turns the stored int into its text, e.g. 7
     * into "7".
     */
    class DigitClickListener implements View.OnClickListener {
        private int num;
        public DigitClickListener(int num) {
            this.num = num;
        }
        @Override
        public void onClick(View v) {
            insertText(String.valueOf(this.num));
        }
    }

    /**
     * Inserts a fixed string at the cursor; here it serves the dot key.
     */
    class EditorClickListener implements View.OnClickListener {
        private String text;
        public EditorClickListener(String text) {
            this.text = text;
        }
        @Override
        public void onClick(View v) {
            insertText(text);
        }
    }
}
