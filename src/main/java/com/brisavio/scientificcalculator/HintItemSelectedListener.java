/*
 * Greys the spinner's closed text when position 0, the hint entry, is selected. Other selections
 * leave the text color as it was, and a null view is skipped before the cast.
 */
package com.brisavio.scientificcalculator;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class HintItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if(pos == 0 && view != null) {
            ((TextView) view).setTextColor(Color.GRAY);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        //noop
    }
}
