/*
 * Shows a popup with a single Copy entry when the output field is long-pressed, and passes the
 * choice to a PopupMenuListener built with the value 2.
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

public final class CopyLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public CopyLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The popup is anchored to the activity's output field, not to the pressed view, so it
        // appears there whichever view this listener is attached to.
        PopupMenu popupMenu = new PopupMenu(activity, activity.outputField);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());



        Menu menu = popupMenu.getMenu();

        Drawable copyIcon = ContextCompat.getDrawable(activity, R.drawable.ic_copy_24);
        // Throws a NullPointerException if the icon cannot be loaded, before any item is added.
        Objects.requireNonNull(copyIcon);
        // Item id 1 is the id that the PopupMenuListener set below receives when Copy is
        // chosen.
        menu.add(0, 1, 1, activity.withIconSpan(copyIcon, activity.getResources().getString(R.string.copyString)));


        popupMenu.setOnMenuItemClickListener(new PopupMenuListener(activity, 2));
        popupMenu.show();
        return true;
    }





}
