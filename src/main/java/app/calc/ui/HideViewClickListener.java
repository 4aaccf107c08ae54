/*
 * A click handler that makes the given LinearLayout INVISIBLE, which keeps its layout space,
 * unlike GONE; any exception while hiding is printed and swallowed, so the click returns normally.
 */
package app.calc.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class HideViewClickListener implements View.OnClickListener {
    public final VolumeConverterFragment owner;
    public final LinearLayout panel;


    public HideViewClickListener(VolumeConverterFragment fragment, LinearLayout view) {
        owner = fragment;
        panel = view;
    }

    @Override
    public void onClick(View view) {
        try {
            panel.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
