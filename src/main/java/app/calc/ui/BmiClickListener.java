/*
 * Routes a button click to a BMICalculatorActivity: action 0 closes the activity, and any other
 * action value runs the activity's static onCalculateClick with the clicked view.
 */
package app.calc.ui;

import android.view.View;

import com.brisavio.scientificcalculator.BMICalculatorActivity;

public final class BmiClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each instance serves a single button role.
     */
    public final int action;
    public final BMICalculatorActivity activity;

    public BmiClickListener(BMICalculatorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                BMICalculatorActivity.onCalculateClick(this.activity, view);
                return;
        }
    }

}
