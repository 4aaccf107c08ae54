/*
 * Computes the time between a birth date and a target date and shows it as years/months/days,
 * total months, weeks and total days. The dates come from four day and month spinners and two year
 * fields. onCreate applies the stored theme, sets up the spinners and click handlers, and starts
 * the ad SDK when the stored result count is above zero. The Calculate button runs calculateAge,
 * which rejects each pattern of missing or out-of-order fields before buildAgeResult formats the
 * text. After each computed age, stored counters advance and shouldShowInterstitial decides
 * whether showInterstitialAd loads and shows a full-screen ad. onDestroy releases the ads and
 * cancels their pending loads and retries.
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
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.ui.AgeActivityClickListener;
import app.calc.ui.AgeNativeAdListener;
import app.calc.ui.AdLoadRunnable;
import app.calc.ui.AppPreferences;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The activity passes itself to AgeActivityClickListener, AgeNativeAdListener and AdLoadRunnable,
 * so its public fields and methods can be reached from those classes.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class AgeCalculatorActivity extends AppCompatActivity {

    /**
     * Stored preferences: theme flags, the calculation and result counters, and the prefs object
     * that onBackPressed edits directly.
     */
    public AppPreferences settings;
    /**
     * Free-text year fields. calculateAge treats an empty string as missing and reads anything
     * else with Integer.parseInt.
     */
    public EditText yearFromInput, yearToInput;
    /**
     * Starting value of the four result counts before the first calculation.
     */
    public static final int INITIAL_VALUE = 0;
    public Button calculateButton;
    public TextView resultView;
    /**
     * Breakdowns that buildAgeResult rewrites on every call and reads back while formatting;
     * between calls they keep the last result.
     */
    public int remainderDays = INITIAL_VALUE, totalMonths = INITIAL_VALUE, totalWeeks = INITIAL_VALUE, totalDays = INITIAL_VALUE;
    /**
     * Position 0 of each spinner is the Select placeholder; the other entries are zero-padded
     * numbers.
     */
    public Spinner dayFromSpinner, monthFromSpinner, dayToSpinner, monthToSpinner;

    //Native Ad related variables
    public Handler handler;
    /**
     * Created in loadNativeAd. onDestroy uses it to destroy nativeAd when one is held.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public FrameLayout nativeAdContainer;
    /**
     * Runs the delayed AdLoadRunnable posted by loadNativeAd; onDestroy empties its queue.
     */
    public Handler nativeAdHandler;
    public boolean nativeAdLoaded = false;

    //Interstitial Ad related variables
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive interstitial load failures and sets the retry delay. It is reset to 0
     * when a load succeeds.
     */
    public int interstitialRetryCount;
    /**
     * Created on the first load failure and reused for later retries. It runs the delayed loadAd
     * calls.
     */
    public Handler retryHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are read first because setTheme must run before setContentView for the
        // chosen theme to style the inflated views.
        settings = new AppPreferences(this);

        // The first true flag wins, checked in the order night, green, pink, navy, default. When
        // none is true, the activity keeps its declared theme.
        if (settings.getNightMode())
            setTheme(R.style.nightTheme);
        else if (settings.getGreenThemeMode())
            setTheme(R.style.greenTheme);
        else if (settings.getPinkThemeMode())
            setTheme(R.style.pinkTheme);
        else if (settings.getNavyThemeMode())
            setTheme(R.style.navyTheme);
        else if (settings.getDefaultThemeMode())
            setTheme(R.style.defaultTheme);

        // The layout must be set before the findViewById calls below; before this line they would
        // return null.
        setContentView(R.layout.activity_age_calculator);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Lock to portrait mode

        Toolbar myToolbar = findViewById(R.id.ageToolbar);

        // The toolbar becomes the action bar, so the items built in onCreateOptionsMenu appear in
        // it.
        setSupportActionBar(myToolbar);

        ActionBar ab = getSupportActionBar();
        // Throws NullPointerException at once if no support action bar is present, instead of
        // failing at the next line.
        Objects.requireNonNull(ab);
        ab.setDisplayShowTitleEnabled(false);
        TextView backButton = findViewById(R.id.btnBack);

        yearFromInput = findViewById(R.id.yearPickFrom);
        yearToInput = findViewById(R.id.yearPickTo);

        calculateButton = findViewById(R.id.btnAgeCalculate);
        resultView = findViewById(R.id.tvAgeResult);

        RelativeLayout layoutFrom = findViewById(R.id.ageLayoutPickFrom);
        RelativeLayout layoutTo = findViewById(R.id.ageLayoutPickTo);


        dayFromSpinner = findViewById(R.id.dayPickFrom);
        monthFromSpinner = findViewById(R.id.monthPickFrom);
        dayToSpinner = findViewById(R.id.dayPickTo);
        monthToSpinner = findViewById(R.id.monthPickTo);
        // Position 0 is the placeholder, so position n holds day n as a two-digit string.
        // Integer.parseInt reads it back, so "08" becomes 8.
        String[] dayPosition = {
                "Select", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18",
                "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"
        };
        // Months use the same scheme: position 12 holds "12".
        String[] monthPosition = {
                "Select", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"
        };

        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);

        //Specify the dropdown colors
        ArrayAdapter<String> dayFromAdapter = new FromDayAdapter(this, dayPosition);
        dayFromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dayFromSpinner.setAdapter(dayFromAdapter);
        // Each spinner has its own adapter and listener. The adapter grays the placeholder inside
        // the open dropdown, and the listener grays it in the closed spinner after it is chosen.
        dayFromSpinner.setOnItemSelectedListener(new FromDayListener());

        ArrayAdapter<String> monthFromAdapter = new FromMonthAdapter(this, monthPosition);
        monthFromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthFromSpinner.setAdapter(monthFromAdapter);
        monthFromSpinner.setOnItemSelectedListener(new FromMonthListener());

        ArrayAdapter<String> dayToAdapter = new ToDayAdapter(this, dayPosition);
        dayToAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dayToSpinner.setAdapter(dayToAdapter);
        dayToSpinner.setOnItemSelectedListener(new ToDayListener());

        ArrayAdapter<String> monthToAdapter = new ToMonthAdapter(this, monthPosition);
        monthToAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthToSpinner.setAdapter(monthToAdapter);
        monthToSpinner.setOnItemSelectedListener(new ToMonthListener());

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Both year fields share one listener class with mode 0; the back arrow uses the same
        // class with mode 1.
        yearFromInput.setOnClickListener(new AgeActivityClickListener(this, 0));
        yearToInput.setOnClickListener(new AgeActivityClickListener(this, 0));
        // The lambda passes this activity to the static onCalculateClick, which calls
        // calculateAge.
        calculateButton.setOnClickListener(v -> onCalculateClick(this, v));
        backButton.setOnClickListener(new AgeActivityClickListener(this, 1));

        //initialize max ads
        if (settings.getAllResult() > 0) {
            // Ads start only when getAllResult is above zero; calculateAge increments that count
            // after each computed age. The mediation provider is set before initializeSdk is
            // called.
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                {
                    // The native ad loader is built only in this callback, after the SDK reports
                    // initialization, so nativeAdLoader stays null until then.
                    loadNativeAd(AgeCalculatorActivity.this);
                }
            } );
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        // Item ids 1 to 10 are the values onOptionsItemSelected dispatches on. Each order argument
        // equals its id, so the items appear in this sequence after the inflated menu.
        menu.add(0, 1, 1, "Main Calculator");
        menu.add(0, 2, 2, "Unit Converter");
        menu.add(0, 3, 3, "Important Formulas");
        menu.add(0, 4, 4, "BMI Calculator");
        menu.add(0, 5, 5, "Calculation History");
        menu.add(0, 6, 6, "How to use?/FAQs");
        menu.add(0, 7, 7, "Settings");
        menu.add(0, 8, 8, "Share this App");
        menu.add(0, 9, 9, "Rate this App");
        menu.add(0, 10, 10, "More Apps");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onBackPressed() {

        // Once the stored click count passes 51, beyond 50, the last count at which
        // shouldShowInterstitial fires, the value under SaveAgeCalculateButtonClicks is written
        // back to 0. This only happens on Back; the menu paths call finish and skip this method.
        if (settings.getAgeCalculateClicks() > 51) {
            SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putInt("SaveAgeCalculateButtonClicks", 0);
            // apply writes in the background, so Back is not held up by disk work.
            editor.apply();
        }

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases both ad objects, then clears every pending Runnable and message on the three
        // handlers (a null token matches all). This stops a delayed native load or interstitial
        // retry from running after the activity is gone.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (nativeAdHandler != null) {
            nativeAdHandler.removeCallbacksAndMessages(null);
        }
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Items 1 to 7 open another screen and finish this one, so Back from that screen does not
        // come back here.
        if (item.getItemId() == 1) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        } else if (item.getItemId() == 2) {
            Intent i = new Intent(getApplicationContext(), UnitConverterActivity.class);
            startActivity(i);
            finish();
        } else if (item.getItemId() == 3) {
            startActivity(new Intent(getApplicationContext(), ImportantFormulaActivity.class));
            finish();
        } else if (item.getItemId() == 4) {
            startActivity(new Intent(getApplicationContext(), BMICalculatorActivity.class));
            finish();
        } else if (item.getItemId() == 5) {
            Intent i = new Intent(getApplicationContext(), HistoryActivity.class);
            startActivity(i);
            finish();
        } else if (item.getItemId() == 6) {
            Intent i = new Intent(getApplicationContext(), HelpActivity.class);
            startActivity(i);
            finish();
        } else if (item.getItemId() == 7) {
            Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(i);
            finish();
        } else if (item.getItemId() == 8) {
            // Share sends a plain-text message with a subject through a chooser, then finishes
            // this activity.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "Download this awesome multi-functional Scientific Calculator App: " +
                    "https://play.google.com/store/apps/details?id=com.example.scientificcalculator");
            share.putExtra(Intent.EXTRA_SUBJECT, "Scientific Calculator");
            startActivity(Intent.createChooser(share, "Share via"));
            finish();
        } else if (item.getItemId() == 9) {
            // startActivity throws ActivityNotFoundException when no app can open the link. The
            // catch logs it, and because finish follows startActivity, the activity stays open in
            // that case.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.scientificcalculator");
                Intent openlink = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(openlink);
                finish();
            } catch (Exception ignored) {
                try {
                    ignored.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (item.getItemId() == 10) {

            // Same pattern for the developer page: finish runs only if startActivity did not
            // throw.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio");
                Intent openLink = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(openLink);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every id, including unknown ones, is also passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);

    }

    //Functions used as listeners

    // Runs the age calculation for the given activity
    public static void onCalculateClick(AgeCalculatorActivity activity, View view) {
        // Entry point for the Calculate button's lambda; all the work is done in calculateAge.
        activity.calculateAge();
    }

    // Function triggered by Calculate Button
    private void calculateAge() {

        // Any exception below lands in the catch at the end and shows the incomplete-input toast.
        // The usual cause is NumberFormatException from parsing Select or an empty year.
        try {
            String result = "";
            // currentYear is read once per call and later caps the birth year.
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);

            String birthDay = dayFromSpinner.getSelectedItem().toString();
            String birthMonth = monthFromSpinner.getSelectedItem().toString();
            String birthYear = yearFromInput.getText().toString();
            String toDay = dayToSpinner.getSelectedItem().toString();
            // calculationDay holds the target month spinner's text, not a day.
            String calculationDay = monthToSpinner.getSelectedItem().toString();
            String calculationYear = yearToInput.getText().toString();

            // Each branch below tests all six inputs, Select for a spinner and an empty string for
            // a year, so each branch matches one pattern of missing fields. It marks those fields
            // and shows one toast. This first branch is the case where everything is empty.
            if (birthDay.equals("Select") && birthMonth.equals("Select") && toDay.equals("Select") && calculationDay.equals("Select") && birthYear.equals("") && calculationYear.equals("")) {
                highlightDayFrom();
                highlightMonthFrom();
                // A non-null error message, even an empty one, shows the error icon on the field;
                // only null clears it.
                setYearFromError("");
                highlightDayTo();
                highlightMonthTo();
                setYearToError("");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Only the birth day is on Select; every other field is filled, so just that
                // spinner is marked.
                highlightDayFrom();
                showToast("Please enter the day");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Only the birth month is on Select.
                highlightMonthFrom();
                showToast("Please select the month");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Only the birth year is empty; its field gets the error icon rather than a red
                // highlight.
                setYearFromError("");
                showToast("Please enter the year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Only the target day is on Select.
                highlightDayTo();
                showToast("Please enter the day");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Only the target month is on Select.
                highlightMonthTo();
                showToast("Please enter the month");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                // Only the target year is empty.
                setYearToError("");
                showToast("Please enter the year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Both birth spinners are on Select while both target spinners and both years are
                // filled.
                highlightDayFrom();
                highlightMonthFrom();
                showToast("Please enter the day and month");
            } else if (birthDay.equals("Select") && !birthMonth.equals("Select") && !toDay.equals("Select") && !calculationDay.equals("Select") &&
                    birthYear.equals("") && !yearToInput.getText().toString().equals("")) {
                // The birth day and birth year are missing. The condition mixes the cached locals
                // with fresh widget reads, which return the same text within this call.
                highlightDayFrom();
                setYearFromError("");
                showToast("Please enter the day and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // The birth month is on Select and the birth year is empty; the target side is
                // complete.
                highlightMonthFrom();
                setYearFromError("");
                showToast("Please enter the month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                // The target day and target year are missing; the birth side is complete.
                highlightDayTo();
                setYearToError("");
                showToast("Please enter the day and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                // The target month and target year are missing.
                highlightMonthTo();
                setYearToError("");
                showToast("Please enter the month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightMonthTo();
                setYearToError("");
                showToast("Please enter the month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Both day spinners are on Select; both are highlighted and one toast covers them.
                highlightDayFrom();
                highlightDayTo();
                showToast("Please enter the day");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Both month spinners are on Select while days and years are filled.
                highlightMonthFrom();
                highlightMonthTo();
                showToast("Please enter the month");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                // Fields from both sides are missing here: the birth day and the target year.
                highlightDayFrom();
                setYearToError("");
                showToast("Please enter the day and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightDayTo();
                setYearFromError("");
                showToast("Please enter the day and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                setYearToError("");
                showToast("Please enter the month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightMonthTo();
                setYearFromError("");
                showToast("Please enter the month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // The birth day and target month are missing, with all other fields filled.
                highlightDayFrom();
                highlightMonthTo();
                showToast("Please enter the day and month");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightDayTo();
                showToast("Please enter the day and month");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightDayTo();
                highlightMonthTo();
                showToast("Please enter the day and month");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                // Three fields are missing: both target spinners and the target year.
                highlightDayTo();
                highlightMonthTo();
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                // Only the two years are empty; all four spinners hold numbers.
                setYearFromError("");
                setYearToError("");
                showToast("Please enter the year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Three spinners are on Select, with only the birth month chosen and both years
                // typed.
                highlightDayFrom();
                highlightDayTo();
                highlightMonthTo();
                showToast("Please enter the day and month");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightDayTo();
                setYearToError("");
                showToast("Please enter the day and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightMonthTo();
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightDayTo();
                highlightMonthTo();
                showToast("Please enter the day and month");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightDayTo();
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightMonthTo();
                setYearToError("");
                showToast("Please enter the month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightDayTo();
                highlightMonthTo();
                setYearFromError("");
                showToast("Please enter the day, month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                // The target day and both years are missing.
                highlightDayTo();
                setYearFromError("");
                setYearToError("");
                showToast("Please enter the day and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightMonthTo();
                setYearFromError("");
                setYearToError("");
                showToast("Please enter the month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightDayTo();
                highlightMonthTo();
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightDayTo();
                highlightMonthTo();
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayTo();
                highlightMonthTo();
                setYearFromError("");
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Both birth spinners and the target day are on Select, and both years are filled.
                // The order of highlight calls within a branch does not change what is shown.
                highlightMonthFrom();
                highlightDayTo();
                highlightDayFrom();
                showToast("Please enter the day and month");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightDayTo();
                setYearFromError("");
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightDayTo();
                setYearFromError("");
                showToast("Please enter the day and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightDayTo();
                setYearFromError("");
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightMonthTo();
                highlightDayFrom();
                showToast("Please enter the day and month");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightDayFrom();
                highlightMonthTo();
                setYearFromError("");
                showToast("Please enter the day, month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightMonthTo();
                setYearFromError("");
                showToast("Please enter the month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightMonthFrom();
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                setYearFromError("");
                setYearToError("");
                showToast("Please enter the day and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                // The birth month and both years are missing. The target year's error popup
                // carries the text Enter, while the birth year shows only the icon.
                highlightMonthFrom();
                setYearFromError("");
                setYearToError("Enter");
                showToast("Please enter the month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // Four fields are missing: both birth spinners, the target day and the birth year.
                highlightDayFrom();
                highlightMonthFrom();
                highlightDayTo();
                setYearFromError("");
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightMonthFrom();
                setYearFromError("");
                highlightMonthTo();
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightMonthFrom();
                setYearFromError("");
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (!dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightMonthFrom();
                highlightDayTo();
                highlightMonthTo();
                setYearFromError("");
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && !monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightDayTo();
                highlightMonthTo();
                setYearFromError("");
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    !yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                // All four spinners are on Select and only the birth year is typed.
                highlightDayFrom();
                highlightMonthFrom();
                highlightDayTo();
                highlightMonthTo();
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    !dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightMonthFrom();
                highlightMonthTo();
                // In this pattern the birth year's popup reads Enter and the target year shows
                // only the icon.
                setYearFromError("Enter");
                setYearToError("");
                showToast("Please enter the day, month and year");
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && !monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && yearToInput.getText().toString().equals("")) {
                highlightDayFrom();
                highlightMonthFrom();
                highlightDayTo();
                setYearFromError("Enter");
                setYearToError("");
                // Unlike showToast, this branch shows its message through the application context
                // for the long duration.
                Toast.makeText(getApplicationContext(), "Please enter the day, month and year", Toast.LENGTH_LONG).show();
            } else if (dayFromSpinner.getSelectedItem().toString().equals("Select") && monthFromSpinner.getSelectedItem().toString().equals("Select") &&
                    dayToSpinner.getSelectedItem().toString().equals("Select") && monthToSpinner.getSelectedItem().toString().equals("Select") &&
                    yearFromInput.getText().toString().equals("") && !yearToInput.getText().toString().equals("")) {
                // This is the last pattern branch: every spinner is on Select and only the target
                // year is filled. A pattern with no branch of its own falls through to the numeric
                // checks below, where parsing Select or an empty year throws into the catch.
                highlightDayFrom();
                highlightMonthFrom();
                highlightDayTo();
                highlightMonthTo();
                setYearFromError("");
                showToast("Please enter the day, month and year");
            } else if (Integer.parseInt(yearFromInput.getText().toString()) > Integer.parseInt(yearToInput.getText().toString())) {
                // Date order is checked from the largest unit: a birth year after the target year
                // is rejected before months or days are compared.
                showToast("The year of Birth can not be greater than the year at which your age should be determined");
            } else if (Integer.parseInt(yearFromInput.getText().toString()) == Integer.parseInt(yearToInput.getText().toString()) &&
                    Integer.parseInt(monthFromSpinner.getSelectedItem().toString()) > Integer.parseInt(monthToSpinner.getSelectedItem().toString())) {
                // Same year with a later birth month. For example, 10/09/2024 to 05/03/2024 stops
                // here because 9 > 3.
                showToast("Date of Birth can not be greater than the date at which your age should be determined");
            } else if (Integer.parseInt(yearFromInput.getText().toString()) == Integer.parseInt(yearToInput.getText().toString()) &&
                    Integer.parseInt(monthFromSpinner.getSelectedItem().toString()) == Integer.parseInt(monthToSpinner.getSelectedItem().toString()) &&
                    Integer.parseInt(dayFromSpinner.getSelectedItem().toString()) > Integer.parseInt(dayToSpinner.getSelectedItem().toString())) {
                // Same year and month with a later birth day. For example, 15/08/2024 to
                // 10/08/2024 stops here because 15 > 10.
                showToast("Date of Birth can not be greater than the date at which your age should be determined");
            } else if (Integer.parseInt(yearFromInput.getText().toString()) == Integer.parseInt(yearToInput.getText().toString()) &&
                    Integer.parseInt(dayFromSpinner.getSelectedItem().toString()) == Integer.parseInt(dayToSpinner.getSelectedItem().toString()) &&
                    Integer.parseInt(monthFromSpinner.getSelectedItem().toString()) > Integer.parseInt(monthToSpinner.getSelectedItem().toString())) {
                showToast("Date of Birth can not be greater than the date at which your age should be determined");
            } else if (Integer.parseInt(dayFromSpinner.getSelectedItem().toString()) < 1) {
                showToast("Day can not be less than 1 ");
            } else if (Integer.parseInt(dayFromSpinner.getSelectedItem().toString()) > 31) {
                showToast("Day can not be greater than 31 ");
            } else if (Integer.parseInt(monthFromSpinner.getSelectedItem().toString()) < 1) {
                showToast("Month can not be less than 1 ");
            } else if (Integer.parseInt(monthFromSpinner.getSelectedItem().toString()) > 12) {
                showToast("Month can not be greater than 12 ");
            } else if (Integer.parseInt(yearFromInput.getText().toString()) > currentYear) {
                // The birth year may not be after the calendar year read at the start of this
                // call.
                showToast("Date of Birth year should not be greater than " + currentYear);
            } else if (Integer.parseInt(yearToInput.getText().toString()) > 2099) {
                // The target year is capped at 2099, and its field is marked.
                setYearToError("");
                showToast("Year is out of range");
            } else if (Integer.parseInt(dayToSpinner.getSelectedItem().toString()) < 1) {
                showToast("Day can not be less than 1 ");
            } else if (Integer.parseInt(dayToSpinner.getSelectedItem().toString()) > 31) {
                showToast("Day can not be greater than 31 ");
            } else if (Integer.parseInt(monthToSpinner.getSelectedItem().toString()) < 1) {
                showToast("Month can not be less than 1 ");
            } else if (Integer.parseInt(monthToSpinner.getSelectedItem().toString()) > 12) {
                showToast("Month can not be greater than 12 ");
            } else {

                if (Integer.parseInt(yearFromInput.getText().toString()) == Integer.parseInt(yearToInput.getText().toString()) &&
                        Integer.parseInt(dayFromSpinner.getSelectedItem().toString()) == Integer.parseInt(dayToSpinner.getSelectedItem().toString()) &&
                        Integer.parseInt(monthFromSpinner.getSelectedItem().toString()) == Integer.parseInt(monthToSpinner.getSelectedItem().toString())) {
                    // Identical dates skip buildAgeResult and show the zeroDaysString resource. On
                    // this path no counter is incremented and no interstitial can be triggered.
                    result = getResources().getString(R.string.zeroDaysString);
                    resultView.setText(result);
                } else {
                    int date_from = Integer.parseInt(dayFromSpinner.getSelectedItem().toString());
                    int month_from = Integer.parseInt(monthFromSpinner.getSelectedItem().toString());
                    int year_from = Integer.parseInt(yearFromInput.getText().toString());
                    int day_to = Integer.parseInt(dayToSpinner.getSelectedItem().toString());
                    int month_to = Integer.parseInt(monthToSpinner.getSelectedItem().toString());
                    int year_to = Integer.parseInt(yearToInput.getText().toString());

                    // buildAgeResult takes the target day, month and year first, then the birth
                    // day, month and year.
                    resultView.setText(buildAgeResult(day_to, month_to, year_to, date_from, month_from, year_from));

                    // Hides the keyboard that the year fields may have opened. getCurrentFocus
                    // returns null when no view has focus, and the call is skipped then.
                    final View view = this.getCurrentFocus();
                    if (view != null) {
                        final InputMethodManager imm =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    // Both counters advance before the ad check, so shouldShowInterstitial sees
                    // the new value. For example, if the count reads 2 after this call, an
                    // interstitial is loaded.
                    settings.incrementAgeCalculateClicks();
                    settings.incrementAllResult();

                    if (shouldShowInterstitial()) {
                        showInterstitialAd();
                    }
                }
            }
        } catch (Exception ignored) {
            // The same message is shown for any exception, including a spinner left on Select or
            // an empty year in a pattern no branch above caught.
            showToast("Incomplete input. Please fill up all the fields");
        }

    }

    // Computes the age between the two dates and formats it as years/months/days, months, weeks and days
    public final Spanned buildAgeResult(int day_to, int month_to, int year_to, int date_from, int month_from, int year_from) {
        // The age is found by borrowing, as in written subtraction. If the birth day is larger,
        // one month is borrowed; if the birth month is then larger, one year is borrowed. Month
        // lengths are indexed by month number minus one; February has 29 days in a leap target
        // year.
        int[] month_lengths = {31, (year_to % 4 == 0 && year_to % 100 != 0) || year_to % 400 == 0 ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        // The borrowed days are the length of the month before the target date, or the birth day
        // when that is larger (31/01 to 01/03 borrows 31, not 28). Example: from 20/03/2000 to
        // 10/05/2024, day_to becomes 10 + 30 (April) = 40 and month_to becomes 4.
        if (date_from > day_to) {
            month_to = month_to - 1;
            // (month_to + 11) % 12 turns the decremented month number into its array index and
            // wraps 0 to December. For example, target 05/01/2024 with birth day 20 gives month_to
            // 0 and index 11, so 31 days are borrowed.
            day_to = day_to + Math.max(month_lengths[(month_to + 11) % 12], date_from);
        }

        // Borrowing a year: birth month 8 against target month 3 gives year_to minus 1 and
        // month_to 15, so months = 7.
        if (month_from > month_to) {
            year_to = year_to - 1;
            month_to =
                    month_to + 12;
        }

        // Example continued: days = 40 - 20 = 20, months = 4 - 3 = 1, years = 2024 - 2000 = 24.
        int days = day_to - date_from;
        int months = month_to - month_from;
        int years = year_to - year_from;

        // Months elapsed: for example, 24 years and 1 month gives 289, the figure used in the
        // weeks example below.
        int monthsElapsed = years * 12 + months;

        // Weeks are estimated from the month count times 4.348125 rather than counted on the
        // calendar, and leftover days are added on. When no whole month has passed, the days are
        // split into weeks directly.
        if (monthsElapsed > 0) {
            if (days == 7) {
                totalMonths = monthsElapsed;
                // A leftover of exactly 7 days adds one week. For example, 12 months and 7 days
                // gives (int)(52.1775 + 1.0) = 53 weeks, remainder 0 and 371 days, the same as the
                // days > 7 formula would give for 7.
                totalWeeks = (int) (monthsElapsed * 4.348125 + 1.0);
                remainderDays = 0;
                totalDays = totalWeeks * 7;
            } else if (days > 7) {
                // Example: 289 * 4.348125 = 1256.608, plus 20 / 7 = 2, truncates to 1258 weeks.
                // The remainder is 20 % 7 = 6, giving 1258 * 7 + 6 = 8812 total days.
                totalMonths = monthsElapsed;
                remainderDays = days % 7;
                totalWeeks = (int) (monthsElapsed * 4.348125 + (int) (days / 7.0));
                totalDays = totalWeeks * 7 + remainderDays;
            } else {
                totalMonths = monthsElapsed;
                // Fewer than 7 leftover days. For example, 12 months and 3 days gives 52 weeks,
                // remainder 3, and 52 * 7 + 3 = 367 days.
                totalWeeks = (int) (monthsElapsed * 4.348125);
                remainderDays = days;
                totalDays = totalWeeks * 7 + days;
            }
        } else if (days == 7) {
            totalMonths = 0;
            // With no whole month, exactly 7 days is one week with no remainder.
            totalWeeks = 1;
            remainderDays = 0;
            totalDays = totalWeeks * 7;
        } else if (days > 7) {
            totalMonths = 0;
            remainderDays = days % 7;
            // For example, 20 days gives 2 weeks, remainder 6, and 20 total days.
            totalWeeks = (int) (days / 7.0);
            totalDays = totalWeeks * 7 + remainderDays;
        } else {
            totalMonths = 0;
            totalWeeks = 0;
            remainderDays = days;
            // Fewer than 7 days and no whole month: the month and week counts stay 0 and the days
            // stand as they are.
            totalDays = days;
        }

        // Html.fromHtml with a flags argument exists from API 24 (N), so older devices use the
        // one-argument form. Both build the same four lines: years/months/days, total months plus
        // days, weeks plus remainder days, and total days.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Html.fromHtml("<b><font color='#009977'>Age is: </font></b><b>" + years + " years " + months + " months " + days + " days</b><br>" +
                    "<b> OR, </b>" + totalMonths + " months " + days + " days<br>" + "<b> OR, </b>" + totalWeeks + " weeks " + remainderDays + " days<br>" +
                    "<b> OR, </b>" + totalDays + " days");
        } else {
            return Html.fromHtml("<b><font color='#009977'>Age is: </font></b><b>" + years + " years " + months + " months " + days + " days</b><br>" +
                    "<b> OR, </b>" + totalMonths + " months " + days + " days<br>" + "<b> OR, </b>" + totalWeeks + " weeks " + remainderDays + " days<br>" +
                    "<b> OR, </b>" + totalDays + " days", Html.FROM_HTML_MODE_LEGACY);
        }
    }

    public final void setYearFromError(String s) {
        // An empty message shows only the error icon. The icon is cleared when a key event changes
        // the field's text.
        yearFromInput.setError(s);
    }

    public final void setYearToError(String s) {
        yearToInput.setError(s);
    }

    public final void highlightDayFrom() {
        // getSelectedView returns the view built from simple_spinner_item, which is a TextView, so
        // the cast holds. The item shown in the closed spinner gets an error icon and red text.
        TextView spinner =
                ((TextView) dayFromSpinner.getSelectedView());
        spinner.setError("");
        spinner.setTextColor(Color.RED);
    }

    public final void highlightMonthFrom() {
        // Same marking for the birth month spinner.
        TextView spinner =
                ((TextView) monthFromSpinner.getSelectedView());
        spinner.setError("");
        spinner.setTextColor(Color.RED);
    }

    public final void highlightDayTo() {
        // Same marking for the target day spinner.
        TextView spinner =
                ((TextView) dayToSpinner.getSelectedView());
        spinner.setError("");
        spinner.setTextColor(Color.RED);
    }

    public final void highlightMonthTo() {
        // Same marking for the target month spinner.
        TextView spinner =
                ((TextView) monthToSpinner.getSelectedView());
        spinner.setError("");
        spinner.setTextColor(Color.RED);
    }

    public final void showToast(String msg) {
        // A short toast on this activity. Every validation message except the one at the
        // all-spinners-empty branch goes through here.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //called once the AppLovin SDK is initialized
    public static void loadNativeAd(final AgeCalculatorActivity activity) {
        // Initialize Native ad
        activity.nativeAdContainer = activity.findViewById(R.id.maxNativeAdContainer);
        // The ad unit id comes from the maxSmallNativeId string resource. The native ad listener
        // and the load runnable both receive the activity.
        activity.nativeAdLoader = new MaxNativeAdLoader(activity.getResources().getString(R.string.maxSmallNativeId), activity);
        activity.nativeAdLoader.setNativeAdListener(new AgeNativeAdListener(activity));
        // The handler is kept in nativeAdHandler so onDestroy can cancel the first load, which
        // AdLoadRunnable runs after 100 ms. The no-argument Handler binds to the calling thread's
        // Looper.
        activity.nativeAdHandler = new Handler();
        activity.nativeAdHandler.postDelayed(new AdLoadRunnable(activity), 100);
    }

    //call this function when user clicks calculate button
    public final boolean shouldShowInterstitial() {
        // True on 14 stored counts: 2, 5, 9, 13, 17, 19, 25, 28, 31, 37, 39, 43, 45 and 50. Any
        // other count shows nothing, including counts above 50 until onBackPressed writes 0.
        return settings.getAgeCalculateClicks() == 2 ||
                settings.getAgeCalculateClicks() == 5 ||
                settings.getAgeCalculateClicks() == 9 ||
                settings.getAgeCalculateClicks() == 13 ||
                settings.getAgeCalculateClicks() == 17 ||
                settings.getAgeCalculateClicks() == 19 ||
                settings.getAgeCalculateClicks() == 25 ||
                settings.getAgeCalculateClicks() == 28 ||
                settings.getAgeCalculateClicks() == 31 ||
                settings.getAgeCalculateClicks() == 37 ||
                settings.getAgeCalculateClicks() == 39 ||
                settings.getAgeCalculateClicks() == 43 ||
                settings.getAgeCalculateClicks() == 45 ||
                settings.getAgeCalculateClicks() == 50;
    }

    public final void showInterstitialAd() {
        // A new interstitial object is created on each trigger and stored in the field that
        // onDestroy destroys.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.maxInsId), this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override public void onAdLoaded(final MaxAd ad) {
                // Reset interstitial retry attempt
                interstitialRetryCount = 0;

                // The ad is shown as soon as it loads, so it appears right after the result is
                // displayed.
                interstitialAd.showAd();
            }

            // Display, hide, click and display-failure events need no action in this activity.
            @Override public void onAdDisplayed(final MaxAd ad) { }

            @Override public void onAdHidden(final MaxAd ad) { }

            @Override public void onAdClicked(final MaxAd ad) { }

            @Override public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Interstitial ad failed to load; retry with exponential backoff
                interstitialRetryCount++;
                // The delay in seconds is 2 raised to the failure count, with the exponent capped
                // at 6. The first failure waits 2 s, the second 4 s, and the sixth and later 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, interstitialRetryCount)));
                // The handler is stored so onDestroy can clear the pending retries.
                if (retryHandler == null) retryHandler = new Handler();
                // The retry reloads whatever interstitialAd holds when the delay ends. A later
                // success resets the count in onAdLoaded.
                retryHandler.postDelayed(() -> interstitialAd.loadAd(), delayMillis);
            }

            @Override public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { }
        });
        // Starts the first load; showAd only runs from onAdLoaded.
        interstitialAd.loadAd();
    }

}
