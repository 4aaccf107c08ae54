/*
 * Robolectric tests that every navigation menu in the app opens what its item titles name. For the
 * main screen, the popup is opened fresh for each of its 11 item ids. Each title must carry one
 * inline icon, and its click listener is fired directly. The intent that gets started is reduced
 * by target to a screen class name or a marker string, then compared with the NAMED entry for that
 * title. checkOptionsMenu does the same for other screens' toolbar menus, calling
 * onOptionsItemSelected and also requiring the screen to be finishing afterwards.
 */
package com.brisavio.scientificcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** What each menu title names: a screen, or the action of the intent it sends. */
    static final Map<String, String> NAMED = new HashMap<>();
    static {
        // Keys must equal the menu titles exactly after trimming; a title with no entry gives null
        // and fails the comparison.
        NAMED.put("Main Calculator", MainActivity.class.getName());
        NAMED.put("Unit Converter", UnitConverterActivity.class.getName());
        NAMED.put("Important Formulas", ImportantFormulaActivity.class.getName());
        NAMED.put("Age Calculator", AgeCalculatorActivity.class.getName());
        NAMED.put("BMI Calculator", BMICalculatorActivity.class.getName());
        NAMED.put("Calculation History", HistoryActivity.class.getName());
        NAMED.put("How to use?/FAQs", HelpActivity.class.getName());
        NAMED.put("Settings", SettingsActivity.class.getName());
        NAMED.put("About", AboutActivity.class.getName());
        NAMED.put("Share this App", Intent.ACTION_CHOOSER);
        // These two values are not intent fields but markers returned by target for a view intent,
        // chosen by whether its URI contains "/developer?".
        NAMED.put("Rate this App", "store:details");
        NAMED.put("More Apps", "store:developer");
    }

    /**
     * An explicit intent gives its component class name; a chooser gives ACTION_CHOOSER once its
     * wrapped intent is confirmed as text/plain; anything else must be a view intent. If nothing
     * was started the intent is null, and the first call throws, failing the test.
     */
    static String target(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent().getClassName();
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", shared.getType());
            return Intent.ACTION_CHOOSER;
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // For example, a data string containing "/developer?" gives "store:developer", and any
        // other view URI gives "store:details"; a view intent without data throws here.
        return intent.getDataString().contains("/developer?") ? "store:developer" : "store:details";
    }

    @Test
    public void mainMenuItemsShowIconsAndDoWhatTheyName() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // The size is read from the first popup, and the loop below assumes its items use ids 1 to
        // 11; a missing id makes findItem return null, and the next line throws.
        assertEquals(11, menu.size());
        for (int id = 1; id <= 11; id++) {
            // The popup is shown again on every round and re-fetched, so the listener fired below
            // belongs to the popup currently shown.
            a.menuButton.performClick();
            popup = ShadowPopupMenu.getLatestPopupMenu();
            MenuItem item = popup.getMenu().findItem(id);
            Spanned title = (Spanned) item.getTitle();
            // The cast requires the title to be a Spanned, so a plain-string title fails with
            // ClassCastException rather than an assertion.
            assertEquals(1, title.getSpans(0, title.length(), ImageSpan.class).length);
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            // These two items show a confirmation dialog first; no intent exists until its
            // positive button is pressed and the main looper has run the posted work.
            if (id == 8 || id == 9) {
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent started = shadowOf(a).getNextStartedActivity();
            // The trimmed title is both the failure message and the NAMED key, so a mismatch
            // reports which item went wrong.
            assertEquals(title.toString().trim(), NAMED.get(title.toString().trim()), target(started));
        }
    }

    /**
     * Each item is selected directly through onOptionsItemSelected, without opening the overflow.
     * The started intent must match NAMED, and the activity must be finishing.
     */
    static void checkOptionsMenu(Class<? extends Activity> screen, int count, int toolbarId) {
        Activity a = Robolectric.buildActivity(screen).setup().visible().get();
        // Work posted during setup runs before the toolbar's menu is read, so its items are
        // present when counted.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) a.findViewById(toolbarId)).getMenu();
        assertEquals(count, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            a.onOptionsItemSelected(item);
            String title = item.getTitle().toString();
            // The message is prefixed with the screen's simple name, for example "HistoryActivity:
            // Settings", because the same titles repeat across screens.
            assertEquals(screen.getSimpleName() + ": " + title, NAMED.get(title), target(shadowOf(a).getNextStartedActivity()));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void historyOptionsMenu() {
        checkOptionsMenu(HistoryActivity.class, 10, R.id.historyToolbar);
    }

    @Test
    public void helpOptionsMenu() {
        checkOptionsMenu(HelpActivity.class, 10, R.id.helpToolbar);
    }

    @Test
    public void aboutOptionsMenu() {
        // About lists 11 items, one more than the other four screens checked here.
        checkOptionsMenu(AboutActivity.class, 11, R.id.aboutToolbar);
    }

    @Test
    public void ageOptionsMenu() {
        checkOptionsMenu(AgeCalculatorActivity.class, 10, R.id.ageToolbar);
    }

    @Test
    public void bmiOptionsMenu() {
        checkOptionsMenu(BMICalculatorActivity.class, 10, R.id.bmiToolbar);
    }
}
