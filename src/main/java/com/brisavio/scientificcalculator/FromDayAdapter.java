/*
 * Adapter for the birth-day spinner. It draws items with the platform's simple spinner layout and,
 * in the open dropdown, colours the Select placeholder at position 0 gray and each real day black.
 */
package com.brisavio.scientificcalculator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class FromDayAdapter extends ArrayAdapter<String> {
    public FromDayAdapter(Context context, String[] data) {
        super(context, android.R.layout.simple_spinner_item, data);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) v;

        // The black branch is needed because dropdown rows are recycled, so a reused placeholder
        // row must be reset.
        if (position == 0)
            tv.setTextColor(Color.GRAY);//set hint color
        else
            tv.setTextColor(Color.BLACK);//set dropdown item color

        return v;
    }
}
