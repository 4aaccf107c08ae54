/*
 * Tests HistoryActivity against the rows saved by MainActivity: openHistoryAfter evaluates
 * expressions with MainActivityTest.eval and then builds the history screen, which lists the
 * stored entries. row renders a single adapter row and reads one TextView from it. longPress calls
 * the long-click listener and returns the dialog it shows, and click presses a dialog button and
 * returns the next intent the activity started. Deleting restarts HistoryActivity with a new
 * intent instead of refreshing in place, so the tests build a fresh activity from that intent to
 * see what changed.
 */
package com.brisavio.scientificcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    static HistoryActivity openHistoryAfter(String... inputs) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String input : inputs) MainActivityTest.eval(main, input);
        // The history activity is built only after the evaluations, so its list holds the rows
        // they saved.
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    static String row(HistoryActivity h, int position, int id) {
        // Passing null as the convert view makes the adapter build a new row view for the
        // position.
        View item = h.listView.getAdapter().getView(position, null, h.listView);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    static AlertDialog longPress(HistoryActivity h, int position) {
        ListAdapter adapter = h.listView.getAdapter();
        // The listener is called directly with a null view; only the list, the position and the
        // adapter's item id are supplied.
        h.listView.getOnItemLongClickListener().onItemLongClick(h.listView, null, position, adapter.getItemId(position));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static Intent click(HistoryActivity h, AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Draining the main looper lets the dialog's posted work, including startActivity, finish
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(h).getNextStartedActivity();
    }

    @Test
    public void listShowsTheMainScreenResultsNewestFirst() {
        // Three evaluations give three rows. Position 0 is the newest ("9-4", id 3) and position 2
        // is the oldest ("1+1").
        HistoryActivity h = openHistoryAfter("1+1", "2×3", "9-4");
        assertEquals(3, h.listView.getAdapter().getCount());
        assertEquals("9-4", row(h, 0, R.id.input));
        assertEquals("= 5", row(h, 0, R.id.output));
        assertEquals("3", row(h, 0, R.id.id));
        assertTrue(row(h, 0, R.id.date).length() > 0);
        assertEquals("1+1", row(h, 2, R.id.input));
        assertEquals(View.GONE, h.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void deleteOneRowThroughTheDialog() {
        HistoryActivity h = openHistoryAfter("1+1", "2×3", "9-4");
        // Long-pressing position 1 targets "2×3", and the positive button deletes that row alone,
        // leaving the newest and the oldest in order.
        Intent again = click(h, longPress(h, 1), DialogInterface.BUTTON_POSITIVE);
        assertEquals(HistoryActivity.class.getName(), again.getComponent().getClassName());
        HistoryActivity shown = Robolectric.buildActivity(HistoryActivity.class, again).setup().get();
        assertEquals(2, shown.listView.getAdapter().getCount());
        assertEquals("9-4", row(shown, 0, R.id.input));
        assertEquals("1+1", row(shown, 1, R.id.input));
    }

    @Test
    public void deleteAllRowsReplacesTheScreen() {
        HistoryActivity h = openHistoryAfter("1+1", "2×3");
        AlertDialog dialog = longPress(h, 0);
        Intent again = click(h, dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button deletes every row and restarts the screen with
        // FLAG_ACTIVITY_CLEAR_TOP set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        HistoryActivity shown = Robolectric.buildActivity(HistoryActivity.class, again).setup().get();
        assertEquals(0, shown.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void cancelAndBackControl() {
        HistoryActivity h = openHistoryAfter("1+1");
        AlertDialog dialog = longPress(h, 0);
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // The neutral button only closes the dialog, so the single stored entry remains.
        click(h, dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, h.dbHelper.getEntryCount());
        h.findViewById(R.id.btnBack).performClick();
        assertTrue(h.isFinishing());
    }
}
