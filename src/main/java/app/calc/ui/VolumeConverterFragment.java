/*
 * A fragment that converts a number entered on an on-screen keypad from one of twelve volume units
 * to another, and shows an interstitial ad at certain click counts. onCreateView binds the views
 * and wires the keypad buttons to insertText and to the delete and clear keys. It also hooks the
 * two unit rows to a popup menu that writes the picked unit name into a label, and starts the ad
 * SDK. convert parses the input, finds the branch whose pair of unit names matches both labels,
 * multiplies by that pair's factor and writes the formatted result. It then bumps the counters in
 * settings and asks shouldShowAd whether to call loadInterstitialAd. A failed ad load reschedules
 * itself through the shared handler with growing delays, and onDestroy cancels those retries and
 * destroys the current ad.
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
import android.widget.PopupMenu;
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
 * The fields are filled in onCreateView, and the keypad, menu and convert handlers all rely on
 * that having run first.
 */
public class VolumeConverterFragment extends Fragment {
  /**
   * Created in onCreateView. convert bumps its result and click counters, and shouldShowAd reads
   * the click count that convert has just raised.
   */
  public AppPreferences settings;
  /**
   * Holds the source unit name as displayed text. convert compares it with resource strings, so
   * its text must equal one of the twelve menu titles for any branch to run.
   */
  public TextView fromUnitView;
  /**
   * Holds the target unit name and is matched the same way as the source label.
   */
  public TextView toUnitView;
  /**
   * Filled through the keypad handlers and cleared by the clear key; convert parses its whole text
   * as one double.
   */
  public EditText valueInput;
  /**
   * Receives the formatted result. A conversion that matches no unit pair leaves its previous text
   * in place.
   */
  public TextView resultView;
  public Button convertButton;
  public LinearLayout fromLayout;
  public LinearLayout toLayout;
  /**
   * The one live ad. loadInterstitialAd destroys and replaces it on every call, and onDestroy
   * destroys it.
   */
  public MaxInterstitialAd interstitialAd;

  public static final int DEFAULT_VALUE = 0;
  /**
   * Counts ad load failures since the last successful load. It sets the backoff exponent and goes
   * back to 0 in onAdLoaded.
   */
  public int retryCount;
  /**
   * Null until the first ad load failure; from then on it queues every delayed retry.
   */
  public Handler handler;
  /**
   * Reads the number and both unit labels, writes the converted value, then raises the counters
   * and maybe starts an ad. Empty input sets an error on the field and returns without touching
   * the counters. Text that parseDouble rejects, such as "." or "1.2.3", which the keypad can
   * produce, ends in the "Unable to convert" toast, also with the counters unchanged.
   */
  private void convert() {
    try {
      // Only the exact empty string is caught here; any other text goes on to the parse.
      if (valueInput.getText().toString().equals("")) {
        valueInput.setError("Please enter a number");
        valueInput.requestFocus();
      } else {
        try {
          // Up to ten fraction digits, rounded half-even by DecimalFormat's default, with no
          // grouping and with trailing zeros and a bare decimal point dropped. So 27.0 prints as
          // "27" and 0.0150 as "0.015". The decimal separator comes from the default locale.
          NumberFormat resultFormat = new DecimalFormat("#.##########");

          // The keypad inserts only digits and dots. A lone dot or a second dot makes this throw
          // NumberFormatException, which the inner catch turns into a toast.
          double input = Double.parseDouble(valueInput.getText().toString());
          // Extract text from text views
          String fromUnit = fromUnitView.getText().toString();
          // The labels hold whatever showUnitMenu last wrote, which is the resource string of the
          // picked unit. Each branch below looks the strings up again and compares them with
          // equals, so matching is exact and case-sensitive.
          String toUnit = toUnitView.getText().toString();

          // Branches are grouped by source unit in the menu's order, and each group opens with the
          // same-unit case. All 144 ordered pairs of the twelve menu units appear once, so two
          // menu picks hit exactly one branch. Example: 2 barrels to litres gives 2 × 158.987295 =
          // 317.97459.
          if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            // Same-unit cases only reformat the input. For example, 3.14159265358979 is shown
            // rounded to ten digits as 3.1415926536.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            resultView.setText(resultFormat.format(input * 15898.729493));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            // 0.5 barrel to cubic centimetres gives 79493.647464.
            resultView.setText(resultFormat.format(input * 158987.294928));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 158.987295));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            resultView.setText(resultFormat.format(input * 5.614583));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // 1.5 barrels to cubic inches gives 14553, printed without a decimal point.
            resultView.setText(resultFormat.format(input * 9702));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.207948));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 1 barrel to 250 ml cups gives 635.94918.
            resultView.setText(resultFormat.format(input * 635.94918));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 1589.872949));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 158.987295));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 158987.294928));
          } else if (fromUnit.equals(getResources().getString(R.string.barrel))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            // 2 barrels to 5 ml teaspoons gives 63594.917972.
            resultView.setText(resultFormat.format(input * 31797.458986));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            // The centilitre group starts here. For example, 250 cl to 250 ml cups gives 250 ×
            // 0.04, shown as 10.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            // 1000 cl to barrels gives 0.0628981.
            resultView.setText(resultFormat.format(input * 0.0000628981));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            // 7.5 cl to cubic centimetres gives 75.
            resultView.setText(resultFormat.format(input * 10));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 0.01));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            resultView.setText(resultFormat.format(input * 0.000353147));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // 33 cl to cubic inches gives 20.137821.
            resultView.setText(resultFormat.format(input * 0.610237));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.0000130795));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            resultView.setText(resultFormat.format(input * 0.04));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 0.1));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 0.01));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 10));
          } else if (fromUnit.equals(getResources().getString(R.string.centiLitre))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            // 3 cl to 5 ml teaspoons gives 6.
            resultView.setText(resultFormat.format(input * 2));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            // The cubic-centimetre group starts here. For example, 1000 cc to cubic inches gives
            // 61.0237.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            resultView.setText(resultFormat.format(input * 0.1));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            // 1 cc prints 0.0000062898, which already uses all ten fraction digits. Smaller inputs
            // get rounded: 0.001 cc gives 0.0000000062898, shown as 0.0000000063.
            resultView.setText(
                resultFormat.format(input * 0.0000062898));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            // 2500 cc to cubic decimetres gives 2.5.
            resultView.setText(resultFormat.format(input * 0.001));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            resultView.setText(resultFormat.format(input * 0.0000353147));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            resultView.setText(resultFormat.format(input * 0.0610237));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.000001308));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 500 cc to 250 ml cups gives 2.
            resultView.setText(resultFormat.format(input * 0.004));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 0.01));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 0.001));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicCentimetre))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            resultView.setText(resultFormat.format(input * 0.2));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            // The cubic-decimetre group starts here. For example, 1.5 dm³ to 5 ml teaspoons gives
            // 300.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            resultView.setText(resultFormat.format(input * 100));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            resultView.setText(resultFormat.format(input * 1000));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            resultView.setText(resultFormat.format(input * 0.00628981));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            resultView.setText(resultFormat.format(input * 0.0353147));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // 2 dm³ to cubic inches gives 122.047488.
            resultView.setText(resultFormat.format(input * 61.023744));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.00130795));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 0.75 dm³ to 250 ml cups gives 3.
            resultView.setText(resultFormat.format(input * 4));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 10));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 1000));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicDecimetre))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            resultView.setText(resultFormat.format(input * 200));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            // The cubic-foot group starts here. For example, 2 ft³ to cubic inches gives 3456.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            // 0.1 ft³ to centilitres gives 283.1684659.
            resultView.setText(resultFormat.format(input * 2831.684659));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            resultView.setText(resultFormat.format(input * 28316.846592));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 28.316847));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            resultView.setText(resultFormat.format(input * 0.178108));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // 0.5 ft³ to cubic inches gives 864.
            resultView.setText(resultFormat.format(input * 1728));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.03703704));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 2 ft³ to 250 ml cups gives 226.534772.
            resultView.setText(resultFormat.format(input * 113.267386));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 283.168466));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 28.316847));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 28316.846592));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicFoot))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            resultView.setText(resultFormat.format(input * 5663.369318));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // The cubic-inch group starts here. For example, 10 in³ to millilitres gives
            // 163.87064.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            // 100 in³ to centilitres gives 163.8706.
            resultView.setText(resultFormat.format(input * 1.638706));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            resultView.setText(resultFormat.format(input * 16.387064));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 0.0163871));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            // 10 in³ to cubic feet gives 0.00578704.
            resultView.setText(resultFormat.format(input * 0.000578704));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            resultView.setText(resultFormat.format(input * 0.000103072));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.0000214335));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 4 in³ to 250 ml cups gives 0.2621932.
            resultView.setText(resultFormat.format(input * 0.0655483));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 0.163871));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 0.0163871));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 16.387064));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicInch))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            // 2 in³ to 5 ml teaspoons gives 6.554826.
            resultView.setText(resultFormat.format(input * 3.277413));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            // The cubic-yard group starts here. For example, 0.5 yd³ to cubic feet gives 13.5.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            // 2 yd³ to centilitres gives 152910.971596.
            resultView.setText(resultFormat.format(input * 76455.485798));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            resultView.setText(resultFormat.format(input * 764554.857984));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 764.554858));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            // 4 yd³ to cubic feet gives 108.
            resultView.setText(resultFormat.format(input * 27));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // 2 yd³ to cubic inches gives 93312.
            resultView.setText(resultFormat.format(input * 46656));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            resultView.setText(resultFormat.format(input * 4.808905));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 0.1 yd³ to 250 ml cups gives 305.8219432.
            resultView.setText(resultFormat.format(input * 3058.219432));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 7645.54858));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 764.554858));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 764554.857984));
          } else if (fromUnit.equals(getResources().getString(R.string.cubicYard))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            resultView.setText(resultFormat.format(input * 152910.971597));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // The 250 ml cup group starts here. For example, 3 cups to millilitres gives 750.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            // 0.5 cup to centilitres gives 12.5.
            resultView.setText(resultFormat.format(input * 25));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            resultView.setText(resultFormat.format(input * 250));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 0.25));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            resultView.setText(resultFormat.format(input * 0.00882867));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // 2 cups to cubic inches gives 30.511872.
            resultView.setText(resultFormat.format(input * 15.255936));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.000326988));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            resultView.setText(resultFormat.format(input * 0.00157245));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            // 4 cups to decilitres gives 10.
            resultView.setText(resultFormat.format(input * 2.5));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 0.25));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 250));
          } else if (fromUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            // 2 cups to 5 ml teaspoons gives 100.
            resultView.setText(resultFormat.format(input * 50));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            // The decilitre group starts here. For example, 5 dl to 250 ml cups gives 2.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            resultView.setText(resultFormat.format(input * 10));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            resultView.setText(resultFormat.format(input * 100));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 0.1));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            // 10 dl to cubic feet gives 0.0353147.
            resultView.setText(resultFormat.format(input * 0.00353147));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            resultView.setText(resultFormat.format(input * 6.102374));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.000130795));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 10 dl to 250 ml cups gives 4.
            resultView.setText(resultFormat.format(input * 0.4));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            resultView.setText(resultFormat.format(input * 0.000628981));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 0.1));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 100));
          } else if (fromUnit.equals(getResources().getString(R.string.decilitre))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            // 2 dl to 5 ml teaspoons gives 40.
            resultView.setText(resultFormat.format(input * 20));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            // The litre group starts here. For example, 2 l to cubic feet gives 0.0706294.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            // 0.33 l to centilitres prints 33, since any noise past the tenth fraction digit is
            // rounded away.
            resultView.setText(resultFormat.format(input * 100));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            resultView.setText(resultFormat.format(input * 1000));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            resultView.setText(resultFormat.format(input * 0.0353147));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // 0.5 l to cubic inches gives 30.511872.
            resultView.setText(resultFormat.format(input * 61.023744));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.00130795));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 1.5 l to 250 ml cups gives 6.
            resultView.setText(resultFormat.format(input * 4));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            resultView.setText(resultFormat.format(input * 0.00628981));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 10));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 1000));
          } else if (fromUnit.equals(getResources().getString(R.string.litre))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            // 0.25 l to 5 ml teaspoons gives 50.
            resultView.setText(resultFormat.format(input * 200));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            // The millilitre group starts here. For example, 15 ml to 5 ml teaspoons is 15 × 0.2,
            // printed as 3.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            // 25 ml to centilitres gives 2.5.
            resultView.setText(resultFormat.format(input * 0.1));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 0.001));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            resultView.setText(resultFormat.format(input * 0.0000353147));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // 100 ml to cubic inches gives 6.10237.
            resultView.setText(resultFormat.format(input * 0.0610237));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.000001308));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 250 ml to 250 ml cups gives 1.
            resultView.setText(resultFormat.format(input * 0.004));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 0.01));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            resultView.setText(resultFormat.format(input * 0.001));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            // Uses the same factor as the cubic-centimetre-to-barrel branch, so 500 ml gives
            // 0.0031449.
            resultView.setText(
                resultFormat.format(input * 0.0000062898));
          } else if (fromUnit.equals(getResources().getString(R.string.millilitre))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            resultView.setText(resultFormat.format(input * 0.2));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.teaspoonFiveMl))) {
            // The 5 ml teaspoon group starts here. For example, 4 teaspoons to centilitres gives
            // 2.
            resultView.setText(resultFormat.format(input * 1));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.centiLitre))) {
            // 3 teaspoons to centilitres gives 1.5.
            resultView.setText(resultFormat.format(input * 0.5));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.cubicCentimetre))) {
            resultView.setText(resultFormat.format(input * 5));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.cubicDecimetre))) {
            resultView.setText(resultFormat.format(input * 0.005));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.cubicFoot))) {
            resultView.setText(resultFormat.format(input * 0.000176573));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.cubicInch))) {
            // 10 teaspoons to cubic inches gives 3.05119.
            resultView.setText(resultFormat.format(input * 0.305119));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.cubicYard))) {
            resultView.setText(resultFormat.format(input * 0.0000065398));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.cupTwoFiftyMl))) {
            // 50 teaspoons to 250 ml cups gives 1.
            resultView.setText(resultFormat.format(input * 0.02));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.decilitre))) {
            resultView.setText(resultFormat.format(input * 0.05));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.litre))) {
            // 3 teaspoons to litres gives 0.015.
            resultView.setText(resultFormat.format(input * 0.005));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.millilitre))) {
            resultView.setText(resultFormat.format(input * 5));
          } else if (fromUnit.equals(getResources().getString(R.string.teaspoonFiveMl))
              && toUnit.equals(getResources().getString(R.string.barrel))) {
            // This is the last of the 144 branches. If either label holds text the menu did not
            // write, no branch runs: the old result stays, and the code below still counts the
            // conversion.
            resultView.setText(resultFormat.format(input * 0.0000314491));
          }
          // Increase result Count
          settings.incrementAllResult();
          // Increase Button Click Count
          settings.incrementButtonClicks();

          // check if we should display an ad
          if (shouldShowAd()) {
            // Runs only when the click count just raised is one of shouldShowAd's listed values.
            // The load is asynchronous and the ad is shown from onAdLoaded, so convert returns
            // before any ad appears.
            loadInterstitialAd();
          }
        } catch (Exception e) {
          // Catches the parse failure and anything thrown by the resource lookups, the counters or
          // the ad setup. When one of the later steps fails, the result may already be written.
          Toast.makeText(getContext(), "Unable to convert", Toast.LENGTH_SHORT).show();
        }
      }
    } catch (Exception e) {
      // Only the empty check and the error display sit outside the inner try, so this toast covers
      // failures there.
      Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }
  }
  /**
   * Binds the views of the inflated layout to the fields, wires every keypad and unit control,
   * then starts the ad SDK. Every field that convert and insertText use is set here.
   */
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_vol_converter, container, false);

    // Initialize UI components on the main thread
    settings = new AppPreferences(requireContext());
    // The two labels start with whatever text the layout gives them until a menu pick replaces it.
    fromUnitView = view.findViewById(R.id.tvVolFromDropdown);
    toUnitView = view.findViewById(R.id.tvVolToDropdown);
    valueInput = view.findViewById(R.id.etVolFrom);
    resultView = view.findViewById(R.id.etVolTo);
    convertButton = view.findViewById(R.id.btnVolConvert);
    // Each row is a clickable layout that opens the unit menu anchored on itself and sends the
    // pick to its own label.
    fromLayout = view.findViewById(R.id.volLayoutFrom);
    toLayout = view.findViewById(R.id.volLayoutTo);
    // Delete, done and clear keys of the in-app keypad.
    ImageButton deleteButton = view.findViewById(R.id.unitNumDel);
    Button doneButton = view.findViewById(R.id.unitNumDone);
    Button clearButton = view.findViewById(R.id.unitNumClear);

    // Get all 10 buttons from 0 to 9 and dot button
    LinearLayout numButtonsLayout = view.findViewById(R.id.numButtonsContainer);
    // The index equals the digit, so the listeners below make numButton[d] insert d.
    Button[] numButton = new Button[10];
    numButton[0] = view.findViewById(R.id.unitNum0);
    numButton[1] = view.findViewById(R.id.unitNum1);
    numButton[2] = view.findViewById(R.id.unitNum2);
    numButton[3] = view.findViewById(R.id.unitNum3);
    numButton[4] = view.findViewById(R.id.unitNum4);
    numButton[5] = view.findViewById(R.id.unitNum5);
    numButton[6] = view.findViewById(R.id.unitNum6);
    numButton[7] = view.findViewById(R.id.unitNum7);
    numButton[8] = view.findViewById(R.id.unitNum8);
    numButton[9] = view.findViewById(R.id.unitNum9);
    Button dotButton = view.findViewById(R.id.unitNumDot);

    // Set up click listeners
    valueInput.setShowSoftInputOnFocus(false);
    // With the system soft keyboard suppressed for this field, tapping it only reveals the in-app
    // keypad. Only the done button hides that keypad again.
    valueInput.setOnClickListener(new ShowLayoutClickListener(numButtonsLayout));

    // Handle delete button click
    deleteButton.setOnClickListener(v -> {
      // Removes the one character before the selection start, and does nothing at position 0.
      // Example: "12.5" with the cursor at 4 becomes "12.".
      int cursorPosition = valueInput.getSelectionStart();
      if (cursorPosition > 0) {
        valueInput.getText().delete(cursorPosition - 1, cursorPosition);
      }
    });
    // Handle clear button click
    clearButton.setOnClickListener(v -> {
      // Clears both fields but leaves the unit labels and the counters as they are.
      valueInput.setText("");
      resultView.setText("");
    });
    // Every digit and the dot go through insertText at the cursor. Nothing blocks a second dot, so
    // checking the number is left to parseDouble in convert.
    numButton[1].setOnClickListener(v -> insertText("1"));
    numButton[2].setOnClickListener(v -> insertText("2"));
    numButton[3].setOnClickListener(v -> insertText("3"));
    numButton[4].setOnClickListener(v -> insertText("4"));
    numButton[5].setOnClickListener(v -> insertText("5"));
    numButton[6].setOnClickListener(v -> insertText("6"));
    numButton[7].setOnClickListener(v -> insertText("7"));
    numButton[8].setOnClickListener(v -> insertText("8"));
    numButton[9].setOnClickListener(v -> insertText("9"));
    numButton[0].setOnClickListener(v -> insertText("0"));
    dotButton.setOnClickListener(v -> insertText("."));
    // Set up done button click listener
    doneButton.setOnClickListener(v -> numButtonsLayout.setVisibility(View.GONE));
    // Set up layout click listeners
    fromLayout.setOnClickListener(v -> showUnitMenu(v, fromUnitView));
    // Each row passes its own label, so one menu method serves both directions.
    toLayout.setOnClickListener(v -> showUnitMenu(v, toUnitView));
    // Each tap runs a full conversion; the counters rise only when the input parses.
    convertButton.setOnClickListener(v -> convert());

    // Initialize the AppLovin MAX SDK
    AppLovinSdk.getInstance(requireContext()).setMediationProvider("max");
    AppLovinSdk.initializeSdk(requireContext(), new SdkInitListener());

    return view;
  }

  // Lets the user pick a volume unit for the given label
  private void showUnitMenu(View anchor, TextView target) {
    // A new popup is built on each tap, anchored to the tapped row.
    PopupMenu menu = new PopupMenu(requireContext(), anchor);
    // These are the same twelve strings, in the same order, that convert's branch groups test. A
    // unit added here needs matching branches there, or picking it converts nothing.
    int[] units = {
      R.string.barrel,
      R.string.centiLitre,
      R.string.cubicCentimetre,
      R.string.cubicDecimetre,
      R.string.cubicFoot,
      R.string.cubicInch,
      R.string.cubicYard,
      R.string.cupTwoFiftyMl,
      R.string.decilitre,
      R.string.litre,
      R.string.millilitre,
      R.string.teaspoonFiveMl
    };
    for (int unit : units) {
      // Items get default ids and are told apart only by their titles.
      menu.getMenu().add(getResources().getString(unit));
    }
    menu.setOnMenuItemClickListener(item -> {
      // The title written here is the resource string itself, which is exactly what convert
      // compares against.
      target.setText(item.getTitle());
      // Returning true marks the menu click as handled.
      return true;
    });
    menu.show();
  }

  // Click handler target for the convert key
  public static void onConvertClick(VolumeConverterFragment fragment, View view) {
    // Takes the same path as the convert button. The view argument is not read, and the fragment's
    // view must already exist.
    fragment.convert();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // A pending retry would run loadInterstitialAd, which calls requireActivity and getResources,
    // after the fragment is gone. A null token removes every queued callback and message.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    // Releases the current ad; the field still refers to the destroyed instance afterwards.
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
  }

  /**
   * True for exactly 28 click counts between 3 and 100, spaced two to six apart, and false for any
   * count above 100. Example: counts 3 and 5 trigger an ad, 4 does not. getButtonClicks is called
   * again for each comparison until one matches.
   */
  public boolean shouldShowAd() {
    return settings.getButtonClicks() == 3
        || settings.getButtonClicks() == 5
        || settings.getButtonClicks() == 8
        || settings.getButtonClicks() == 11
        || settings.getButtonClicks() == 14
        || settings.getButtonClicks() == 17
        || settings.getButtonClicks() == 19
        || settings.getButtonClicks() == 24
        || settings.getButtonClicks() == 27
        || settings.getButtonClicks() == 29
        || settings.getButtonClicks() == 33
        || settings.getButtonClicks() == 36
        || settings.getButtonClicks() == 41
        || settings.getButtonClicks() == 44
        || settings.getButtonClicks() == 49
        || settings.getButtonClicks() == 53
        || settings.getButtonClicks() == 55
        || settings.getButtonClicks() == 60
        || settings.getButtonClicks() == 64
        || settings.getButtonClicks() == 67
        || settings.getButtonClicks() == 70
        || settings.getButtonClicks() == 75
        || settings.getButtonClicks() == 78
        || settings.getButtonClicks() == 82
        || settings.getButtonClicks() == 87
        || settings.getButtonClicks() == 90
        || settings.getButtonClicks() == 94
        || settings.getButtonClicks() == 100;
  }

  /**
   * Every call destroys the ad the field held, creates a fresh one in its place and starts a
   * load. The ad is shown as soon as it loads, not kept for later.
   */
  public void loadInterstitialAd() {
    // Destroying first keeps at most one ad instance alive per fragment, and a retry landing here
    // replaces the ad that failed.
    if (interstitialAd != null) interstitialAd.destroy();
    // Create a new instance of MaxInterstitialAd
    interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.maxInsId), requireActivity());
    interstitialAd.setListener(
        new MaxAdListener() {
          @Override
          public void onAdLoaded(MaxAd ad) {
            // A successful load ends the failure streak, so the next streak starts again at a
            // 2-second delay.
            retryCount = 0;
            interstitialAd.showAd();
          }

          // Display, hide and click events are not acted on.
          @Override
          public void onAdDisplayed(MaxAd ad) {}

          @Override
          public void onAdHidden(MaxAd ad) {}

          @Override
          public void onAdClicked(MaxAd ad) {}

          @Override
          public void onAdLoadFailed(String adUnitId, MaxError error) {
            // Retry the ad load with exponential backoff
            retryCount++;
            // The delay is 2^min(6, retryCount) seconds in milliseconds: failures 1, 2 and 3 wait
            // 2, 4 and 8 s, and from the sixth on the wait stays at 64 s. Retries go on until a
            // load succeeds or onDestroy clears the handler.
            long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, Math.min(6, retryCount)));
            // The no-argument Handler binds to the looper of the thread running this callback.
            // It is made at the first failure and carries every retry, so onDestroy cancels all.
            if (handler == null) handler = new Handler();
            // The retry calls loadInterstitialAd again, which builds a new ad and shows it if that
            // load succeeds.
            handler.postDelayed(() -> loadInterstitialAd(), delay);
          }

          // A display failure neither retries nor resets retryCount.
          @Override
          public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
        });

    // Load the ad
    interstitialAd.loadAd();
  }


  /**
   * Puts s at the cursor and moves the cursor past it. Example: text "15" with the cursor at 1 and
   * s "2" becomes "125" with the cursor at 2.
   */
  public void insertText(String s) {
    // Get text field and current cursor position
    String current = valueInput.getText().toString();
    // With a selection, this is its start, so the selected text is kept and s goes in front of it.
    int cursorPosition = valueInput.getSelectionStart();
    // Split text at cursor position and insert new text
    String beforeCursor = current.substring(0, cursorPosition);
    String afterCursor = current.substring(cursorPosition);

    // Set new text
    try {
      // Same result as joining the three parts in order.
      String newText = String.format("%s%s%s", beforeCursor, s, afterCursor);
      // This replaces the whole text, so the cursor is set afterwards to sit just after the
      // inserted characters.
      valueInput.setText(newText);

      // Move cursor to new position
      valueInput.setSelection(cursorPosition + s.length());
    } catch (Exception e) {
      // A failure is only printed, and the field keeps whatever setText has already written.
      e.printStackTrace();
    }
  }

}
