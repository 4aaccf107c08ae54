/*
 * Click listener that hides the LinearLayout it was built with, using View.INVISIBLE so the layout
 * keeps its space on screen; TempConverterFragment uses it to close its number pad.
 */
package app.calc.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class HideViewListener implements View.OnClickListener {
    public final LinearLayout view;
    public final int mode;

    @Override
    public void onClick(View view) {
        // All three branches do the same thing, so any mode value gives the same result.
        switch (mode) {
            case 0 -> {
                try {
                    // this.view is the stored layout; the onClick parameter, also named view, is
                    // the clicked button and is left alone.
                    this.view.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                try {
                    this.view.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                // default action for TempConverterFragment
                try {
                    this.view.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public HideViewListener(LinearLayout view, int mode) {
        this.mode = mode;
        this.view = view;
    }
}
