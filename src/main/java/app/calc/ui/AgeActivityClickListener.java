/*
 * Runs one of two actions on each click, chosen by the index fixed when the listener is built:
 * index 0 toggles the soft keyboard, and any other index finishes the activity.
 */
package app.calc.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brisavio.scientificcalculator.AgeCalculatorActivity;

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
                // The service lookup and the toggle sit inside one try, so any exception from
                // either is printed and swallowed and the click then does nothing more.
                try {
                    ((InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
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
