/*
 * Shows the help and FAQ screen, themed from flags read straight from the "ScAppSpFile"
 * preferences, and may show a banner ad. onCreate applies the theme before inflating and wires the
 * toolbar and back button. Only when the stored "AllResult" count is above zero does it initialize
 * the ad SDK and load the banner after a 100 ms delay. The banner and the delay handler are kept
 * in fields so onDestroy can cancel a pending load and destroy the banner. The options menu adds
 * ten numbered entries, which onOptionsItemSelected turns into screen changes, a share sheet or
 * store pages.
 */
package com.brisavio.scientificcalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.calc.ui.QuietMaxAdListener;

public class HelpActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Null until the ad SDK reports that it is initialized, and stays null when ads are skipped;
     * onDestroy checks for that.
     */
    public MaxAdView bannerAd;
    /**
     * Created inside the SDK callback; onDestroy uses it to drop the delayed load.
     */
    public Handler handler;


    public static final int INDEX_ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve the SharedPreferences object
        SharedPreferences sharedPreferences = getSharedPreferences("ScAppSpFile", Context.MODE_PRIVATE);
        // Each key defaults to false when it is missing, so on a fresh install none is set and no
        // setTheme call is made.
        Boolean storedBoolean = sharedPreferences.getBoolean("NightMode", false);
        Boolean storedBooleanGtm = sharedPreferences.getBoolean("GreenThemeMode", false);
        Boolean storedBooleanPtm = sharedPreferences.getBoolean("PinkThemeMode", false);
        Boolean storedBooleanNtm = sharedPreferences.getBoolean("NavyThemeMode", false);
        Boolean storedBooleanDtm = sharedPreferences.getBoolean("DefaultThemeMode", false);

        // The first true flag wins, in the order night, green, pink, navy, default. This runs
        // before setContentView so the layout inflates with that theme.
        if (storedBoolean){
            setTheme(R.style.nightTheme);
        }
        else if (storedBooleanGtm) {
            setTheme(R.style.greenTheme);
        }
        else if (storedBooleanPtm) {
            setTheme(R.style.pinkTheme);
        }
        else if(storedBooleanNtm) {
            setTheme(R.style.navyTheme);
        }
        else if(storedBooleanDtm) {
            setTheme(R.style.defaultTheme);
        }

        setContentView(R.layout.activity_help);

        toolbar = findViewById(R.id.helpToolbar);
        TextView btnBack = findViewById(R.id.btnBack);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if setSupportActionBar did not provide an action bar. Hiding
        // the title leaves the toolbar to the layout's own views.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        btnBack.setOnClickListener(v -> finish());

        // Zero, the default when the key is missing, skips the whole ad block and leaves bannerAd
        // null.
        int allResult = sharedPreferences.getInt("AllResult", 0);

        if (allResult > INDEX_ZERO){
            // The mediation provider is set before initializeSdk so the SDK starts with it.
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // Banner
                    bannerAd = findViewById( R.id.maxBannerAdView );
                    // The banner view is looked up only after initialization succeeds, and it gets
                    // a listener before any load is requested.
                    bannerAd.setListener( new QuietMaxAdListener() );

                    // Run after a short delay
                    handler = new Handler();
                    // new Handler() binds to the looper of the thread running this callback. The
                    // load runs 100 ms later unless onDestroy removes it first.
                    handler.postDelayed(() -> bannerAd.loadAd(), 100L);

                }
            } );
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);

        // The numbering differs from the other screens: here 3 is the age calculator and 4 the
        // formulas, and there is no entry for this help screen itself.
        menu.add(INDEX_ZERO, 1, 1, "Main Calculator");
        menu.add(INDEX_ZERO, 2, 2, "Unit Converter");
        menu.add(INDEX_ZERO, 3, 3, "Age Calculator");
        menu.add(INDEX_ZERO, 4, 4, "Important Formulas");
        menu.add(INDEX_ZERO, 5, 5, "BMI Calculator");
        menu.add(INDEX_ZERO, 6, 6, "Calculation History");
        menu.add(INDEX_ZERO, 7, 7, "Settings");
        menu.add(INDEX_ZERO, 8, 8, "Share this App");
        menu.add(INDEX_ZERO, 9, 9, "Rate this App");
        menu.add(INDEX_ZERO, 10, 10, "More Apps");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing all callbacks with a null token cancels a pending loadAd, so no load starts
            // on a banner that the next lines destroy.
            handler.removeCallbacksAndMessages(null);
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Each id is tested in its own if, and every path still returns the base class result at
        // the end.
        if (item.getItemId() == 1){
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }

        if (item.getItemId() == 2){
            Intent intent = new Intent(getApplicationContext(), UnitConverterActivity.class);
            startActivity(intent);
            finish();
        }

        if (item.getItemId() == 3){
            Intent intent = new Intent(getApplicationContext(), AgeCalculatorActivity.class);
            startActivity(intent);
            finish();
        }

        if (item.getItemId() == 4){
            Intent intent = new Intent(getApplicationContext(), ImportantFormulaActivity.class);
            startActivity(intent);
            finish();
        }

        if (item.getItemId() == 5){
            Intent intent = new Intent(getApplicationContext(), BMICalculatorActivity.class);
            startActivity(intent);
            finish();
        }

        if (item.getItemId() == 6){
            Intent intent = new Intent(getApplicationContext(), HistoryActivity.class);
            startActivity(intent);
            finish();
        }


        if (item.getItemId() == 7){
            Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(intent);
            finish();
        }

        // Text share wrapped in a chooser; this screen finishes right after starting it.
        if (item.getItemId() == 8){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download this awesome multi-functional Scientific Calculator App: https://play.google.com/store/apps/details?id=com.example.scientificcalculator");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Scientific Calculator");
            sendIntent.setType("text/plain");

            Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
            startActivity(shareIntent);
            finish();
        }

        if (item.getItemId() == 9){
            // If startActivity throws, for example because no app can open the link, finish() is
            // skipped and the user stays here with a printed trace.
            try {
                Uri moreUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.scientificcalculator");
                Intent intent = new Intent(Intent.ACTION_VIEW, moreUri);
                startActivity(intent);
                finish();
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }

        if (item.getItemId() == 10){
            try {
                Uri moreUri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                Intent intent = new Intent(Intent.ACTION_VIEW, moreUri);
                startActivity(intent);
                finish();
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
