package com.brisavio.scientificcalculator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.calc.ui.AppPreferences;
import app.calc.ui.ExitDialogClickListener;
import app.calc.ui.CalcButtonListener;
import app.calc.ui.ScientificKeyListener;
import app.calc.ui.CalculatorButtonListener;
import app.calc.ui.CopyLongClickListener;
import app.calc.ui.CopyPasteLongClickListener;
import app.calc.ui.PopupMenuListener;
import app.calc.ui.BackoffAdListener;
import app.calc.ui.AdRetryListener;
import app.calc.ui.NoOpMaxAdListener;
import app.calc.ui.HistoryDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Key views, assigned once in onCreate after setContentView inflates the layout; they are null
     * before that, and as public fields they can be read by any object that holds this activity,
     * such as the listeners built in onCreate.
     */
    public Button menuButton,shiftButton,clearButton,hypButton,sinButton,cosButton,tanButton,powerOfTenButton,powerButton,lnButton,logButton,squareButton,cubeButton;
    public Button exponentButton,piButton,rootButton,cubeRootButton,roundButton,ncrButton,nprButton,lcmButton,hcfButton,d2bButton,xryButton,fractionButton,modButton;
    public Button summationButton,squareSummationButton,cubeSummationButton,factButton,oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton;
    public Button nineButton,zeroButton,dotButton,plusButton,minusButton,percentButton,multiplyButton,divideButton,plusMinusButton,openBracketButton,closeBracketButton,absButton,hypotButton;
    public Button radDegButton;
    public ImageButton deleteButton;
    /**
     * Wrapper over the saved preferences. It is created before setContentView because the theme it
     * selects has to be set before the layout inflates, and it is read again by equalOnClick for
     * the output mode and by the ad and rating checks for their counters.
     */
    public AppPreferences settings;
    /**
     * inputField holds the editable expression that the cursor helpers rewrite, including its □
     * boxes; outputField shows results in green and errors in dark red, and equalOnClick resets
     * its text size on every press.
     */
    public EditText inputField,outputField;
    /**
     * The parser reads topTextView's text on each trig call: text containing "Rad" selects
     * radians, anything else degrees. leftMoveView and rightMoveView are bound to cursor listeners
     * in onCreate.
     */
    public TextView topTextView,leftMoveView,rightMoveView;
    /**
     * Obtained in onCreate and used only by vibrateIfEnabled.
     */
    public Vibrator vibrator;
    /**
     * Its db field receives the writable connection in onCreate; equalOnClick adds entries through
     * it and calls deleteOldestEntry when the entry count passes 50.
     */
    public HistoryDatabaseHelper historyDatabase;
    /**
     * Formats history timestamps as the full month name, two-digit day and four-digit year, then
     * 12-hour time with an AM/PM marker, using the device locale for the month names and markers.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Replaced with a fresh instance at the start of every equalOnClick, so each history entry
     * carries the time of its press rather than the time the activity was created.
     */
    public Calendar calendar;
    /**
     * Holds the most recent exit dialog so onDestroy can dismiss it if it is still showing.
     */
    public AlertDialog exitDialog;
    /**
     * Set in onDestroy; onBackPressed and the rating prompt check it so no dialog is shown for a
     * destroyed activity.
     */
    public boolean isDestroyed = false;
    /**
     * Null until the SDK callback in onCreate or loadInterstitialAd creates one; each creation
     * replaces the previous reference, and equalOnClick reads this field to decide between showing
     * an ad and starting a load.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * handler carries the delayed task posted after SDK start and retryHandler every ad
     * retry. Both are cleared in onDestroy and in the back-press fallback.
     */
    public Handler handler,retryHandler;
    /**
     * Assigned only inside the SDK initialization callback, so it stays null when ads are never
     * initialized; onDestroy checks for that before destroying it.
     */
    public MaxAdView bannerAdView;
    /**
     * Failed interstitial loads since the last success in loadInterstitialAd's listener; it sets
     * the retry delay and goes back to zero on a successful load.
     */
    public int retryCount;
    public static final int DEFAULT_ID = 0;

    /**
     * The menu button's click listener. The popup's item listener and the share and rate dialogs
     * reach the activity through it.
     */
    public abstract class MainMenuCallbacks implements View.OnClickListener {
        public final MainActivity activity = MainActivity.this;
    }

    // Converts a decimal to a fraction with a denominator of at most 10^9
    public static String toMixedFraction(double value) {
        // floor keeps the fraction part in the range 0 to 1 even for negatives: -1.25 gives whole
        // -2 and fraction 0.75.
        double whole = Math.floor(value);
        // The fraction part in billionths: 0.75 becomes 750000000. Digits beyond the ninth decimal
        // place are lost to the rounding below, and a part that rounds up to 1000000000 reduces to
        // 1/1, so the whole part effectively grows by one.
        double scaledFraction = (value - whole) * 1E09;
        // Reduces by the common divisor: gcd(750000000, 1000000000) is 250000000. A zero fraction
        // gives gcd 1000000000, so 2.0 becomes 0/1 before the whole part is added.
        long divisor = gcd(Math.round(scaledFraction), 1000000000L);
        // 750000000 / 250000000 = 3, so 0.75 gets numerator 3. A fraction such as 1/3 stays
        // 333333333/1000000000 because 333333333 shares no factor with 10^9.
        long numerator = Math.round(scaledFraction) / divisor;
        // 1000000000 / 250000000 = 4, the denominator for 0.75.
        long denominator = 1000000000L / divisor;
        // The whole part is folded into the numerator by numeric addition before the string join,
        // so the result is an improper fraction: 1.75 gives 4 + 3 = "7/4", -1.25 gives -8 + 3 =
        // "-5/4", and 2.0 gives "2/1".
        return (long) (whole * denominator) + numerator + "/" + denominator;
    }

    /**
     * Euclid's algorithm by recursion: a zero argument returns the other one, and otherwise the
     * remainder of the larger by the smaller takes the larger one's place. Trace gcd(750000000,
     * 1000000000): a < b gives gcd(750000000, 250000000), then gcd(250000000, 0), which returns
     * 250000000. toMixedFraction passes only non-negative values.
     */
    public static long gcd(long a, long b) {
        if (a == 0L) {
            return b;
        }
        if (b == 0L) {
            return a;
        }
        if (a < b) {
            return gcd(a, b % a);
        }
        return gcd(b, a % b);
    }

    /**
     * Back shows a confirmation dialog instead of closing at once; a fresh dialog is built on each
     * press and kept in exitDialog. The Exit button is handled by ExitDialogClickListener with
     * code 0, and the null listener on No only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("                   Exit?");
            builder.setMessage("Do you want to Exit the app?");
            builder.setPositiveButton("Exit", new ExitDialogClickListener(this, 0));
            builder.setNegativeButton("No", null);
            exitDialog = builder.create();
            // Showing a dialog whose activity has been destroyed fails, so the show is skipped
            // once onDestroy has run.
            if (!isDestroyed) {
                exitDialog.show();
            }
        } catch (Exception e) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (retryHandler != null) {
                retryHandler.removeCallbacksAndMessages(null);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new AppPreferences(this);
        try {
            // The first enabled flag wins, in the order night, green, pink, navy, default; when
            // none is set the theme from the manifest stays. setTheme has to run before
            // setContentView, because the theme is applied while the layout is inflated.
            if (settings.getNightMode()) {
                this.setTheme(R.style.nightTheme);
            } else if (settings.getGreenThemeMode()) {
                this.setTheme(R.style.greenTheme);
            } else if (settings.getPinkThemeMode()) {
                this.setTheme(R.style.pinkTheme);
            } else if (settings.getNavyThemeMode()) {
                this.setTheme(R.style.navyTheme);
            } else if (settings.getDefaultThemeMode()) {
                this.setTheme(R.style.defaultTheme);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflates the layout; every findViewById below depends on it having run first.
        setContentView(R.layout.activity_main);
        menuButton = findViewById(R.id.btnMenu);
        shiftButton = findViewById(R.id.btnShift);
        inputField = findViewById(R.id.result);
        clearButton = findViewById(R.id.btnClear);
        hypButton = findViewById(R.id.btnHyp);
        deleteButton = findViewById(R.id.btnDel);
        sinButton = findViewById(R.id.btnSin);
        cosButton = findViewById(R.id.btnCos);
        tanButton = findViewById(R.id.btnTan);
        outputField = findViewById(R.id.tvResult);
        powerOfTenButton = findViewById(R.id.btnPowerOfTen);
        powerButton = findViewById(R.id.btnPower);
        lnButton = findViewById(R.id.btnLn);
        logButton = findViewById(R.id.btnLog);
        squareButton = findViewById(R.id.btnSquare);
        cubeButton = findViewById(R.id.btnCube);
        exponentButton = findViewById(R.id.btnExponent);
        piButton = findViewById(R.id.btnPi);
        rootButton = findViewById(R.id.btnRoot);
        cubeRootButton = findViewById(R.id.btnCubeRoot);
        roundButton = findViewById(R.id.btnRound);
        ncrButton = findViewById(R.id.btnNCR);
        nprButton = findViewById(R.id.btnNPR);
        lcmButton = findViewById(R.id.btnLCM);
        hcfButton = findViewById(R.id.btnHCF);
        d2bButton = findViewById(R.id.btnD2B);
        xryButton = findViewById(R.id.btnXRY);
        fractionButton = findViewById(R.id.btnFraction);
        modButton = findViewById(R.id.btnMod);
        summationButton = findViewById(R.id.btnSummation);
        squareSummationButton = findViewById(R.id.btnSquareSummation);
        cubeSummationButton = findViewById(R.id.btnCubeSummation);
        factButton = findViewById(R.id.btnFact);
        oneButton = findViewById(R.id.btnOne);
        twoButton = findViewById(R.id.btnTwo);
        threeButton = findViewById(R.id.btnThree);
        fourButton = findViewById(R.id.btnFour);
        fiveButton = findViewById(R.id.btnFive);
        sixButton = findViewById(R.id.btnSix);
        sevenButton = findViewById(R.id.btnSeven);
        eightButton = findViewById(R.id.btnEight);
        nineButton = findViewById(R.id.btnNine);
        zeroButton = findViewById(R.id.btnZero);
        dotButton = findViewById(R.id.btnDot);
        plusButton = findViewById(R.id.btnPlus);
        minusButton = findViewById(R.id.btnMinus);
        percentButton = findViewById(R.id.btnPercent);
        multiplyButton = findViewById(R.id.btnMultiplication);
        divideButton = findViewById(R.id.btnDivision);
        plusMinusButton = findViewById(R.id.btnPlusMinus);
        openBracketButton = findViewById(R.id.btnOpenBracket);
        closeBracketButton = findViewById(R.id.btnCloseBracket);
        absButton = findViewById(R.id.btnAbs);
        hypotButton = findViewById(R.id.btnHypot);
        inputField = findViewById(R.id.result);
        topTextView = findViewById(R.id.tvTop);
        radDegButton = findViewById(R.id.btnRadDeg);
        leftMoveView = findViewById(R.id.btnLeftMove);
        rightMoveView = findViewById(R.id.btnRightMove);
        // Kept local because only the click listener set on it below needs it.
        Button inverseButton = findViewById(R.id.btnInverse);


        // Keeps the system keyboard from opening when the field gains focus, so the text changes
        // only through the on-screen keys while the field still shows a movable cursor.
        inputField.setShowSoftInputOnFocus(false);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Landscape is forced only when the preference is on; UNSPECIFIED hands the choice back to
        // the system and the device's rotation.
        if (settings.getLandscapeMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Large text wins over small when both flags are set; with neither, the layout's sizes
        // stay. equalOnClick sets the output size to 24 or 18 on every press, so these sizes hold
        // for the output only until the first evaluation.
        if (settings.getLargeFontMode()) {
            inputField.setTextSize(28);
            outputField.setTextSize(28);
        } else if (settings.getSmallFontMode()) {
            inputField.setTextSize(16);
            outputField.setTextSize(16);
        }
        // The helper gets this activity as its context, and the connection from
        // getWritableDatabase is stored in its db field before any history call in equalOnClick
        // can run.
        historyDatabase = new HistoryDatabaseHelper(this);
        historyDatabase.db = historyDatabase.getWritableDatabase();
        calendar = Calendar.getInstance();
        // Built once here with the device locale and reused for every history timestamp.
        dateFormat = new SimpleDateFormat("MMMM dd, yyyy',' hh:mm a", Locale.getDefault());

        // Registers this install with a fixed Firebase Cloud Messaging topic name, so messages
        // sent to that topic are delivered here; the call repeats on every creation of the
        // activity.
        FirebaseMessaging.getInstance().subscribeToTopic("topicOfVersionv5.3.2");
        // Long presses on the input and result fields go to listener objects that receive this
        // activity, separate from the tap listener on the input set further down.
        inputField.setOnLongClickListener(new CopyPasteLongClickListener(this));
        outputField.setOnLongClickListener(new CopyLongClickListener(this));

        // The popup is rebuilt on every tap, so the eleven extra items and their icons are created
        // again each time. Each item's order argument equals its id, so the items are arranged by
        // that number rather than by the sequence of the add calls.
        menuButton.setOnClickListener(new MainMenuCallbacks() {
            @Override
            public void onClick(View v) {
                vibrateIfEnabled();
                PopupMenu popupMenu = new PopupMenu(MainActivity.this, menuButton);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                // getDrawable may return null; requireNonNull turns that into an immediate
                // NullPointerException here rather than one inside withIconSpan.
                Drawable about_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_menu_about_24);
                Objects.requireNonNull(about_icon);
                // withIconSpan puts the icon in front of the label inside the item title itself,
                // since a PopupMenu item shows only its title text.
                popupMenu.getMenu().add(Menu.NONE, 10, 10, withIconSpan(about_icon,getResources().getString(R.string.aboutString)));
                Drawable moreApp_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_more_apps_24);
                Objects.requireNonNull(moreApp_icon);
                popupMenu.getMenu().add(Menu.NONE, 11, 11, withIconSpan(moreApp_icon,getResources().getString(R.string.moreAppString)));
                Drawable settings_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_menu_settings_24);
                Objects.requireNonNull(settings_icon);
                popupMenu.getMenu().add(Menu.NONE, 7, 7, withIconSpan(settings_icon,getString(R.string.settingsMenuString)));
                Drawable rate_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_rate_outline_24);
                Objects.requireNonNull(rate_icon);
                popupMenu.getMenu().add(Menu.NONE, 9, 9, withIconSpan(rate_icon,getResources().getString(R.string.rateMenuString)));
                Drawable share_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_meenu_share_24);
                Objects.requireNonNull(share_icon);
                popupMenu.getMenu().add(Menu.NONE, 8, 8, withIconSpan(share_icon,getResources().getString(R.string.shareString)));
                Drawable help_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_user_help_24);
                Objects.requireNonNull(help_icon);
                popupMenu.getMenu().add(Menu.NONE, 6, 6, withIconSpan(help_icon,getResources().getString(R.string.helpMenuString)));
                Drawable history_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_history_24);
                Objects.requireNonNull(history_icon);
                popupMenu.getMenu().add(Menu.NONE, 5, 5, withIconSpan(history_icon,"Calculation History"));
                Drawable converter_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_unit_converter_24);
                Objects.requireNonNull(converter_icon);
                popupMenu.getMenu().add(Menu.NONE, 1, 1, withIconSpan(converter_icon,"Unit Converter"));
                Drawable formula_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_important_formula_24);
                Objects.requireNonNull(formula_icon);
                popupMenu.getMenu().add(Menu.NONE, 2, 2, withIconSpan(formula_icon,"Important Formulas"));
                Drawable age_calculator_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_age_calculator_24);
                Objects.requireNonNull(age_calculator_icon);
                popupMenu.getMenu().add(Menu.NONE, 3, 3, withIconSpan(age_calculator_icon,"Age Calculator"));
                Drawable bmi_icon = ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_man_24);
                Objects.requireNonNull(bmi_icon);
                popupMenu.getMenu().add(Menu.NONE, 4, 4, withIconSpan(bmi_icon,"BMI Calculator"));
                // Inside this anonymous class, this is the MainMenuCallbacks object rather than
                // the activity, so the item listener receives that object together with code 3.
                popupMenu.setOnMenuItemClickListener(new PopupMenuListener(this, 3));
                popupMenu.show();
            }
        });

        // Runs after a tap places the cursor. When the cursor lands inside a function name, it is
        // moved to the start of the name or past the name into its bracket, so typed digits go
        // into the argument. Trace with "sin(5)": a tap after "s" (position 1) or after "si" (2)
        // moves to 0, and a tap after "sin" with "(" next (3) moves to 4, inside the bracket.
        inputField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int cursorPosition = inputField.getSelectionStart();
                    int textLen = inputField.getText().toString().length();
                    String inputText = inputField.getText().toString();
                    // A cursor at 0 has nothing on its left to match. Near the start the offsets
                    // below go negative, and String.startsWith with a negative offset returns
                    // false, so those patterns simply fail to match instead of throwing.
                    if (cursorPosition != 0 && textLen != 0) {
                        // The sin, cos and tan chains are separate if statements, so each one
                        // tests the position read at the top of the handler, not a position an
                        // earlier chain may have just set; within one chain the first match wins.
                        if (inputText.startsWith("s", cursorPosition - 1) && inputText.startsWith("in", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("si", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition - 2);
                        } else if (inputText.startsWith("sin", cursorPosition - 3) && inputText.startsWith("(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("sin^", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition - 4);
                        } else if (inputText.startsWith("sin^-", cursorPosition - 5)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("sin^-1", cursorPosition - 6)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("sin^-1 ", cursorPosition - 7)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("sinh", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition + 1);
                        }

                        //cos extra case
                        if (inputText.startsWith("c", cursorPosition - 1) && inputText.startsWith("os", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("co", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition - 2);
                        } else if (inputText.startsWith("cos", cursorPosition - 3) && inputText.startsWith("(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("cos^", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition - 4);
                        } else if (inputText.startsWith("cos^-", cursorPosition - 5)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("cos^-1", cursorPosition - 6)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("cosh", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition + 1);
                        }

                        //tan extra case
                        if (inputText.startsWith("t", cursorPosition - 1) && inputText.startsWith("an", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("ta", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition - 2);
                        } else if (inputText.startsWith("tan", cursorPosition - 3) && inputText.startsWith("(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("tan^", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition - 4);
                        } else if (inputText.startsWith("tan^-", cursorPosition - 5)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("tan^-1", cursorPosition - 6)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("tan^-1 ", cursorPosition - 7)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("tanh", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("10^", cursorPosition - 3) && inputText.startsWith("(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("10", cursorPosition - 2) && inputText.startsWith("^(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("1", cursorPosition - 1) && inputText.startsWith("0^(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("ln", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("l", cursorPosition - 1) && inputText.startsWith("n(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("log₁₀", cursorPosition - 5)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("log₁", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("log", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition - 3);
                        } else if (inputText.startsWith("lo", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition - 2);
                        } else if (inputText.startsWith("l", cursorPosition - 1) && inputText.startsWith("og", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("√", cursorPosition - 1) && inputText.startsWith("(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("cbrt", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("cbr", cursorPosition - 3) && inputText.startsWith("t(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("cb", cursorPosition - 2) && inputText.startsWith("rt(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 2);
                        } else if (inputText.startsWith("c", cursorPosition - 1) && inputText.startsWith("brt(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("hypot", cursorPosition - 5)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("hypo", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("hyp", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 3);
                        } else if (inputText.startsWith("hy", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition - 2);
                        } else if (inputText.startsWith("h", cursorPosition - 1) && inputText.startsWith("ypot(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("mod", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("mo", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("m", cursorPosition - 1) && inputText.startsWith("od(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("D2B", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("D2", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("D", cursorPosition - 1)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("D2F", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("nCr", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("nC", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("n", cursorPosition - 1) && inputText.startsWith("Cr(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        }
                        else if (inputText.startsWith("nPr", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("nP", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("n", cursorPosition - 1) && inputText.startsWith("Pr(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("lcm", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("lc", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("l", cursorPosition - 1) && inputText.startsWith("cm(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("hcf", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("hc", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("h", cursorPosition - 1) && inputText.startsWith("cf(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("round", cursorPosition - 5)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("roun", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("rou", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 3);
                        } else if (inputText.startsWith("ro", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition - 2);
                        } else if (inputText.startsWith("r", cursorPosition - 1) && inputText.startsWith("ound ", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("\u2081\u207f\u2211x\u1d62", cursorPosition - 5) && inputText.startsWith("(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("\u2081\u207f\u2211x", cursorPosition - 4)) {
                            inputField.setSelection(cursorPosition - 4);
                        } else if (inputText.startsWith("\u2081\u207f\u2211", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition - 3);
                        } else if (inputText.startsWith("\u2081\u207f", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition - 2);
                        }else if (inputText.startsWith("\u2081", cursorPosition - 1)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("\u2081\u207f\u2211x\u1d62\u00b2", cursorPosition - 6) && inputText.startsWith("(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("\u2081\u207f\u2211x\u1d62", cursorPosition - 5) && inputText.startsWith("\u00b2(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("\u2081\u207f\u2211x\u1d62", cursorPosition - 5) && inputText.startsWith("\u00b3(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("\u2081\u207f\u2211x\u1d62\u00b3", cursorPosition - 6) && inputText.startsWith("(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("abs", cursorPosition - 3)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("ab", cursorPosition - 2)) {
                            inputField.setSelection(cursorPosition + 2);
                        } else if (inputText.startsWith("a", cursorPosition - 1) && inputText.startsWith("bs(", cursorPosition)) {
                            inputField.setSelection(cursorPosition - 1);
                        } else if (inputText.startsWith("e", cursorPosition - 1)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("!", cursorPosition - 1) && inputText.startsWith("(", cursorPosition)) {
                            inputField.setSelection(cursorPosition + 1);
                        } else if (inputText.startsWith("\u207B", cursorPosition - 1)) {
                            inputField.setSelection(cursorPosition - 2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Each key gets a listener built from one of three listener classes and an integer code;
        // the same code appears in different classes (0 is used by all three), so the class and
        // the code together select the action. Every listener receives this activity.
        deleteButton.setOnClickListener(new ScientificKeyListener(this, 7));
        clearButton.setOnClickListener(new CalculatorButtonListener(this, 10));
        leftMoveView.setOnClickListener(new CalcButtonListener(this, 13));
        rightMoveView.setOnClickListener(new CalculatorButtonListener(this, 16));
        lnButton.setOnClickListener(new ScientificKeyListener(this, 17));
        logButton.setOnClickListener(new CalcButtonListener(this, 16));
        rootButton.setOnClickListener(new CalculatorButtonListener(this, 17));
        cubeRootButton.setOnClickListener(new ScientificKeyListener(this, 18));
        powerButton.setOnClickListener(new ScientificKeyListener(this, 0));
        squareButton.setOnClickListener(new CalcButtonListener(this, 0));
        cubeButton.setOnClickListener(new CalculatorButtonListener(this, 0));
        d2bButton.setOnClickListener(new ScientificKeyListener(this, 1));
        exponentButton.setOnClickListener(new CalcButtonListener(this, 1));
        piButton.setOnClickListener(new CalculatorButtonListener(this, 1));
        radDegButton.setOnClickListener(new ScientificKeyListener(this, 2));
        sinButton.setOnClickListener(new CalcButtonListener(this, 2));
        cosButton.setOnClickListener(new CalculatorButtonListener(this, 2));
        tanButton.setOnClickListener(new ScientificKeyListener(this, 3));
        oneButton.setOnClickListener(new CalculatorButtonListener(this, 3));
        twoButton.setOnClickListener(new ScientificKeyListener(this, 4));
        threeButton.setOnClickListener(new CalcButtonListener(this, 3));
        fourButton.setOnClickListener(new CalculatorButtonListener(this, 4));
        fiveButton.setOnClickListener(new ScientificKeyListener(this, 5));
        sixButton.setOnClickListener(new CalcButtonListener(this, 4));
        sevenButton.setOnClickListener(new CalculatorButtonListener(this, 5));
        eightButton.setOnClickListener(new ScientificKeyListener(this, 6));
        nineButton.setOnClickListener(new CalcButtonListener(this, 5));
        zeroButton.setOnClickListener(new CalculatorButtonListener(this, 6));
        plusButton.setOnClickListener(new CalcButtonListener(this, 6));
        minusButton.setOnClickListener(new CalculatorButtonListener(this, 7));
        multiplyButton.setOnClickListener(new ScientificKeyListener(this, 8));
        divideButton.setOnClickListener(new CalcButtonListener(this, 7));
        openBracketButton.setOnClickListener(new CalculatorButtonListener(this, 8));
        closeBracketButton.setOnClickListener(new ScientificKeyListener(this, 9));
        plusMinusButton.setOnClickListener(new CalcButtonListener(this, 8));
        dotButton.setOnClickListener(new CalculatorButtonListener(this, 9));
        percentButton.setOnClickListener(new ScientificKeyListener(this, 10));
        modButton.setOnClickListener(new CalcButtonListener(this, 9));
        absButton.setOnClickListener(new ScientificKeyListener(this, 11));
        powerOfTenButton.setOnClickListener(new CalcButtonListener(this, 10));
        // Inserts the template "(□)⁻¹" at the cursor. The template is five characters long, so
        // newCursorPos - 4 is the old cursor plus one, just after the "(" and before the box: "2+"
        // with the cursor at 2 becomes "2+(□)⁻¹" with the cursor at 3. A delete at that spot
        // removes the whole template again.
        inverseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = inputField.getText().toString();
                int cursorPosition = inputField.getSelectionStart();
                String cursorLeft = inputText.substring(0, cursorPosition);
                String cursorRight = inputText.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", cursorLeft, "(□)⁻¹", cursorRight));
                int newCursorPos = cursorPosition + "(□)⁻¹".length();
                inputField.setSelection(newCursorPos - 4);
            }
        });
        ncrButton.setOnClickListener(new CalculatorButtonListener(this, 11));
        nprButton.setOnClickListener(new ScientificKeyListener(this, 12));
        lcmButton.setOnClickListener(new CalcButtonListener(this, 11));
        hcfButton.setOnClickListener(new CalculatorButtonListener(this, 12));
        roundButton.setOnClickListener(new ScientificKeyListener(this, 13));
        xryButton.setOnClickListener(new CalcButtonListener(this, 12));
        fractionButton.setOnClickListener(new CalculatorButtonListener(this, 13));
        shiftButton.setOnClickListener(new ScientificKeyListener(this, 14));
        hypButton.setOnClickListener(new CalculatorButtonListener(this, 14));
        summationButton.setOnClickListener(new ScientificKeyListener(this, 15));
        squareSummationButton.setOnClickListener(new CalcButtonListener(this, 14));
        cubeSummationButton.setOnClickListener(new CalculatorButtonListener(this, 15));
        hypotButton.setOnClickListener(new ScientificKeyListener(this, 16));
        factButton.setOnClickListener(new CalcButtonListener(this, 15));
        // The rating prompt is considered only until the stored StoreAlreadyRated flag is set, and
        // then only when the AllResult count equals one of the listed values at creation; none of
        // these values is also in isInterstitialAdEligibleByCount's list.
        if (!settings.prefs.getBoolean("StoreAlreadyRated", false)) {
            if (settings.getAllResult() == 3 || settings.getAllResult() == 7 || settings.getAllResult() == 13 || settings.getAllResult() == 19 ||
                    settings.getAllResult() == 25 || settings.getAllResult() == 29 || settings.getAllResult() == 36 || settings.getAllResult() == 40 ||
                    settings.getAllResult() == 47 || settings.getAllResult() == 52 || settings.getAllResult() == 57 || settings.getAllResult() == 62 ||
                    settings.getAllResult() == 67 || settings.getAllResult() == 77 || settings.getAllResult() == 82 || settings.getAllResult() == 86 ||
                    settings.getAllResult() == 90 || settings.getAllResult() == 96) {
                try {
                    // The dialog uses its own layout, in which the whole rating row and the Now
                    // button do the same thing.
                    Dialog rateDialog = new Dialog(this, R.style.CenterScreenDialog);
                    rateDialog.setContentView(R.layout.rate_popup_dialog);
                    LinearLayout rateLayout = rateDialog.findViewById(R.id.ratingLayout);
                    Button notNowButton = rateDialog.findViewById(R.id.btnNotNow);
                    Button nowButton = rateDialog.findViewById(R.id.btnNow);
                    rateLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Advancing the count moves it off the listed value, and the stored
                            // flag makes the check above skip the prompt from then on; the dialog
                            // is closed before the store page opens through an ACTION_VIEW intent.
                            settings.incrementAllResult();
                            SharedPreferences.Editor editor = settings.prefs.edit();
                            editor.putBoolean("StoreAlreadyRated", true);
                            editor.apply();
                            if (rateDialog != null && rateDialog.isShowing()) {
                                rateDialog.dismiss();
                            }
                            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.scientificcalculator");
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                            startActivity(launchBrowser);
                        }
                    });
                    nowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            settings.incrementAllResult();
                            SharedPreferences.Editor editor = settings.prefs.edit();
                            editor.putBoolean("StoreAlreadyRated", true);
                            editor.apply();
                            if (rateDialog != null && rateDialog.isShowing()) {
                                rateDialog.dismiss();
                            }
                            Uri uriUrl = Uri.parse("https://play.google.com/store/apps/details?id=com.brisavio.scientificcalculator");
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                            startActivity(launchBrowser);
                        }
                    });
                    // Not now only closes the dialog and advances the count, so with a count of 3
                    // the next prompt waits for 7. Closing the dialog with Back leaves the count
                    // unchanged, so the next creation at the same count shows it again.
                    notNowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rateDialog != null && rateDialog.isShowing()) {
                                rateDialog.dismiss();
                            }
                            settings.incrementAllResult();
                        }
                    });
                    // Same guard as in onBackPressed, since this code runs during creation and the
                    // prompt is shown from here.
                    if (!isDestroyed) {
                        rateDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Ads are set up only when the AllResult count is above zero, so a launch before the first
        // counted result never initializes the SDK and bannerAdView stays null.
        if (settings.getAllResult() > 0) {
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {

                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // Runs after the SDK finishes starting; the banner view is looked up only
                    // here, so it stays null if initialization never reports back.
                    bannerAdView = findViewById(R.id.maxBannerAdView);
                    bannerAdView.setListener( new NoOpMaxAdListener() );
                    // The banner load is posted 100 ms later on a Handler bound to the current
                    // thread's looper; keeping that Handler in a field lets onDestroy and the
                    // back-press fallback remove the post if it has not run yet.
                    handler = new Handler();
                    handler.postDelayed(() -> bannerAdView.loadAd(), 100);
                    // Two schedules can each create an interstitial: one keyed on the MainBackP
                    // count with BackoffAdListener, one on the AllResult count with
                    // AdRetryListener. When both match, the second replaces the field, so later
                    // code such as equalOnClick sees only that second instance.
                    if (isInterstitialAdEligible()) {
                        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.maxInsId), MainActivity.this);
                        interstitialAd.setListener(new BackoffAdListener(MainActivity.this));
                        interstitialAd.loadAd();
                    }
                    if (isInterstitialAdEligibleByCount()) {
                        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.maxInsId), MainActivity.this);
                        interstitialAd.setListener(new AdRetryListener(MainActivity.this));
                        interstitialAd.loadAd();
                    }
                }
            } );
        }
    }

    /**
     * Public with a single View parameter, the form a layout onClick attribute calls. Every branch
     * that shows a result writes the input and output texts with a timestamp to history and then
     * calls deleteOldestEntry once if the count exceeds 50; error branches write nothing and leave
     * the counters alone.
     */
    @SuppressLint("SetTextI18n")
    public void equalOnClick(View view) {
        vibrateIfEnabled();
        calendar = Calendar.getInstance();
        try {
            final String inputText = inputField.getText().toString();
            final int inputLength = inputText.length();
            int cursorPos = inputField.getSelectionStart();
            // Empty input clears the result instead of reaching the parser, which would throw on
            // an empty string.
            if (inputText.equals("")) {
                outputField.setText("");
                outputField.setTextSize(24);
            }
            else if (inputText.startsWith("D2B(")) {
                final String binaryString = Integer.toBinaryString(Integer.parseInt(inputText.substring(4, inputLength - 1)));
                outputField.setText("= " + binaryString);
                // Green marks a result; the catch at the end uses dark red for errors.
                outputField.setTextColor(Color.parseColor("#008000"));
                outputField.setTextSize(24);
                // This branch, like the √ and D2F branches, advances the AllResult count but does
                // not run the ad schedule check that the parser branches run.
                settings.incrementAllResult();
                String inputString = inputField.getText().toString();
                String outputString = outputField.getText().toString();
                String date = dateFormat.format(calendar.getTime());
                historyDatabase.addEntry(inputString, outputString,date);
                if (historyDatabase.getEntryCount() > 50) {
                    historyDatabase.deleteOldestEntry();
                }
            }
            else if (inputText.startsWith("√") && inputText.startsWith("-", 2)) {
                if (inputText.substring(inputLength - 1).equals(")")) {
                    final Double rootOfX = Math.sqrt(Double.parseDouble(inputText.substring(3, inputLength - 1)));
                    outputField.setText("= +/- "+rootOfX + " i");
                    outputField.setTextColor(Color.parseColor("#008000"));
                    outputField.setTextSize(24);
                    settings.incrementAllResult();
                } else {
                    final Double rootOfX = Math.sqrt(Double.parseDouble(inputText.substring(3)));
                    outputField.setText("= +/- "+rootOfX + " i");
                    outputField.setTextColor(Color.parseColor("#008000"));
                    outputField.setTextSize(24);
                    settings.incrementAllResult();
                }
                String inputString = inputField.getText().toString();
                String outputString = outputField.getText().toString();
                String date = dateFormat.format(calendar.getTime());
                historyDatabase.addEntry(inputString, outputString,date);
                if (historyDatabase.getEntryCount() > 50) {
                    historyDatabase.deleteOldestEntry();
                }

            }
            else if (inputText.startsWith("D2F(")) {
                final String fractionNumber = toMixedFraction(Double.parseDouble(inputText.substring(4, inputLength - 1)));
                outputField.setText(fractionNumber);
                settings.incrementAllResult();
                outputField.setTextColor(Color.parseColor("#008000"));
                outputField.setTextSize(24);
                String inputString = inputField.getText().toString();
                String outputString = outputField.getText().toString();
                String date = dateFormat.format(calendar.getTime());
                historyDatabase.addEntry(inputString, outputString,date);
                if (historyDatabase.getEntryCount() > 50) {
                    historyDatabase.deleteOldestEntry();
                }
            }
            else {
                // Rewrites display notation into the parser's vocabulary: ÷ and × become / and *,
                // % becomes /100, π becomes a ten-decimal literal, and each function prefix with
                // its opening bracket becomes a lowercase word followed directly by its argument.
                // Trace "2×sin(30)+5%": it becomes "2*sin30)+5/100"; in degree mode sin 30 is a
                // hair below 0.5, the sum a hair below 1.05, and the default ten-decimal format
                // shows "= 1.05". A bare √ and ^ are left for the parser's postfix rules.
                final double result = evaluate(inputText.replace('÷', '/').replace('×', '*')
                        .replace("%", "/100").replace("e^","exp").replace("√(","root")
                        .replace("!","factorial").replace("10^(","poweroften")
                        .replace("lcm(","lcm").replace("hcf(","hcf")
                        .replace("nCr(","ncr").replace("nPr(","npr").replace("round(","round")
                        .replace("mod(","mod").replace("abs(","abs").replace("cbrt(","cbrrt")
                        .replace("π","3.1415926535").replace("a/b(","fraction")
                        .replace("sin^-1(","sininverse")
                        .replace("sinh(","sinh")
                        .replace("cos^-1(","cosinverse")
                        .replace("cosh(","cosh")
                        .replace("tan^-1(","taninverse")
                        .replace("tanh(","tanh")
                        .replace("cos(","cos")
                        .replace("tan(","tan")
                        .replace("sin(","sin")
                        .replace("DMS(","degreetodec")
                        .replace("₁ⁿ∑xᵢ(", "summ")
                        .replace("₁ⁿ∑xᵢ²(", "squaresumm")
                        .replace("₁ⁿ∑xᵢ³(", "cubesumm")
                        .replace("hypot(", "hypo")
                        .replace("log₁₀(", "logten")
                        .replace("ln(", "ln")
                );
                // Scientific-notation mode shows the double as Double.toString writes it: 4 shows
                // "= 4.0", 0.5 shows "= 0.5", and 2.5e15 shows "= 2.5E15". No size check is made
                // here, so Infinity and NaN are shown as words.
                if (settings.getScientificNotationMode()) {
                    outputField.setText("= " + result);
                    outputField.setTextColor(Color.parseColor("#008000"));
                    outputField.setTextSize(24);
                    String inputString = inputField.getText().toString();
                    String outputString = outputField.getText().toString();
                    String date = dateFormat.format(calendar.getTime());
                    historyDatabase.addEntry(inputString, outputString, date);
                    if (historyDatabase.getEntryCount() > 50) {
                        historyDatabase.deleteOldestEntry();
                    }
                    // The schedule check runs before this press advances the count, so it compares
                    // the count left by earlier results. A ready interstitial is shown; with none
                    // created yet, loadInterstitialAd creates one that shows itself once loaded;
                    // one that exists but is not ready yet is left alone.
                    if (isInterstitialAdEligibleByCount()) {
                        MaxInterstitialAd ad = interstitialAd;
                        if (ad != null) {
                            if (ad.isReady()) {
                                interstitialAd.showAd();
                            }
                        } else {
                            loadInterstitialAd();
                        }
                    }
                    // Both counters advance only after the result and history are written, so a
                    // throw earlier in the branch skips them.
                    settings.incrementMainButtonClicks();
                    settings.incrementAllResult();
                } else if (settings.getFractionMode()) {
                    // Fraction mode first rounds to ten decimals with US symbols, so the text
                    // always uses "." and parses back in any locale; the rounding also removes
                    // binary noise, as in 0.1+0.2, which becomes "0.3" and then "3/10". The
                    // display has no "= " prefix.
                    String fractionNumber = toMixedFraction(Double.parseDouble(new DecimalFormat("#.##########", DecimalFormatSymbols.getInstance(Locale.US)).format(result)));
                    outputField.setText(fractionNumber);
                    outputField.setTextColor(Color.parseColor("#008000"));
                    outputField.setTextSize(24);
                    String inputString = inputField.getText().toString();
                    String outputString = outputField.getText().toString();
                    String date = dateFormat.format(calendar.getTime());
                    historyDatabase.addEntry(inputString, outputString, date);
                    if (historyDatabase.getEntryCount() > 50) {
                        historyDatabase.deleteOldestEntry();
                    }
                    if (isInterstitialAdEligibleByCount()) {
                        MaxInterstitialAd ad = interstitialAd;
                        if (ad != null) {
                            if (ad.isReady()) {
                                interstitialAd.showAd();
                            }
                        } else {
                            loadInterstitialAd();
                        }
                    }
                    settings.incrementMainButtonClicks();
                    settings.incrementAllResult();
                } else if (settings.getCommaUSMode()) {
                    if (result < 9.99999999999999E14) {
                        String formatted = new DecimalFormat("###,###,###,###,###.##########").format(result);
                        outputField.setText("= " + formatted);
                        outputField.setTextColor(Color.parseColor("#008000"));
                        outputField.setTextSize(24);
                        String inputString = inputField.getText().toString();
                        String outputString = outputField.getText().toString();
                        String date = dateFormat.format(calendar.getTime());
                        historyDatabase.addEntry(inputString, outputString, date);
                        if (historyDatabase.getEntryCount() > 50) {
                            historyDatabase.deleteOldestEntry();
                        }
                        if (isInterstitialAdEligibleByCount()) {
                            MaxInterstitialAd ad = interstitialAd;
                            if (ad != null) {
                                if (ad.isReady()) {
                                    interstitialAd.showAd();
                                }
                            } else {
                                loadInterstitialAd();
                            }
                        }
                        settings.incrementMainButtonClicks();
                        settings.incrementAllResult();
                    } else if (result <= Math.pow(10, 308)) {
                        String resultString = String.valueOf(result);
                        int indexOf = resultString.indexOf("E");
                        String mantissa = resultString.substring(0, indexOf) + "×10^";
                        String scientific = mantissa + resultString.substring(indexOf + 1);
                        outputField.setText("= " + scientific);
                        outputField.setTextColor(Color.parseColor("#008000"));
                        outputField.setTextSize(24);
                        String inputString = inputField.getText().toString();
                        String outputString = outputField.getText().toString();
                        String date = dateFormat.format(calendar.getTime());
                        historyDatabase.addEntry(inputString, outputString, date);
                        if (historyDatabase.getEntryCount() > 50) {
                            historyDatabase.deleteOldestEntry();
                        }
                        if (isInterstitialAdEligibleByCount()) {
                            MaxInterstitialAd ad = interstitialAd;
                            if (ad != null) {
                                if (ad.isReady()) {
                                    interstitialAd.showAd();
                                }
                            } else {
                                loadInterstitialAd();
                            }
                        }
                        settings.incrementMainButtonClicks();
                        settings.incrementAllResult();
                    } else {
                        outputField.setText("Error: Result is very big(infinity)");
                        outputField.setTextColor(Color.parseColor("#890000"));
                        outputField.setTextSize(18);
                    }
                } else if (settings.getCommaIndMode()) {
                    if (result < 9.9999999999999E13) {
                        String formatted = new DecimalFormat("###,##,##,##,##,###.##########").format(result);
                        outputField.setText("= " + formatted);
                        outputField.setTextColor(Color.parseColor("#008000"));
                        outputField.setTextSize(24);
                        String inputString = inputField.getText().toString();
                        String outputString = outputField.getText().toString();
                        String date = dateFormat.format(calendar.getTime());
                        historyDatabase.addEntry(inputString, outputString, date);
                        if (historyDatabase.getEntryCount() > 50) {
                            historyDatabase.deleteOldestEntry();
                        }
                        if (isInterstitialAdEligibleByCount()) {
                            MaxInterstitialAd ad = interstitialAd;
                            if (ad != null) {
                                if (ad.isReady()) {
                                    interstitialAd.showAd();
                                }
                            } else {
                                loadInterstitialAd();
                            }
                        }
                        settings.incrementMainButtonClicks();
                        settings.incrementAllResult();
                    } else if (result <= Math.pow(10, 308)) {
                        String resultString = String.valueOf(result);
                        int indexOf = resultString.indexOf("E");
                        String mantissa = resultString.substring(0, indexOf) + "×10^";
                        String scientific = mantissa + resultString.substring(indexOf + 1);
                        outputField.setText("= " + scientific);
                        outputField.setTextColor(Color.parseColor("#008000"));
                        outputField.setTextSize(24);
                        String inputString = inputField.getText().toString();
                        String outputString = outputField.getText().toString();
                        String date = dateFormat.format(calendar.getTime());
                        historyDatabase.addEntry(inputString, outputString, date);
                        if (historyDatabase.getEntryCount() > 50) {
                            historyDatabase.deleteOldestEntry();
                        }
                        if (isInterstitialAdEligibleByCount()) {
                            MaxInterstitialAd ad = interstitialAd;
                            if (ad != null) {
                                if (ad.isReady()) {
                                    interstitialAd.showAd();
                                }
                            } else {
                                loadInterstitialAd();
                            }
                        }
                        settings.incrementMainButtonClicks();
                        settings.incrementAllResult();
                    } else {
                        outputField.setText("Error: Result is very big(infinity)");
                        outputField.setTextColor(Color.parseColor("#890000"));
                        outputField.setTextSize(18);
                    }
                } else if (result < 9.9999999999999E13) {
                    String formatted = new DecimalFormat("#.##########").format(result);
                    outputField.setText("= " + formatted);
                    outputField.setTextColor(Color.parseColor("#008000"));
                    outputField.setTextSize(24);
                    String inputString = inputField.getText().toString();
                    String outputString = outputField.getText().toString();
                    String date = dateFormat.format(calendar.getTime());
                    historyDatabase.addEntry(inputString, outputString, date);
                    if (historyDatabase.getEntryCount() > 50) {
                        historyDatabase.deleteOldestEntry();
                    }
                    if (isInterstitialAdEligibleByCount()) {
                        MaxInterstitialAd ad = interstitialAd;
                        if (ad != null) {
                            if (ad.isReady()) {
                                interstitialAd.showAd();
                            }
                        } else {
                            loadInterstitialAd();
                        }
                    }
                    settings.incrementMainButtonClicks();
                    settings.incrementAllResult();
                } else if (result <= Math.pow(10, 308)) {
                    String resultString = String.valueOf(result);
                    int indexOf = resultString.indexOf("E");
                    String mantissa = resultString.substring(0, indexOf) + "×10^";
                    String scientific = mantissa + resultString.substring(indexOf + 1);
                    outputField.setText("= " + scientific);
                    outputField.setTextColor(Color.parseColor("#008000"));
                    outputField.setTextSize(24);
                    String inputString = inputField.getText().toString();
                    String outputString = outputField.getText().toString();
                    String date = dateFormat.format(calendar.getTime());
                    historyDatabase.addEntry(inputString, outputString, date);
                    if (historyDatabase.getEntryCount() > 50) {
                        historyDatabase.deleteOldestEntry();
                    }
                    if (isInterstitialAdEligibleByCount()) {
                        MaxInterstitialAd ad = interstitialAd;
                        if (ad != null) {
                            if (ad.isReady()) {
                                interstitialAd.showAd();
                            }
                        } else {
                            loadInterstitialAd();
                        }
                    }
                    settings.incrementMainButtonClicks();
                    settings.incrementAllResult();
                } else {
                    outputField.setText("Error: Result is very big(infinity)");
                    outputField.setTextColor(Color.parseColor("#890000"));
                    outputField.setTextSize(18);
                }
            }
        } catch (Exception e) {
            outputField.setText("Error: " + e.getLocalizedMessage());
            outputField.setTextColor(Color.parseColor("#890000"));
            outputField.setTextSize(18);
        }
    }

    /**
     * Releases what onCreate and the ad callbacks set up. Removing the callbacks from both
     * handlers stops a delayed banner load or interstitial retry from running against a destroyed
     * activity; each handler is null when its path never ran, hence the checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // Closes the history database opened in onCreate.
        historyDatabase.close();
        // A dialog still showing when its activity is destroyed leaks its window, so the exit
        // dialog is dismissed here.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    /**
     * Replaces the single character just after the cursor with text and puts the cursor after the
     * inserted text, which is how a □ box right of the cursor gets filled: "(□)" with the cursor
     * at 1 and text "5" becomes "(5)" with the cursor at 2. At least one character must follow the
     * cursor; the substrings sit outside the try, so a cursor at the end throws to the caller.
     */
    public final void overwriteAfterCursor(String text) {
        String inputString = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();
        String left = inputString.substring(0, cursorPosition);
        String right = inputString.substring(cursorPosition + 1);
        try {
            inputField.setText(String.format("%s%s%s", left, text, right));
            inputField.setSelection(cursorPosition + text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Backspace that respects the expression's structure, where the first matching branch wins:
     * the cursor steps left over a closing bracket, a postfix, a box or a comma instead of
     * deleting it; a one-character argument becomes a □ box; a function whose only argument is a
     * box is removed whole; a function with a filled argument sends the cursor to its closing
     * bracket or comma; anything else loses the one character left of the cursor.
     */
    private void deleteBeforeCursor() {
        vibrateIfEnabled();
        try {
            int cursorPosition = inputField.getSelectionStart();
            String inputString = inputField.getText().toString();
            String left;
            String right;

            // Nothing lies left of the cursor, or the field is empty.
            if (inputField.getSelectionStart() == 0 || inputField.getText().toString().length() == 0) {
                return;
            }

            // A two-character text that starts with a space: with the cursor at the end both
            // characters go and the result field is cleared as well.
            if (inputField.getText().toString().length() == 2 &&
                    inputField.getText().toString().substring(0, inputField.getText().toString().length() - 1).equals(" ")) {
                cursorPosition = inputField.getSelectionStart();
                String areaBeforeCursor = inputField.getText().toString().substring(0, cursorPosition - 2);
                inputField.setText(areaBeforeCursor);
                outputField.setText("");
            } else if (inputString.startsWith(")", cursorPosition - 1)) {
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("(", cursorPosition - 1) && inputString.startsWith(")", cursorPosition)) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition + 1);
                inputField.setText(String.format("%s%s%s", left, "", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.equals(")")) {
                inputField.setText("");
            } else if (inputString.startsWith(")²", cursorPosition - 2)) {
                inputField.setSelection(cursorPosition - 2);
            } else if (inputString.startsWith(")³", cursorPosition - 2)) {
                inputField.setSelection(cursorPosition - 2);
            } else if (inputString.startsWith(")^", cursorPosition - 2)) {
                inputField.setSelection(cursorPosition - 2);
            } else if (inputString.startsWith(")⁻¹", cursorPosition - 3)) {
                inputField.setSelection(cursorPosition - 3);
            } else if (inputString.startsWith("□", cursorPosition - 1)) {
                inputField.setSelection(cursorPosition - 1);
            } else if ((inputString.startsWith("sin(0", cursorPosition - 5) ||
                    inputString.startsWith("sin(1", cursorPosition - 5) ||
                    inputString.startsWith("sin(2", cursorPosition - 5) ||
                    inputString.startsWith("sin(3", cursorPosition - 5) ||
                    inputString.startsWith("sin(4", cursorPosition - 5) ||
                    inputString.startsWith("sin(5", cursorPosition - 5) ||
                    inputString.startsWith("sin(6", cursorPosition - 5) ||
                    inputString.startsWith("sin(7", cursorPosition - 5) ||
                    inputString.startsWith("sin(8", cursorPosition - 5) ||
                    inputString.startsWith("sin(9", cursorPosition - 5) ||
                    inputString.startsWith("sin(-", cursorPosition - 5) ||
                    inputString.startsWith("sin(.", cursorPosition - 5)) && inputString.startsWith(")", cursorPosition)) {
                replaceBeforeCursorWithPlaceholder();
            } else if (inputString.startsWith(")", cursorPosition) &&
                    (inputString.startsWith("sin^-1(0", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(1", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(2", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(3", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(4", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(5", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(6", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(7", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(8", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(9", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(-", cursorPosition - 8) ||
                            inputString.startsWith("sin^-1(.", cursorPosition - 8))) {
                replaceBeforeCursorWithPlaceholder();
            } else if ((inputString.startsWith("sinh(0", cursorPosition - 6) ||
                    inputString.startsWith("sinh(1", cursorPosition - 6) ||
                    inputString.startsWith("sinh(2", cursorPosition - 6) ||
                    inputString.startsWith("sinh(3", cursorPosition - 6) ||
                    inputString.startsWith("sinh(4", cursorPosition - 6) ||
                    inputString.startsWith("sinh(5", cursorPosition - 6) ||
                    inputString.startsWith("sinh(6", cursorPosition - 6) ||
                    inputString.startsWith("sinh(7", cursorPosition - 6) ||
                    inputString.startsWith("sinh(8", cursorPosition - 6) ||
                    inputString.startsWith("sinh(9", cursorPosition - 6) ||
                    inputString.startsWith("sinh(-", cursorPosition - 6) ||
                    inputString.startsWith("sinh(.", cursorPosition - 6)) && inputString.startsWith(")", cursorPosition)) {
                replaceBeforeCursorWithPlaceholder();
            }

            //cos case here
            else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("cos(0", cursorPosition - 5) ||
                    inputString.startsWith("cos(1", cursorPosition - 5) ||
                    inputString.startsWith("cos(2", cursorPosition - 5) ||
                    inputString.startsWith("cos(3", cursorPosition - 5) ||
                    inputString.startsWith("cos(4", cursorPosition - 5) ||
                    inputString.startsWith("cos(5", cursorPosition - 5) ||
                    inputString.startsWith("cos(6", cursorPosition - 5) ||
                    inputString.startsWith("cos(7", cursorPosition - 5) ||
                    inputString.startsWith("cos(8", cursorPosition - 5) ||
                    inputString.startsWith("cos(9", cursorPosition - 5) ||
                    inputString.startsWith("cos(-", cursorPosition - 5) ||
                    inputString.startsWith("cos(.", cursorPosition - 5))) {
                // This and the later single-argument branches repeat the steps of
                // replaceBeforeCursorWithPlaceholder inline.
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith(")", cursorPosition) &&
                    (inputString.startsWith("cos^-1(0", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(1", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(2", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(3", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(4", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(5", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(6", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(7", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(8", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(9", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(-", cursorPosition - 8) ||
                            inputString.startsWith("cos^-1(.", cursorPosition - 8))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("cosh(0", cursorPosition - 6) ||
                    inputString.startsWith("cosh(1", cursorPosition - 6) ||
                    inputString.startsWith("cosh(2", cursorPosition - 6) ||
                    inputString.startsWith("cosh(3", cursorPosition - 6) ||
                    inputString.startsWith("cosh(4", cursorPosition - 6) ||
                    inputString.startsWith("cosh(5", cursorPosition - 6) ||
                    inputString.startsWith("cosh(6", cursorPosition - 6) ||
                    inputString.startsWith("cosh(7", cursorPosition - 6) ||
                    inputString.startsWith("cosh(8", cursorPosition - 6) ||
                    inputString.startsWith("cosh(9", cursorPosition - 6) ||
                    inputString.startsWith("cosh(-", cursorPosition - 6) ||
                    inputString.startsWith("cosh(.", cursorPosition - 6))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("tan(0", cursorPosition - 5) ||
                    inputString.startsWith("tan(1", cursorPosition - 5) ||
                    inputString.startsWith("tan(2", cursorPosition - 5) ||
                    inputString.startsWith("tan(3", cursorPosition - 5) ||
                    inputString.startsWith("tan(4", cursorPosition - 5) ||
                    inputString.startsWith("tan(5", cursorPosition - 5) ||
                    inputString.startsWith("tan(6", cursorPosition - 5) ||
                    inputString.startsWith("tan(7", cursorPosition - 5) ||
                    inputString.startsWith("tan(8", cursorPosition - 5) ||
                    inputString.startsWith("tan(9", cursorPosition - 5) ||
                    inputString.startsWith("tan(-", cursorPosition - 5) ||
                    inputString.startsWith("tan(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith(")", cursorPosition) &&
                    (inputString.startsWith("tan^-1(0", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(1", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(2", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(3", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(4", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(5", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(6", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(7", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(8", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(9", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(-", cursorPosition - 8) ||
                            inputString.startsWith("tan^-1(.", cursorPosition - 8))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("tanh(0", cursorPosition - 6) ||
                    inputString.startsWith("tanh(1", cursorPosition - 6) ||
                    inputString.startsWith("tanh(2", cursorPosition - 6) ||
                    inputString.startsWith("tanh(3", cursorPosition - 6) ||
                    inputString.startsWith("tanh(4", cursorPosition - 6) ||
                    inputString.startsWith("tanh(5", cursorPosition - 6) ||
                    inputString.startsWith("tanh(6", cursorPosition - 6) ||
                    inputString.startsWith("tanh(7", cursorPosition - 6) ||
                    inputString.startsWith("tanh(8", cursorPosition - 6) ||
                    inputString.startsWith("tanh(9", cursorPosition - 6) ||
                    inputString.startsWith("tanh(-", cursorPosition - 6) ||
                    inputString.startsWith("tanh(.", cursorPosition - 6))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            }

            // addition case after nC or cos or anything
            else if (inputString.startsWith(",", cursorPosition - 1)) {
                inputField.setSelection(cursorPosition - 1);
            }

            // extra cases (inside function add new empty function)
            else if (inputString.startsWith("sin(", cursorPosition - 4) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 2);
            } else if (inputString.startsWith("sin(", cursorPosition - 4) && !inputString.startsWith(")", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith("sin^-1(", cursorPosition - 7) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 7, cursorPosition + 2);
            } else if (inputString.startsWith("sin^-1(", cursorPosition - 7) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith("sinh(", cursorPosition - 5) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 5, cursorPosition + 2);
            } else if (inputString.startsWith("sinh(", cursorPosition - 5) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith("cos(", cursorPosition - 4) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 2);
            } else if (inputString.startsWith("cos(", cursorPosition - 4) && !inputString.startsWith(")", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith("cos^-1(", cursorPosition - 7) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 7, cursorPosition + 2);
            } else if (inputString.startsWith("cos^-1(", cursorPosition - 7) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith("cosh(", cursorPosition - 5) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 5, cursorPosition + 2);
            } else if (inputString.startsWith("cosh(", cursorPosition - 5) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            }

            else if (inputString.startsWith("tan(", cursorPosition - 4) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 2);
            } else if (inputString.startsWith("tan(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith("tan^-1(", cursorPosition - 7) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 7, cursorPosition + 2);
            } else if (inputString.startsWith("tan^-1(", cursorPosition - 7) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith("tanh(", cursorPosition - 5) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 5, cursorPosition + 2);
            } else if (inputString.startsWith("tanh(", cursorPosition - 5) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("10^(0", cursorPosition - 5) ||
                    inputString.startsWith("10^(1", cursorPosition - 5) ||
                    inputString.startsWith("10^(2", cursorPosition - 5) ||
                    inputString.startsWith("10^(3", cursorPosition - 5) ||
                    inputString.startsWith("10^(4", cursorPosition - 5) ||
                    inputString.startsWith("10^(5", cursorPosition - 5) ||
                    inputString.startsWith("10^(6", cursorPosition - 5) ||
                    inputString.startsWith("10^(7", cursorPosition - 5) ||
                    inputString.startsWith("10^(8", cursorPosition - 5) ||
                    inputString.startsWith("10^(9", cursorPosition - 5) ||
                    inputString.startsWith("10^(-", cursorPosition - 5) ||
                    inputString.startsWith("10^(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("10^(", cursorPosition - 4) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 2);
            } else if (inputString.startsWith("10^(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("ln(0", cursorPosition - 4) ||
                    inputString.startsWith("ln(1", cursorPosition - 4) ||
                    inputString.startsWith("ln(2", cursorPosition - 4) ||
                    inputString.startsWith("ln(3", cursorPosition - 4) ||
                    inputString.startsWith("ln(4", cursorPosition - 4) ||
                    inputString.startsWith("ln(5", cursorPosition - 4) ||
                    inputString.startsWith("ln(6", cursorPosition - 4) ||
                    inputString.startsWith("ln(7", cursorPosition - 4) ||
                    inputString.startsWith("ln(8", cursorPosition - 4) ||
                    inputString.startsWith("ln(9", cursorPosition - 4) ||
                    inputString.startsWith("ln(-", cursorPosition - 4) ||
                    inputString.startsWith("ln(.", cursorPosition - 4))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("ln(", cursorPosition - 3) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 3, cursorPosition + 2);
            } else if (inputString.startsWith("ln(", cursorPosition - 3) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if ((inputString.startsWith("log₁₀(0", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(1", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(2", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(3", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(4", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(5", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(6", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(7", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(8", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(9", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(-", cursorPosition - 7) ||
                    inputString.startsWith("log₁₀(.", cursorPosition - 7)) && inputString.startsWith(")", cursorPosition)) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("log₁₀(", cursorPosition - 6) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 6, cursorPosition + 2);
            } else if (inputString.startsWith("log₁₀(", cursorPosition - 6) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("√(0", cursorPosition - 3) ||
                    inputString.startsWith("√(1", cursorPosition - 3) ||
                    inputString.startsWith("√(2", cursorPosition - 3) ||
                    inputString.startsWith("√(3", cursorPosition - 3) ||
                    inputString.startsWith("√(4", cursorPosition - 3) ||
                    inputString.startsWith("√(5", cursorPosition - 3) ||
                    inputString.startsWith("√(6", cursorPosition - 3) ||
                    inputString.startsWith("√(7", cursorPosition - 3) ||
                    inputString.startsWith("√(8", cursorPosition - 3) ||
                    inputString.startsWith("√(9", cursorPosition - 3) ||
                    inputString.startsWith("√(-", cursorPosition - 3) ||
                    inputString.startsWith("√(.", cursorPosition - 3))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("√(", cursorPosition - 2) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 2, cursorPosition + 2);
            } else if (inputString.startsWith("√(", cursorPosition - 2) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("cbrt(0", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(1", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(2", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(3", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(4", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(5", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(6", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(7", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(8", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(9", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(-", cursorPosition - 6) ||
                    inputString.startsWith("cbrt(.", cursorPosition - 6))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("cbrt(", cursorPosition - 5) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 5, cursorPosition + 2);
            } else if (inputString.startsWith("cbrt(", cursorPosition - 5) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith(",0", cursorPosition - 2) ||
                    inputString.startsWith(",1", cursorPosition - 2) ||
                    inputString.startsWith(",2", cursorPosition - 2) ||
                    inputString.startsWith(",3", cursorPosition - 2) ||
                    inputString.startsWith(",4", cursorPosition - 2) ||
                    inputString.startsWith(",5", cursorPosition - 2) ||
                    inputString.startsWith(",6", cursorPosition - 2) ||
                    inputString.startsWith(",7", cursorPosition - 2) ||
                    inputString.startsWith(",8", cursorPosition - 2) ||
                    inputString.startsWith(",9", cursorPosition - 2) ||
                    inputString.startsWith(",-", cursorPosition - 2) ||
                    inputString.startsWith(",.", cursorPosition - 2))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith(",", cursorPosition) && (inputString.startsWith("hypot(0", cursorPosition - 7) ||
                    inputString.startsWith("hypot(1", cursorPosition - 7) ||
                    inputString.startsWith("hypot(2", cursorPosition - 7) ||
                    inputString.startsWith("hypot(3", cursorPosition - 7) ||
                    inputString.startsWith("hypot(4", cursorPosition - 7) ||
                    inputString.startsWith("hypot(5", cursorPosition - 7) ||
                    inputString.startsWith("hypot(6", cursorPosition - 7) ||
                    inputString.startsWith("hypot(7", cursorPosition - 7) ||
                    inputString.startsWith("hypot(8", cursorPosition - 7) ||
                    inputString.startsWith("hypot(9", cursorPosition - 7) ||
                    inputString.startsWith("hypot(-", cursorPosition - 7) ||
                    inputString.startsWith("hypot(.", cursorPosition - 7))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("hypot(", cursorPosition - 6) && inputString.startsWith("□,□)", cursorPosition)) {
                removeRange(cursorPosition - 6, cursorPosition + 4);
            } else if (inputString.startsWith("hypot(", cursorPosition - 6) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(',',cursorPosition);
                move(index);
            } else if (inputString.startsWith("hypot(", cursorPosition - 6) && inputString.startsWith("□", cursorPosition)
                    && !inputString.startsWith("□", cursorPosition + 2)) {
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if ((inputString.startsWith(")²", cursorPosition) || inputString.startsWith(")³", cursorPosition) ||
                    inputString.startsWith(")^", cursorPosition) || inputString.startsWith(")⁻", cursorPosition)) &&
                    (inputString.startsWith("(0", cursorPosition - 2) ||
                            inputString.startsWith("(1", cursorPosition - 2) ||
                            inputString.startsWith("(2", cursorPosition - 2) ||
                            inputString.startsWith("(3", cursorPosition - 2) ||
                            inputString.startsWith("(4", cursorPosition - 2) ||
                            inputString.startsWith("(5", cursorPosition - 2) ||
                            inputString.startsWith("(6", cursorPosition - 2) ||
                            inputString.startsWith("(7", cursorPosition - 2) ||
                            inputString.startsWith("(8", cursorPosition - 2) ||
                            inputString.startsWith("(9", cursorPosition - 2) ||
                            inputString.startsWith("(-", cursorPosition - 2) ||
                            inputString.startsWith("(.", cursorPosition - 2))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("(", cursorPosition - 1) && inputString.startsWith("□)^□", cursorPosition)) {
                removeRange(cursorPosition - 1, cursorPosition + 4);
            } else if ((inputString.startsWith("(", cursorPosition - 1) && !inputString.startsWith("□", cursorPosition)) &&
                    (inputString.startsWith("^", inputString.indexOf(')', cursorPosition) + 1))) {
                int indexBracket = inputString.indexOf(')', cursorPosition);
                move(indexBracket);
            } else if (inputString.startsWith("(", cursorPosition - 1) && inputString.startsWith("□)²", cursorPosition)) {
                removeRange(cursorPosition - 1, cursorPosition + 3);
            } else if ((inputString.startsWith("(", cursorPosition - 1) && !inputString.startsWith("□", cursorPosition)) &&
                    (inputString.startsWith("²", inputString.indexOf(')', cursorPosition) + 1))) {
                int indexBracket = inputString.indexOf(')', cursorPosition);
                move(indexBracket);
            } else if (inputString.startsWith("(", cursorPosition - 1) && inputString.startsWith("□)³", cursorPosition)) {
                removeRange(cursorPosition - 1, cursorPosition + 3);
            } else if ((inputString.startsWith("(", cursorPosition - 1) && !inputString.startsWith("□", cursorPosition)) &&
                    (inputString.startsWith("³", inputString.indexOf(')', cursorPosition) + 1))) {
                int indexBracket = inputString.indexOf(')', cursorPosition);
                move(indexBracket);
            } else if (inputString.startsWith("(", cursorPosition - 1) && inputString.startsWith("□)⁻¹", cursorPosition)) {
                removeRange(cursorPosition - 1, cursorPosition + 4);
            } else if ((inputString.startsWith("(", cursorPosition - 1) && !inputString.startsWith("□", cursorPosition)) &&
                    (inputString.startsWith("⁻", inputString.indexOf(')', cursorPosition) + 1))) {
                int indexBracket = inputString.indexOf(')', cursorPosition);
                move(indexBracket);
            } else if (inputString.startsWith(",", cursorPosition) && (inputString.startsWith("mod(0", cursorPosition - 5) ||
                    inputString.startsWith("mod(1", cursorPosition - 5) ||
                    inputString.startsWith("mod(2", cursorPosition - 5) ||
                    inputString.startsWith("mod(3", cursorPosition - 5) ||
                    inputString.startsWith("mod(4", cursorPosition - 5) ||
                    inputString.startsWith("mod(5", cursorPosition - 5) ||
                    inputString.startsWith("mod(6", cursorPosition - 5) ||
                    inputString.startsWith("mod(7", cursorPosition - 5) ||
                    inputString.startsWith("mod(8", cursorPosition - 5) ||
                    inputString.startsWith("mod(9", cursorPosition - 5) ||
                    inputString.startsWith("mod(-", cursorPosition - 5) ||
                    inputString.startsWith("mod(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("mod(", cursorPosition - 4) && inputString.startsWith("□,□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 4);
            } else if (inputString.startsWith("mod(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(',',cursorPosition);
                move(index);
            } else if (inputString.startsWith("mod(", cursorPosition - 4) && inputString.startsWith("□", cursorPosition)
                    && !inputString.startsWith("□", cursorPosition + 2)) {
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("D2B(0", cursorPosition - 5) ||
                    inputString.startsWith("D2B(1", cursorPosition - 5) ||
                    inputString.startsWith("D2B(2", cursorPosition - 5) ||
                    inputString.startsWith("D2B(3", cursorPosition - 5) ||
                    inputString.startsWith("D2B(4", cursorPosition - 5) ||
                    inputString.startsWith("D2B(5", cursorPosition - 5) ||
                    inputString.startsWith("D2B(6", cursorPosition - 5) ||
                    inputString.startsWith("D2B(7", cursorPosition - 5) ||
                    inputString.startsWith("D2B(8", cursorPosition - 5) ||
                    inputString.startsWith("D2B(9", cursorPosition - 5) ||
                    inputString.startsWith("D2B(-", cursorPosition - 5) ||
                    inputString.startsWith("D2B(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("D2B(", cursorPosition - 4) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 2);
            } else if (inputString.startsWith("D2B(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(",", cursorPosition) && (inputString.startsWith("nCr(0", cursorPosition - 5) ||
                    inputString.startsWith("nCr(1", cursorPosition - 5) ||
                    inputString.startsWith("nCr(2", cursorPosition - 5) ||
                    inputString.startsWith("nCr(3", cursorPosition - 5) ||
                    inputString.startsWith("nCr(4", cursorPosition - 5) ||
                    inputString.startsWith("nCr(5", cursorPosition - 5) ||
                    inputString.startsWith("nCr(6", cursorPosition - 5) ||
                    inputString.startsWith("nCr(7", cursorPosition - 5) ||
                    inputString.startsWith("nCr(8", cursorPosition - 5) ||
                    inputString.startsWith("nCr(9", cursorPosition - 5) ||
                    inputString.startsWith("nCr(-", cursorPosition - 5) ||
                    inputString.startsWith("nCr(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("nCr(", cursorPosition - 4) && inputString.startsWith("□,□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 4);
            } else if (inputString.startsWith("nCr(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(',',cursorPosition);
                move(index);
            } else if (inputString.startsWith("nCr(", cursorPosition - 4) && inputString.startsWith("□", cursorPosition)
                    && !inputString.startsWith("□", cursorPosition + 2)) {
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(",", cursorPosition) && (inputString.startsWith("nPr(0", cursorPosition - 5) ||
                    inputString.startsWith("nPr(1", cursorPosition - 5) ||
                    inputString.startsWith("nPr(2", cursorPosition - 5) ||
                    inputString.startsWith("nPr(3", cursorPosition - 5) ||
                    inputString.startsWith("nPr(4", cursorPosition - 5) ||
                    inputString.startsWith("nPr(5", cursorPosition - 5) ||
                    inputString.startsWith("nPr(6", cursorPosition - 5) ||
                    inputString.startsWith("nPr(7", cursorPosition - 5) ||
                    inputString.startsWith("nPr(8", cursorPosition - 5) ||
                    inputString.startsWith("nPr(9", cursorPosition - 5) ||
                    inputString.startsWith("nPr(-", cursorPosition - 5) ||
                    inputString.startsWith("nPr(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("nPr(", cursorPosition - 4) && inputString.startsWith("□,□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 4);
            } else if (inputString.startsWith("nPr(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(',',cursorPosition);
                move(index);
            } else if (inputString.startsWith("nPr(", cursorPosition - 4) && inputString.startsWith("□", cursorPosition)
                    && !inputString.startsWith("□", cursorPosition + 2)) {
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(",", cursorPosition) && (inputString.startsWith("lcm(0", cursorPosition - 5) ||
                    inputString.startsWith("lcm(1", cursorPosition - 5) ||
                    inputString.startsWith("lcm(2", cursorPosition - 5) ||
                    inputString.startsWith("lcm(3", cursorPosition - 5) ||
                    inputString.startsWith("lcm(4", cursorPosition - 5) ||
                    inputString.startsWith("lcm(5", cursorPosition - 5) ||
                    inputString.startsWith("lcm(6", cursorPosition - 5) ||
                    inputString.startsWith("lcm(7", cursorPosition - 5) ||
                    inputString.startsWith("lcm(8", cursorPosition - 5) ||
                    inputString.startsWith("lcm(9", cursorPosition - 5) ||
                    inputString.startsWith("lcm(-", cursorPosition - 5) ||
                    inputString.startsWith("lcm(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("lcm(", cursorPosition - 4) && inputString.startsWith("□,□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 4);
            } else if (inputString.startsWith("lcm(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(',',cursorPosition);
                move(index);
            } else if (inputString.startsWith("lcm(", cursorPosition - 4) && inputString.startsWith("□", cursorPosition)
                    && !inputString.startsWith("□", cursorPosition + 2)) {
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(",", cursorPosition) && (inputString.startsWith("hcf(0", cursorPosition - 5) ||
                    inputString.startsWith("hcf(1", cursorPosition - 5) ||
                    inputString.startsWith("hcf(2", cursorPosition - 5) ||
                    inputString.startsWith("hcf(3", cursorPosition - 5) ||
                    inputString.startsWith("hcf(4", cursorPosition - 5) ||
                    inputString.startsWith("hcf(5", cursorPosition - 5) ||
                    inputString.startsWith("hcf(6", cursorPosition - 5) ||
                    inputString.startsWith("hcf(7", cursorPosition - 5) ||
                    inputString.startsWith("hcf(8", cursorPosition - 5) ||
                    inputString.startsWith("hcf(9", cursorPosition - 5) ||
                    inputString.startsWith("hcf(-", cursorPosition - 5) ||
                    inputString.startsWith("hcf(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("hcf(", cursorPosition - 4) && inputString.startsWith("□,□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 4);
            } else if (inputString.startsWith("hcf(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(',',cursorPosition);
                move(index);
            } else if (inputString.startsWith("hcf(", cursorPosition - 4) && inputString.startsWith("□", cursorPosition)
                    && !inputString.startsWith("□", cursorPosition + 2)) {
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("round(0", cursorPosition - 7) ||
                    inputString.startsWith("round(1", cursorPosition - 7) ||
                    inputString.startsWith("round(2", cursorPosition - 7) ||
                    inputString.startsWith("round(3", cursorPosition - 7) ||
                    inputString.startsWith("round(4", cursorPosition - 7) ||
                    inputString.startsWith("round(5", cursorPosition - 7) ||
                    inputString.startsWith("round(6", cursorPosition - 7) ||
                    inputString.startsWith("round(7", cursorPosition - 7) ||
                    inputString.startsWith("round(8", cursorPosition - 7) ||
                    inputString.startsWith("round(9", cursorPosition - 7) ||
                    inputString.startsWith("round(-", cursorPosition - 7) ||
                    inputString.startsWith("round(.", cursorPosition - 7))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("round(", cursorPosition - 6) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 6, cursorPosition + 2);
            } else if (inputString.startsWith("round(", cursorPosition - 6) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith("√0", cursorPosition - 2) || inputString.startsWith("√1", cursorPosition - 2) ||
                    inputString.startsWith("√2", cursorPosition - 2) || inputString.startsWith("√3", cursorPosition - 2) ||
                    inputString.startsWith("√4", cursorPosition - 2) || inputString.startsWith("√5", cursorPosition - 2) ||
                    inputString.startsWith("√6", cursorPosition - 2) || inputString.startsWith("√7", cursorPosition - 2) ||
                    inputString.startsWith("√8", cursorPosition - 2) || inputString.startsWith("√9", cursorPosition - 2) ||
                    inputString.startsWith("√-", cursorPosition - 2) || inputString.startsWith("√.", cursorPosition - 2)) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            }
            // last character of a root index directly in front of √
            else if ((inputString.startsWith("0", cursorPosition - 1) || inputString.startsWith("1", cursorPosition - 1) ||
                    inputString.startsWith("2", cursorPosition - 1) || inputString.startsWith("3", cursorPosition - 1) ||
                    inputString.startsWith("4", cursorPosition - 1) || inputString.startsWith("5", cursorPosition - 1) ||
                    inputString.startsWith("6", cursorPosition - 1) || inputString.startsWith("7", cursorPosition - 1) ||
                    inputString.startsWith("8", cursorPosition - 1) || inputString.startsWith("9", cursorPosition - 1) ||
                    inputString.startsWith("-", cursorPosition - 1) || inputString.startsWith(".", cursorPosition - 1)) &&
                    !(inputString.startsWith("0", cursorPosition - 2) || inputString.startsWith("1", cursorPosition - 2) ||
                            inputString.startsWith("2", cursorPosition - 2) || inputString.startsWith("3", cursorPosition - 2) ||
                            inputString.startsWith("4", cursorPosition - 2) || inputString.startsWith("5", cursorPosition - 2) ||
                            inputString.startsWith("6", cursorPosition - 2) || inputString.startsWith("7", cursorPosition - 2) ||
                            inputString.startsWith("8", cursorPosition - 2) || inputString.startsWith("9", cursorPosition - 2) ||
                            inputString.startsWith(".", cursorPosition - 2)) &&
                    inputString.startsWith("√", cursorPosition) && !inputString.startsWith("(", cursorPosition + 1)) {
                // The character before the digit must not be a digit or dot, so only one-character
                // indexes qualify: "3√8" with the cursor at 1 becomes "□√8".
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("□√", cursorPosition - 2) && inputString.startsWith("□", cursorPosition)) {
                removeRange(cursorPosition - 2, cursorPosition + 1);
            } else if (inputString.startsWith("□", cursorPosition) && inputString.startsWith("√",cursorPosition - 1)
                    && !inputString.startsWith("□", cursorPosition - 2)) {
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("D2F(0", cursorPosition - 5) ||
                    inputString.startsWith("D2F(1", cursorPosition - 5) ||
                    inputString.startsWith("D2F(2", cursorPosition - 5) ||
                    inputString.startsWith("D2F(3", cursorPosition - 5) ||
                    inputString.startsWith("D2F(4", cursorPosition - 5) ||
                    inputString.startsWith("D2F(5", cursorPosition - 5) ||
                    inputString.startsWith("D2F(6", cursorPosition - 5) ||
                    inputString.startsWith("D2F(7", cursorPosition - 5) ||
                    inputString.startsWith("D2F(8", cursorPosition - 5) ||
                    inputString.startsWith("D2F(9", cursorPosition - 5) ||
                    inputString.startsWith("D2F(-", cursorPosition - 5) ||
                    inputString.startsWith("D2F(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("D2F(", cursorPosition - 4) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 2);
            } else if (inputString.startsWith("D2F(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("₁ⁿ∑xᵢ(0", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(1", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(2", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(3", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(4", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(5", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(6", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(7", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(8", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(9", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(-", cursorPosition - 7) ||
                    inputString.startsWith("₁ⁿ∑xᵢ(.", cursorPosition - 7))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("₁ⁿ∑xᵢ(", cursorPosition - 6) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 6, cursorPosition + 2);
            } else if (inputString.startsWith("₁ⁿ∑xᵢ(", cursorPosition - 6) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) &&
                    (inputString.startsWith("₁ⁿ∑xᵢ²(0", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(1", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(2", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(3", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(4", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(5", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(6", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(7", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(8", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(9", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(-", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ²(.", cursorPosition - 8))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("₁ⁿ∑xᵢ²(", cursorPosition - 7) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 7, cursorPosition + 2);
            } else if (inputString.startsWith("₁ⁿ∑xᵢ²(", cursorPosition - 7) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) &&
                    (inputString.startsWith("₁ⁿ∑xᵢ³(0", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(1", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(2", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(3", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(4", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(5", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(6", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(7", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(8", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(9", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(-", cursorPosition - 8) ||
                            inputString.startsWith("₁ⁿ∑xᵢ³(.", cursorPosition - 8))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("₁ⁿ∑xᵢ³(", cursorPosition - 7) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 7, cursorPosition + 2);
            } else if (inputString.startsWith("₁ⁿ∑xᵢ³(", cursorPosition - 7) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else if (inputString.startsWith(")", cursorPosition) &&
                    (inputString.startsWith("abs(0", cursorPosition - 5) ||
                            inputString.startsWith("abs(1", cursorPosition - 5) ||
                            inputString.startsWith("abs(2", cursorPosition - 5) ||
                            inputString.startsWith("abs(3", cursorPosition - 5) ||
                            inputString.startsWith("abs(4", cursorPosition - 5) ||
                            inputString.startsWith("abs(5", cursorPosition - 5) ||
                            inputString.startsWith("abs(6", cursorPosition - 5) ||
                            inputString.startsWith("abs(7", cursorPosition - 5) ||
                            inputString.startsWith("abs(8", cursorPosition - 5) ||
                            inputString.startsWith("abs(9", cursorPosition - 5) ||
                            inputString.startsWith("abs(-", cursorPosition - 5) ||
                            inputString.startsWith("abs(.", cursorPosition - 5))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("abs(", cursorPosition - 4) && inputString.startsWith("□)", cursorPosition)) {
                removeRange(cursorPosition - 4, cursorPosition + 2);
            } else if (inputString.startsWith("abs(", cursorPosition - 4) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            }
            // last digit of a single-digit exponent becomes a placeholder
            else if ((inputString.startsWith("e^0", cursorPosition - 3) ||
                    inputString.startsWith("e^1", cursorPosition - 3) ||
                    inputString.startsWith("e^2", cursorPosition - 3) ||
                    inputString.startsWith("e^3", cursorPosition - 3) ||
                    inputString.startsWith("e^4", cursorPosition - 3) ||
                    inputString.startsWith("e^5", cursorPosition - 3) ||
                    inputString.startsWith("e^6", cursorPosition - 3) ||
                    inputString.startsWith("e^7", cursorPosition - 3) ||
                    inputString.startsWith("e^8", cursorPosition - 3) ||
                    inputString.startsWith("e^9", cursorPosition - 3) ||
                    inputString.startsWith("e^-", cursorPosition - 3) ||
                    inputString.startsWith("e^.", cursorPosition - 3) ||
                    inputString.startsWith(")^0", cursorPosition - 3) ||
                    inputString.startsWith(")^1", cursorPosition - 3) ||
                    inputString.startsWith(")^2", cursorPosition - 3) ||
                    inputString.startsWith(")^3", cursorPosition - 3) ||
                    inputString.startsWith(")^4", cursorPosition - 3) ||
                    inputString.startsWith(")^5", cursorPosition - 3) ||
                    inputString.startsWith(")^6", cursorPosition - 3) ||
                    inputString.startsWith(")^7", cursorPosition - 3) ||
                    inputString.startsWith(")^8", cursorPosition - 3) ||
                    inputString.startsWith(")^9", cursorPosition - 3) ||
                    inputString.startsWith(")^-", cursorPosition - 3) ||
                    inputString.startsWith(")^.", cursorPosition - 3)) &&
                    !(inputString.startsWith("0", cursorPosition) ||
                            inputString.startsWith("1", cursorPosition) ||
                            inputString.startsWith("2", cursorPosition) ||
                            inputString.startsWith("3", cursorPosition) ||
                            inputString.startsWith("4", cursorPosition) ||
                            inputString.startsWith("5", cursorPosition) ||
                            inputString.startsWith("6", cursorPosition) ||
                            inputString.startsWith("7", cursorPosition) ||
                            inputString.startsWith("8", cursorPosition) ||
                            inputString.startsWith("9", cursorPosition) ||
                            inputString.startsWith(".", cursorPosition))) {
                // With "e^2+1" and the cursor at 3, the result is "e^□+1" with the cursor at 2.
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("e^", cursorPosition - 2) && inputString.startsWith("□", cursorPosition)) {
                removeRange(cursorPosition - 2, cursorPosition + 1);
            } else if (inputString.startsWith("e^", cursorPosition - 2) && !inputString.startsWith("□", cursorPosition)) {
                int length = countDigitsFrom(cursorPosition);
                removeRange(cursorPosition - 2, cursorPosition + length);
            } else if (inputString.startsWith(")", cursorPosition) && (inputString.startsWith("!(0", cursorPosition - 3) ||
                    inputString.startsWith("!(1", cursorPosition - 3) ||
                    inputString.startsWith("!(2", cursorPosition - 3) ||
                    inputString.startsWith("!(3", cursorPosition - 3) ||
                    inputString.startsWith("!(4", cursorPosition - 3) ||
                    inputString.startsWith("!(5", cursorPosition - 3) ||
                    inputString.startsWith("!(6", cursorPosition - 3) ||
                    inputString.startsWith("!(7", cursorPosition - 3) ||
                    inputString.startsWith("!(8", cursorPosition - 3) ||
                    inputString.startsWith("!(9", cursorPosition - 3) ||
                    inputString.startsWith("!(-", cursorPosition - 3) ||
                    inputString.startsWith("!(.", cursorPosition - 3))) {
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "□", right));
                inputField.setSelection(cursorPosition - 1);
            } else if (inputString.startsWith("!(", cursorPosition - 2) && inputString.startsWith("□", cursorPosition)) {
                removeRange(cursorPosition - 2, cursorPosition + 2);
            } else if (inputString.startsWith("!(", cursorPosition - 2) && !inputString.startsWith("□", cursorPosition)){
                int index = inputString.indexOf(')',cursorPosition);
                move(index);
            } else { // Normal delete operation
                // The fallback removes one character and moves the cursor back one.
                left = inputString.substring(0, cursorPosition - 1);
                right = inputString.substring(cursorPosition);
                inputField.setText(String.format("%s%s%s", left, "", right));
                inputField.setSelection(cursorPosition - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces, rather than inserts before, the one character left of the cursor, and puts the
     * cursor after the new text: "2+" with the cursor at 2 and text "-" becomes "2-" with the
     * cursor at 2. The steps match replaceBeforeCursor, and the cursor must not be at 0.
     */
    public final void insertBeforeCursor(String text) {
        String inputString = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();
        CharSequence cursorLeft = inputString.substring(0, cursorPosition - 1);
        CharSequence cursorRight = inputString.substring(cursorPosition);
        try {
            inputField.setText(String.format("%s%s%s", cursorLeft, text, cursorRight));
            inputField.setSelection(cursorPosition + text.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts text at the cursor, then leaves the cursor two characters before the end of the
     * inserted text: "√(□)" inserted at 0 leaves the cursor at 2, just before the box, which is
     * the character overwriteAfterCursor replaces.
     */
    public final void insertAndBackTwo(String text) {
        String inputString = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();
        String left = inputString.substring(0, cursorPosition);
        String right = inputString.substring(cursorPosition);
        try {
            inputField.setText(String.format("%s%s%s", left, text, right));
            inputField.setSelection(cursorPosition + text.length() - 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts text at the cursor and leaves the cursor three characters before the end of that
     * text: six characters inserted at 4 leave the cursor at 7.
     */
    public final void insertAndBackThree(String text) {
        String inputText = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();
        String left = inputText.substring(0, cursorPosition);
        String right = inputText.substring(cursorPosition);
        try {
            inputField.setText(String.format("%s%s%s", left, text, right));
            inputField.setSelection(cursorPosition + text.length() - 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a menu title whose first character is drawn as the icon. setBounds gives the drawable
     * its intrinsic size, since ImageSpan draws within the drawable's bounds; the first of the two
     * leading spaces carries the span and the second separates icon and label. Alignment 0 is
     * ImageSpan.ALIGN_BOTTOM and flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final CharSequence withIconSpan(Drawable drawable, String text) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString spannable = new SpannableString("  " + text);
        spannable.setSpan(new ImageSpan(drawable, 0), 0, 1, 33);
        return spannable;
    }

    /**
     * Plain insertion with the cursor moved past the text: "1+" with the cursor at 2 and text "3"
     * becomes "1+3" with the cursor at 3.
     */
    public final void insertAtCursor(String text) {
        String inputString = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();
        String left = inputString.substring(0, cursorPosition);
        String right = inputString.substring(cursorPosition);
        try {
            inputField.setText(String.format("%s%s%s", left, text, right));
            inputField.setSelection(cursorPosition + text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the two characters left of the cursor: "5×÷" with the cursor at 3 and text "÷"
     * becomes "5÷" with the cursor at 2. The cursor must be at 2 or beyond.
     */
    public final void replaceTwoBeforeCursor(String text) {
        String inputString = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();
        String left = inputString.substring(0, cursorPosition - 2);
        String right = inputString.substring(cursorPosition);
        try {
            inputField.setText(String.format("%s%s%s", left, text, right));
            inputField.setSelection(cursorPosition + text.length() - 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the one character left of the cursor: "5×" with the cursor at 2 and text "÷"
     * becomes "5÷" with the cursor at 2.
     */
    public final void replaceBeforeCursor(String text) {
        String inputString = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();
        String left = inputString.substring(0, cursorPosition - 1);
        String right = inputString.substring(cursorPosition);
        try {
            inputField.setText(String.format("%s%s%s", left, text, right));
            inputField.setSelection(cursorPosition + text.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the character left of the cursor into a box and leaves the cursor in front of the box.
     * It has no try, so an index error reaches deleteBeforeCursor's catch.
     */
    public final void replaceBeforeCursorWithPlaceholder() {
        String inputString = inputField.getText().toString();
        int cursorPosition = inputField.getSelectionStart();
        String left = inputString.substring(0, cursorPosition - 1);
        String right = inputString.substring(cursorPosition);
        inputField.setText(String.format("%s%s%s", left, "□", right));
        inputField.setSelection(cursorPosition - 1);
    }

    /**
     * Static entry into the private deleteBeforeCursor for code outside this class; the view
     * argument is not used.
     */
    public static void handleDeleteClick(MainActivity activity, View view) {
        activity.deleteBeforeCursor();
    }

    /**
     * nextChar loads the first character before parsing starts. After the top-level expression any
     * unread character means the text did not parse fully, and the exception names it: "5)" fails
     * with "Unexpected: )".
     */
    public final double evaluate(final String expressionStr) {
        Parser expressionParser = new Parser(expressionStr);
        expressionParser.nextChar();
        double ret = expressionParser.parseExpression();
        if (expressionParser.pos < expressionStr.length()) throw new RuntimeException("Unexpected: " + (char) expressionParser.ch);
        return ret;
    }
    /**
     * Recursive-descent evaluator that computes values while reading: parseExpression handles +
     * and -, parseTerm * and /, and parseFactor signs, brackets, numbers, function words and the
     * postfix operators, so postfix binds tighter than * and /. -2^2 is -(2^2) = -4, and 2^3^2 is
     * 2^9 = 512 because the exponent is read by a recursive parseFactor. It is an inner class
     * because the trig branches read topTextView.
     */
    class Parser {
        final String expressionStr;
        /**
         * pos starts at -1 so the first nextChar reads index 0; ch holds the current character, or
         * -1 past the end.
         */
        int pos = -1, ch;

        Parser(String expressionStr) {
            this.expressionStr = expressionStr;
        }

        void nextChar() {
            ch = (++pos < expressionStr.length()) ? expressionStr.charAt(pos) : -1;
        }

        /**
         * Spaces are skipped only here, before a comparison, so a space inside a number splits it:
         * "1 2" reads 1 and then fails on the unread 2. On no match ch stays as it was, so the
         * caller can try another character.
         */
        boolean eat(int charToEat) {
            while (ch == ' ') nextChar();
            if (ch == charToEat) {
                nextChar();
                return true;
            }
            return false;
        }

        /**
         * Left-associative: "8-3-2" is (8-3)-2 = 3.
         */
        double parseExpression() {
            double x = parseTerm();
            for (; ; ) {
                if (eat('+')) x += parseTerm(); // addition
                else if (eat('-')) x -= parseTerm(); // subtraction
                else return x;
            }
        }

        double parseFactor() {
            // Signs recurse, so "--3" is 3, and a sign applies to the whole factor including its
            // postfix, as in -2² = -4.
            if (eat('+')) return parseFactor(); // unary plus
            if (eat('-')) return -parseFactor(); // unary minus
            double x;
            // Position of the first character of this factor, after any signs and spaces consumed
            // above; numbers and names are cut out of the text from here.
            int startPos = this.pos;
            // A bracket holds a full expression. The ")" is eaten when present, but its absence is
            // not checked, so "(2+3" evaluates to 5.
            if (eat('(')) { // parentheses
                x = parseExpression();
                eat(')');
            } else if ((ch >= '0' && ch <= '9') || ch == '.') { // numbers
                while ((ch >= '0' && ch <= '9') || ch == '.') nextChar();
                x = Double.parseDouble(expressionStr.substring(startPos, this.pos));
            } else if (ch >= 'a' && ch <= 'z') { // functions
                while (ch >= 'a' && ch <= 'z') nextChar();
                String func = expressionStr.substring(startPos, this.pos);
                // The argument is a single factor, not a full expression. The rewrite removed the
                // function's opening bracket, so "sin(30)" arrives as "sin30)": the factor 30 is
                // read here and each branch below eats the trailing ")". Two-argument functions
                // read the second value with another parseFactor after eat(','). exp is the only
                // function that eats no ")", because "e^" is rewritten without any bracket ("e^2"
                // becomes "exp2").
                // The factorial's bracket group is read alone, so a postfix after it applies to
                // the factorial: "!(3)²" is 3!² = 36.
                if (func.equals("factorial") && eat('(')) {
                    x = parseExpression();
                    eat(')');
                } else x = parseFactor();
                // Square root; a negative radicand gives NaN. The rewrite of "√(" to "root"
                // reaches here whenever equalOnClick's own check for a minus at index 2 did not
                // match, as with a root later in the expression.
                if (func.equals("root")) {
                    x = Math.sqrt(x);
                    eat(')');
                }
                else if (func.equals("sininverse")) {
                    // Inverse trig results are converted to degrees unless the mode label contains
                    // "Rad": asin(0.5) gives about 30 in degree mode and about 0.5236 in radian
                    // mode.
                    if (topTextView.getText().toString().contains("Rad")) {
                        x = Math.asin(x);
                        eat(')');
                    } else {
                        x = Math.toDegrees(Math.asin(x));
                        eat(')');
                    }
                }
                else if (func.equals("sinh")) {
                        x = Math.sinh(x);
                        eat(')');
                }
                else if (func.equals("cosinverse")) {
                    if (topTextView.getText().toString().contains("Rad")) {
                        x = Math.acos(x);
                        eat(')');
                    } else {
                        x = Math.toDegrees(Math.acos(x));
                        eat(')');
                    }
                }
                else if (func.equals("cosh")) {
                    x = Math.cosh(x);
                    eat(')');
                }
                else if (func.equals("tanh")) {
                    x = Math.tanh(x);
                    eat(')');
                }
                else if (func.equals("taninverse")) {
                    if (topTextView.getText().toString().contains("Rad")) {
                        x = Math.atan(x);
                        eat(')');
                    } else {
                        x = Math.toDegrees(Math.atan(x));
                        eat(')');
                    }
                }
                else if (func.equals("logten")) {
                    x = Math.log10(x);
                    eat(')');
                }
                else if (func.equals("ln")) {
                    x = Math.log(x);
                    eat(')');
                }
                else if (func.equals("sin")) {
                    if (topTextView.getText().toString().contains("Rad")) {
                        x = Math.sin(x);
                        eat(')');
                    } else {
                        x = Math.sin(Math.toRadians(x));
                        eat(')');
                    }
                }
                else if (func.equals("cos")) {
                    if (topTextView.getText().toString().contains("Rad")) {
                        x = Math.cos(x);
                        eat(')');
                    } else {
                        x = Math.cos(Math.toRadians(x));
                        eat(')');
                    }
                }
                else if (func.equals("tan")) {
                    if (topTextView.getText().toString().contains("Rad")) {
                        x = Math.tan(x);
                        eat(')');
                    } else {
                        x = Math.tan(Math.toRadians(x));
                        eat(')');
                    }
                }
                else if (func.equals("cbrrt")) {
                    x = Math.cbrt(x);
                    eat(')');
                }
                else if (func.equals("exp")) x = Math.exp(x);
                else if (func.equals("round")) {
                    x = Math.round(x);
                    eat(')');
                }
                else if (func.equals("abs")) {
                    x = Math.abs(x);
                    eat(')');
                }
                else if (func.equals("degreetodec")) {
                    if (eat(',')) {
                        x = (x * 60 + parseFactor()) / 3600;
                        eat(')');
                    }
                }
                else if (func.equals("factorial")) {
                    // "!(5)" is rewritten to "factorial(5)", and the bracket group was read above.
                    // The loop multiplies x by x-1, x-2, … while the multiplier stays positive: 5
                    // gives 5*4*3*2*1 = 120, and 4.5 gives 4.5*3.5*2.5*1.5*0.5. A negative x skips
                    // the loop and is kept unchanged. The postfix operators below still apply.
                    double t = x - 1;
                    // Zero has no positive multipliers, so it is set to 1 here: !(0) is 1, and
                    // !(1) is 1 because its loop never runs.
                    if (x == 0) x = 1;
                    while (t > 0) {
                        x *= t;
                        t = t - 1;
                    }
                } else if (func.equals("poweroften")) {
                    // 10^309 exceeds Double.MAX_VALUE (about 1.8e308) and would become Infinity,
                    // so exponents above 308 are refused with a message. "10^(2)" arrives as
                    // "poweroften2)", and only that one bracket is eaten here.
                    if (x <= 308) {
                        x = Math.pow(10, x);
                        eat(')');
                    } else {
                        throw new RuntimeException("Too big power entered");
                    }
                }
                else if (func.equals("lcm")) {
                    if (eat(',')) {
                        double b = parseFactor();
                        if (x < 0 && b < 0) {
                            throw new RuntimeException("negative numbers entered in lcm");
                        } else if (x < 0) {
                            throw new RuntimeException("first number in lcm is negative");
                        } else if (b < 0) {
                            throw new RuntimeException("second number in lcm is negative");
                        } else if (x == 0 && b > 0) {
                            x = 0;
                        } else if (b == 0 && x > 0) {
                            x = 0;
                        } else {
                            double lcm = 0;
                            for (int i = 1; (i <= x && i <= b); i++) {
                                if (x % i == 0 && b % i == 0) {
                                    lcm = x * b / i;
                                }
                            }
                            x = lcm;
                        }
                        eat(')');
                    }
                }
                else if (func.equals("hcf")) {
                    if (eat(',')) {
                        double b = parseFactor();
                        if (x < 0 && b < 0) {
                            throw new RuntimeException("negative numbers entered in hcf");
                        } else if (x < 0) {
                            throw new RuntimeException("first number in hcf is negative");
                        } else if (b < 0) {
                            throw new RuntimeException("second number in hcf is negative");
                        } else if (x == 0 && b > 0) {
                            x = b;
                        } else if (b == 0 && x > 0) {
                            // hcf with zero is the other number
                        } else {
                            double hcf = 1;
                            for (int i = 1; (i <= x && i <= b); i++) {
                                if (x % i == 0 && b % i == 0) {
                                    hcf = i;
                                }
                            }
                            x = hcf;
                        }
                        eat(')');
                    }
                }
                else if (func.equals("ncr")) {
                    if (eat(',')) {
                        double ncr = 1;
                        double b = parseFactor();
                        if (x < b) {
                            throw new RuntimeException("r can not be grater than n");
                        } else if (x < 0 && b < 0) {
                            throw new RuntimeException("value of n and r can not be negative. please enter positive value");
                        } else if (x < 0) {
                            throw new RuntimeException("n can not be negative");
                        } else if (b < 0) {
                            throw new RuntimeException("r can not be negative");
                        } else {
                            for (int i = 1; i <= b; i++) { // Calculates nCr
                                ncr = ncr * x / i;
                                x = x - 1;
                            }
                            x = ncr;
                            eat(')');
                        }
                    }
                }
                else if (func.equals("mod")) {
                    if (eat(',')) {
                        double b = x;
                        double c = parseFactor();
                        x = b % c;
                        eat(')');
                    }
                }
                else if (func.equals("npr")) {
                    if (eat(',')) {
                        double npr = 1;
                        double b = parseFactor();
                        if (x < b) {
                            throw new RuntimeException("r can not be grater than n");
                        } else if (x < 0 && b < 0) {
                            throw new RuntimeException("n and r can not be negative");
                        } else if (x < 0) {
                            throw new RuntimeException("n can not be negative");
                        } else if (b < 0) {
                            throw new RuntimeException("r can not be negative");
                        } else {
                            for (int i = 1; i <= b; i++) { // Calculates nPr
                                npr = npr * x;
                                x = x - 1;
                            }
                            x = npr;
                            eat(')');
                        }
                    }
                }
                else if (func.equals("fraction")) {
                    if (eat(',')) {
                        double b = parseFactor();
                        x = x / b;
                        eat(')');
                    }
                }
                else if (func.equals("summ")) {
                    x = x * (x + 1) / 2;
                    eat(')');
                }
                else if (func.equals("squaresumm")) {
                    x = x * (x + 1) * (2 * x + 1) / 6;
                    eat(')');
                }
                else if (func.equals("cubesumm")) {
                    x = x * x * (x + 1) * (x + 1) / 4;
                    eat(')');
                }
                else if (func.equals("hypo")) {
                    if (eat(',')) {
                        double b = x;
                        double c = parseFactor();
                        x = Math.hypot(b, c);
                        eat(')');
                    }
                }
                else {
                    throw new RuntimeException("Unknown function: " + func);
                }
            } else {
                // Any other character where a factor is needed, such as an operator at the start,
                // fails here: "*2" gives "Unexpected: *".
                throw new RuntimeException("Unexpected: " + (char) ch);
            }
            //for power
            if (eat('^')) x = Math.pow(x,parseFactor());
            if (eat('²')) x = x * x;
            if (eat('³')) x = x * x * x;
            //for root
            if (eat('√')) {
                double r = 1 / x;
                x = Math.pow(parseFactor(), r);
            }
            //for inverse
            if (eat('⁻') && eat('¹')) x = 1 / x;
            return x;
        }

        /**
         * Left-associative: "8/4/2" is 1. Division by zero does not throw; 1/0 gives Infinity,
         * which the default display shows as its too-big message.
         */
        double parseTerm() {
            double x = parseFactor();
            for (; ; ) {
                if (eat('*')) x *= parseFactor(); // multiplication
                else if (eat('/')) x /= parseFactor(); // division
                else return x;
            }
        }
    }
    /**
     * Counts the run of digits and dots that starts at cursorPosition. With "2.5+1" after the
     * cursor it returns 3.
     */
    public final int countDigitsFrom(int cursorPosition) {
        // A leading sign is not counted, so "-3" gives 0; a position past the end of the text
        // makes substring throw.
        String inputString = inputField.getText().toString().substring(cursorPosition);
        int count = 0;
        for (int i = 0; i < inputString.length(); i++) {
            if (inputString.charAt(i) == '.' || Character.isDigit(inputString.charAt(i))) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    // Removes the characters between start and end and puts the cursor at start
    private void removeRange(int start, int end) {
        // start must lie between 0 and end, and end within the text, or substring throws;
        // deleteBeforeCursor's catch then leaves the text unchanged.
        String inputString = inputField.getText().toString();
        String left = inputString.substring(0, start);
        String right = inputString.substring(end);
        inputField.setText(String.format("%s%s%s", left, "", right));
        inputField.setSelection(start);
    }

    /**
     * Only moves the cursor. deleteBeforeCursor passes indexOf results, and -1 (nothing found)
     * makes setSelection throw.
     */
    private void move(int index) {
        inputField.setSelection(index);
    }
    /**
     * A 40 ms pulse when the VibrateMode preference is on; the preference is read on every press,
     * so a change takes effect at once. Any failure, such as a missing vibrate permission, is
     * printed and the press continues.
     */
    public final void vibrateIfEnabled() {
        try {
            if (settings.prefs.getBoolean("VibrateMode", false)) {
                vibrator.vibrate(40);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the MainBackP count equals one of the listed values exactly; onCreate's SDK
     * callback uses it to decide whether to create an interstitial with BackoffAdListener.
     */
    public final boolean isInterstitialAdEligible() {
        return settings.getMainBackP() == 7 || settings.getMainBackP() == 10 || settings.getMainBackP() == 13 || settings.getMainBackP() == 15 ||
                settings.getMainBackP() == 18 || settings.getMainBackP() == 22 ||
                settings.getMainBackP() == 25 || settings.getMainBackP() == 27 || settings.getMainBackP() == 30 || settings.getMainBackP() == 34 ||
                settings.getMainBackP() == 39 || settings.getMainBackP() == 41 ||
                settings.getMainBackP() == 44 || settings.getMainBackP() == 48;
    }

    /**
     * True only when the AllResult count equals one of the listed values, so from 99 on it never
     * holds. equalOnClick calls it before advancing the count, and onCreate's SDK callback uses it
     * to create an interstitial with AdRetryListener.
     */
    public final boolean isInterstitialAdEligibleByCount() {
        return settings.getAllResult() == 5 || settings.getAllResult() == 11 ||
                settings.getAllResult() == 16 || settings.getAllResult() == 20 ||
                settings.getAllResult() == 23 || settings.getAllResult() == 27 ||
                settings.getAllResult() == 31 || settings.getAllResult() == 34 ||
                settings.getAllResult() == 39 || settings.getAllResult() == 41 ||
                settings.getAllResult() == 45 || settings.getAllResult() == 50 ||
                settings.getAllResult() == 54 || settings.getAllResult() == 59 ||
                settings.getAllResult() == 63 || settings.getAllResult() == 68 ||
                settings.getAllResult() == 72 || settings.getAllResult() == 75 ||
                settings.getAllResult() == 80 || settings.getAllResult() == 84 ||
                settings.getAllResult() == 88 || settings.getAllResult() == 93 ||
                settings.getAllResult() == 98;
    }

    /**
     * Creates a new interstitial, replacing any in the field, with a listener that shows it as
     * soon as it loads and retries failed loads; nothing reloads after the ad is displayed or
     * hidden.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd( getResources().getString(R.string.maxInsId), MainActivity.this );
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd maxAd)
            {
                // Reset retry attempt and show the ad
                retryCount = 0;
                // showAd goes through the field, which refers to this same instance unless another
                // creation has replaced it in the meantime.
                interstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error)
            {
                // Retry with exponentially growing delay, capped at 64 seconds
                retryCount++;
                // The delay in seconds is 2 to the power of the failure count, with the exponent
                // capped at 6: failures 1, 2 and 3 wait 2, 4 and 8 seconds, and the sixth and
                // later wait 64.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

                // One Handler, made at the first failure, carries every retry, so onDestroy
                // clears all pending work.
                if (retryHandler == null) retryHandler= new Handler();
                // The posted lambda reads the interstitialAd field when it runs, so it loads
                // whichever instance the field holds at that moment.
                retryHandler.postDelayed(() -> interstitialAd.loadAd(), delayMillis);
            }

            // Display, hide, click and display-failure events are ignored.
            @Override
            public void onAdDisplayed(MaxAd maxAd) {}

            @Override
            public void onAdHidden(MaxAd maxAd) { }

            @Override
            public void onAdClicked(MaxAd maxAd) {}

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {}
        });
        // Starts the first load; the listener above handles every result from here on.
        interstitialAd.loadAd();
    }
}
