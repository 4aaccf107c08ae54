/*
 * Subclasses get the current cursor as a field, set by the constructor and by swapCursor.
 */
package cursor;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

/**
 * A cursor adapter whose current cursor is readable as a field, kept in step with every cursor
 * change.
 */
public abstract class BaseCursorAdapter extends CursorAdapter {
    public Cursor cursor;

    public BaseCursorAdapter(Context context, Cursor c) {
        // Flags 0 turns off both automatic requery and the content observer.
        super(context, c, 0);
        this.cursor = c;
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        // CursorAdapter's changeCursor also goes through swapCursor, so the field is updated there
        // too.
        Cursor old = super.swapCursor(newCursor);
        this.cursor = newCursor;
        return old;
    }
}
