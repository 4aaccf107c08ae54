package app.calc.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brisavio.scientificcalculator.AgeCalculatorActivity;

import java.util.Objects;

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
                AgeCalculatorActivity a = this.activity;
                Objects.requireNonNull(a);
                // Arguments 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY for the input method
                // service.
                try {
                    ((InputMethodManager) a.getApplicationContext().getSystemService("input_method")).toggleSoftInput(2, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                AgeCalculatorActivity a2 = this.activity;
                // Unlike case 0, there is no null check or try here.
                a2.finish();
                break;
            }
        }
    }
}
