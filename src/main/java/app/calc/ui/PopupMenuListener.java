/*
 * Handles item clicks for the popup menus of several screens. The kind given at construction picks
 * which screen the target is and how the chosen item is read. The converter kinds cast the target
 * to their fragment, set a unit string resource on a dropdown or label, and blank the result
 * field. Area, pressure, temperature and volume match the item by id, while length and mass match
 * it by title. Kind 2 copies the calculator output to the clipboard, and kind 3 routes the main
 * overflow menu to other screens, dialogs and the store page.
 */
package app.calc.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brisavio.scientificcalculator.AboutActivity;
import com.brisavio.scientificcalculator.AgeCalculatorActivity;
import com.brisavio.scientificcalculator.BMICalculatorActivity;
import com.brisavio.scientificcalculator.HelpActivity;
import com.brisavio.scientificcalculator.HistoryActivity;
import com.brisavio.scientificcalculator.ImportantFormulaActivity;
import com.brisavio.scientificcalculator.MainActivity;
import com.brisavio.scientificcalculator.R;
import com.brisavio.scientificcalculator.SettingsActivity;
import com.brisavio.scientificcalculator.UnitConverterActivity;

/**
 * Click listener shared by several popup menus. kind says which screen the target is and how the
 * chosen item is read. kind and target must agree: each branch casts target to its own screen
 * type, so a mismatch throws ClassCastException on the first click. Every branch returns true, so
 * the click counts as handled even when no item matches.
 */
public final class PopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Read by the switch on every click.
     */
    public final int kind;
    /**
     * Held as Object because the kinds target different types. The cast in each case is this
     * class's only check that target matches kind.
     */
    public final Object target;

    /**
     * The arguments are (target, kind), the reverse of the order the fields are set in. Kinds 0 to
     * 6 have their own branches. Any other value, such as the 7 used for the volume "to" menu,
     * falls through to the volume branch.
     */
    public PopupMenuListener(Object target, int kind) {
        // Both fields are final and set only here, so one listener serves one menu kind for its
        // whole lifetime.
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Each case ends in return true, so no case falls through even without break statements.
        switch (this.kind) {
            case 0:
                // Area "from" menu. Items are matched by numeric id 1 to 10, so these ids must
                // match the ids the menu was built with.
                AreaConverterFragment areaConverterFragment = (AreaConverterFragment) this.target;
                // Each unit choice also clears the result field, so a value computed for the
                // previous unit is not left on screen.
                if (menuItem.getItemId() == 1) {
                    areaConverterFragment.fromDropdown.setText(R.string.acreString);
                    // The result is blanked, not recomputed. No conversion runs from this
                    // listener.
                    areaConverterFragment.resultField.setText("");
                } else if (menuItem.getItemId() == 2) {
                    areaConverterFragment.fromDropdown.setText(R.string.hectorString);
                    areaConverterFragment.resultField.setText("");
                } else if (menuItem.getItemId() == 3) {
                    areaConverterFragment.fromDropdown.setText(R.string.squareCentimetreString);
                    areaConverterFragment.resultField.setText("");
                } else if (menuItem.getItemId() == 4) {
                    areaConverterFragment.fromDropdown.setText(R.string.squareDecimetreString);
                    areaConverterFragment.resultField.setText("");
                } else if (menuItem.getItemId() == 5) {
                    areaConverterFragment.fromDropdown.setText(R.string.squareFootString);
                    areaConverterFragment.resultField.setText("");
                } else if (menuItem.getItemId() == 6) {
                    areaConverterFragment.fromDropdown.setText(R.string.squareInchString);
                    areaConverterFragment.resultField.setText("");
                } else if (menuItem.getItemId() == 7) {
                    areaConverterFragment.fromDropdown.setText(R.string.squareKilometre);
                    areaConverterFragment.resultField.setText("");
                } else if (menuItem.getItemId() == 8) {
                    areaConverterFragment.fromDropdown.setText(R.string.squareMetre);
                    areaConverterFragment.resultField.setText("");
                } else if (menuItem.getItemId() == 9) {
                    areaConverterFragment.fromDropdown.setText(R.string.squareMile);
                    areaConverterFragment.resultField.setText("");
                } else if (menuItem.getItemId() == 10) {
                    // Example: id 10 sets fromDropdown to the square yard string and blanks
                    // resultField.
                    areaConverterFragment.fromDropdown.setText(R.string.squareYard);
                    areaConverterFragment.resultField.setText("");
                }
                // An id outside 1 to 10 leaves both fields unchanged.
                return true;
            case 1:
                // The length menu is matched by exact item title, not by id. A title that differs
                // in any character, for example a translated one, selects nothing and leaves both
                // fields unchanged.
                LengthConverterFragment lengthConverterFragment = (LengthConverterFragment) this.target;
                // equals is called on the title object, so it matches only when that object is a
                // plain String with the same characters. A styled title would not match.
                if (menuItem.getTitle().equals("Centimetre(cm)")) {
                    // The label text comes from a string resource, which need not read the same as
                    // the menu title.
                    lengthConverterFragment.fromUnitLabel.setText(R.string.centimetre);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Decimetre(dm)")) {
                    lengthConverterFragment.fromUnitLabel.setText(R.string.decimetre);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Foot(ft)")) {
                    lengthConverterFragment.fromUnitLabel.setText(R.string.foot);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Inch(in)")) {
                    lengthConverterFragment.fromUnitLabel.setText(R.string.inch);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Kilometre(km)")) {
                    lengthConverterFragment.fromUnitLabel.setText(R.string.kilometre);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Millimetre(mm)")) {
                    lengthConverterFragment.fromUnitLabel.setText(R.string.millimetre);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Metre(m)")) {
                    lengthConverterFragment.fromUnitLabel.setText(R.string.metre);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Mile(mi)")) {
                    lengthConverterFragment.fromUnitLabel.setText(R.string.mile);
                    lengthConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Yard(yd)")) {
                    // Example: picking "Yard(yd)" sets fromUnitLabel to the yard string and blanks
                    // resultView.
                    lengthConverterFragment.fromUnitLabel.setText(R.string.yard);
                    lengthConverterFragment.resultView.setText("");
                }
                return true;
            case 2:
                // Copy action. Only item id 1 does anything; any other id is consumed without
                // effect.
                MainActivity mainActivity = (MainActivity) this.target;
                // Only id 1 triggers a copy, so the menu built for kind 2 must give its copy item
                // id 1.
                if (menuItem.getItemId() == 1) {
                    // The emptiness check reads outputField, the field whose text is copied.
                    if (mainActivity.outputField.getText().toString().equals("")) {
                        // When the output is empty, a toast is shown and the clipboard is left
                        // untouched.
                        Toast.makeText(mainActivity, "No text found", Toast.LENGTH_SHORT).show();
                    } else {
                        // The "= " prefix of a result is not copied: "= 14" copies "14", while a
                        // fraction such as "3/4" has no prefix and is copied whole. The clip label
                        // is only descriptive; a paste yields the string alone.
                        String output = mainActivity.outputField.getText().toString();
                        String substring = output.startsWith("= ") ? output.substring(2) : output;
                        ((ClipboardManager) mainActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copiedtext", substring));
                        // The confirmation toast follows the copy. setPrimaryClip is not wrapped
                        // in a try, so an exception from it leaves onMenuItemClick before the
                        // toast.
                        Toast.makeText(mainActivity, "Text copied", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true for every id tells PopupMenu the click was consumed.
                return true;
            case 3:
                // Main overflow menu. The checks are separate ifs rather than else-ifs, but a menu
                // item has one id, so at most one of them runs. Ids 4, 7, 8 and 10 start their
                // screen or dialog without a try block, so an exception there reaches the caller.
                // The other ids catch it.
                MainActivity.MainMenuCallbacks mainMenuCallbacks = (MainActivity.MainMenuCallbacks) this.target;
                if (menuItem.getItemId() == 10) {
                    // Some branches build the Intent from the application context and others from
                    // the activity. The Intent only takes the package from the context, and
                    // startActivity is always called on the activity, so both open the same
                    // screen.
                    mainMenuCallbacks.activity.startActivity(new Intent(mainMenuCallbacks.activity.getApplicationContext(), AboutActivity.class));
                }
                if (menuItem.getItemId() == 7) {
                    mainMenuCallbacks.activity.startActivity(new Intent(mainMenuCallbacks.activity, SettingsActivity.class));
                }
                if (menuItem.getItemId() == 9) {
                    try {
                        // Rate prompt. Any exception while building or showing it becomes a toast
                        // of its message. A null message is appended as the text "null".
                        AlertDialog.Builder rateDialogBuilder = new AlertDialog.Builder(mainMenuCallbacks.activity);
                        rateDialogBuilder.setMessage("If you are enjoying this app then please rate this App on the Google Play Store. This will inspire the app developers to add more and more valuable features");
                        // "Yes" hands the callbacks object to RateAppDialogListener. "Later" has a
                        // null listener, so that button only closes the dialog.
                        rateDialogBuilder.setPositiveButton("Yes", new RateAppDialogListener(mainMenuCallbacks));
                        rateDialogBuilder.setNegativeButton("Later", null);
                        // show builds and displays the dialog in one call. This method returns
                        // before the user answers.
                        rateDialogBuilder.show();
                    } catch (Exception e) {
                        Toast.makeText(mainMenuCallbacks.activity.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                if (menuItem.getItemId() == 8) {
                    AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(mainMenuCallbacks.activity);
                    shareDialogBuilder.setMessage("If you are enjoying this app then please share the app with your friends and relatives. Sharing the app will inspire the app developers to add more valuable features ");
                    // "Share" hands the callbacks object to ExitDialogClickListener with 1, which
                    // receives the positive click.
                    shareDialogBuilder.setPositiveButton("Share", new ExitDialogClickListener(mainMenuCallbacks, 1));
                    shareDialogBuilder.setNegativeButton("Later", null);
                    shareDialogBuilder.show();
                }
                if (menuItem.getItemId() == 6) {
                    try {
                        // For help, history, unit converter, formulas and age calculator, a
                        // failure is only printed. The user sees nothing and the menu stays as it
                        // was.
                        Intent helpIntent = new Intent(mainMenuCallbacks.activity, HelpActivity.class);
                        mainMenuCallbacks.activity.startActivity(helpIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (menuItem.getItemId() == 5) {
                    try {
                        Intent historyIntent = new Intent(mainMenuCallbacks.activity, HistoryActivity.class);
                        mainMenuCallbacks.activity.startActivity(historyIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (menuItem.getItemId() == 1) {
                    try {
                        // The Intent is built from the application context, but startActivity runs
                        // on the activity, so the screen opens in the activity's task.
                        Intent converterIntent = new Intent(mainMenuCallbacks.activity.getApplicationContext(), UnitConverterActivity.class);
                        mainMenuCallbacks.activity.startActivity(converterIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (menuItem.getItemId() == 2) {
                    try {
                        Intent formulaIntent = new Intent(mainMenuCallbacks.activity.getApplicationContext(), ImportantFormulaActivity.class);
                        mainMenuCallbacks.activity.startActivity(formulaIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (menuItem.getItemId() == 3) {
                    try {
                        Intent ageIntent = new Intent(mainMenuCallbacks.activity.getApplicationContext(), AgeCalculatorActivity.class);
                        mainMenuCallbacks.activity.startActivity(ageIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (menuItem.getItemId() == 4) {
                    // The ids checked here, 1 to 11, must match the ids of whatever menu is built
                    // with kind 3.
                    mainMenuCallbacks.activity.startActivity(new Intent(mainMenuCallbacks.activity.getApplicationContext(), BMICalculatorActivity.class));
                }
                if (menuItem.getItemId() == 11) {
                    try {
                        // Opens the developer page of the Google Play Store with ACTION_VIEW. If
                        // no installed app can handle the intent, startActivity throws
                        // ActivityNotFoundException, and its message is shown as a toast.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                        // ACTION_VIEW with a web URI lets the system choose any app that handles
                        // it, such as the store app or a browser.
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                        mainMenuCallbacks.activity.startActivity(viewIntent);
                    } catch (Exception e) {
                        Toast.makeText(mainMenuCallbacks.activity.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Ids outside 1 to 11 match no check and are still reported as handled.
                return true;
            case 4:
                // The mass kind writes fromUnitDropdown, the same view the source-unit popup in
                // MassEditKeyListener anchors on.
                MassConverterFragment massConverterFragment = (MassConverterFragment) this.target;
                // The mass menu uses the same exact-title matching as the length menu. These
                // literals must equal the menu item titles character for character.
                if (menuItem.getTitle().equals("Carat(ct)")) {
                    massConverterFragment.fromUnitDropdown.setText(R.string.caratString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Grain(gr)")) {
                    // The resource is referenced by the exact name grainStrig, so renaming that
                    // string resource requires changing this line.
                    massConverterFragment.fromUnitDropdown.setText(R.string.grainStrig);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Gram(gm)")) {
                    massConverterFragment.fromUnitDropdown.setText(R.string.gramString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Kilogram(kg)")) {
                    massConverterFragment.fromUnitDropdown.setText(R.string.kilogramString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Milligram(mg)")) {
                    massConverterFragment.fromUnitDropdown.setText(R.string.milligramString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Ounce(oz)")) {
                    massConverterFragment.fromUnitDropdown.setText(R.string.ounceString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Pound(lb)")) {
                    massConverterFragment.fromUnitDropdown.setText(R.string.poundString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Stone(st)")) {
                    massConverterFragment.fromUnitDropdown.setText(R.string.stoneString);
                    massConverterFragment.resultView.setText("");
                } else if (menuItem.getTitle().equals("Tonne(t)")) {
                    massConverterFragment.fromUnitDropdown.setText(R.string.tonneString);
                    // Example: "Tonne(t)" sets the tonne string and blanks resultView. A title
                    // outside these nine changes nothing.
                    massConverterFragment.resultView.setText("");
                }
                return true;
            case 5:
                // The cast fails at the first click if any screen other than the pressure fragment
                // is passed with kind 5.
                PressureConverterFragment pressureConverterFragment = (PressureConverterFragment) this.target;
                // Pressure "from" menu, matched by id 1 to 15. An id outside that range changes
                // nothing.
                if (menuItem.getItemId() == 1) {
                    // Each of the 15 ids sets fromDropdown to one unit string and blanks
                    // resultView, so the pressure menu's ids must run 1 to 15 in this same order.
                    pressureConverterFragment.fromDropdown.setText(R.string.atmosphere);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 2) {
                    pressureConverterFragment.fromDropdown.setText(R.string.barString);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 3) {
                    pressureConverterFragment.fromDropdown.setText(R.string.dynePerCm);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 4) {
                    pressureConverterFragment.fromDropdown.setText(R.string.hectoPascal);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 5) {
                    pressureConverterFragment.fromDropdown.setText(R.string.inchHg);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 6) {
                    pressureConverterFragment.fromDropdown.setText(R.string.inchHTwoO);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 7) {
                    pressureConverterFragment.fromDropdown.setText(R.string.kgfPerCmSquare);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 8) {
                    pressureConverterFragment.fromDropdown.setText(R.string.kiloPascal);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 9) {
                    pressureConverterFragment.fromDropdown.setText(R.string.kNPerMetreSquare);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 10) {
                    pressureConverterFragment.fromDropdown.setText(R.string.megaPascal);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 11) {
                    pressureConverterFragment.fromDropdown.setText(R.string.milliBar);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 12) {
                    pressureConverterFragment.fromDropdown.setText(R.string.mmHg);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 13) {
                    pressureConverterFragment.fromDropdown.setText(R.string.mmHTwoO);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 14) {
                    pressureConverterFragment.fromDropdown.setText(R.string.pascal);
                    pressureConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 15) {
                    pressureConverterFragment.fromDropdown.setText(R.string.torr);
                    // Example: id 15 sets the torr string and blanks resultView.
                    pressureConverterFragment.resultView.setText("");
                }
                return true;
            case 6:
                // The temperature branch writes the "to" unit and clears toOutput. The other
                // branches except volume write the "from" unit.
                TempConverterFragment tempConverterFragment = (TempConverterFragment) this.target;
                if (menuItem.getItemId() == 1) {
                    // The string resources are parsed with Html.fromHtml, so markup inside them is
                    // rendered rather than shown as tags. The one-argument form is deprecated from
                    // API 24 but still works.
                    tempConverterFragment.toUnitDropdown.setText(Html.fromHtml(tempConverterFragment.getResources().getString(R.string.celsius_string)));
                    tempConverterFragment.toOutput.setText("");
                } else if (menuItem.getItemId() == 2) {
                    // getResources on a fragment throws when the fragment is not attached. That
                    // cannot arise while its own popup is showing on screen.
                    tempConverterFragment.toUnitDropdown.setText(Html.fromHtml(tempConverterFragment.getResources().getString(R.string.fahrenheit_string)));
                    tempConverterFragment.toOutput.setText("");
                } else if (menuItem.getItemId() == 3) {
                    tempConverterFragment.toUnitDropdown.setText(Html.fromHtml(tempConverterFragment.getResources().getString(R.string.Kelvin_string)));
                    tempConverterFragment.toOutput.setText("");
                } else if (menuItem.getItemId() == 4) {
                    tempConverterFragment.toUnitDropdown.setText(Html.fromHtml(tempConverterFragment.getResources().getString(R.string.Rankine_string)));
                    // Ids other than 1 to 4 change neither view.
                    tempConverterFragment.toOutput.setText("");
                }
                return true;
            default:
                // Volume "to" menu. It is reached through kind 7 from
                // VolumeEditKeyListener and through any other kind above 6. Ids 1 to 12
                // must stay in step with the ids that menu adds.
                VolumeConverterFragment volumeConverterFragment = (VolumeConverterFragment) this.target;
                if (menuItem.getItemId() == 1) {
                    // Unlike the other converter kinds, volume writes the target label toUnitView,
                    // while the field it blanks is still resultView.
                    volumeConverterFragment.toUnitView.setText(R.string.barrel);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 2) {
                    volumeConverterFragment.toUnitView.setText(R.string.centiLitre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 3) {
                    volumeConverterFragment.toUnitView.setText(R.string.cubicCentimetre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 4) {
                    volumeConverterFragment.toUnitView.setText(R.string.cubicDecimetre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 5) {
                    volumeConverterFragment.toUnitView.setText(R.string.cubicFoot);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 6) {
                    volumeConverterFragment.toUnitView.setText(R.string.cubicInch);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 7) {
                    volumeConverterFragment.toUnitView.setText(R.string.cubicYard);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 8) {
                    // Example: id 8 sets toUnitView to R.string.cupTwoFiftyMl and blanks
                    // resultView.
                    volumeConverterFragment.toUnitView.setText(R.string.cupTwoFiftyMl);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 9) {
                    volumeConverterFragment.toUnitView.setText(R.string.decilitre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 10) {
                    volumeConverterFragment.toUnitView.setText(R.string.litre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 11) {
                    volumeConverterFragment.toUnitView.setText(R.string.millilitre);
                    volumeConverterFragment.resultView.setText("");
                } else if (menuItem.getItemId() == 12) {
                    volumeConverterFragment.toUnitView.setText(R.string.teaspoonFiveMl);
                    volumeConverterFragment.resultView.setText("");
                }
                // Ids outside 1 to 12 leave both views unchanged but still count as handled.
                return true;
        }
    }
}
