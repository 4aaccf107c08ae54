/*
 * Adapter for search suggestions: getFilter hands out a SuggestionFilter bound to this adapter,
 * rows are inflated from the platform's one-line list item, and the text shown in a row is the
 * same text convertToString returns when that row is chosen.
 */
package cursor;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

/**
 * Suggestion rows for the text typed in searchView, read from a content provider: the query goes
 * to suggestionsUri as the only selection argument, and each row shows its
 * SearchManager.SUGGEST_COLUMN_TEXT_1 column.
 */
public final class SuggestionsAdapter extends BaseCursorAdapter implements SuggestionFilter.SuggestionsOwner {
    public final View searchView;
    public final Uri suggestionsUri;

    public SuggestionsAdapter(Context context, View searchView, Uri suggestionsUri) {
        // Starts with no cursor, so the list is empty until one is swapped in.
        super(context, null);
        this.searchView = searchView;
        this.suggestionsUri = suggestionsUri;
    }

    public Cursor getSuggestions(Uri source, String query) {
        // Projection, selection and sort order are left null; the content provider may return null
        // instead of a cursor, and callers must handle that.
        return mContext.getContentResolver().query(source, null, null, new String[]{query}, null);
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1));
    }

    @Override
    public Filter getFilter() {
        return new SuggestionFilter(this);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(convertToString(cursor));
    }
}
