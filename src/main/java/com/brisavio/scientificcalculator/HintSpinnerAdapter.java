/*
 * Array adapter for a spinner whose first string is a hint. The closed view uses the platform
 * simple_spinner_item layout, and drop-down rows are coloured by position.
 */
package com.brisavio.scientificcalculator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class HintSpinnerAdapter extends ArrayAdapter<String> {

    public HintSpinnerAdapter(Context theContext, String[] objects) {
        super(theContext, android.R.layout.simple_spinner_item, objects);
    }

    // The first entry acts as a hint and is drawn grey
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v =  super.getDropDownView(position, convertView, parent);

        ((TextView) v).setTextColor(position == 0 ? Color.GRAY : Color.BLACK);

        return v;
    }
}
