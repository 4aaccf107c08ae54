/*
 * Handles clicks for keys of the volume converter, each fixed by an action code given at
 * construction: onClick switches on that code and either inserts a digit through the fragment's
 * insertText, clears valueInput, or opens the unit menu for the from side. The listener holds
 * nothing beyond the fragment and the code, so one instance is made per key and several may share
 * a fragment. Every branch returns straight after its work and prints any exception instead of
 * passing it on, so a failing key press leaves the screen running.
 */
package app.calc.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.scientificcalculator.R;

/**
 * Further keys of the volume converter keypad. Actions 0 to 3 have their own branches; any other
 * value inserts "6".
 */
public final class VolumeKeypadActionListener implements View.OnClickListener {
    /**
     * The fragment that every branch works on; its context and fromUnitView are read when the
     * popup is built, and a failure there is caught like any other.
     */
    public final VolumeConverterFragment calculator;
    /**
     * Chooses the branch in onClick and never changes after construction.
     */
    public final int action;

    public VolumeKeypadActionListener(VolumeConverterFragment calculator, int action) {
        this.action = action;
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                try {
                    calculator.insertText("0");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                try {
                    // The menu is anchored to fromUnitView, so it opens beside that unit label.
                    PopupMenu popupMenu = new PopupMenu(calculator.getContext(), calculator.fromUnitView);
                    // Any items from R.menu.popup_menu are placed ahead of the twelve volume
                    // units, which are then added with ids 1 to 12 in matching order.
                    popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                    // The second argument is the id that getItemId later returns for the choice,
                    // from 1 for barrel to 12 for teaspoon; the third is the sort order, kept
                    // equal to it.
                    popupMenu.getMenu().add(0, 1, 1, R.string.barrel);
                    popupMenu.getMenu().add(0, 2, 2, R.string.centiLitre);
                    popupMenu.getMenu().add(0, 3, 3, R.string.cubicCentimetre);
                    popupMenu.getMenu().add(0, 4, 4, R.string.cubicDecimetre);
                    popupMenu.getMenu().add(0, 5, 5, R.string.cubicFoot);
                    popupMenu.getMenu().add(0, 6, 6, R.string.cubicInch);
                    popupMenu.getMenu().add(0, 7, 7, R.string.cubicYard);
                    popupMenu.getMenu().add(0, 8, 8, R.string.cupTwoFiftyMl);
                    popupMenu.getMenu().add(0, 9, 9, R.string.decilitre);
                    popupMenu.getMenu().add(0, 10, 10, R.string.litre);
                    popupMenu.getMenu().add(0, 11, 11, R.string.millilitre);
                    popupMenu.getMenu().add(0, 12, 12, R.string.teaspoonFiveMl);
                    // Choices from this "from" menu go to ConverterMenuListener with kind 3, not
                    // to PopupMenuListener.
                    popupMenu.setOnMenuItemClickListener(new ConverterMenuListener(calculator, 3));
                    popupMenu.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                try {
                    // The clear key empties only the input. The result and the unit labels keep
                    // their current text.
                    calculator.valueInput.setText("");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 3: {
                try {
                    // A failure in insertText is printed and the key press is dropped.
                    calculator.insertText("3");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                try {
                    calculator.insertText("6");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
