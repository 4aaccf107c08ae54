/*
 * Runs a portrait-only screen that reads age, gender, height in centimetres and weight in
 * kilograms. It computes a body mass index rounded to two decimals and classifies it with a band
 * table chosen by gender and by the exact age text "2" to "20", or one adult table otherwise. It
 * writes the BMI, a status and a kg-to-gain-or-lose message into three text views. Each
 * calculation that passes the age range check raises two AppPreferences counters. The click
 * counter drives shouldShowInterstitialAd and loadInterstitialAd with backoff retries, and the
 * other counter gates the banner set up in onCreate. onDestroy cancels pending posts and destroys
 * both ad objects.
 */
package com.brisavio.scientificcalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.calc.ui.AppPreferences;
import app.calc.ui.BmiClickListener;
import app.calc.ui.NumberHtmlFormatter;
import app.calc.ui.TextHtmlFormatter;
import app.calc.ui.SilentMaxAdListener;

public class BMICalculatorActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public Button calculateButton;
    public TextView bmiResultView, bmiStatusView, bmiMaintainView, knowMoreView;
    public EditText heightInput, weightInput, ageInput;
    public Spinner genderSpinner;
    public AppPreferences settings;
    public MaxAdView bannerAdView;
    public Handler bannerHandler;
    public MaxInterstitialAd interstitialAd;
    public Handler adRetryHandler;
    public int adRetryCount;

    // ON BACK PRESSED...
    @Override
    public final void onBackPressed() {
        // The click counts listed in shouldShowInterstitialAd stop at 49, so once the count is
        // above 51 none of them can match; at that point the entry stored under "SaveBMICalBtnCks"
        // is removed from the shared preferences before the screen closes. apply() queues the
        // write in the background, so leaving the screen does not wait for the disk.
        if (settings.getBmiCalcClicks() > 51) {
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.remove("SaveBMICalBtnCks");
            editor.apply();
        }
        super.onBackPressed();
    }

    // ON CREATE...
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppPreferences is created first because the theme choice below reads from it, and a
        // theme has to be set before setContentView inflates any view.
        settings = new AppPreferences(this);
        // -------- FOR NIGHT MODE --------

        if (settings.getNightMode()) {
            // The flags are tested in a fixed order, so night mode wins when several theme flags
            // are true at once; when none is true, no setTheme call happens and the activity keeps
            // the theme it was started with. setTheme must stay above setContentView, because
            // views take their theme attributes at inflation time.
            setTheme(R.style.nightTheme);
        }

        // -------- FOR GREEN MODE --------
        else if (settings.getGreenThemeMode()) {
            setTheme(R.style.greenTheme);
        }

        // -------- FOR PINK MODE --------
        else if (settings.getPinkThemeMode()) {
            setTheme(R.style.pinkTheme);
        }

        // -------- FOR NAVY MODE --------
        else if (settings.getNavyThemeMode()) {
            setTheme(R.style.navyTheme);
        }

        // -------- FOR DEFAULT MODE --------
        else if (settings.getDefaultThemeMode()) {
            setTheme(R.style.defaultTheme);
        }

        // Inflated after the theme is chosen so the chosen style applies; every findViewById below
        // depends on this layout.
        setContentView(R.layout.activity_bmicalculator);

        // LOCK THE PORTRAIT ORIENTATION...
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Toolbar toolbar = findViewById(R.id.bmiToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException; the
        // toolbar was installed as the action bar on the line above, so one is expected here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        // The back control is a TextView wired to BmiClickListener with 0 as its second argument;
        // the calculate button uses the same listener class with 1.
        TextView backBtn = findViewById(R.id.btnBack);
        heightInput = findViewById(R.id.etHeight);
        weightInput = findViewById(R.id.etWeight);
        calculateButton = findViewById(R.id.btnBMICalculate);
        bmiResultView = findViewById(R.id.tvBMIResult);
        bmiStatusView = findViewById(R.id.tvBMIStatus);
        bmiMaintainView = findViewById(R.id.tvBMIToMaintain);
        knowMoreView = findViewById(R.id.bmiKnowMore);
        ageInput = findViewById(R.id.etAge);
        genderSpinner = findViewById(R.id.bmiGenderSpinner);

        // Entry 0, "Gender", is a placeholder: calculateBmi compares the selected item's text with
        // "Gender" to detect that nothing was picked, takes "Male" to the male tables, and sends
        // any other entry to the female tables. Renaming these labels means changing those string
        // comparisons as well.
        String[] gender = {"Gender", "Male", "Female"};

        // TO AVOID THE AUTO FOCUS ON THE EDITTEXT -----

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Registered after the soft input mode is set to hidden, so the keyboard stays closed when
        // the screen opens until a field is tapped.
        backBtn.setOnClickListener(new BmiClickListener(this, 0));

        // HintSpinnerAdapter receives the three labels; the dropdown rows use the platform's
        // simple dropdown item layout.
        ArrayAdapter<String> adapter = new HintSpinnerAdapter(this, gender);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter);
        genderSpinner.setOnItemSelectedListener(new HintItemSelectedListener());

        // A tap on the weight field toggles the soft keyboard: it is shown when hidden, which
        // brings it up despite the hidden state requested for the window above.
        weightInput.setOnClickListener(v -> ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY));

        // Same toggle for the height field; the age field gets no such listener here.
        heightInput.setOnClickListener(v -> ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY));

        knowMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the short prompt with the full explanation from the what_is_bmi string;
                // setPadding takes raw pixels, so the spacing does not scale with screen density,
                // and later taps reapply the same text and colour.
                knowMoreView.setText(getResources().getString(R.string.what_is_bmi));
                knowMoreView.setPadding(9, 5, 9, 8);
                knowMoreView.setBackgroundColor(Color.parseColor("#B29F9F"));
            }
        });

        // Calculate button; its click reaches calculateBmi through the static onCalculateClick
        // further down.
        calculateButton.setOnClickListener(new BmiClickListener(this, 1));

        // The banner path runs only when the counter read by getAllResult is above zero, and
        // calculateBmi raises that counter through incrementAllResult; otherwise no SDK setup
        // happens, and bannerAdView and bannerHandler stay null, which onDestroy checks.
        if (settings.getAllResult() > 0) {

            // Initialize the AppLovin SDK
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // Initialization completes asynchronously; the banner view is looked up, given a
            // listener and loaded only inside this callback, so no banner call is made before the
            // SDK reports ready.
            AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // AppLovin SDK is initialized, set up the banner

                    // Use the banner view from the layout
                    bannerAdView = findViewById(R.id.maxBannerAdView);
                    bannerAdView.setListener(new SilentMaxAdListener());

                    // Set delay regarding with the banner show up...
                    bannerHandler = new Handler();
                    // The load is posted 100 ms later on a Handler kept in a field, so onDestroy
                    // can remove the post if the screen is destroyed within that delay.
                    bannerHandler.postDelayed(() -> bannerAdView.loadAd(), 100);
                }
            });

        }

    }

    // ON CREATE OPTIONS MENU...
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The XML menu is inflated first, then ten entries are added in code with ids 1 to 10,
        // order equal to id, in group 0. onOptionsItemSelected matches on these numeric ids, so a
        // change to an id here has to be repeated there.
        menuInflater.inflate(R.menu.options_menu, menu);
        menu.add(0, 1, 1, "Main Calculator");
        menu.add(0, 2, 2, "Unit Converter");
        menu.add(0, 3, 3, "Important Formulas");
        menu.add(0, 4, 4, "Age Calculator");
        menu.add(0, 5, 5, "Calculation History");
        menu.add(0, 6, 6, "How to use?/FAQs");
        menu.add(0, 7, 7, "Settings");
        menu.add(0, 8, 8, "Share this App");
        menu.add(0, 9, 9, "Rate this App");
        menu.add(0, 10, 10, "More Apps");
        return super.onCreateOptionsMenu(menu);
    }

    // ON OPTIONS ITEM SELECTED...
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Ids 1 to 7 start another screen and then call finish(), replacing this screen instead of
        // stacking on it; the explicit Intent names its target class, so the application context
        // is enough to build it.
        if (item.getItemId() == 1) {
            Intent newintent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(newintent);
            finish();
        } else if (item.getItemId() == 2) {
            Intent newintent = new Intent(getApplicationContext(), UnitConverterActivity.class);
            startActivity(newintent);
            finish();
        } else if (item.getItemId() == 3) {
            Intent newintent = new Intent(getApplicationContext(), ImportantFormulaActivity.class);
            startActivity(newintent);
            finish();
        } else if (item.getItemId() == 4) {
            Intent newintent = new Intent(getApplicationContext(), AgeCalculatorActivity.class);
            startActivity(newintent);
            finish();
        } else if (item.getItemId() == 5) {
            Intent newintent = new Intent(getApplicationContext(), HistoryActivity.class);
            startActivity(newintent);
            finish();
        } else if (item.getItemId() == 6) {
            Intent newintent = new Intent(getApplicationContext(), HelpActivity.class);
            startActivity(newintent);
            finish();
        } else if (item.getItemId() == 7) {
            Intent newintent = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(newintent);
            finish();
        } else if (item.getItemId() == 8) {
            // Share builds a plain-text ACTION_SEND with subject and body and shows it through a
            // chooser titled "Share via"; this screen is finished right after the chooser is
            // launched.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Download this awesome multi-functional Scientific Calculator App: https://play.google.com/store/apps/details?id=com.example.scientificcalculator";
            String shareSub = "Scientific Calculator";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
            finish();
        } else if (item.getItemId() == 9) {
            // Opening the store page can throw when no installed app handles the ACTION_VIEW
            // Intent; the exception is printed, and because it is thrown before finish(), the
            // screen stays open in that case.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.scientificcalculator"));
                startActivity(i);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == 10) {
            // Same pattern for the developer listing page: a failed launch is caught, printed and
            // leaves this activity running.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(i);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The superclass result is returned for handled and unhandled ids alike.
        return super.onOptionsItemSelected(item);
    }

    // SHOW THE INTERSTITIAL AD REGARDING WITH THE SPECIFIC BUTTON CLICKS...
    public final boolean shouldShowInterstitialAd() {
        // True when the click count read from AppPreferences equals one of the listed values
        // between 3 and 49. calculateBmi increments the count before calling this, so the
        // calculation that raises the count to 3 triggers loadInterstitialAd, while counts of 4
        // and 5 do not. Counts between listed values and anything above 49 return false.
        return settings.getBmiCalcClicks() == 3 || settings.getBmiCalcClicks() == 6 || settings.getBmiCalcClicks() == 9 || settings.getBmiCalcClicks() == 12
                || settings.getBmiCalcClicks() == 15 || settings.getBmiCalcClicks() == 18 || settings.getBmiCalcClicks() == 20 || settings.getBmiCalcClicks() == 28 || settings.getBmiCalcClicks() == 22
                || settings.getBmiCalcClicks() == 25 || settings.getBmiCalcClicks() == 28 || settings.getBmiCalcClicks() == 32 || settings.getBmiCalcClicks() == 35 || settings.getBmiCalcClicks() == 39
                || settings.getBmiCalcClicks() == 42 || settings.getBmiCalcClicks() == 46 || settings.getBmiCalcClicks() == 49;
    }

    public final void loadInterstitialAd() {
        // Each call builds a new interstitial from the maxInsId resource and stores it in the
        // field that the listener callbacks, the retry runnable and onDestroy read. The listener
        // shows the ad as soon as it loads, so calling this method means load and then show, not
        // preload.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.maxInsId), this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Interstitial ad is ready, show it

                // Reset retry attempt
                adRetryCount = 0;
                // Shown straight from the load callback; the retry counter was reset just above,
                // so a later failure sequence starts again at a 2-second delay.
                interstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Interstitial ad failed to load, retry with exponential backoff (up to 64 seconds)

                adRetryCount++;
                // The delay doubles with each consecutive failure and is capped at 2^6: failure 1
                // waits 2 s, failure 2 waits 4 s, failure 3 waits 8 s, and failure 6 and later
                // wait 64 s, which is 64000 ms. The counter is a field, so it carries over between
                // loadInterstitialAd calls until a successful load resets it.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adRetryCount)));

                // The retry runnable reads the interstitialAd field when it runs, so it reloads
                // whichever instance the field holds at that moment, which may be a newer one
                // created by a later loadInterstitialAd call.
                if (adRetryHandler == null) adRetryHandler = new Handler();
                // The Handler is made at the first failure and carries every retry, so onDestroy
                // cancels them all.
                adRetryHandler.postDelayed(() -> interstitialAd.loadAd(), delayMillis);
            }

            // The display, click, shown and hidden callbacks take no action; a display failure
            // triggers no retry.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }


        });
        // Starts the first load; the outcome arrives through the listener above, which either
        // shows the ad or schedules a retry.
        interstitialAd.loadAd();
    }

    // ON DESTROY...
    @Override
    public final void onDestroy() {
        // Cleanup after super.onDestroy() touches only this class's fields; the null checks are
        // needed because the banner exists only when the getAllResult gate in onCreate passed and
        // the SDK finished initializing, and the interstitial only after a qualifying calculation.
        super.onDestroy();
        // Clear the delay handler...
        if (bannerHandler != null) {
            // Passing null removes every callback and message queued on this handler, which
            // cancels the delayed banner load if it has not run yet.
            bannerHandler.removeCallbacksAndMessages(null);
        }

        // Clear the ad retry handler
        if (adRetryHandler != null) {
            // Cancels any pending interstitial retry, whatever backoff delay it was scheduled
            // with, so no loadAd runs after the screen is gone.
            adRetryHandler.removeCallbacksAndMessages(null);
        }

        // Clear the ads...
        if (bannerAdView != null) {
            // bannerAdView is assigned only inside the SDK callback, so it is still null when the
            // banner path was skipped or initialization never completed.
            bannerAdView.destroy();
        }

        if (interstitialAd != null) {
            // Destroys the instance currently held in the field, the one created by the most
            // recent loadInterstitialAd call.
            interstitialAd.destroy();
        }
    }

    /**
     * Static entry point that forwards to the private calculateBmi of the given activity; the
     * clicked View is not used.
     */
    public static void onCalculateClick(BMICalculatorActivity activity, View v) {
        activity.calculateBmi();
    }

    // TO CALCULATE THE BMI...
    private void calculateBmi() {
        // TO FIND VALIDITY...
        // Check if the required data not entered (controlling the general mistake)
        if (heightInput.getText().toString().equals("") && weightInput.getText().toString().equals("") &&
                ageInput.getText().toString().equals("") && genderSpinner.getSelectedItem().toString().equals("Gender")) {
            // This branch needs all four inputs missing together, because its conditions are
            // joined with &&; any partial omission falls through to the single-field checks below,
            // which report one problem per click in the order age, gender, height, weight.
            heightInput.setError("");
            weightInput.setError("");
            ageInput.setError("");
            Toast.makeText(BMICalculatorActivity.this,
                    "Please enter the Age, Gender, height and weight", Toast.LENGTH_SHORT).show();
        } else if (ageInput.getText().toString().equals("")) { // Check if no age is entered (conrolling the mistake on age)
            // Age is tested before gender, height and weight, so with several fields missing the
            // first message concerns age and the others appear on later clicks once age is filled
            // in.
            ageInput.setError("Enter the Age");
            Toast.makeText(BMICalculatorActivity.this, "Please enter the Age", Toast.LENGTH_SHORT).show();
        } else if (genderSpinner.getSelectedItem().toString().equals("Gender")) { // Check if no sex is selected (controlling the mistake on sex)
            // The placeholder text "Gender" means no choice was made; no field error is set
            // because the spinner is not a text field.
            Toast.makeText(BMICalculatorActivity.this, "Please select the gender", Toast.LENGTH_SHORT).show();
        } else if (heightInput.getText().toString().equals("")) {
            // Weight is only checked for being empty; the next test guards height against zero.
            heightInput.setError("Enter the height");
            Toast.makeText(BMICalculatorActivity.this, "Please enter the height", Toast.LENGTH_SHORT).show();
        } else if (weightInput.getText().toString().equals("")) {
            weightInput.setError("Enter the weight");
            Toast.makeText(BMICalculatorActivity.this, "Please enter the weight", Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(heightInput.getText().toString()) == 0) {
            // A height of zero would make height × height zero and the BMI division infinite, so
            // it is rejected with the same message as an empty height. Other numbers, negative
            // ones included, pass; text that Double.parseDouble cannot read makes it throw
            // NumberFormatException.
            heightInput.setError("Enter the height");
            Toast.makeText(BMICalculatorActivity.this, "Please enter the height", Toast.LENGTH_SHORT).show();
        }

        // TO CALC BMI FOR MALE
        else if (genderSpinner.getSelectedItem().toString().equals("Male")) {

            // Height is entered in centimetres and divided by 100 to get metres before squaring:
            // 170 becomes 1.7, and 1.7 × 1.7 = 2.89.
            double height = Double.parseDouble(heightInput.getText().toString()) / 100;
            // Weight is used as entered, in kilograms, both for the BMI and for the kg amounts in
            // the advice messages.
            double weight = Double.parseDouble(weightInput.getText().toString());
            // twoDForm formats with the default locale and is used only for text shown to the
            // user, so a comma decimal separator there is harmless; "#.##" keeps at most two
            // decimals, rounds half-even and drops trailing zeros, so 1.40 prints as "1.4".
            DecimalFormat twoDForm = new DecimalFormat("#.##");
            // The BMI is rounded to two decimals by formatting and then parsing back. The US
            // symbols give a dot separator that Double.parseDouble accepts; a locale with a
            // decimal comma would produce text that parseDouble rejects. Example: 170 cm and 70 kg
            // give 70 / 2.89 = 24.2214…, formatted as "24.22" and stored as 24.22, which the adult
            // table below classifies as healthy.
            double bmi = Double.parseDouble(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(weight / (height * height)));

            if (ageInput.getText().toString().equals("")) {
                ageInput.setError("");
                Toast.makeText(BMICalculatorActivity.this, "Please enter your Age",
                        Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(ageInput.getText().toString()) < 2 || Double.parseDouble(ageInput.getText().toString()) > 120) {
                // Age is parsed as a number only for this range test: below 2 or above 120 shows a
                // message and nothing else happens, with no view text, counter or ad change.
                // In-range ages are then matched as exact text, so only "2" to "20" pick a child
                // table, and 21 and up, or text such as "7.5" or "07", falls to the adult table at
                // the end.
                Toast.makeText(BMICalculatorActivity.this, "Age is out of range. Please enter the age between " +
                        "2 to 120 years", Toast.LENGTH_SHORT).show();
            } else if (ageInput.getText().toString().equals("2")) {
                // Male age 2: below 14.7 is underweight, 14.7 up to but not including 18.3 is
                // healthy, 18.3 and above is overweight. Each test uses the rounded bmi, so the
                // limits compare against two-decimal values. Example: 85 cm and 12 kg give 12 /
                // 0.7225 = 16.609…, stored as 16.61, healthy.
                if (bmi < 14.7) {
                    // Gain amount = (target - bmi) × weight / bmi + 0.1, where weight / bmi equals
                    // height² in metres up to the rounding of bmi. Example: 90 cm and 9.72 kg give
                    // bmi 12 and weight / bmi = 0.81; (14.7 - 12) × 0.81 = 2.187, plus 0.1 =
                    // 2.287, printed "2.29".
                    String value = twoDForm.format((14.7 - bmi) * weight / bmi + 0.1);
                    // The one-argument Html.fromHtml is used below API 24 (N); from N on, the
                    // two-argument form with FROM_HTML_MODE_LEGACY is used. Both paths write the
                    // same three messages, one each to the result, status and advice views.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // Concatenating the double uses Double.toString, so 16.61 prints as
                        // "16.61" while a whole value such as 20.0 prints as "20.0"; the colour in
                        // the font tag marks the band.
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14.7 </font>"));
                    } else {
                        // On N and later the prefix, the bmi, the suffix and 0 go to
                        // NumberHtmlFormatter together with the target view; TextHtmlFormatter
                        // receives the formatted kg string in the same way for the advice view.
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14.7 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14.7 && bmi < 18.3)) {
                    // The healthy band writes fixed status and advice texts and computes no kg
                    // amount. A stored 18.29 stays here; 18.3 moves to the overweight branch
                    // below.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 18.3) {
                    // The loss is derived from the BMI gap: weight / bmi recovers height², so
                    // BMI_LOSE × weight / bmi is the weight change that moves the BMI by that gap.
                    // Example: 80 cm and 12.8 kg give 12.8 / 0.64 = 20; BMI_LOSE = 1.7 and weight
                    // / bmi = 0.64.
                    double BMI_LOSE = bmi - 18.3;
                    // Continuing the example: 1.7 × 0.64 = 1.088, plus the fixed 0.1 gives 1.188
                    // kg.
                    double WEI_LOSE = (BMI_LOSE * (weight / bmi)) + 0.1;
                    // Formats the example's 1.188 as "1.19"; the extra 0.1 kg pushes the amount
                    // slightly past the exact BMI gap.
                    String value = twoDForm.format(WEI_LOSE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain a BMI of 18.2</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain a BMI of 18.2</font>", 0, bmiMaintainView);
                    }
                }

                // Both counters advance once for each calculation that reached a band table,
                // whichever band it landed in; the ad check runs after this, so it sees the new
                // count.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    // Loading also shows the ad through the listener in loadInterstitialAd; the
                    // keyboard code below runs straight away without waiting for the ad.
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                // getCurrentFocus() returns null when no view holds focus; then there is no window
                // token to hide the keyboard from, so the step is skipped.
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("3")) {
                // Male age 3: below 14.3 is underweight, 14.3 to under 17.5 is healthy, 17.5 and
                // above is overweight; 17.5 itself counts as overweight. Example: 95 cm and 14 kg
                // give 14 / 0.9025 = 15.512…, stored as 15.51, healthy.
                if (bmi < 14.3) {
                    // With 100 cm, weight / bmi is exactly 1, so the amount is the BMI gap plus
                    // 0.1: 13 kg gives bmi 13, (14.3 - 13) × 1 = 1.3, plus 0.1 = 1.4, printed
                    // "1.4".
                    String value = twoDForm.format((14.3 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14.3 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14.3 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14.3 && bmi < 17.5)) {
                    // At the lower limit itself, for example 100 cm and 14.3 kg, the result is
                    // healthy and no kg amount is computed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 17.5) {
                    // Loss amount with the gap reversed: 100 cm and 19 kg give bmi 19, (19 - 17.5)
                    // × 1 = 1.5, plus 0.1 = 1.6 kg.
                    String value = twoDForm.format((bmi - 17.5) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 17.4</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 17.4</font>", 0, bmiMaintainView);
                    }
                }

                // Same bookkeeping as the age 2 branch: each age branch repeats the increments,
                // the ad check and the keyboard hide, so a change to this tail has to be copied
                // into every branch of both genders.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    // With a stored count that this calculation raised to 6, for instance, the
                    // listed values match and an interstitial load starts here.
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("4")) {
                // Male age 4: below 14 is underweight, 14 to under 17 is healthy. The overweight
                // test reads >= 16.9, but because the healthy test comes first, a bmi of 16.95 is
                // reported healthy and this last branch is reached from 17 upward. Example: 110 cm
                // and 20 kg give 20 / 1.21 = 16.528…, stored as 16.53, healthy.
                if (bmi < 14) {
                    // 110 cm and 14.52 kg give bmi 12 and weight / bmi = 1.21; (14.0 - 12) × 1.21
                    // = 2.42, plus 0.1 = 2.52 kg to gain.
                    String value = twoDForm.format((14.0 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14 && bmi < 17)) {
                    // Healthy covers 14 up to 16.99 after rounding; a stored 17 moves on to the
                    // overweight branch.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 16.9) {
                    // Entered at 17 or more with 16.9 subtracted, so the smallest loss shown here
                    // is about 0.2 kg: 100 cm and 17 kg give bmi 17, (17 - 16.9) × 1 = 0.1, plus
                    // 0.1 = 0.2, printed "0.2".
                    String value = twoDForm.format((bmi - 16.9) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 16.9</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 16.9</font>", 0, bmiMaintainView);
                    }
                }

                // Counters rise here for age 4 exactly as for the other ages; the ages themselves
                // are not stored.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("5")) {
                // Male age 5: below 13.8 is underweight, 13.8 to under 16.9 is healthy; the later
                // >= 16.8 test only sees values from 16.9 because the healthy test runs first.
                // Example: 120 cm and 22 kg give 22 / 1.44 = 15.277…, stored as 15.28, healthy.
                if (bmi < 13.8) {
                    // 120 cm and 18 kg give 18 / 1.44 = 12.5; (13.8 - 12.5) × 1.44 = 1.872, plus
                    // 0.1 = 1.972, printed "1.97".
                    String value = twoDForm.format((13.8 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.8 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.8 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.8 && bmi < 16.9)) {
                    // A stored 16.89 is healthy here; 16.9 goes to the overweight branch.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 16.8) {
                    // 120 cm and 25.2 kg give bmi 17.5; (17.5 - 16.8) × 1.44 = 1.008, plus 0.1 =
                    // 1.108, printed "1.11".
                    String value = twoDForm.format((bmi - 16.8) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 16.8</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 16.8</font>", 0, bmiMaintainView);
                    }
                }

                // Age 5 results raise the same two counters; calculations in any age branch count
                // toward the same interstitial schedule.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("6")) {
                // Male age 6: below 13.7 is underweight, 13.7 to under 17.1 is healthy; the >= 17
                // test receives 17.1 and above, because 17 to 17.09 already matched the healthy
                // band. Example: 100 cm and 16 kg give bmi 16, healthy, and the advice view
                // reports that no change is required.
                if (bmi < 13.7) {
                    // 100 cm makes weight / bmi exactly 1, so the amount is the gap plus 0.1: 12
                    // kg gives (13.7 - 12) + 0.1 = 1.8 kg.
                    String value = twoDForm.format((13.7 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.7 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.7 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.7 && bmi < 17.1)) {
                    // 17.05 is still healthy at this age because the healthy test precedes the >=
                    // 17 overweight test.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 17) {
                    // 110 cm and 21.78 kg give bmi 18; (18 - 17.0) × 1.21 = 1.21, plus 0.1 = 1.31
                    // kg to lose.
                    String value = twoDForm.format((bmi - 17.0) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 17</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 17</font>", 0, bmiMaintainView);
                    }
                }

                // The age 6 branch ends with the same increments; out-of-range ages never reach
                // any of these lines.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("7")) {
                // Male age 7 shares the 13.7 underweight limit with age 6 but widens healthy to
                // under 17.5; overweight is written as >= 17.4 and so starts at 17.5. Example: 100
                // cm and 17.45 kg give bmi 17.45, healthy here though overweight at age 6.
                if (bmi < 13.7) {
                    // 120 cm and 14.4 kg give bmi 10; (13.7 - 10) × 1.44 = 5.328, plus 0.1 =
                    // 5.428, printed "5.43".
                    String value = twoDForm.format((13.7 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.7 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.7 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.7 && bmi < 17.5)) {
                    // Values from 13.7 up to 17.49 land here and the advice view states that no
                    // change is needed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 17.4) {
                    // 100 cm and 20 kg give bmi 20; (20 - 17.4) × 1 = 2.6, plus 0.1 = 2.7 kg.
                    String value = twoDForm.format((bmi - 17.4) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 17.4</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 17.4</font>", 0, bmiMaintainView);
                    }
                }

                // A count raised to 9 by this increment is one of the listed values, so the check
                // below would start an ad load.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("8")) {
                // Male age 8: below 13.8 is underweight, 13.8 to under 18 is healthy, and from 18
                // the overweight branch applies; it is written >= 17.9, with 17.9 to 17.99 taken
                // by the healthy band first. Example: 90 cm and 14 kg give 14 / 0.81 = 17.283…,
                // stored as 17.28, healthy.
                if (bmi < 13.8) {
                    // 90 cm and 9.72 kg give bmi 12 and weight / bmi = 0.81; (13.8 - 12) × 0.81 =
                    // 1.458, plus 0.1 = 1.558, printed "1.56".
                    String value = twoDForm.format((13.8 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.8 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.8 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.8 && bmi < 18)) {
                    // The healthy range here runs from 13.8 through 17.99 after rounding.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 17.9) {
                    // 130 cm and 33.8 kg give 33.8 / 1.69 = 20; (20 - 17.9) × 1.69 = 3.549, plus
                    // 0.1 = 3.649, printed "3.65".
                    String value = twoDForm.format((bmi - 17.9) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 17.9</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 17.9</font>", 0, bmiMaintainView);
                    }
                }

                // Age 8 bookkeeping; the counters advance even when the result is healthy and no
                // advice amount was computed.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("9")) {
                // Male age 9: below 14 is underweight, 14 to under 18.7 is healthy, overweight
                // from 18.7, since the >= 18.6 test follows the healthy one. Example: 130 cm and
                // 30 kg give 30 / 1.69 = 17.751…, stored as 17.75, healthy.
                if (bmi < 14) {
                    // 130 cm and 20.28 kg give bmi 12; (14.0 - 12) × 1.69 = 3.38, plus 0.1 = 3.48
                    // kg to gain.
                    String value = twoDForm.format((14.0 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14 && bmi < 18.7)) {
                    // A stored 18.65 is healthy for age 9; 18.7 moves to overweight.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 18.6) {
                    // 140 cm and 39.2 kg give 39.2 / 1.96 = 20; (20 - 18.6) × 1.96 = 2.744, plus
                    // 0.1 = 2.844, printed "2.84".
                    String value = twoDForm.format((bmi - 18.6) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 18.6</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 18.6</font>", 0, bmiMaintainView);
                    }
                }

                // Same increments as the other ages; the count read by the next check already
                // includes this calculation.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("10")) {
                // Male age 10 uses exactly the age 9 numbers, 14, 18.7 and 18.6, so both ages give
                // identical output for the same height and weight; each branch holds its own
                // literals, so editing one table leaves the other unchanged. Example: 100 cm and
                // 18.65 kg give bmi 18.65, healthy.
                if (bmi < 14) {
                    // 100 cm and 13.5 kg give bmi 13.5; (14.0 - 13.5) × 1 = 0.5, plus 0.1 = 0.6
                    // kg.
                    String value = twoDForm.format((14.0 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14 && bmi < 18.7)) {
                    // Healthy from 14 through 18.69, the same span as age 9.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 18.6) {
                    // 100 cm and 25 kg give bmi 25; (25 - 18.6) × 1 = 6.4, plus 0.1 = 6.5 kg to
                    // lose.
                    String value = twoDForm.format((bmi - 18.6) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 18.6</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 18.6</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 10; a count raised to 12 here matches the listed values and
                // starts an interstitial load.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("11")) {
                // Male age 11: below 14.5 is underweight, 14.5 to under 20.3 is healthy,
                // overweight from 20.3 through the >= 20.2 test. Example: 140 cm and 35 kg give 35
                // / 1.96 = 17.857…, stored as 17.86, healthy.
                if (bmi < 14.5) {
                    // 140 cm and 27.44 kg give bmi 14; (14.5 - 14) × 1.96 = 0.98, plus 0.1 = 1.08
                    // kg.
                    String value = twoDForm.format((14.5 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14.5 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14.5 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14.5 && bmi < 20.3)) {
                    // A stored 20.25 is healthy for age 11; 20.3 moves to overweight.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 20.2) {
                    // 150 cm and 56.25 kg give 56.25 / 2.25 = 25; (25 - 20.2) × 2.25 = 10.8, plus
                    // 0.1 = 10.9 kg.
                    String value = twoDForm.format((bmi - 20.2) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 20.2</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 20.2</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 11, raised once per click that got this far.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("12")) {
                // Male age 12: below 15 is underweight, 15 to under 21.1 is healthy, and from 21.1
                // overweight, tested as >= 21. Example: 150 cm and 50 kg give 50 / 2.25 = 22.222…,
                // stored as 22.22, overweight.
                if (bmi < 15) {
                    // 150 cm and 27 kg give bmi 12; (15.0 - 12) × 2.25 = 6.75, plus 0.1 = 6.85 kg
                    // to gain.
                    String value = twoDForm.format((15.0 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 15</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 15</font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 15 && bmi < 21.1)) {
                    // Healthy from 15 through 21.09; a stored 21.1 is overweight.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 21) {
                    // With a rounded bmi, weight / bmi is only close to height²: 150 cm and 50 kg
                    // give bmi 22.22, then (22.22 - 21) × 50 / 22.22 = 1.22 × 2.2502… = 2.745…,
                    // plus 0.1 = 2.845…, printed "2.85".
                    String value = twoDForm.format((bmi - 21.0) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 21</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 21</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 12; the next step reads the updated click count.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("13")) {
                // Male age 13: below 15.4 is underweight, 15.4 to under 21.9 is healthy,
                // overweight from 21.9, tested as >= 21.8. Example: 150 cm and 40 kg give 40 /
                // 2.25 = 17.777…, stored as 17.78, healthy.
                if (bmi < 15.4) {
                    // 150 cm and 31.5 kg give bmi 14; (15.4 - 14) × 2.25 = 3.15, plus 0.1 = 3.25
                    // kg.
                    String value = twoDForm.format((15.4 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 15.4 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 15.4 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 15.4 && bmi < 21.9)) {
                    // A stored 21.85 is healthy at age 13.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 21.8) {
                    // 150 cm and 54 kg give bmi 24; (24 - 21.8) × 2.25 = 4.95, plus 0.1 = 5.05 kg
                    // to lose.
                    String value = twoDForm.format((bmi - 21.8) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 21.8</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 21.8</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 13; a count raised to 15 starts an interstitial load below.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("14")) {
                // Male age 14: below 16 is underweight, 16 to under 22.7 is healthy, overweight
                // from 22.7, tested as >= 22.6. Example: 160 cm and 50 kg give 50 / 2.56 =
                // 19.531…, stored as 19.53, healthy.
                if (bmi < 16) {
                    // 160 cm and 38.4 kg give 38.4 / 2.56 = 15; (16.0 - 15) × 2.56 = 2.56, plus
                    // 0.1 = 2.66 kg.
                    String value = twoDForm.format((16.0 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 16 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 16 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 16 && bmi < 22.7)) {
                    // Healthy from 16 through 22.69; a stored 22.7 is overweight.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 22.6) {
                    // 160 cm and 64 kg give bmi 25; (25 - 22.6) × 2.56 = 6.144, plus 0.1 = 6.244,
                    // printed "6.24".
                    String value = twoDForm.format((bmi - 22.6) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 22.6</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 22.6</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 14, raised after the band messages are written.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("15")) {
                // Male age 15: below 16.5 is underweight, 16.5 to under 23.5 is healthy,
                // overweight from 23.5, tested as >= 23.4. Example: 160 cm and 60 kg give 60 /
                // 2.56 = 23.4375, stored as 23.44, healthy.
                if (bmi < 16.5) {
                    // 160 cm and 40.96 kg give bmi 16; (16.5 - 16) × 2.56 = 1.28, plus 0.1 = 1.38
                    // kg.
                    String value = twoDForm.format((16.5 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 16.5 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 16.5 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 16.5 && bmi < 23.5)) {
                    // A stored 23.45 is healthy here; 23.5 moves to overweight.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 23.4) {
                    // 170 cm and 72.25 kg give 72.25 / 2.89 = 25; (25 - 23.4) × 2.89 = 4.624, plus
                    // 0.1 = 4.724, printed "4.72".
                    String value = twoDForm.format((bmi - 23.4) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 23.4</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 23.4</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 15; a count raised to 18 matches the listed values.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("16")) {
                // Male age 16 uses the same limits as age 15, 16.5, 23.5 and 23.4, held in its own
                // copy of the chain. Example: 170 cm and 68 kg give 68 / 2.89 = 23.529…, stored as
                // 23.53, overweight.
                if (bmi < 16.5) {
                    // 160 cm and 35.84 kg give bmi 14; (16.5 - 14) × 2.56 = 6.4, plus 0.1 = 6.5
                    // kg.
                    String value = twoDForm.format((16.5 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 16.5 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 16.5 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 16.5 && bmi < 23.5)) {
                    // Healthy from 16.5 through 23.49, as at age 15.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 23.4) {
                    // 160 cm and 76.8 kg give bmi 30; (30 - 23.4) × 2.56 = 16.896, plus 0.1 =
                    // 16.996, which "#.##" rounds to 17.00 and prints as "17".
                    String value = twoDForm.format((bmi - 23.4) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 23.4</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 23.4</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 16, raised once per completed calculation.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("17")) {
                // Male age 17: below 17.1 is underweight, 17.1 to under 24.3 is healthy,
                // overweight from 24.3, tested as >= 24.2. Example: 175 cm and 70 kg give 70 /
                // 3.0625 = 22.857…, stored as 22.86, healthy.
                if (bmi < 17.1) {
                    // 170 cm and 46.24 kg give bmi 16; (17.1 - 16) × 2.89 = 3.179, plus 0.1 =
                    // 3.279, printed "3.28".
                    String value = twoDForm.format((17.1 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 17.1 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 17.1 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 17.1 && bmi < 24.3)) {
                    // A stored 24.25 is healthy for age 17; 24.3 is overweight.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 24.2) {
                    // 180 cm and 81 kg give 81 / 3.24 = 25; (25 - 24.2) × 3.24 = 2.592, plus 0.1 =
                    // 2.692, printed "2.69".
                    String value = twoDForm.format((bmi - 24.2) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 24.2</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 24.2</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 17; a count raised to 20 matches the listed values.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("18")) {
                // Male age 18: below 18.2 is underweight, 18.2 to under 25.7 is healthy,
                // overweight from 25.7, tested as >= 25.6. This is the first male table whose
                // healthy band goes past the adult 24.9 limit. Example: 180 cm and 82 kg give 82 /
                // 3.24 = 25.308…, stored as 25.31, healthy here but overweight in the adult table.
                if (bmi < 18.2) {
                    // 180 cm and 58.32 kg give bmi 18; (18.2 - 18) × 3.24 = 0.648, plus 0.1 =
                    // 0.748, printed "0.75".
                    String value = twoDForm.format((18.2 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 18.2 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 18.2 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 18.2 && bmi < 25.7)) {
                    // Healthy from 18.2 through 25.69.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 25.6) {
                    // 180 cm and 97.2 kg give bmi 30; (30 - 25.6) × 3.24 = 14.256, plus 0.1 =
                    // 14.356, printed "14.36".
                    String value = twoDForm.format((bmi - 25.6) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 25.6</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 25.6</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 18, raised after the messages are written.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("19")) {
                // Male age 19: below 18.7 is underweight, 18.7 to under 26.4 is healthy,
                // overweight from 26.4, tested as >= 26.3. Example: 170 cm and 75 kg give 75 /
                // 2.89 = 25.951…, stored as 25.95, healthy.
                if (bmi < 18.7) {
                    // 170 cm and 52.02 kg give bmi 18; (18.7 - 18) × 2.89 = 2.023, plus 0.1 =
                    // 2.123, printed "2.12".
                    String value = twoDForm.format((18.7 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 18.7 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 18.7 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 18.7 && bmi < 26.4)) {
                    // A stored 26.35 is healthy for age 19.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 26.3) {
                    // 170 cm and 86.7 kg give bmi 30; (30 - 26.3) × 2.89 = 10.693, plus 0.1 =
                    // 10.793, printed "10.79".
                    String value = twoDForm.format((bmi - 26.3) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 26.3</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 26.3</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 19; a count raised to 22 starts an interstitial load below.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("20")) {
                // Male age 20, the last child table: below 19.1 is underweight, 19.1 to under 27.1
                // is healthy, overweight from 27.1, tested as >= 27. Typing "21" instead moves the
                // same person to the adult bands, where 24.9 to 27 counts as overweight. Example:
                // 180 cm and 85 kg give 85 / 3.24 = 26.234…, stored as 26.23, healthy.
                if (bmi < 19.1) {
                    // 180 cm and 58.32 kg give bmi 18; (19.1 - 18) × 3.24 = 3.564, plus 0.1 =
                    // 3.664, printed "3.66".
                    String value = twoDForm.format((19.1 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 19.1 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 19.1 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 19.1 && bmi < 27.1)) {
                    // Healthy from 19.1 through 27.09.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 27) {
                    // 180 cm and 90.72 kg give 90.72 / 3.24 = 28; (28 - 27.0) × 3.24 = 3.24, plus
                    // 0.1 = 3.34 kg.
                    String value = twoDForm.format((bmi - 27.0) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 27</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 27</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for age 20, raised like those of the younger ages.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else {
                // Adult bands, used for ages 21 to 120 and for any in-range age text other than
                // exactly "2" to "20": below 18.5 is underweight, 18.5 to under 24.9 is healthy,
                // 24.9 to under 30 is overweight, and 30 and up is obese. Example: 170 cm and 70
                // kg give bmi 24.22, healthy.
                if (bmi < 18.5) {
                    // 170 cm and 50 kg give 50 / 2.89 = 17.301…, stored as 17.3; (18.5 - 17.3) ×
                    // 50 / 17.3 = 3.468…, plus 0.1 = 3.568…, printed "3.57".
                    String value = twoDForm.format((18.5 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 18.5 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 18.5 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 18.5 && bmi < 24.9)) {
                    // The upper limit is exclusive: a stored 24.9 skips this band and takes the
                    // overweight branch, where BMI_LOSE is 0 and the loss shown is just the 0.1
                    // kg.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 24.9 && bmi < 30) {
                    // Overweight and obese both aim at 24.9. Example: 160 cm and 70 kg give 70 /
                    // 2.56 = 27.343…, stored as 27.34, so BMI_LOSE = 2.44.
                    double BMI_LOSE = bmi - 24.9;
                    // Continuing: weight / bmi = 70 / 27.34 = 2.5603…, product 6.247…, plus 0.1 =
                    // 6.347….
                    double WEI_LOSE = (BMI_LOSE * (weight / bmi)) + 0.1;
                    // Formats the example's 6.347… as "6.35".
                    String value = twoDForm.format(WEI_LOSE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 24.9</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 24.9</font>", 0, bmiMaintainView);
                    }
                } else if (bmi >= 30) {
                    // The obese branch keeps the 24.9 target and changes only the colour and
                    // status text. Example: 170 cm and 90 kg give 90 / 2.89 = 31.141…, stored as
                    // 31.14, so BMI_LOSE = 6.24; weight / bmi = 2.8901…, product 18.034…, plus 0.1
                    // = 18.134…, printed "18.13".
                    double BMI_LOSE = bmi - 24.9;
                    double WEI_LOSE = (BMI_LOSE * (weight / bmi)) + 0.1;
                    String value = twoDForm.format(WEI_LOSE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // A brighter red and the obesity status distinguish this band from plain
                        // overweight; the advice line matches the overweight one apart from the
                        // amount.
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#dd0000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#dd0000'> You are suffering from obesity</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 24.9</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#dd0000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#dd0000'> You are suffering from obesity</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 24.9</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for the male adult table; adult results feed the same interstitial
                // schedule as the child tables.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    // At a count of 25 raised by this calculation, for example, the interstitial
                    // load starts here.
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                // Hides the keyboard after a result has been written, so the result views are not
                // covered.
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // TO CALC BMI FOR FEMALE
        else {

            // The female path repeats the male parsing and rounding; the tables below differ only
            // in their numbers. Height text is in centimetres, so 160 becomes 1.6 m.
            double height = Double.parseDouble(heightInput.getText().toString()) / 100;
            double weight = Double.parseDouble(weightInput.getText().toString());
            // Display-only formatter in the default locale, as in the male path.
            DecimalFormat twoDForm = new DecimalFormat("#.##");
            // Same two-decimal round trip as the male path: 160 cm and 55 kg give 55 / 2.56 =
            // 21.484…, formatted with US symbols as "21.48" and parsed back to 21.48.
            double bmi = Double.parseDouble(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(weight / (height * height)));
            if (ageInput.getText().toString().equals("")) {
                ageInput.setError("");
                Toast.makeText(BMICalculatorActivity.this, "Please enter your Age",
                        Toast.LENGTH_SHORT).show();
            } else if (Double.parseDouble(ageInput.getText().toString()) < 2 ||
                    Double.parseDouble(ageInput.getText().toString()) > 120) {
                // Ages outside 2 to 120 end the calculation here: no view text changes, no counter
                // moves and no ad check runs.
                Toast.makeText(BMICalculatorActivity.this, "Age is out of range. Please enter the age between " +
                        "2 to 120 years", Toast.LENGTH_SHORT).show();
            } else if (ageInput.getText().toString().equals("2")) {
                // Female age 2: below 14.4 is underweight, 14.4 to under 18.1 is healthy,
                // overweight from 18.1, tested as >= 18 after the healthy test. A male of the same
                // age uses 14.7 and 18.3 instead. Example: 85 cm and 12 kg give bmi 16.61, healthy
                // for both.
                if (bmi < 14.4) {
                    // 80 cm and 8 kg give 8 / 0.64 = 12.5; (14.4 - 12.5) × 0.64 = 1.216, plus 0.1
                    // = 1.316, printed "1.32".
                    String value = twoDForm.format((14.4 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14.4 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14.4 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14.4 && bmi < 18.1)) {
                    // A stored 18.05 is healthy for a girl of 2; 18.1 moves to overweight.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 18) {
                    // 80 cm and 12.8 kg give bmi 20; (20 - 18.0) × 0.64 = 1.28, plus 0.1 = 1.38
                    // kg.
                    String value = twoDForm.format((bmi - 18.0) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 18</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 18</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for the female age 2 branch; male and female results share one click
                // count.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("3")) {
                // Female age 3: below 14 is underweight, 14 to under 17.3 is healthy, overweight
                // from 17.3, tested as >= 17.2. Example: 95 cm and 14 kg give bmi 15.51, healthy.
                if (bmi < 14) {
                    // 90 cm and 10.53 kg give 10.53 / 0.81 = 13; (14.0 - 13) × 0.81 = 0.81, plus
                    // 0.1 = 0.91 kg.
                    String value = twoDForm.format((14.0 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14 && bmi < 17.3)) {
                    // Healthy from 14 through 17.29.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 17.2) {
                    // 90 cm and 16.2 kg give bmi 20; (20 - 17.2) × 0.81 = 2.268, plus 0.1 = 2.368,
                    // printed "2.37".
                    String value = twoDForm.format((bmi - 17.2) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 17.2</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 17.2</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 3, raised after the messages are written.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("4")) {
                // Female age 4: below 13.7 is underweight, 13.7 to under 16.9 is healthy,
                // overweight from 16.9, tested as >= 16.8. Example: 110 cm and 20 kg give bmi
                // 16.53, healthy.
                if (bmi < 13.7) {
                    // 100 cm and 12.5 kg give bmi 12.5; (13.7 - 12.5) × 1 = 1.2, plus 0.1 = 1.3
                    // kg, printed "1.3".
                    String value = twoDForm.format((13.7 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.7 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.7 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.7 && bmi < 16.9)) {
                    // A stored 16.85 is healthy here because this test runs before the >= 16.8
                    // one.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 16.8) {
                    // 110 cm and 21.78 kg give bmi 18; (18 - 16.8) × 1.21 = 1.452, plus 0.1 =
                    // 1.552, printed "1.55".
                    String value = twoDForm.format((bmi - 16.8) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 16.8</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 16.8</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 4; a count raised to 28 matches the listed values.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("5")) {
                // Female age 5 keeps the age 4 upper limits, 16.9 and 16.8, and lowers the
                // underweight limit to 13.5. Example: 100 cm and 13.6 kg give bmi 13.6, healthy
                // here but underweight at age 4.
                if (bmi < 13.5) {
                    // 120 cm and 17.28 kg give 17.28 / 1.44 = 12; (13.5 - 12) × 1.44 = 2.16, plus
                    // 0.1 = 2.26 kg.
                    String value = twoDForm.format((13.5 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.5 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.5 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.5 && bmi < 16.9)) {
                    // Healthy from 13.5 through 16.89.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 16.8) {
                    // 120 cm and 28.8 kg give bmi 20; (20 - 16.8) × 1.44 = 4.608, plus 0.1 =
                    // 4.708, printed "4.71".
                    String value = twoDForm.format((bmi - 16.8) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 16.8</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 16.8</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 5, one step per completed calculation.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("6")) {
                // Female age 6: below 13.4 is underweight, 13.4 to under 17.2 is healthy,
                // overweight from 17.2, tested as >= 17.1. Example: 120 cm and 22 kg give bmi
                // 15.28, healthy.
                if (bmi < 13.4) {
                    // 100 cm and 12 kg give bmi 12; (13.4 - 12) × 1 = 1.4, plus 0.1 = 1.5 kg.
                    String value = twoDForm.format((13.4 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.4 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.4 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.4 && bmi < 17.2)) {
                    // A stored 17.15 is healthy for age 6.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 17.1) {
                    // 120 cm and 25.92 kg give bmi 18; (18 - 17.1) × 1.44 = 1.296, plus 0.1 =
                    // 1.396, printed "1.4".
                    String value = twoDForm.format((bmi - 17.1) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 17.1</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 17.1</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 6; a count raised to 32 starts an interstitial load
                // below.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("7")) {
                // Female age 7 keeps the 13.4 lower limit of age 6 and raises healthy to under
                // 17.7, with overweight from 17.7, tested as >= 17.6. Example: 100 cm and 17.5 kg
                // give bmi 17.5, healthy here but overweight at age 6.
                if (bmi < 13.4) {
                    // 110 cm and 14.52 kg give bmi 12; (13.4 - 12) × 1.21 = 1.694, plus 0.1 =
                    // 1.794, printed "1.79".
                    String value = twoDForm.format((13.4 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.4 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.4 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.4 && bmi < 17.7)) {
                    // Healthy from 13.4 through 17.69.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 17.6) {
                    // 110 cm and 24.2 kg give bmi 20; (20 - 17.6) × 1.21 = 2.904, plus 0.1 =
                    // 3.004, printed "3" because "#.##" drops the trailing zeros.
                    String value = twoDForm.format((bmi - 17.6) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 17.6</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 17.6</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 7, raised after the messages.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("8")) {
                // Female age 8: below 13.5 is underweight, 13.5 to under 18.4 is healthy,
                // overweight from 18.4, tested as >= 18.3. Example: 130 cm and 30 kg give bmi
                // 17.75, healthy.
                if (bmi < 13.5) {
                    // 140 cm and 23.52 kg give 23.52 / 1.96 = 12; (13.5 - 12) × 1.96 = 2.94, plus
                    // 0.1 = 3.04 kg.
                    String value = twoDForm.format((13.5 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.5 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.5 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.5 && bmi < 18.4)) {
                    // A stored 18.35 is healthy for age 8.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 18.3) {
                    // 130 cm and 33.8 kg give bmi 20; (20 - 18.3) × 1.69 = 2.873, plus 0.1 =
                    // 2.973, printed "2.97".
                    String value = twoDForm.format((bmi - 18.3) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 18.3</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 18.3</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 8; a count raised to 35 matches the listed values.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("9")) {
                // Female age 9: below 13.7 is underweight, 13.7 to under 19.2 is healthy,
                // overweight from 19.2, tested as >= 19.1. Example: 130 cm and 32 kg give 32 /
                // 1.69 = 18.934…, stored as 18.93, healthy.
                if (bmi < 13.7) {
                    // 140 cm and 25.48 kg give bmi 13; (13.7 - 13) × 1.96 = 1.372, plus 0.1 =
                    // 1.472, printed "1.47".
                    String value = twoDForm.format((13.7 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 13.7 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 13.7 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 13.7 && bmi < 19.2)) {
                    // Healthy from 13.7 through 19.19.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 19.1) {
                    // 140 cm and 43.12 kg give bmi 22; (22 - 19.1) × 1.96 = 5.684, plus 0.1 =
                    // 5.784, printed "5.78".
                    String value = twoDForm.format((bmi - 19.1) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 19.1</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 19.1</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 9, one step per calculation.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("10")) {
                // Female age 10: below 14 is underweight, 14 to under 20 is healthy, overweight
                // from 20, tested as >= 19.9. Example: 140 cm and 38 kg give 38 / 1.96 = 19.387…,
                // stored as 19.39, healthy.
                if (bmi < 14) {
                    // 140 cm and 25.48 kg give bmi 13; (14.0 - 13) × 1.96 = 1.96, plus 0.1 = 2.06
                    // kg.
                    String value = twoDForm.format((14.0 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14 && bmi < 20)) {
                    // A stored 19.95 is healthy for age 10.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 19.9) {
                    // 140 cm and 41.16 kg give bmi 21; (21 - 19.9) × 1.96 = 2.156, plus 0.1 =
                    // 2.256, printed "2.26".
                    String value = twoDForm.format((bmi - 19.9) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 19.9</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 19.9</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 10; a count raised to 39 starts an interstitial load
                // below.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("11")) {
                // Female age 11: below 14.4 is underweight, 14.4 to under 20.9 is healthy,
                // overweight from 20.9, tested as >= 20.8. Example: 150 cm and 45 kg give 45 /
                // 2.25 = 20, healthy.
                if (bmi < 14.4) {
                    // 150 cm and 27 kg give bmi 12; (14.4 - 12) × 2.25 = 5.4, plus 0.1 = 5.5 kg.
                    String value = twoDForm.format((14.4 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14.4 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14.4 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14.4 && bmi < 20.9)) {
                    // Healthy from 14.4 through 20.89.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 20.8) {
                    // 150 cm and 49.5 kg give bmi 22; (22 - 20.8) × 2.25 = 2.7, plus 0.1 = 2.8 kg.
                    String value = twoDForm.format((bmi - 20.8) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 20.8</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 20.8</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 11, raised after the messages.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("12")) {
                // Female age 12: below 14.8 is underweight, 14.8 to under 21.8 is healthy,
                // overweight from 21.8, tested as >= 21.7. Example: 150 cm and 49 kg give 49 /
                // 2.25 = 21.777…, stored as 21.78, healthy.
                if (bmi < 14.8) {
                    // 150 cm and 31.5 kg give bmi 14; (14.8 - 14) × 2.25 = 1.8, plus 0.1 = 1.9 kg.
                    String value = twoDForm.format((14.8 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 14.8</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 14.8</font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 14.8 && bmi < 21.8)) {
                    // A stored 21.75 is healthy for age 12.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 21.7) {
                    // 160 cm and 58.88 kg give 58.88 / 2.56 = 23; (23 - 21.7) × 2.56 = 3.328, plus
                    // 0.1 = 3.428, printed "3.43".
                    String value = twoDForm.format((bmi - 21.7) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 21.7</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 21.7</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 12; a count raised to 42 matches the listed values.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("13")) {
                // Female age 13: below 15.3 is underweight, 15.3 to under 23 is healthy,
                // overweight from 23, tested as >= 22.9. Example: 160 cm and 58 kg give 58 / 2.56
                // = 22.656…, stored as 22.66, healthy.
                if (bmi < 15.3) {
                    // 160 cm and 33.28 kg give bmi 13; (15.3 - 13) × 2.56 = 5.888, plus 0.1 =
                    // 5.988, printed "5.99".
                    String value = twoDForm.format((15.3 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 15.3 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 15.3 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 15.3 && bmi < 23)) {
                    // Healthy from 15.3 through 22.99.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 22.9) {
                    // 160 cm and 64 kg give bmi 25; (25 - 22.9) × 2.56 = 5.376, plus 0.1 = 5.476,
                    // printed "5.48".
                    String value = twoDForm.format((bmi - 22.9) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 22.9</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 22.9</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 13, one step per calculation.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("14")) {
                // Female age 14: below 15.8 is underweight, 15.8 to under 23.4 is healthy,
                // overweight from 23.4, tested as >= 23.3. Example: 160 cm and 59 kg give 59 /
                // 2.56 = 23.046…, stored as 23.05, healthy here but overweight for a boy of 14.
                if (bmi < 15.8) {
                    // 160 cm and 38.4 kg give bmi 15; (15.8 - 15) × 2.56 = 2.048, plus 0.1 =
                    // 2.148, printed "2.15".
                    String value = twoDForm.format((15.8 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 15.8 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 15.8 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 15.8 && bmi < 23.4)) {
                    // A stored 23.35 is healthy for age 14.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 23.3) {
                    // 160 cm and 66.56 kg give 66.56 / 2.56 = 26; (26 - 23.3) × 2.56 = 6.912, plus
                    // 0.1 = 7.012, printed "7.01".
                    String value = twoDForm.format((bmi - 23.3) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 23.3</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 23.3</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 14; a count raised to 46 starts an interstitial load
                // below.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("15")) {
                // Female age 15: below 16.3 is underweight, 16.3 to under 24.1 is healthy,
                // overweight from 24.1, tested as >= 24. Example: 165 cm and 60 kg give 60 /
                // 2.7225 = 22.038…, stored as 22.04, healthy.
                if (bmi < 16.3) {
                    // 160 cm and 40.96 kg give bmi 16; (16.3 - 16) × 2.56 = 0.768, plus 0.1 =
                    // 0.868, printed "0.87".
                    String value = twoDForm.format((16.3 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 16.3 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 16.3 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 16.3 && bmi < 24.1)) {
                    // Healthy from 16.3 through 24.09.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 24) {
                    // 170 cm and 75.14 kg give 75.14 / 2.89 = 26; (26 - 24.0) × 2.89 = 5.78, plus
                    // 0.1 = 5.88 kg.
                    String value = twoDForm.format((bmi - 24.0) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 24</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 24</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 15, raised after the messages.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("16")) {
                // Female age 16: below 16.8 is underweight, 16.8 to under 24.7 is healthy,
                // overweight from 24.7, tested as >= 24.6. Example: 165 cm and 67 kg give 67 /
                // 2.7225 = 24.609…, stored as 24.61, healthy.
                if (bmi < 16.8) {
                    // 170 cm and 46.24 kg give bmi 16; (16.8 - 16) × 2.89 = 2.312, plus 0.1 =
                    // 2.412, printed "2.41".
                    String value = twoDForm.format((16.8 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 16.8 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 16.8 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 16.8 && bmi < 24.7)) {
                    // A stored 24.65 is healthy for age 16.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 24.6) {
                    // 170 cm and 72.25 kg give bmi 25; (25 - 24.6) × 2.89 = 1.156, plus 0.1 =
                    // 1.256, printed "1.26".
                    String value = twoDForm.format((bmi - 24.6) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 24.6</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 24.6</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 16; a count raised to 49, the last listed value, matches
                // here.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("17")) {
                // Female age 17: below 17.2 is underweight, 17.2 to under 25.3 is healthy,
                // overweight from 25.3, tested as >= 25.2. Example: 170 cm and 72.25 kg give bmi
                // 25, healthy here but overweight at age 16.
                if (bmi < 17.2) {
                    // 170 cm and 49.13 kg give 49.13 / 2.89 = 17; (17.2 - 17) × 2.89 = 0.578, plus
                    // 0.1 = 0.678, printed "0.68".
                    String value = twoDForm.format((17.2 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 17.2 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 17.2 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 17.2 && bmi < 25.3)) {
                    // Healthy from 17.2 through 25.29.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 25.2) {
                    // 170 cm and 78.03 kg give bmi 27; (27 - 25.2) × 2.89 = 5.202, plus 0.1 =
                    // 5.302, printed "5.3".
                    String value = twoDForm.format((bmi - 25.2) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 25.2</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 25.2</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 17; counts above 49 no longer start interstitial loads.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("18")) {
                // Female age 18: below 17.5 is underweight, 17.5 to under 25.8 is healthy,
                // overweight from 25.8, tested as >= 25.7. Example: 160 cm and 45 kg give 45 /
                // 2.56 = 17.578…, stored as 17.58, healthy here but underweight for a boy of 18.
                if (bmi < 17.5) {
                    // 180 cm and 51.84 kg give 51.84 / 3.24 = 16; (17.5 - 16) × 3.24 = 4.86, plus
                    // 0.1 = 4.96 kg.
                    String value = twoDForm.format((17.5 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 17.5 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 17.5 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 17.5 && bmi < 25.8)) {
                    // A stored 25.75 is healthy for age 18.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 25.7) {
                    // 180 cm and 87.48 kg give bmi 27; (27 - 25.7) × 3.24 = 4.212, plus 0.1 =
                    // 4.312, printed "4.31".
                    String value = twoDForm.format((bmi - 25.7) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 25.7</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 25.7</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 18, raised after the messages.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("19")) {
                // Female age 19: below 17.8 is underweight, 17.8 to under 26.2 is healthy,
                // overweight from 26.2, tested as >= 26.1. Example: 165 cm and 70 kg give 70 /
                // 2.7225 = 25.711…, stored as 25.71, healthy.
                if (bmi < 17.8) {
                    // 180 cm and 55.08 kg give bmi 17; (17.8 - 17) × 3.24 = 2.592, plus 0.1 =
                    // 2.692, printed "2.69".
                    String value = twoDForm.format((17.8 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 17.8 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 17.8 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 17.8 && bmi < 26.2)) {
                    // Healthy from 17.8 through 26.19.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 26.1) {
                    // 180 cm and 90.72 kg give bmi 28; (28 - 26.1) × 3.24 = 6.156, plus 0.1 =
                    // 6.256, printed "6.26".
                    String value = twoDForm.format((bmi - 26.1) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 26.1</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 26.1</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 19, one step per calculation.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else if (ageInput.getText().toString().equals("20")) {
                // Female age 20 keeps the 17.8 underweight limit of age 19 and raises healthy to
                // under 26.6, with overweight from 26.6, tested as >= 26.5. Example: 165 cm and 72
                // kg give 72 / 2.7225 = 26.446…, stored as 26.45, healthy here but overweight at
                // age 19.
                if (bmi < 17.8) {
                    // 150 cm and 38.25 kg give 38.25 / 2.25 = 17; (17.8 - 17) × 2.25 = 1.8, plus
                    // 0.1 = 1.9 kg.
                    String value = twoDForm.format((17.8 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 17.8 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 17.8 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 17.8 && bmi < 26.6)) {
                    // A stored 26.55 is healthy for age 20.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 26.5) {
                    // 160 cm and 71.68 kg give 71.68 / 2.56 = 28; (28 - 26.5) × 2.56 = 3.84, plus
                    // 0.1 = 3.94 kg.
                    String value = twoDForm.format((bmi - 26.5) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 26.5</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 26.5</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for female age 20, raised after the messages.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } else {
                // The adult female bands use the same numbers as the adult male ones, 18.5, 24.9
                // and 30, so past the child tables the gender choice no longer changes the result.
                // Example: 160 cm and 55 kg give bmi 21.48, healthy.
                if (bmi < 18.5) {
                    // 160 cm and 44.8 kg give 44.8 / 2.56 = 17.5; (18.5 - 17.5) × 2.56 = 2.56,
                    // plus 0.1 = 2.66 kg.
                    String value = twoDForm.format((18.5 - bmi) * weight / bmi + 0.1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#882211'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to gain: <font color='#609600'> Need to gain " + value + " kg to attain " +
                                "a BMI of 18.5 </font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#882211'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#882211'> You are Underweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to gain: <font color='#609600'> Need to gain ", value, " kg to attain " +
                                "a BMI of 18.5 </font>", 0, bmiMaintainView);
                    }
                } else if ((bmi >= 18.5 && bmi < 24.9)) {
                    // 18.5 is healthy and 24.9 is not: the lower limit is inclusive and the upper
                    // exclusive.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#009900'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#009900'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#009900'> You are healthy</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose/gain: <font color='#609600'> Not required</font>",
                                Html.FROM_HTML_MODE_LEGACY));
                    }
                } else if (bmi >= 24.9 && bmi < 30) {
                    // 160 cm and 69.12 kg give 69.12 / 2.56 = 27, so BMI_LOSE = 2.1 and weight /
                    // bmi = 2.56; the product is 5.376, plus 0.1 = 5.476, printed "5.48".
                    double BMI_LOSE = bmi - 24.9;
                    double WEI_LOSE = (BMI_LOSE * (weight / bmi)) + 0.1;
                    String value = twoDForm.format(WEI_LOSE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#880000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 24.9</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#880000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#880000'> You are Overweight</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 24.9</font>", 0, bmiMaintainView);
                    }
                } else if (bmi >= 30) {
                    // 160 cm and 89.6 kg give 89.6 / 2.56 = 35, so BMI_LOSE = 10.1; times 2.56 =
                    // 25.856, plus 0.1 = 25.956, printed "25.96".
                    double BMI_LOSE = bmi - 24.9;
                    double WEI_LOSE = (BMI_LOSE * (weight / bmi)) + 0.1;
                    String value = twoDForm.format(WEI_LOSE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // The obese message uses its own red and status text, while the kg target
                        // stays 24.9 as in the overweight branch.
                        bmiResultView.setText(Html.fromHtml("Your BMI is: <font color='#dd0000'>" + bmi + "</font>"));
                        //noinspection deprecation
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#dd0000'> You are suffering from obesity</font>"));
                        bmiMaintainView.setText(Html.fromHtml("Weight to lose: <font color='#609600'> need to lose " + value + " kg to attain" +
                                " a BMI of 24.9</font>"));
                    } else {
                        NumberHtmlFormatter.setHtmlText("Your BMI is: <font color='#dd0000'>", bmi, "</font>", 0, bmiResultView);
                        bmiStatusView.setText(Html.fromHtml("Health Status: <font color='#dd0000'> You are suffering from obesity</font>"
                                , Html.FROM_HTML_MODE_LEGACY));
                        TextHtmlFormatter.setHtmlText("Weight to lose: <font color='#609600'> need to lose ", value, " kg to attain" +
                                " a BMI of 24.9</font>", 0, bmiMaintainView);
                    }
                }

                // Counters for the female adult table, the last place calculateBmi raises them.
                settings.incrementBmiCalcClicks();
                settings.incrementAllResult();

                // SHOW THE INTERSTITIAL AD...
                if (shouldShowInterstitialAd()) {
                    // Same ad check as the other branches, reading the count that was just raised.
                    loadInterstitialAd();
                }

                // to hide the keyboard
                View view = getCurrentFocus();
                // The final keyboard hide; after it calculateBmi returns and the three result
                // views keep their text until the next click.
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }
}
