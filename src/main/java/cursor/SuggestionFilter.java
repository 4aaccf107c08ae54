/*
 * Supplies search suggestions for an owner that must actually be a SuggestionsAdapter, and a
 * BaseCursorAdapter for its current cursor, or the casts throw ClassCastException.
 * performFiltering runs the query on the Filter worker thread and packs the cursor into
 * FilterResults; publishResults then hands a new cursor to the adapter.
 */
package cursor;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionFilter extends Filter {
    public SuggestionsOwner owner;

    public interface SuggestionsOwner {}

    public SuggestionFilter(SuggestionsOwner owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        return ((SuggestionsAdapter) owner).convertToString(cursor);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter adapter = (SuggestionsAdapter) owner;
        // A null constraint is queried as the empty string.
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;
        // The query runs only while both the search view and its window are visible; otherwise the
        // result is an empty count with null values.
        if (adapter.searchView.getVisibility() == View.VISIBLE) {
            if (adapter.searchView.getWindowVisibility() == View.VISIBLE) {
                try {
                    cursor = adapter.getSuggestions(adapter.suggestionsUri, query);
                    if (cursor != null) {
                        // Asking for the count makes the cursor run its query here on the worker
                        // thread, so a failure is caught below rather than later.
                        cursor.getCount();
                    }
                } catch (RuntimeException e) {
                    Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                    // A cursor that failed midway is closed and dropped, so the filter reports no
                    // results.
                    if (cursor != null) cursor.close();
                    cursor = null;
                }
            }
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((BaseCursorAdapter) owner).cursor;
        Object obj = results.values;
        // A null result or the cursor already held leaves the adapter unchanged.
        if (obj != null && obj != oldCursor) {
            Cursor cursor = (Cursor) obj;
            ((SuggestionsAdapter) owner).changeCursor(cursor);
        }
    }
}
