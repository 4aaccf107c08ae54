/*
 * Opens the app's Google Play listing from the activity held by the given callbacks when a dialog
 * button wired to this listener is pressed.
 */
package app.calc.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brisavio.scientificcalculator.MainActivity.MainMenuCallbacks;

public final class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final MainMenuCallbacks listener;

    public RateAppDialogListener(MainMenuCallbacks listener) {
        this.listener = listener;
    }


    /**
     * Neither the dialog nor the pressed button is checked, so every button using this listener
     * opens the store page.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.scientificcalculator");
        Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
        listener.activity.startActivity(intent);
    }
}
