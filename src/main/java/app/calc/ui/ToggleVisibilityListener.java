/*
 * Click listener that sets the visibility of the LinearLayout it was built with, choosing by mode:
 * 1 and 2 hide it with INVISIBLE, while 0 and every other value show it.
 */
package app.calc.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class ToggleVisibilityListener implements View.OnClickListener {

    public final LinearLayout view;
    public final int mode;

    public ToggleVisibilityListener(LinearLayout view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> {
                this.view.setVisibility(View.VISIBLE);
            }
            case 1 -> {
                try {
                    // INVISIBLE keeps the layout's space, unlike GONE.
                    this.view.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 2 -> {
                try {
                    this.view.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                // default action for TempConverterFragment
                this.view.setVisibility(View.VISIBLE);
            }
        }
    }
}
