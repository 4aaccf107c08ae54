/*
 * Click listener that makes the LinearLayout given at construction visible on every click and
 * never hides it.
 */
package app.calc.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class ShowLayoutListener implements View.OnClickListener {
    public final LinearLayout layout;

    public ShowLayoutListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        layout.setVisibility(View.VISIBLE);

    }
}
