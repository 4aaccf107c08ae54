/*
 * Lists saved calculations from the "histTable" table, newest first, in the user's chosen theme.
 * onCreate opens the database through HistoryDatabaseHelper, stores it in the helper's db field,
 * queries four columns and binds the cursor to the list through SimpleCursorAdapter, then gives a
 * long-click listener this activity. onDestroy closes the adapter's cursor and then the helper, so
 * the cursor must stay attached to the list's adapter until then. The options menu follows the
 * same numbered pattern as the other screens, with its own id assignments.
 */
package com.brisavio.scientificcalculator;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.calc.ui.AppPreferences;
import app.calc.ui.HistoryDatabaseHelper;
import app.calc.ui.HistoryLongClickListener;

public class HistoryActivity extends AppCompatActivity {

    public ListView listView;

    public HistoryDatabaseHelper dbHelper;

    public static final int INDEX_ZERO = 0;
    /**
     * Read once in onCreate to pick the theme before inflation.
     */
    public AppPreferences themePrefs;

    /**
     * Cursor columns bound to the row layout: the entry at index i is shown in viewIds[i], so
     * "hist_input" goes to R.id.input. Both arrays must keep the same length and order, and
     * SimpleCursorAdapter also requires the "_id" column.
     */
    public final String[] columns = new String[]{
            "_id",
            "hist_input",
            "hist_output",
            "dates"
    };

    public final int[] viewIds = new int[]{R.id.id, R.id.input, R.id.output, R.id.date
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        themePrefs = new AppPreferences(this);

        // The first true flag wins; with none set, the activity keeps its declared theme.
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

        setContentView(R.layout.activity_history);

        listView = findViewById(R.id.historyListView);
        View emptyView = findViewById(R.id.emptyView);
        // The list shows emptyView instead of rows whenever the adapter reports zero items, for
        // example when the query returns no rows.
        listView.setEmptyView(emptyView);

        Toolbar toolbar = findViewById(R.id.historyToolbar);
        TextView btnBack = findViewById(R.id.btnBack);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        dbHelper = new HistoryDatabaseHelper(this);
        // The open database is kept in the helper's public db field rather than a local; onDestroy
        // later calls dbHelper.close().
        dbHelper.db = dbHelper.getWritableDatabase();
        String[] queryColumns = {"_id", "hist_input", "hist_output", "dates"};
        // Newest entries first
        Cursor cursor = dbHelper.db.query("histTable", queryColumns, null, null, null, null, "_id DESC");

        if (cursor != null) {
            cursor.moveToFirst();
        }

        // FLAG_REGISTER_CONTENT_OBSERVER makes the adapter watch the cursor for content changes.
        // The history_list_items layout must contain all four view ids.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.history_list_items, cursor, columns, viewIds, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        adapter.notifyDataSetChanged();
        // Set adapter
        listView.setAdapter(adapter);

        // Item - LongClick
        listView.setOnItemLongClickListener(new HistoryLongClickListener(this));

        btnBack.setOnClickListener(v -> finish());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the list's cursor and the database opened in onCreate.
        ((SimpleCursorAdapter) listView.getAdapter()).getCursor().close();
        dbHelper.close();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);

        // Here id 6 opens the help screen and there is no entry for history itself; change this
        // list and the dispatch below together.
        menu.add(INDEX_ZERO, 1, 1, "Main Calculator");
        menu.add(INDEX_ZERO, 2, 2, "Unit Converter");
        menu.add(INDEX_ZERO, 3, 3, "Important Formulas");
        menu.add(INDEX_ZERO, 4, 4, "Age Calculator");
        menu.add(INDEX_ZERO, 5, 5, "BMI Calculator");
        menu.add(INDEX_ZERO, 6, 6, "How to use?/FAQs");
        menu.add(INDEX_ZERO, 7, 7, "Settings");
        menu.add(INDEX_ZERO, 8, 8, "Share this App");
        menu.add(INDEX_ZERO, 9, 9, "Rate this App");
        menu.add(INDEX_ZERO, 10, 10, "More Apps");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Each id is tested in its own if, and every path falls through to the base class result.
        if (item.getItemId() == 1){
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Finishing means Back from the new screen skips the history list, and onDestroy then
            // closes the cursor and database.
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
            Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
            startActivity(intent);
            finish();
        }


        if (item.getItemId() == 7){
            Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(intent);
            finish();
        }

        // Plain-text share through a chooser, after which this screen finishes.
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
            // skipped and the trace is printed.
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
