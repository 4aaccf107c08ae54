/*
 * Converts a typed pressure value between 15 units, using an on-screen number pad in place of the
 * system keyboard. onCreateView inflates the layout and binds the views. It gives this fragment,
 * with integer codes, to small listener objects for the keys, the unit rows and the convert
 * button, and it starts the ad SDK. A conversion reads the number and the two unit labels,
 * multiplies by the single factor held for that ordered pair and shows the formatted result. Each
 * finished conversion bumps counters in AppPreferences, and at set counts an interstitial ad is
 * loaded and shown, with delayed retries on a Handler that onDestroy cancels.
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
import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

/**
 * Every field is public and is set in onCreateView or lazily by the ad code, so other classes that
 * hold this fragment can reach the views and helpers. None of the views exist before onCreateView
 * has run.
 */
public class PressureConverterFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The two unit labels hold the text that convert compares with the unit string resources.
     * resultView receives the formatted result, and valueInput holds the number being typed on the
     * pad.
     */
    public TextView fromDropdown, toDropdown, resultView;
    public EditText valueInput;
    public LinearLayout fromLayout, toLayout;
    /**
     * Created in onCreateView from requireContext(). convert bumps its counters after each
     * conversion and shouldShowInterstitial reads its click counter, so it must be set before
     * either of them runs.
     */
    public AppPreferences settings;
    /**
     * Holds the current interstitial. loadInterstitialAd replaces it on every call, and onDestroy
     * destroys whatever object is left in it.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts ad load failures since the last successful load. It is a field rather than a local so
     * that the exponent for the next retry delay keeps growing across the repeated
     * loadInterstitialAd calls a failure chain makes.
     */
    public int retryCount;
    public Button convertButton;
    /**
     * Stays null until an ad load fails. onDestroy checks it for null because a session with no
     * load failure never creates it.
     */
    public Handler handler;



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment framework attaches the returned view to container itself, so container is
        // passed only to supply layout parameters and attachToRoot stays false.
        View view = inflater.inflate(R.layout.fragment_pressure_converter, container, false);

        // A new preferences wrapper is made on every view creation, so a recreated view works with
        // a fresh one. requireContext() is safe here because onCreateView only runs while the
        // fragment is attached.
        settings = new AppPreferences(requireContext());
        // Initialize views
        this.fromDropdown = view.findViewById(R.id.tvPressureFromDropdown);
        this.toDropdown = view.findViewById(R.id.tvPressureToDropdown);
        this.valueInput = view.findViewById(R.id.etPressureFrom);
        this.resultView = view.findViewById(R.id.etPressureTo);
        this.convertButton = view.findViewById(R.id.btnPressureConvert);
        fromLayout = view.findViewById(R.id.pressureLayoutFrom);
        toLayout = view.findViewById(R.id.pressureLayoutTo);
        ImageButton btnDelAll = view.findViewById(R.id.unitNumDel);
        Button btnDone = view.findViewById(R.id.unitNumDone);
        Button btnClear = view.findViewById(R.id.unitNumClear);
        LinearLayout numContainer = view.findViewById(R.id.numButtonsContainer);
        Button btn0 = view.findViewById(R.id.unitNum0);
        Button btn1 = view.findViewById(R.id.unitNum1);
        Button btn2 = view.findViewById(R.id.unitNum2);
        Button btn3 = view.findViewById(R.id.unitNum3);
        Button btn4 = view.findViewById(R.id.unitNum4);
        Button btn5 = view.findViewById(R.id.unitNum5);
        Button btn6 = view.findViewById(R.id.unitNum6);
        Button btn7 = view.findViewById(R.id.unitNum7);
        Button btn8 = view.findViewById(R.id.unitNum8);
        Button btn9 = view.findViewById(R.id.unitNum9);
        Button btnDot = view.findViewById(R.id.unitNumDot);

        // Keeps the system keyboard from opening when the field gains focus, so the in-layout
        // number pad is the only way to type. The field still keeps a cursor position, which
        // insertText reads to place new characters.
        valueInput.setShowSoftInputOnFocus(false);

        // Tapping the input makes the number pad container visible. ShowLayoutListener only ever
        // shows it; the Done button further down is given a listener built with the same
        // container.
        valueInput.setOnClickListener(new ShowLayoutListener(numContainer));
        // Each key gets one of three listener classes, built with this fragment and an integer
        // code. The code is not the key's digit: btn6 passes 4 and btn9 passes 0. The same code
        // appears with different classes, and 0 appears with all three, so a code only means
        // something together with its class. Changing a key's action means changing that class and
        // code pair here.
        btnDelAll.setOnClickListener(new PressureEditKeyListener(this, 0));
        btn0.setOnClickListener(new PressureKeypadActionListener(this, 0));
        btnClear.setOnClickListener(new PressureKeypadActionListener(this, 2));
        btn3.setOnClickListener(new PressureKeypadActionListener(this, 3));
        btn6.setOnClickListener(new PressureKeypadActionListener(this, 4));
        btnDot.setOnClickListener(new PressureEditKeyListener(this, 1));
        btn1.setOnClickListener(new PressureEditKeyListener(this, 3));
        btn2.setOnClickListener(new PressureKeypadListener(this, 2));
        btn4.setOnClickListener(new PressureEditKeyListener(this, 4) );
        btn7.setOnClickListener(new PressureEditKeyListener(this, 5));
        btn8.setOnClickListener(new PressureKeypadListener(this, 4));
        btn5.setOnClickListener(new PressureKeypadListener(this, 3));
        btn9.setOnClickListener(new PressureKeypadListener(this, 0));
        // The Done button's listener receives the same number pad container that
        // ShowLayoutListener reveals, plus a code of 1.
        btnDone.setOnClickListener(new HideViewListener(numContainer, 1));
        // The unit rows and the convert button reuse the keypad's listener classes with their own
        // codes. Across this method PressureKeypadActionListener and PressureKeypadListener are
        // each handed codes 0 to 4, and PressureEditKeyListener is handed 0 to 5.
        fromLayout.setOnClickListener(new PressureKeypadActionListener(this, 1));
        toLayout.setOnClickListener(new PressureEditKeyListener(this, 2));
        convertButton.setOnClickListener(new PressureKeypadListener(this, 1));



        // The mediation provider is set before initializeSdk is called. Both calls sit in
        // onCreateView, so they run again every time the view is recreated, not once per process.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider( "max" );
        // SdkInitListener receives the initialization result. Nothing here waits for it, so a
        // conversion can reach loadInterstitialAd before initialization has finished.
        AppLovinSdk.initializeSdk( requireContext(), new SdkInitListener());

        return view;

    }

    @Override
    public final void onDestroy() {
        // super.onDestroy() runs first, then the two cleanups. Both are null-guarded because
        // handler exists only after an ad load failure and interstitialAd only after the first
        // loadInterstitialAd call.
        super.onDestroy();
        // Remove pending callbacks and messages
        if (handler != null) {
            // A null token removes every pending Runnable and message on this Handler, which drops
            // any scheduled loadInterstitialAd retry. Without it a retry could fire after the
            // fragment is gone, and requireActivity() inside it throws IllegalStateException once
            // the fragment is detached.
            handler.removeCallbacksAndMessages(null);
        }

        if (interstitialAd != null) {
            // Releases the ad object's resources. The field itself is not reset to null.
            interstitialAd.destroy();
        }
    }

    /**
     * Inserts text at the cursor of valueInput and moves the cursor to just after it. When a range
     * is selected, the text goes in at the range's start and the selected characters stay.
     * Example: with "12" and the cursor after "1", inserting "5" gives "152" with the cursor at 2.
     */
    public final void insertText(String text) {
        String s = valueInput.getText().toString(); // Get current text
        // The text on both sides of the cursor is kept. The substring calls run before the try, so
        // only failures from setText or setSelection are caught below.
        int cursorPosition = valueInput.getSelectionStart(); // Get the cursor position

        // Split the current text at the cursor
        String beforeCursor = s.substring(0, cursorPosition);
        String afterCursor = s.substring(cursorPosition);

            // Combine the text parts with the new text inserted at the cursor
        try {
            // Formatting with three %s is plain concatenation of before, inserted and after text.
            valueInput.setText(String.format("%s%s%s", beforeCursor, text, afterCursor));
            // setText replaces the whole content and with it the old cursor, so the position has
            // to be set again after it. It is the old cursor plus the inserted length: cursor 1
            // plus a one-character insert gives 2.
            int newCursorPosition = cursorPosition + text.length();
            valueInput.setSelection(newCursorPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the stored click count is one of 28 fixed values from 3 to 100. The gaps
     * between them run from 2 to 6. Counts below 3, counts between the listed values and counts
     * above 100 all return false.
     */
    public final boolean shouldShowInterstitial() {
        // getButtonClicks is read again for each comparison until one matches. Example: a count of
        // 17 or 19 returns true, 18 returns false, and any count of 101 or more returns false.
        return settings.getButtonClicks() == 3 || settings.getButtonClicks() == 5 || settings.getButtonClicks() == 8 || settings.getButtonClicks() == 11 || settings.getButtonClicks() == 14 ||
                settings.getButtonClicks() == 17 || settings.getButtonClicks() == 19 || settings.getButtonClicks() == 24 || settings.getButtonClicks() == 27 || settings.getButtonClicks() == 29 ||
                settings.getButtonClicks() == 33 || settings.getButtonClicks() == 36 || settings.getButtonClicks() == 41 || settings.getButtonClicks() == 44 || settings.getButtonClicks() == 49 ||
                settings.getButtonClicks() == 53 || settings.getButtonClicks() == 55 || settings.getButtonClicks() == 60 || settings.getButtonClicks() == 64 || settings.getButtonClicks() == 67 ||
                settings.getButtonClicks() == 70 || settings.getButtonClicks() == 75 || settings.getButtonClicks() == 78 || settings.getButtonClicks() == 82 || settings.getButtonClicks() == 87 ||
                settings.getButtonClicks() == 90 || settings.getButtonClicks() == 94 || settings.getButtonClicks() == 100;
    }

    /**
     * Starts an ad load and shows the ad as soon as it has loaded. On failure it schedules itself
     * again on handler after a growing delay. One call can therefore start a chain of loads that
     * ends at the first success or when onDestroy clears the handler.
     */
    public final void loadInterstitialAd() {
        // A fresh ad object is built on every call and replaces the field, whose old ad is
        // destroyed first. The ad unit id comes from the maxInsId string resource.
        if (interstitialAd != null) interstitialAd.destroy();
        // requireActivity() ties the ad to the host activity. It throws IllegalStateException if
        // the fragment has been detached, which matters when this runs from a delayed retry.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.maxInsId), requireActivity());
        // The anonymous listener reads the interstitialAd field when a callback arrives, not the
        // object it was attached to. showAd therefore acts on whatever ad the field holds at that
        // moment.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Zeroing the count means the next failure, however much later, waits 2 seconds
                // again instead of continuing from the old delay.
                retryCount = 0; // Reset retry count on success
                // The ad is shown as soon as it finishes loading rather than kept for later, so
                // each triggered load that succeeds ends in a show attempt.
                interstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                retryCount++; // Increment retry count
                // Worked delays: retryCount 1 gives 2^1 = 2 s (2000 ms), 3 gives 8 s, 6 gives 64
                // s, and 7 or more stays at 64 s because of the min. Math.pow returns a double,
                // hence the cast to long before toMillis.
                long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount))); // Calculate delay (2^retryCount, max 64 seconds)

                // Schedule the retry with a Handler
                if (handler == null) handler = new Handler();
                // new Handler() binds to the Looper of the thread the failure callback runs on. The
                // first failure makes it and every later retry uses it, so onDestroy cancels all.
                handler.postDelayed(() -> loadInterstitialAd(), delay);
            }

            // The display, hide, click and display-failure callbacks are empty, so a failed show
            // neither retries nor changes retryCount.
            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });

        // loadAd comes only after setListener, so the load and failure callbacks for this object
        // cannot arrive before the listener is in place.
        interstitialAd.loadAd();
    }

    /**
     * Reads the typed value and the two unit labels, finds the branch for that ordered pair,
     * multiplies by its factor and writes the formatted result. Empty input instead puts an error
     * on the field. Every exception is reported by the same short toast, and a number that does
     * not parse leaves resultView unchanged because the parse comes first.
     */
    private void convert() {
        try {

            // Only the exact empty string counts as empty. Anything else, such as a lone ".", goes
            // on to parseDouble, fails there and lands in the inner catch.
            if (valueInput.getText().toString().equals("")) {
                valueInput.setError("Please enter a number");
                // setError's message shows while the field has focus, hence the requestFocus. The
                // soft keyboard stays closed because it is disabled for this field.
                valueInput.requestFocus();
            }
            else {
                try {
                    // The pattern prints at most 10 fraction digits, drops trailing zeros and uses
                    // no grouping or exponent. So 2.5 atm to bar (2.5 × 1.01325 = 2.533125) shows
                    // "2.533125" and 3 bar to hPa shows "3000". It is built on each call with the
                    // default locale's symbols, so the decimal separator can be a comma.
                    NumberFormat formatter = new DecimalFormat("#.##########");
                    // parseDouble trims leading and trailing whitespace and accepts forms such as
                    // "5." and "1e3". Zero and negative values pass through, and every factor is
                    // applied to them the same way.
                    double inputValue = Double.parseDouble(valueInput.getText().toString());
                    // A unit is identified by the label's displayed text. Each branch compares it
                    // with getResources().getString for the matching resource, so a label whose
                    // text equals none of the 15 unit strings matches no branch, and resultView
                    // keeps its old text.
                    String fromUnit = fromDropdown.getText().toString();
                    String toUnit = toDropdown.getText().toString();


                    // Check and perform the conversion
                    if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // Same-unit pairs multiply by 1.0, so the input is only reformatted: 1.50
                        // atm to atm shows "1.5".
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 1 atm is 101325 Pa and 1 bar is 100000 Pa, so the factor is 101325 /
                        // 100000 = 1.01325. 2 atm gives 2.0265 bar.
                        double conversionFactor = 1.01325;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        // 1 dyne/cm² is 0.1 Pa, so 101325 Pa is 1013250 dyne/cm², written here as
                        // 1.01325e+6. The pattern never prints an exponent, so 1 atm shows
                        // "1013250".
                        double conversionFactor = 1.01325e+6;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        // hPa and mbar are both 100 Pa, so this factor and the atm to mbar factor
                        // further down are the same 1013.25.
                        double conversionFactor = 1013.25;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 29.921256;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 406.782462;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 1.033227;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        // kPa and kN/m² are the same size, so this branch and the next share
                        // 101.325. 0.5 atm gives 50.6625 in either unit.
                        double conversionFactor = 101.325;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 101.325;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        // 101325 Pa / 1000000 = 0.101325 MPa, so 10 atm gives 1.01325.
                        double conversionFactor = 0.101325;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 1013.25;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        // This mmHg factor and the torr factor below are not identical: 1 atm
                        // shows "759.999892" as mmHg but "760" as torr.
                        double conversionFactor = 759.999892;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        double conversionFactor = 10332.274528;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        // The pascal factor is exactly 101325, so whole-number input gives a
                        // whole-number result: 3 atm shows "303975".
                        double conversionFactor = 101325;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.atmosphere)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        // 1 atm is 760 torr by definition, so 0.25 atm shows "190".
                        double conversionFactor = 760;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }


                    // Bar
                    else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // 0.986923 is 1 / 1.01325 rounded to six places. So 1 atm to bar and back
                        // gives 1.01325 × 0.986923 ≈ 0.99999973 rather than exactly 1.
                        double conversionFactor = 0.986923;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        // 1 bar is 10^5 Pa and 1 Pa is 10 dyne/cm², giving 10^6. 1.5 bar shows
                        // "1500000" because the pattern has no exponent.
                        double conversionFactor = 1000000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 1000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 29.529983;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 401.463076;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 1.019716;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        // kPa and kN/m² again share one factor, 100 here. 2.5 bar gives 250.
                        double conversionFactor = 100;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 100;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 1000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        // The mmHg factor here and the torr factor at the end of the block differ
                        // (750.061576 against 750.061683), so 1 bar shows slightly different mmHg
                        // and torr values.
                        double conversionFactor = 750.061576;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        // About 10197 mm of water column per bar. This agrees with the 10000 mm
                        // per kgf/cm² used in the kgf block times this block's 1.019716 kgf/cm²
                        // per bar: 10000 × 1.019716 = 10197.16.
                        double conversionFactor = 10197.162130;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        // 1 bar = 10^5 Pa exactly, so 0.25 bar gives 25000.
                        double conversionFactor = 100000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.barString)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 750.061683;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }


                    // Dyne Per cm
                    else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        double conversionFactor = 1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 10^6 dyne/cm² make one bar, the reverse of the bar to dyne/cm² factor.
                        // 500000 dyne/cm² gives 0.5 bar.
                        double conversionFactor = 0.000001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // 1013250 dyne/cm², which is one atmosphere in the atm block, gives
                        // 1013250 × 9.869e-7 ≈ 0.99998 atm here.
                        double conversionFactor = 0.000000986900;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 0.001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 0.00002953;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 0.000401463000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 0.0000010197;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        // 0.1 Pa per dyne/cm² divided by 1000 Pa per kPa gives 0.0001. The kN/m²
                        // branch below uses the same value.
                        double conversionFactor = 0.0001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 0.0001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        // 10^-7 is the smallest factor in this block. 1 dyne/cm² shows
                        // "0.0000001", but 0.0001 dyne/cm² gives 1e-11, which rounds to "0" under
                        // the 10-digit fraction limit.
                        double conversionFactor = 0.0000001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 0.001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        // In this block mmHg and torr share 0.000750062, unlike in the atm and bar
                        // blocks.
                        double conversionFactor = 0.000750062;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        double conversionFactor = 0.01019720000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        // 1 dyne/cm² = 0.1 Pa exactly, so 25 dyne/cm² gives 2.5 Pa.
                        double conversionFactor = 0.1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.dynePerCm)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 0.000750062;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }



                    //Hecto Pascal
                    else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 0.001 bar per hPa: 1013.25 hPa gives 1.01325 bar, which matches the atm
                        // to bar factor.
                        double conversionFactor = 0.001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        double conversionFactor = 1000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // 0.000986923 is the bar to atm factor 0.986923 divided by 1000, following
                        // the 1000 hPa per bar.
                        double conversionFactor = 0.000986923;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 0.02952998;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 0.401463;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 0.00101972;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 0.1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 0.1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.0001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        // hPa to mbar has a factor of 1, so only the formatting changes:
                        // "1013.250" becomes "1013.25".
                        double conversionFactor = 1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        double conversionFactor = 0.750062;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        // 10.197162 mmH2O per hPa is the bar to mmH2O factor 10197.162130 divided
                        // by 1000, rounded to six places.
                        double conversionFactor = 10.197162;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        // 1 hPa is 100 Pa exactly, so 1013.25 hPa gives 101325.
                        double conversionFactor = 100;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.hectoPascal)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 0.750062;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }



                    //inch Hg
                    else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 0.0338639 bar per inHg is 1 / 29.529983, the reverse of the bar to inHg
                        // factor, rounded.
                        double conversionFactor = 0.0338639;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        // 33863.886403 dyne/cm² is the pascal factor 3386.38864 times the 10
                        // dyne/cm² per Pa.
                        double conversionFactor = 33863.886403;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 33.863886;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        double conversionFactor = 0.0334211;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        // 13.5951 inH2O per inHg is the same ratio as the mmHg to mmH2O factor
                        // 13.595098, because both pairs use one length unit on each side.
                        double conversionFactor = 13.5951;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 0.0345316;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 3.386389;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 3.386389;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.00338639;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 33.863886;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        // 25.4 is exact for inches to millimetres of the same liquid, so 2 inHg
                        // gives 50.8 mmHg.
                        double conversionFactor = 25.4;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        double conversionFactor = 345.31554;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        double conversionFactor = 3386.38864;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHg)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        // The torr factor is 25.400004, not 25.4, so 10 inHg shows "254.00004" as
                        // torr but "254" as mmHg.
                        double conversionFactor = 25.400004;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }


                    // Inch H2O
                    else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 0.00249089 bar per inH2O: 100 inH2O gives 0.249089 bar.
                        double conversionFactor = 0.00249089;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        double conversionFactor = 2490.8891;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 2.490889;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        // 0.0735559 inHg per inH2O is about 1 / 13.5951, the reverse of the inHg
                        // to inH2O factor.
                        double conversionFactor = 0.0735559;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        double conversionFactor = 0.00245832;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        // 0.00254 kgf/cm² per inH2O follows from the 10000 mmH2O per kgf/cm² used
                        // in the kgf block: 25.4 mm / 10000 = 0.00254.
                        double conversionFactor = 0.00254;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 0.249089;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 0.249089;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.000249089;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 2.490889;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        // mmHg here and torr below share 1.86832, which is about 25.4 / 13.595098.
                        double conversionFactor = 1.86832;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        double conversionFactor = 25.4;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        // 249.08891 Pa per inH2O: 4 inH2O gives 996.35564 Pa.
                        double conversionFactor = 249.08891;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.inchHTwoO)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 1.86832;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }

                    // Kgf Per Square cm
                    else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 0.980665 bar is 98066.5 Pa / 100000.
                        double conversionFactor = 0.980665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        // The dyne/cm², hPa, mbar and Pa factors here carry a small extra tail
                        // (980665.002657 rather than 980665). It only shows for large inputs: 1000
                        // kgf/cm² gives 980665002.657 dyne/cm².
                        double conversionFactor = 980665.002657;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 980.665003;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 28.959021;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        // 393.700788 inH2O is 10000 mmH2O divided by 25.4 mm per inch.
                        double conversionFactor = 393.700788;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        double conversionFactor = 0.967841;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        // kPa here and kN/m² below share 98.0665, so 2 kgf/cm² gives 196.133 in
                        // either.
                        double conversionFactor = 98.0665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 98.0665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.0980665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 980.665003;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        // The mmHg factor here and the torr factor at the end of the block differ
                        // in their last digits (735.559137 against 735.559242).
                        double conversionFactor = 735.559137;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        // A 10 m water column equals one kgf/cm², hence 10000 mm.
                        double conversionFactor = 10000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        double conversionFactor = 98066.500266;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kgfPerCmSquare)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 735.559242;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }



                    //Kilo Pascal
                    else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 1 kPa = 1000 Pa = 0.01 bar, so 250 kPa gives 2.5 bar.
                        double conversionFactor = 0.01;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        double conversionFactor = 10000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 10;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        // 0.2952998 inHg is ten times the hPa to inHg factor 0.02952998, following
                        // the 10 hPa per kPa.
                        double conversionFactor = 0.2952998;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 4.014631;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 0.0101972;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        double conversionFactor = 0.00986923;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        // A factor of 1 because the two units are the same size, so the input is
                        // only reformatted.
                        double conversionFactor = 1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 10;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        // mmHg here is 7.500616 and torr at the end of the block is 7.500617, so
                        // 1000 kPa shows 7500.616 against 7500.617.
                        double conversionFactor = 7.500616;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        // 101.971621 mmH2O per kPa is ten times the hPa to mmH2O factor, to
                        // rounding: 10.197162 × 10 = 101.97162.
                        double conversionFactor = 101.971621;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        double conversionFactor = 1000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }else if (fromUnit.equals(getResources().getString(R.string.kiloPascal)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 7.500617;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }



                    // Kilo Newton Per Square metre
                    else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        double conversionFactor = 0.01;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        double conversionFactor = 10000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 10;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 0.2952998;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 4.014631;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 0.0101972;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        // kN/m² to kPa is 1, the mirror of the kPa to kN/m² branch.
                        double conversionFactor = 1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        double conversionFactor = 0.00986923;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 10;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        double conversionFactor = 7.500616;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        double conversionFactor = 101.971621;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        double conversionFactor = 1000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }else if (fromUnit.equals(getResources().getString(R.string.kNPerMetreSquare)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 7.500617;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }



                    //Mega Pascal
                    else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 1 MPa = 10^6 Pa = 10 bar, so 0.35 MPa gives 3.5 bar.
                        double conversionFactor = 10;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        // 10^7 dyne/cm² per MPa: 2 MPa shows "20000000" because the pattern has no
                        // exponent.
                        double conversionFactor = 10000000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 10000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 295.299833;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 4014.63076;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 10.197162;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 1000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 1000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // 9.869233 atm per MPa is 10^6 / 101325 rounded to six places.
                        double conversionFactor = 9.869233;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 10000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        // mmHg here is 7500.615758 and torr at the end of the block is
                        // 7500.616827, so the two results differ from the fourth decimal place on.
                        double conversionFactor = 7500.615758;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        // 101971.621298 mmH2O per MPa is a thousand times the kPa to mmH2O factor
                        // 101.971621, carried to more digits.
                        double conversionFactor = 101971.621298;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        double conversionFactor = 1000000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }else if (fromUnit.equals(getResources().getString(R.string.megaPascal)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 7500.616827;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }




                    //Milli Bar
                    else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 0.001 bar per mbar: 1013.25 mbar gives 1.01325 bar.
                        double conversionFactor = 0.001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        double conversionFactor = 1000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 0.02952998;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 0.401463;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 0.00101972;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 0.1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 0.1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.0001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // 0.000986923 atm per mbar: 1013.25 mbar gives about 0.99999973 atm.
                        double conversionFactor = 0.000986923;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        double conversionFactor = 0.750062;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        double conversionFactor = 10.197162;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        double conversionFactor = 100;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }else if (fromUnit.equals(getResources().getString(R.string.milliBar)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 0.750062;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }




                    // mm Hg
                    else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 0.00133322 bar per mmHg: 760 mmHg gives 760 × 0.00133322 = 1.0132472
                        // bar.
                        double conversionFactor = 0.00133322;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        double conversionFactor = 1333.223874;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 1.333224;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        // 0.0393701 is 1 / 25.4 rounded, the reverse of the inHg to mmHg factor.
                        double conversionFactor = 0.0393701;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 0.5352402;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 0.00135951;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 0.133322;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 0.133322;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.000133322;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 1.333224;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // 0.00131579 atm per mmHg is 1 / 760 rounded: 760 mmHg gives 1.0000004
                        // atm.
                        double conversionFactor = 0.00131579;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        // 13.595098 mmH2O per mmHg is the same ratio as inHg to inH2O, with
                        // millimetres on both sides.
                        double conversionFactor = 13.595098;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        // 133.322387 Pa per mmHg: 10 mmHg gives 1333.22387 Pa. The torr block uses
                        // 133.322368 for the same target.
                        double conversionFactor = 133.322387;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }else if (fromUnit.equals(getResources().getString(R.string.mmHg)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        // mmHg to torr multiplies by 1, so 750 mmHg shows "750" torr.
                        double conversionFactor = 1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }





                    // mmHTwoO
                    else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 0.098066500000e-03 is 9.80665e-5 bar. 10000 mmH2O gives 0.980665 bar,
                        // which matches the kgf/cm² to bar factor.
                        double conversionFactor = 0.098066500000e-03;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        // 98.0665 dyne/cm² is 9.80665 Pa times the 10 dyne/cm² per Pa.
                        double conversionFactor = 98.0665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 0.0980665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        // 0.002895902 inHg per mmH2O is about 1 / 345.31554, the reverse of the
                        // inHg to mmH2O factor.
                        double conversionFactor = 0.002895902;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        // 0.0393701 inH2O per mmH2O is 1 / 25.4 rounded, the same value as mmHg to
                        // inHg.
                        double conversionFactor = 0.0393701;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        // 0.000100000 is 10^-4, the exact reverse of the 10000 used in the kgf
                        // block, so 5000 mmH2O gives 0.5 kgf/cm².
                        double conversionFactor = 0.000100000;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 0.00980665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 0.00980665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        // Example with this factor: 1000 mmH2O shows "0.0098066" MPa.
                        double conversionFactor = 9.8066e-06;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 0.0980665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        double conversionFactor = 0.0735559;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // 9.67841e-05 atm is 9.80665 / 101325 rounded, so about 10332.27 mmH2O
                        // give 1 atm.
                        double conversionFactor = 9.67841e-05;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        // 9.80665 Pa per mmH2O: 10 mmH2O gives 98.0665 Pa.
                        double conversionFactor = 9.80665;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }else if (fromUnit.equals(getResources().getString(R.string.mmHTwoO)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        // torr here and mmHg above share 0.0735559.
                        double conversionFactor = 0.0735559;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }


                    //Pascal
                    else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 0.00001 bar per Pa: 101325 Pa gives 1.01325 bar.
                        double conversionFactor = 0.00001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        double conversionFactor = 10;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 0.01;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 0.0002952998;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 0.00401463;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 0.0000101972;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 0.001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 0.001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        // 10^-6 MPa per Pa: 5 Pa shows "0.000005", and 0.00001 Pa gives 1e-11,
                        // which shows as "0" at ten fraction digits.
                        double conversionFactor = 0.000001;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 0.01;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        double conversionFactor = 0.00750062;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        // 0.101972 mmH2O per Pa is 1 / 9.80665 rounded to six places.
                        double conversionFactor = 0.101972;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // 9.8692e-06 atm per Pa is 1 / 101325 to five significant digits, so
                        // 101325 Pa gives about 0.9999967 atm.
                        double conversionFactor = 9.8692e-06;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.pascal)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        // torr here and mmHg above share 0.00750062.
                        double conversionFactor = 0.00750062;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }





                    // Torr
                    else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.torr))) {
                        double conversionFactor = 1.0;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }
                    else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.barString))) {
                        // 0.00133322 bar per torr: 750 torr gives 0.999915 bar.
                        double conversionFactor = 0.00133322;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.dynePerCm))) {
                        double conversionFactor = 1333.223684;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.hectoPascal))) {
                        double conversionFactor = 1.333224;
                        double result = inputValue * conversionFactor;
                        // This line both writes the hPa result and opens the inHg branch. The
                        // 0.0393701 below is 1 / 25.4 rounded.
                        resultView.setText(formatter.format(result));                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.inchHg))) {
                        double conversionFactor = 0.0393701;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.inchHTwoO))) {
                        double conversionFactor = 0.5352401;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.kgfPerCmSquare))) {
                        double conversionFactor = 0.00135951;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.kiloPascal))) {
                        double conversionFactor = 0.133322;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.kNPerMetreSquare))) {
                        double conversionFactor = 0.133322;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.megaPascal))) {
                        double conversionFactor = 0.000133322;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.milliBar))) {
                        double conversionFactor = 1.333224;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.mmHg))) {
                        // torr to mmHg multiplies by 1, the mirror of the mmHg to torr branch.
                        double conversionFactor = 1;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.mmHTwoO))) {
                        double conversionFactor = 13.595098;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }  else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.pascal))) {
                        // 133.322368 Pa per torr: 760 torr gives 101324.99968, shown in full
                        // because it stays within ten fraction digits.
                        double conversionFactor = 133.322368;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }else if (fromUnit.equals(getResources().getString(R.string.torr)) && toUnit.equals(getResources().getString(R.string.atmosphere))) {
                        // 0.00131579 atm per torr is 1 / 760 rounded, so 760 torr gives 1.0000004
                        // atm.
                        double conversionFactor = 0.00131579;
                        double result = inputValue * conversionFactor;
                        resultView.setText(formatter.format(result));
                    }

                    // The counters are bumped after the whole chain, whether or not a branch
                    // matched, but only when nothing above threw. A failed parse therefore does
                    // not count.
                    settings.incrementAllResult();
                    settings.incrementButtonClicks();

                    // The check sees the click count that already includes this conversion. A
                    // conversion that brings the count to 3 starts a load.
                    if (shouldShowInterstitial()) {
                        // Each trigger starts a new load even while an earlier one is loading or
                        // waiting to retry, because loadInterstitialAd replaces the current ad
                        // object.
                        loadInterstitialAd();
                    }


                } catch (Exception e) {
                    // Catches parse failures and anything thrown by the chain, the counters or the
                    // ad load. One message covers them all, so the toast does not tell a bad
                    // number from an ad error.
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // The outer catch handles failures outside the inner try, such as reading the input
            // text or setting the empty-input error.
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    // Click handler entry point for the convert action
    public static void onConvertClick(PressureConverterFragment fragment, View view) {
        // convert is private, so code outside this class reaches it only through this static
        // method. The fragment passed in must already have run onCreateView, or its view fields
        // are still null.
        fragment.convert();
    }
}
