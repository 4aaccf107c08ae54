/*
 * Shows the About screen in the theme chosen in AppPreferences, with a back control, a link to the
 * privacy screen and an options menu. onCreate applies the theme, inflates the layout and wires
 * the toolbar and click handlers. onCreateOptionsMenu adds eleven numbered entries, and
 * onOptionsItemSelected maps each number to another screen, a share sheet or a store page,
 * finishing this screen after most of them. The numeric ids belong to this class alone, so the two
 * menu methods must be edited together.
 */
package com.brisavio.scientificcalculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.calc.ui.AppPreferences;

public class AboutActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView btnBack;
    /**
     * Group id given to every menu.add call below, so all added entries share group 0.
     */
    public static final int INDEX_ZERO = 0;
    /**
     * Read once in onCreate to choose the theme before any view is inflated.
     */
    public AppPreferences themePrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        themePrefs = new AppPreferences(this);

        // Flags are checked in a fixed order and the first true one wins, so with night and green
        // both set the night theme applies. If none is set, setTheme is not called and the
        // activity keeps its declared theme.
        if (themePrefs.getNightMode()){
            setTheme(R.style.nightTheme);
        }
        else if (themePrefs.getGreenThemeMode()) {
            setTheme(R.style.greenTheme);
        }
        else if (themePrefs.getPinkThemeMode()) {
            setTheme(R.style.pinkTheme);
        }
        else if(themePrefs.getNavyThemeMode()) {
            setTheme(R.style.navyTheme);
        }
        else if(themePrefs.getDefaultThemeMode()) {
            setTheme(R.style.defaultTheme);
        }

        // Inflating after setTheme is what makes the views pick up the chosen style; swapping
        // these two steps would draw them in the declared theme instead.
        setContentView(R.layout.activity_about);

        toolbar = findViewById(R.id.aboutToolbar);
        btnBack = findViewById(R.id.btnBack);
        toolbar = findViewById(R.id.aboutToolbar);
        LinearLayout linearLayout = findViewById(R.id.idAboutLayout);
        TextView copyRightTextView = findViewById(R.id.tvDesc);

        setSupportActionBar(toolbar);
        // requireNonNull throws at once if no action bar was installed. With the title display off
        // and both strings blanked, the toolbar shows only what the layout puts in it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        toolbar.setTitle("");
        toolbar.setSubtitle("");

        btnBack.setOnClickListener(v -> finish());
        // Opens the privacy screen on top of this one without finishing, so Back returns here.
        findViewById(R.id.tvPrivacyLink).setOnClickListener(v -> startActivity(new Intent(this, PrivacyActivity.class)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The numbered entries below are added to the same menu that options_menu fills.
        getMenuInflater().inflate(R.menu.options_menu, menu);

        // Each entry uses one number for both id and order, and the id is what
        // onOptionsItemSelected compares. For example, id 3 opens the formulas screen here, while
        // the help screen uses 3 for the age calculator.
        menu.add(INDEX_ZERO, 1, 1, "Main Calculator");
        menu.add(INDEX_ZERO, 2, 2, "Unit Converter");
        menu.add(INDEX_ZERO, 3, 3, "Important Formulas");
        menu.add(INDEX_ZERO, 4, 4, "Age Calculator");
        menu.add(INDEX_ZERO, 5, 5, "BMI Calculator");
        menu.add(INDEX_ZERO, 6, 6, "Calculation History");
        menu.add(INDEX_ZERO, 7, 7, "How to use?/FAQs");
        menu.add(INDEX_ZERO, 8, 8, "Settings");
        menu.add(INDEX_ZERO, 9, 9, "Share this App");
        menu.add(INDEX_ZERO, 10, 10, "Rate this App");
        menu.add(INDEX_ZERO, 11, 11, "More Apps");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Each id gets its own if instead of an else chain, and every path ends in the super call,
        // so even handled items return the base class result.
        if (item.getItemId() == 1){
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // finish() removes this screen from the back stack, so Back from the opened screen
            // does not return to About.
            finish();
        }

        if (item.getItemId() == 2){
            Intent intent = new Intent(getApplicationContext(), UnitConverterActivity.class);
            startActivity(intent);
            finish();
        }

        if (item.getItemId() == 3){
            Intent intent = new Intent(getApplicationContext(), ImportantFormulaActivity.class);
            startActivity(intent);
            finish();
        }

        if (item.getItemId() == 4){
            Intent intent = new Intent(getApplicationContext(), AgeCalculatorActivity.class);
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
            Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
            startActivity(intent);
            finish();
        }

        if (item.getItemId() == 8){
            Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(intent);
            finish();
        }

        // Builds a plain-text share intent with a subject and message and wraps it in a chooser so
        // the user picks the receiving app; this screen then closes.
        if (item.getItemId() == 9){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download this awesome multi-functional Scientific Calculator App: https://play.google.com/store/apps/details?id=com.example.scientificcalculator");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Scientific Calculator");
            sendIntent.setType("text/plain");

            Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
            startActivity(shareIntent);
            finish();
        }

        if (item.getItemId() == 10){
            // If no app can handle the view intent, startActivity throws before finish() runs, so
            // the trace is printed and the user stays on this screen.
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

        // Works like item 10 but opens the developer's store listing instead of the app's.
        if (item.getItemId() == 11){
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
