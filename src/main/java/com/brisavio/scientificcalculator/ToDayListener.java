/*
 * Selection listener for the target-day spinner. It grays the closed spinner's text when the
 * Select placeholder at position 0 is chosen; a null view is skipped.
 */
package com.brisavio.scientificcalculator;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class ToDayListener implements AdapterView.OnItemSelectedListener {

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position == 0 && view != null)
            ((TextView) view).setTextColor(Color.GRAY);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
