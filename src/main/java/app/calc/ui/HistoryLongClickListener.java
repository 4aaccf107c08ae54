/*
 * On a long press in the history list, shows a dialog offering to delete the pressed row, delete
 * every row, or cancel.
 */
package app.calc.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.brisavio.scientificcalculator.HistoryActivity;

public final class HistoryLongClickListener implements AdapterView.OnItemLongClickListener {
    public final HistoryActivity activity;

    public HistoryLongClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long l) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // l is the pressed item's row id from the adapter, handed to RowDeleteListener as the _id
        // to delete.
        builder.setPositiveButton("Delete this row", new RowDeleteListener(activity, l));
        ClearHistoryListener clearListener = new ClearHistoryListener(activity);

        builder.setNegativeButton("Delete all rows", clearListener);
        builder.setNeutralButton("Cancel", null);
        builder.show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
