/*
 * Builds the temperature converter screen. It inflates the layout, looks up the unit pickers, the
 * input and output fields and the number pad, and then wires each pad key to a small listener
 * class that receives this fragment, or the pad layout, plus a mode number. Views and ad state are
 * public fields so those listeners can read and change them. The fragment also starts the AppLovin
 * SDK with MAX mediation, holds the retry counter and handler that InterstitialAdListener updates,
 * and cancels and destroys both in onDestroy.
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

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.brisavio.scientificcalculator.R;

public class TempConverterFragment extends Fragment {

    public static final int ZERO_INDEX = 0;

    /**
     * shouldShowInterstitial reads its click count, so this must be set first; onCreateView does
     * that.
     */
    public AppPreferences settings;
    public TextView fromUnitDropdown;
    public EditText fromInput;
    public TextView toUnitDropdown;
    public TextView toOutput;
    public Button convertButton;

    public LinearLayout fromLayout;
    public LinearLayout toLayout;

    public MaxInterstitialAd interstitialAd; // Interstitial ad shown once it has loaded

    // === Retry related vars ===
    public int retryCount;
    /**
     * Created lazily by InterstitialAdListener on the first failed load, so it stays null if no
     * load ever fails; retryCount counts consecutive failures and goes back to 0 on a successful
     * load.
     */
    public Handler retryHandler; // Handler for retry

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_temp_converter, container, false);

        // set up the stored settings
        settings = new AppPreferences(requireContext());

        // reference to xml ids
        fromUnitDropdown = v.findViewById(R.id.tvTempFromDropdown);
        toUnitDropdown = v.findViewById(R.id.tvTempToDropdown);
        fromInput = v.findViewById(R.id.etTempFrom);
        toOutput = v.findViewById(R.id.etTempTo);
        convertButton = v.findViewById(R.id.btnTempConvert);
        fromLayout = v.findViewById(R.id.tempLayoutFrom);
        toLayout = v.findViewById(R.id.tempLayoutTo);

        ImageButton unitNumDel = v.findViewById(R.id.unitNumDel);
        Button unitNumDone = v.findViewById(R.id.unitNumDone);
        Button unitNumClear = v.findViewById(R.id.unitNumClear);
        LinearLayout numButtonsContainer = v.findViewById(R.id.numButtonsContainer);
        Button unitNum0 = v.findViewById(R.id.unitNum0);
        Button unitNum1 = v.findViewById(R.id.unitNum1);
        Button unitNum2 = v.findViewById(R.id.unitNum2);
        Button unitNum3 = v.findViewById(R.id.unitNum3);
        Button unitNum4 = v.findViewById(R.id.unitNum4);
        Button unitNum5 = v.findViewById(R.id.unitNum5);
        Button unitNum6 = v.findViewById(R.id.unitNum6);
        Button unitNum7 = v.findViewById(R.id.unitNum7);
        Button unitNum8 = v.findViewById(R.id.unitNum8);
        Button unitNum9 = v.findViewById(R.id.unitNum9);
        Button unitNumDot = v.findViewById(R.id.unitNumDot);

        // === Button Actions ===
        // Prevent keyboard appearing
        fromInput.setShowSoftInputOnFocus(false);

        // ToggleVisibilityListener has no case 3, so this mode falls to its default branch, which
        // makes the number pad VISIBLE.
        fromInput.setOnClickListener(new ToggleVisibilityListener(numButtonsContainer, 3)); // Open numpad, 3 means TempConverter
        unitNumDel.setOnClickListener(new TemperatureEditKeyListener(this, 2)); // Del
        unitNumClear.setOnClickListener(new TemperatureKeypadActionListener(this, 3)); // Clear
        // HideViewListener has no case 2, so its default branch runs and sets the pad INVISIBLE.
        unitNumDone.setOnClickListener(new HideViewListener(numButtonsContainer, 2)); // Close numpad, 2 means TempConverter
        // Digit keys are spread over three listener classes with varying modes, so what each key
        // does depends on how its class handles that mode; change a key's class or mode only
        // together with that class's switch.
        unitNum0.setOnClickListener(new TemperatureEditKeyListener(this, 0)); // 0
        unitNum1.setOnClickListener(new TemperatureKeypadListener(this, 2)); // 1
        unitNum2.setOnClickListener(new TemperatureEditKeyListener(this, 3)); // 2
        unitNum3.setOnClickListener(new TemperatureKeypadActionListener(this, 4)); // 3
        unitNum4.setOnClickListener(new TemperatureKeypadListener(this, 3)); // 4
        unitNum5.setOnClickListener(new TemperatureEditKeyListener(this, 4)); // 5
        unitNum6.setOnClickListener(new TemperatureKeypadActionListener(this, 5)); // 6
        unitNum7.setOnClickListener(new TemperatureKeypadListener(this, 4)); // 7
        unitNum8.setOnClickListener(new TemperatureKeypadActionListener(this, 0)); // 8
        unitNum9.setOnClickListener(new TemperatureKeypadListener(this, 0)); // 9
        unitNumDot.setOnClickListener(new TemperatureKeypadActionListener(this, 1)); // Dot

        fromLayout.setOnClickListener(new TemperatureEditKeyListener(this, 1)); // From
        toLayout.setOnClickListener(new TemperatureKeypadActionListener(this, 2)); // To

        convertButton.setOnClickListener(new TemperatureKeypadListener(this, 1)); // For Result

        // === AppLovin ===
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
        // Runs after setMediationProvider above, so the "max" provider is already set when
        // initialization starts; EmptySdkInitListener ignores the result, so nothing here waits
        // for initialization to finish.
        AppLovinSdk.initializeSdk(requireContext(), new EmptySdkInitListener());

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stop any pending ad load retries
        if (retryHandler != null) {
            // A null token removes every pending callback and message on this handler, so a retry
            // posted by InterstitialAdListener cannot call loadAd on the ad destroyed just below.
            retryHandler.removeCallbacksAndMessages(null);
        }

        // Destroy the ad
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Returns true only when the stored click count exactly equals one of the 28 listed values
     * from 3 to 100; any other count, including every count above 100, gives false. For example, 8
     * gives true and 9 gives false. The count is fetched again for each comparison, up to 28
     * reads, and is never changed here.
     */
    public boolean shouldShowInterstitial() {

        return settings.getButtonClicks() == 3 ||
                settings.getButtonClicks() == 5 || settings.getButtonClicks() == 8 ||
                settings.getButtonClicks() == 11 || settings.getButtonClicks() == 14 ||
                settings.getButtonClicks() == 17 || settings.getButtonClicks() == 19 ||
                settings.getButtonClicks() == 24 || settings.getButtonClicks() == 27 ||
                settings.getButtonClicks() == 29 || settings.getButtonClicks() == 33 ||
                settings.getButtonClicks() == 36 || settings.getButtonClicks() == 41 ||
                settings.getButtonClicks() == 44 || settings.getButtonClicks() == 49 ||
                settings.getButtonClicks() == 53 || settings.getButtonClicks() == 55 ||
                settings.getButtonClicks() == 60 || settings.getButtonClicks() == 64 ||
                settings.getButtonClicks() == 67 || settings.getButtonClicks() == 70 ||
                settings.getButtonClicks() == 75 || settings.getButtonClicks() == 78 ||
                settings.getButtonClicks() == 82 || settings.getButtonClicks() == 87 ||
                settings.getButtonClicks() == 90 || settings.getButtonClicks() == 94 ||
                settings.getButtonClicks() == 100;
    }

    /**
     * Inserts text at the start of the selection and leaves any selected range in place, since
     * only selectionStart is used. For example, "12" with the cursor at 1 and text "5" gives "152"
     * with the cursor at 2.
     */
    public void insertText(String text) {
        // Read the entire string
        String str = fromInput.getText().toString();
        // Determine where to position the cursor
        int cursorPos = fromInput.getSelectionStart();
        // Divide into two parts
        String leftStr = str.substring(0, cursorPos);
        // These substring calls sit outside the try, so an exception from them reaches the caller.
        String rightStr = str.substring(cursorPos);

        try {
            // Put the text in between the two parts
            fromInput.setText(String.format("%s%s%s", leftStr, text, rightStr));
            // Place the cursor between the two parts
            fromInput.setSelection(cursorPos + text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
