/*
 * Robolectric test of SuggestionFilter and SuggestionsAdapter against a local content provider
 * registered under the authority "words". Filtering "sin" must publish a cursor with the two
 * matching rows, and convertResultToString must give the text column of the current row. Once the
 * text view is gone, a later query must publish a count of 0 and leave the adapter holding the
 * cursor it had. filterAndWait connects the filter's worker thread to the paused main looper.
 */
package cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SuggestionFilterTest {

    /** Suggestions that start with the query. */
    public static class WordsProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each row holds its index as _id and the word in the standard suggestion text column.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", SearchManager.SUGGEST_COLUMN_TEXT_1});
            String[] words = {"sine", "sinh", "cosine"};
            for (int i = 0; i < words.length; i++) {
                // The query string arrives as the first selection argument and matches by prefix,
                // so "sin" gives sine and sinh, and "cos" gives cosine.
                if (words[i].startsWith(args[0])) cursor.addRow(new Object[]{i, words[i]});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Runs the filter on its own thread and waits for the published count. */
    static int filterAndWait(Filter filter, String query) throws InterruptedException {
        // The count starts at −1, so a published 0 can be told apart from no answer; it is held in
        // an array so the lambda can write it.
        int[] count = {-1};
        // Filtering runs on a worker thread, but results are delivered through the main looper.
        // Robolectric keeps that looper paused, so the loop below has to idle it.
        filter.filter(query, n -> count[0] = n);
        // After ten seconds with no answer the method returns −1, which fails the caller's count
        // assertion.
        long deadline = System.currentTimeMillis() + 10000;
        while (count[0] < 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return count[0];
    }

    @Test
    public void filterPublishesTheQuerysCursor() throws InterruptedException {
        Robolectric.setupContentProvider(WordsProvider.class, "words");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        TextView typed = new TextView(activity);
        activity.setContentView(typed);
        controller.start().resume().visible();
        // Robolectric leaves the window hidden until the app is told it is visible.
        Object viewRoot = ReflectionHelpers.callInstanceMethod(typed, "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(viewRoot, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter queries the provider through this content URI under the "words" authority.
        SuggestionsAdapter adapter = new SuggestionsAdapter(activity, typed, Uri.parse("content://words/suggest"));
        SuggestionFilter filter = (SuggestionFilter) adapter.getFilter();

        // Two words start with "sin", and the published cursor becomes the adapter's cursor, whose
        // row count the adapter reports.
        assertEquals(2, filterAndWait(filter, "sin"));
        Cursor shown = adapter.cursor;
        assertEquals(2, adapter.getCount());
        // Rows keep the provider's order, so position 1 holds "sinh".
        shown.moveToPosition(1);
        assertEquals("sinh", filter.convertResultToString(shown));

        // Once the text view is hidden, the filter must report 0 matches, even though "cosine"
        // would match the query.
        typed.setVisibility(View.GONE);
        assertEquals(0, filterAndWait(filter, "cos"));
        // The adapter must still hold the very same cursor object, not a new or empty one.
        assertSame(shown, adapter.cursor);
    }
}
