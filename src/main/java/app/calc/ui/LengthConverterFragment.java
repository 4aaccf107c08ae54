/*
 * Converts a length typed on an in-screen keypad between nine units and, after some conversions,
 * loads and shows a full-screen ad. onCreateView wires the keypad, which edits the input at its
 * cursor. Each edit fires a text watcher that recomputes a gray preview. The convert button runs
 * convert(), which writes the final result, bumps counters in AppPreferences and may call
 * loadInterstitialAd. Both paths pick a factor by matching the from and to label texts against
 * fixed strings, one branch per ordered unit pair. Failed ad loads retry on a shared Handler with
 * growing delays until onDestroy cancels them.
 */
package app.calc.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import java.text.Format;
import java.util.concurrent.TimeUnit;

/**
 * Every view field and settings are assigned in onCreateView, so convert(), insertText() and the
 * preview watcher depend on that method having run first; before it they would find null fields.
 */
public class LengthConverterFragment extends Fragment {

    /**
     * Starting value of retryCount, and the value onAdLoaded writes back after a success so the
     * next run of failures begins again at the shortest delay.
     */
    public static final int INITIAL_COUNT = 0;
    /**
     * The two label texts are the only record of the chosen units. Both if-chains compare them to
     * fixed strings such as "Metre(m)", so anything that sets them must use exactly those
     * spellings, or neither the preview nor convert() will match a branch.
     */
    public TextView fromUnitLabel;
    public TextView toUnitLabel;
    /**
     * Written by both the live preview and convert(). It is left unchanged when the input fails to
     * parse or the unit pair matches no branch, so it can still show an older result.
     */
    public TextView resultView;
    /**
     * Filled only through the keypad handlers below, because the system keyboard is suppressed.
     * Its text must parse with Double.parseDouble for any result to appear.
     */
    public EditText inputField;
    public Button convertButton;
    public LinearLayout fromLayout;
    public LinearLayout toLayout;
    /**
     * Created in onCreateView from the fragment's context. convert() increments its click and
     * result counters, and shouldShowInterstitial reads the click count back.
     */
    public AppPreferences settings;
    /**
     * Replaced on every load attempt, including each retry; the instance it held is destroyed
     * first, and onDestroy destroys the last one.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Stays null until the first ad load failure, so onDestroy must null-check it.
     */
    public Handler retryHandler;
    /**
     * Counts consecutive failed ad loads. It carries across calls to loadInterstitialAd, so the
     * delay keeps growing through retries, and only a successful load resets it.
     */
    public int retryCount = INITIAL_COUNT;
    /**
     * Builds the view, looks up each widget, and installs the keypad, preview and convert
     * handlers. It then starts AppLovin SDK initialization. No ad is requested here; ads are
     * loaded only from convert().
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view to the container itself.
        View view = inflater.inflate(R.layout.fragment_length_converter, container, false);

        // A new AppPreferences is built each time the view is created, from the context of the
        // attached fragment.
        settings = new AppPreferences(requireContext());

        fromUnitLabel = view.findViewById(R.id.tvLengthFromDropdown);
        toUnitLabel = view.findViewById(R.id.tvLengthToDropdown);
        inputField = view.findViewById(R.id.etLengthFrom);
        resultView = view.findViewById(R.id.etLengthTo);

        convertButton = view.findViewById(R.id.btnLengthConvert);

        fromLayout = view.findViewById(R.id.lLayoutFrom);
        toLayout = view.findViewById(R.id.lLayoutTo);

        // The keypad widgets stay local. The lambdas below capture them, so each widget is
        // reachable for as long as the listener that uses it.
        ImageButton btnDel = view.findViewById(R.id.unitNumDel);
        Button btnDone = view.findViewById(R.id.unitNumDone);
        Button btnClear = view.findViewById(R.id.unitNumClear);
        LinearLayout numButtonsContainer = view.findViewById(R.id.numButtonsContainer);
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

        // Keeps the system keyboard hidden for the whole window, so entry goes only through the
        // in-screen keypad.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Focusing the field no longer brings up the system keyboard. The field still keeps a
        // cursor, and insertText and the delete key use it as the edit position.
        inputField.setShowSoftInputOnFocus(false);
        // Tapping the field shows the keypad, and it stays visible until the Done key hides it.
        inputField.setOnClickListener(v -> numButtonsContainer.setVisibility(View.VISIBLE));

        // Deletes the character just before the cursor, like backspace. Example: "123" with the
        // cursor at position 2 becomes "13" with the cursor at 1. At position 0 nothing is
        // removed. The cursor is set one place left after setText, so it stays where the user
        // expects.
        btnDel.setOnClickListener(v -> {
            int cursorPos = inputField.getSelectionStart();
            if (cursorPos > 0) {
                StringBuilder sb = new StringBuilder(inputField.getText());
                sb.deleteCharAt(cursorPos - 1);
                // This setText fires the text watcher, so the preview is recomputed for the
                // shortened number.
                inputField.setText(sb.toString());
                inputField.setSelection(cursorPos - 1);
            }
        });

        // Emptying the field makes the watcher clear the result view through its empty-text
        // branch.
        btnClear.setOnClickListener(v -> inputField.setText(""));

        // A dot is inserted only while the text has none, so the field holds at most one decimal
        // point; with "3.1", further dots are ignored. The dot goes in at the cursor, so "12" with
        // the cursor after "1" becomes "1.2". A lone "." can still be entered, and it does not
        // parse as a number.
        btnDot.setOnClickListener(v -> {
            String currentText = inputField.getText().toString();
            if (!currentText.contains(".") || currentText.isEmpty()) {
                insertText(".");
            }
        });

        // Digit keys insert at the cursor rather than appending. Typing "5" with the cursor
        // between "1" and "2" gives "152".
        btn1.setOnClickListener(v -> insertText("1"));
        btn2.setOnClickListener(v -> insertText("2"));
        btn3.setOnClickListener(v -> insertText("3"));
        btn4.setOnClickListener(v -> insertText("4"));
        btn5.setOnClickListener(v -> insertText("5"));
        btn6.setOnClickListener(v -> insertText("6"));
        btn7.setOnClickListener(v -> insertText("7"));
        btn8.setOnClickListener(v -> insertText("8"));
        btn9.setOnClickListener(v -> insertText("9"));
        btn0.setOnClickListener(v -> insertText("0"));

        // GONE rather than INVISIBLE, so the hidden keypad takes no layout space.
        btnDone.setOnClickListener(v -> numButtonsContainer.setVisibility(View.GONE));

        // Each unit row gets its own listener object built from this fragment and a number: 1 for
        // the from row and 2 for the to row.
        fromLayout.setOnClickListener(new LengthEditKeyListener(this, 1));

        toLayout.setOnClickListener(new LengthKeypadActionListener(this, 2));

        // Live preview. It runs on every change to the input, including the programmatic setText
        // calls from the keypad handlers, so each key press recomputes a gray "= value" result. It
        // never touches the counters or ads; only convert() does that.
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any failure, such as Double.parseDouble rejecting a lone ".", is caught and
                // printed. The previous result stays on screen.
                try {
                    // The pattern gives up to ten fraction digits, rounded half-even, with no
                    // trailing zeros and no decimal point for whole numbers. The '#' integer part
                    // also drops a leading zero, so 5 cm to dm, which is 0.5, prints as ".5".
                    Format decimal = new DecimalFormat("#.##########");
                    // Empty input clears the result before any parsing, because
                    // Double.parseDouble("") would throw.
                    if (inputField.getText().toString().equals("")) resultView.setText("");
                    else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        // Each branch multiplies the parsed input by a fixed factor. For example,
                        // 25 cm to dm gives 25 × 0.1 = 2.5, shown as "= 2.5" in gray. Branches are
                        // tried in order and the first matching pair wins; each of the 81 ordered
                        // pairs of the nine units appears once.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 3.2 cm × 10 = 32. A whole result prints with no decimal point, so the
                        // view shows "= 32".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 10);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Metre(m)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.01);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        // 250000 cm × 0.00001 = 2.5, shown as "= 2.5".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.00001);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        // 1000000 cm × 0.0000062137 = 6.2137 miles.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000062137);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Inch(in)")) {
                        // 10 cm × 0.393701 = 3.93701, shown as "= 3.93701".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.393701);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.03280841);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0109361);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        // Same-unit pairs multiply by 1, so they only normalise the typed text:
                        // "007" shows as "= 7" and "1.50" as "= 1.5".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 10);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 4.5 dm × 100 = 450 mm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 100);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Metre(m)")) {
                        // 12 × 0.1 in double arithmetic is 1.2000000000000002. The ten-digit
                        // rounding of the pattern hides that, so the view shows "= 1.2".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0001);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000621371);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Inch(in)")) {
                        // 2 dm × 3.937008 = 7.874016, shown as "= 7.874016".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3.937008);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.328084);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        // 10 dm × 0.109361 = 1.09361 yards.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.109361);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.01);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Metre(m)")) {
                        // The Millimetre rows come third in the chain. For example, 1500 mm ×
                        // 0.001 = 1.5 m.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.001);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.000001);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        // Tiny factors run into the ten-digit limit. 0.1 mm × 0.0000006214 =
                        // 0.00000006214, which rounds to ".0000000621", dropping the last digit. A
                        // small enough input rounds all the way to "0".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000006214);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0393701);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.00328084);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.00109361);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        // 0.35 m × 10 = 3.5 dm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 10);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1000);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 100);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.001);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.00062137);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Inch(in)")) {
                        // 2 m × 39.3700787402 = 78.7401574804, which uses all ten fraction digits
                        // the pattern allows.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 39.3700787402);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3.28084);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        // 100 m × 1.093613 = 109.3613 yards.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1.093613);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Metre(m)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        // 0.5 km × 10000 = 5000 dm, printed without a decimal point.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 10000);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1000000);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Metre(m)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1000);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        // 1.2 km × 100000 = 120000 cm. Any tiny binary error in the product is
                        // rounded away by the format.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 100000);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        // 42.195 km × 0.621371 = 26.218749345, shown as "= 26.218749345".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.621371);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 39370.07874);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        // 5 km × 3280.839895 = 16404.199475 feet.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3280.839895);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1093.613298);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.254);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 4 in × 25.4 = 101.6 mm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 25.4);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Metre(m)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0254);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        // 1000 in × 0.0000254 = 0.0254 km, shown as "= .0254" because the leading
                        // zero is dropped.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000254);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000157828);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        // 12 in × 2.54 = 30.48 cm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 2.54);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0833333);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0277778);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3.048);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 10 ft × 304.8 = 3048 mm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 304.8);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Metre(m)")) {
                        // 5280 ft × 0.3048 = 1609.344 m, the same value the Mile to Metre branch
                        // gives for 1 mile.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.3048);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0003048);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.000189394);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Inch(in)")) {
                        // 6 ft × 12 = 72. Whole-number factors still go through double arithmetic
                        // and the same formatter.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 12);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 30.48);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.333333);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        // 1 mi × 16093.44 = 16093.44 dm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 16093.44);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1609344.0);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Metre(m)")) {
                        // 2 mi × 1609.344 = 3218.688 m.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1609.344);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1.609344);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        // The same-unit Mile branch sits between the metric and imperial targets
                        // here. Its position does not affect results, because each pair occurs
                        // once in the chain.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Inch(in)")) {
                        // 0.25 mi × 63360.0 = 15840 inches.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 63360.0);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        // 0.5 mi × 5280 = 2640 ft.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 5280);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        // 3 mi × 1760 = 5280 yards.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1760);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        // 0.1 mi × 160934.4 = 16093.44 cm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 160934.4);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        // 10 yd × 9.144 = 91.44 dm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 9.144);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 914.4);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Metre(m)")) {
                        // 100 yd × 0.9144 = 91.44 m.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.9144);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0009144);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.000568182);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Inch(in)")) {
                        // 2 yd × 36 = 72 inches.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 36);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        // 7 yd × 3 = 21 ft.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        // 0.5 yd × 91.44 = 45.72 cm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 91.44);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        // Last branch of the preview chain. A unit pair that matches none of the
                        // 81 branches leaves the result view as it was.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.GRAY);
                    }
                } catch (Exception e) {
                    // The exception is only printed, so the user sees no message from the preview.
                    // convert() shows a toast in the same situation.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The convert button is the only place in this class that calls convert(). The static
        // onConvertClicked below offers the same entry point to code that holds a fragment
        // reference.
        convertButton.setOnClickListener(v -> convert());

        // The mediation provider is set before initializeSdk, and initialization starts on every
        // view creation. Its completion listener is empty, and loadInterstitialAd does not check
        // whether initialization has finished.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(requireContext(), new SdkInitListener());

        return view;
    }

    /**
     * Splices text into the field at the cursor and moves the cursor past it. For example, "12"
     * with the cursor at 1 plus "5" gives "152" with the cursor at 2. The cursor from
     * getSelectionStart must lie between 0 and the text length, because both substring calls use
     * it and they sit outside the try.
     */
    public final void insertText(String text) {
        String currentText = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();

        String beforeCursor = currentText.substring(0, cursorPosition);
        String afterCursor = currentText.substring(cursorPosition);

        StringBuilder newText = null;
        try {
            // setText replaces the whole text and fires the preview watcher once with the new
            // value. setSelection then puts the cursor back after the inserted text, because
            // setText resets the selection.
            newText = new StringBuilder(beforeCursor).append(text).append(afterCursor);
            inputField.setText(newText.toString());
            inputField.setSelection(cursorPosition + text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the convert button. With non-empty input it picks the same factor as the preview,
     * writes the result, then increments the result and click counters and may load an ad. Empty
     * input only sets a field error. Failures inside the inner try show "Unable to convert";
     * anything escaping to the outer try shows "Something went wrong".
     */
    @SuppressLint("SetTextI18n")
    private void convert() {
        try {
            // Empty text is rejected before parsing, and no click is counted for it.
            if (!inputField.getText().toString().equals("")) {
                try {
                    Format decimal = new DecimalFormat("#.##########");
                    // Same 81 pairs and factors as the preview chain, in the same order. The
                    // Centimetre and Decimetre source rows also turn the result green (#008000),
                    // bold and size 21, replacing the gray the preview set.
                    if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        // setTextSize with a single argument takes scaled pixels (sp), so 21 here
                        // follows the user's font scale.
                        resultView.setTextSize(21);
                        // A null typeface with BOLD selects the default family in bold. The size
                        // and typeface stay on the view for every later result until something
                        // changes them.
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 10);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Metre(m)")) {
                        // 150 cm × 0.01 = 1.5, shown as "= 1.5" in green bold.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.01);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.00001);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000062137);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.393701);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.03280841);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0109361);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Centimetre(cm)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        // 10 dm × 10 = 100 cm, shown as "= 100".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 10);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 0.25 dm × 100 = 25 mm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 100);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Metre(m)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        // 25000 dm × 0.0001 = 2.5 km.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0001);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000621371);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Inch(in)")) {
                        // 2.5 dm × 3.937008 = 9.84252 inches.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3.937008);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.328084);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.109361);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Decimetre(dm)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText("= " + result);
                        resultView.setTextColor(Color.parseColor("#008000"));
                        resultView.setTextSize(21);
                        resultView.setTypeface(null, Typeface.BOLD);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        // From the Millimetre rows onward, the branches set only the bare number,
                        // with no "= " prefix and no colour, size or typeface change. The view
                        // therefore keeps the styling it last had: gray from the preview, or green
                        // bold left by an earlier cm or dm conversion. For example, 250 mm × 0.01
                        // = 2.5 shows as "2.5".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.01);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.1);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Metre(m)")) {
                        // 2500 mm × 0.001 = 2.5 m, shown as "2.5".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.001);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.000001);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000006214);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0393701);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.00328084);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.00109361);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Millimetre(mm)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 10);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 1.75 m × 1000 = 1750 mm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1000);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 100);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.001);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        // 1000 m × 0.00062137 = 0.62137 miles, shown as ".62137".
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.00062137);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 39.3700787402);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3.28084);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1.093613);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Metre(m)") && toUnitLabel.getText().equals("Metre(m)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 10000);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 0.002 km × 1000000 = 2000, a whole number, so no decimal point appears.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1000000);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Metre(m)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1000);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 100000);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        // 10 km × 0.621371 = 6.21371 miles.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.621371);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 39370.07874);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3280.839895);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1093.613298);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Kilometre(km)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.254);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 3 in × 25.4 = 76.2 mm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 25.4);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Metre(m)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0254);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000254);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0000157828);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        // 10 in × 2.54 = 25.4 cm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 2.54);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0833333);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0277778);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Inch(in)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3.048);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 2 ft × 304.8 = 609.6 mm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 304.8);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Metre(m)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.3048);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0003048);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.000189394);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 12);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        // 3 ft × 30.48 = 91.44 cm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 30.48);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.333333);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Foot(ft)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 16093.44);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        // 0.25 mi × 1609344.0 = 402336 mm.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1609344.0);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Metre(m)")) {
                        // 26.2 mi × 1609.344 = 42164.8128 m.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1609.344);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        // 10 mi × 1.609344 = 16.09344 km.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1.609344);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Inch(in)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 63360.0);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        // 0.5 mi × 5280 = 2640 ft.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 5280);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        // 2 mi × 1760 = 3520 yards.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1760);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Mile(mi)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 160934.4);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Decimetre(dm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 9.144);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Millimetre(mm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 914.4);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Metre(m)")) {
                        // 50 yd × 0.9144 = 45.72 m.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.9144);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Kilometre(km)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.0009144);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Mile(mi)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 0.000568182);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Inch(in)")) {
                        // 2.5 yd × 36 = 90 inches.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 36);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Foot(ft)")) {
                        // 4 yd × 3 = 12 ft.
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 3);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Centimetre(cm)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 91.44);
                        resultView.setText(result);
                    } else if (fromUnitLabel.getText().equals("Yard(yd)") && toUnitLabel.getText().equals("Yard(yd)")) {
                        String result = decimal.format(Double.parseDouble(inputField.getText().toString()) * 1);
                        resultView.setText(result);
                    }
                    // Reached after any branch and also when no pair matched, so a conversion with
                    // unrecognised labels still counts. If parsing threw above, control jumps to
                    // the catch and neither counter moves.
                    settings.incrementAllResult();

                    // The click count is incremented before shouldShowInterstitial reads it, so
                    // the check sees this click. A count that becomes 3 on this conversion starts
                    // a load.
                    settings.incrementButtonClicks();
                    if (shouldShowInterstitial()) {
                        // Each qualifying conversion starts a fresh load. onAdLoaded shows the ad
                        // as soon as it arrives, so no separate show step is needed here.
                        loadInterstitialAd();
                    }
                } catch (Exception e) {
                    // Catches parse failures, such as input ".", and any exception from the
                    // counter or ad calls. The result view keeps its previous text.
                    Toast.makeText(requireContext().getApplicationContext(), "Unable to convert", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Empty input only shows this field error; no counter changes and no ad is loaded.
                inputField.setError("Please enter the number");
            }
        } catch (Exception e) {
            // Covers failures outside the inner try, such as reading the input text or setting the
            // field error.
            Toast.makeText(requireContext().getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
    // Click handler target for the convert key
    public static void onConvertClicked(LengthConverterFragment fragment, View view) {
        // Lets code that holds only a fragment reference run the private convert(). The view
        // argument is not read.
        fragment.convert();
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first. Then pending retries are cancelled and the current ad is
        // destroyed, so no delayed retry can reach loadInterstitialAd, which needs
        // requireActivity, after this point.
        super.onDestroy();
        if (retryHandler != null) {
            // A null token matches every pending callback and message on this Handler.
            retryHandler.removeCallbacksAndMessages(null);
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Starts one interstitial load for the ad unit in string resource maxInsId, bound to the host
     * activity. The result comes back asynchronously through the listener: success shows the ad at
     * once, and failure schedules this method again after a delay. It is called from convert() and
     * from the retry callback.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd != null) interstitialAd.destroy();
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.maxInsId), requireActivity());
        // The listener reads the interstitialAd field rather than a local, so it acts on whichever
        // instance the field holds when the callback runs.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // With the reset, the first failure after a success waits two seconds again.
                retryCount = INITIAL_COUNT;
                // The ad is shown as soon as it loads, so a qualifying conversion leads straight
                // to a full-screen ad.
                interstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Exponential backoff, capped at 2^6 seconds
                retryCount++;
                // Worked delays: retryCount 1 gives 2^1 = 2 s = 2000 ms, 2 gives 4000 ms, 3 gives
                // 8000 ms and 6 gives 64000 ms. A count of 7 or more stays at 64000 ms because
                // Math.min caps the exponent. Math.pow returns a double, which is cast to long
                // before the seconds-to-milliseconds conversion.
                long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
                // One Handler, made at the first failure, carries every retry, so onDestroy
                // cancels them all. With no argument it uses the looper of the thread running
                // this callback.
                if (retryHandler == null) retryHandler = new Handler();
                // Each retry calls loadInterstitialAd, which destroys the failed instance and
                // builds a new one before loading again.
                retryHandler.postDelayed(() -> {
                    // No retry limit exists. Retries continue until a load succeeds or onDestroy
                    // removes the pending callback.
                    loadInterstitialAd(); // Retry loading after the delay
                }, delay);
            }

            // A failed display is ignored. Nothing retries and retryCount is not touched, so the
            // next attempt comes only from a later qualifying conversion.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            // Closing the ad triggers nothing and no next ad is preloaded, so each showing needs a
            // fresh load from convert().
            @Override
            public void onAdHidden(MaxAd ad) {
            }
        });
        // The listener is attached before loadAd, so no callback from this load is missed.
        interstitialAd.loadAd();
    }

    /**
     * Returns true when the stored click count equals one of 28 fixed values from 3 to 100, spaced
     * two to six apart. Counts 3, 5 and 8 qualify; 4, 6 and 7 do not. Any count above 100 returns
     * false. Each comparison calls getButtonClicks again, up to 28 reads per check, and the ||
     * chain stops at the first match.
     */
    public final boolean shouldShowInterstitial() {
        return settings.getButtonClicks() == 3 ||
                settings.getButtonClicks() == 5 ||
                settings.getButtonClicks() == 8 ||
                settings.getButtonClicks() == 11 ||
                settings.getButtonClicks() == 14 ||
                settings.getButtonClicks() == 17 ||
                settings.getButtonClicks() == 19 ||
                settings.getButtonClicks() == 24 ||
                settings.getButtonClicks() == 27 ||
                settings.getButtonClicks() == 29 ||
                settings.getButtonClicks() == 33 ||
                settings.getButtonClicks() == 36 ||
                settings.getButtonClicks() == 41 ||
                settings.getButtonClicks() == 44 ||
                settings.getButtonClicks() == 49 ||
                settings.getButtonClicks() == 53 ||
                settings.getButtonClicks() == 55 ||
                settings.getButtonClicks() == 60 ||
                settings.getButtonClicks() == 64 ||
                settings.getButtonClicks() == 67 ||
                settings.getButtonClicks() == 70 ||
                settings.getButtonClicks() == 75 ||
                settings.getButtonClicks() == 78 ||
                settings.getButtonClicks() == 82 ||
                settings.getButtonClicks() == 87 ||
                settings.getButtonClicks() == 90 ||
                settings.getButtonClicks() == 94 ||
                settings.getButtonClicks() == 100;
    }
}
