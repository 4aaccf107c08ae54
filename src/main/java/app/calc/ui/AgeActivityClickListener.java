package app.calc.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brisavio.scientificcalculator.AgeCalculatorActivity;

/**
 * Index 0 toggles the soft keyboard, and any other index closes the activity.
 */
public final class AgeActivityClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final AgeCalculatorActivity activity;

    public AgeActivityClickListener(AgeCalculatorActivity activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.buttonIndex) {
            case 0: {
                // Arguments 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY for the input method
                // service.
                try {
                    ((InputMethodManager) activity.getApplicationContext().getSystemService("input_method")).toggleSoftInput(2, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // Unlike case 0, there is no try here.
                activity.finish();
                break;
            }
        }
    }
}
