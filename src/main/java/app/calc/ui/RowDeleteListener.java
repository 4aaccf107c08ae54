/*
 * A dialog button handler that deletes one history row by _id through the activity's helper
 * database. It then starts HistoryActivity again with FLAG_ACTIVITY_CLEAR_TOP, which clears
 * activities above an existing HistoryActivity instance.
 */
package app.calc.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.scientificcalculator.HistoryActivity;

public final class RowDeleteListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;
    public final long rowId;


    public RowDeleteListener(HistoryActivity activity, long rowId) {
        this.activity = activity;
        this.rowId = rowId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Requires dbHelper.db to be open. rowId is joined into the clause as a long, so 42 gives
        // "_id = 42"; an id with no matching row deletes nothing.
        activity.dbHelper.db.delete("histTable", "_id = " + rowId, null);
        Intent intent = new Intent(activity.getApplicationContext(), HistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

}
