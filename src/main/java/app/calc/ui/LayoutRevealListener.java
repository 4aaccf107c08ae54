/*
 * Click listener that shows a given LinearLayout when its view is clicked.
 */
package app.calc.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutRevealListener implements View.OnClickListener {

    public final int mode;
    public final LinearLayout layout;

    public LayoutRevealListener(final LinearLayout layout, final int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode both set VISIBLE, so a click only ever reveals the layout
        // and never hides it.
        switch (mode) {
            case 0:
                layout.setVisibility(View.VISIBLE);
                break;
            default:
                layout.setVisibility(View.VISIBLE);
        }
    }
}
