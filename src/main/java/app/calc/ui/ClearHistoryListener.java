package app.calc.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.brisavio.scientificcalculator.HistoryActivity;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {

    public final HistoryActivity activity;

    public ClearHistoryListener(final HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // A null where clause deletes every row of histTable. HistoryActivity is then started
        // again with FLAG_ACTIVITY_CLEAR_TOP, which replaces this instance instead of stacking a
        // second one on it.
        activity.dbHelper.db.delete("histTable", null, null);
        final Intent intent = new Intent(activity.getApplicationContext(), HistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
