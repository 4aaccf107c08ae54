/*
 * Maps a fixed action code to one keypad key of the volume converter: digit actions pass a
 * one-character string to the fragment's insertText and print any exception, while action 1 hands
 * the click, with the clicked view, to the fragment's static onConvertClick.
 */
package app.calc.ui;

import android.view.View;

/**
 * Keypad listener for VolumeConverterFragment. Action 0 inserts "9", 2 inserts "2" and 3 inserts
 * "5". Any other value except 1 inserts "8".
 */
public final class VolumeKeypadListener implements View.OnClickListener {

    public final int action;
    /**
     * The fragment that receives inserted digits; it is also passed first to onConvertClick for
     * action 1.
     */
    public final VolumeConverterFragment calculator;

    public VolumeKeypadListener(VolumeConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }


    @Override
    public final void onClick(View view) {
        if(action==0){
            try {
                calculator.insertText("9");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (action == 1) {
            // Action 1 passes the clicked view to the static onConvertClick method. This call has no
            // try block, so its exceptions reach the caller, unlike those of the digit actions.
            VolumeConverterFragment.onConvertClick( this.calculator,view);

        } else if(action== 2){
            try {
                calculator.insertText("2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(action== 3 ){
            try {
                calculator.insertText("5");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                calculator.insertText("8");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
