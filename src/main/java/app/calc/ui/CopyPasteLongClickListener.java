/*
 * Shows a Copy and Paste popup at the input field on a long press, and passes the chosen item to a
 * ConverterMenuListener built with the value 1.
 */
package app.calc.ui;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.MainActivity;
import com.brisavio.scientificcalculator.R;

import java.util.Objects;

import androidx.core.content.ContextCompat;

public final class CopyPasteLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public CopyPasteLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        PopupMenu popupMenu = new PopupMenu(activity, activity.inputField);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());


        Menu menu = popupMenu.getMenu();
        Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_copy_24);
        Objects.requireNonNull(icon);
        // Copy gets id 1 and order 1 and Paste gets id 2 and order 2, so Copy is listed above
        // Paste and the listener tells the two apart by id.
        menu.add(0, 1, 1, activity.withIconSpan(icon, activity.getResources().getString(R.string.copyString)));
        menu = popupMenu.getMenu();
        icon = ContextCompat.getDrawable(activity, R.drawable.ic_paste_24);
        Objects.requireNonNull(icon);
        menu.add(0, 2, 2, activity.withIconSpan(icon, activity.getResources().getString(R.string.pasteString)));
        popupMenu.setOnMenuItemClickListener(new ConverterMenuListener(activity, 1));
        popupMenu.show();
        // Returning true marks the long press as handled, so no further long-click handling runs
        // for it.
        return true;
    }
}
