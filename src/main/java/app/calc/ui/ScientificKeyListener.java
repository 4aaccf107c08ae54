/*
 * Turns clicks on the scientific keypad into edits of the MainActivity's input field and top
 * label, with one listener instance per key. All state lives in the activity: the field's text and
 * cursor, and the top label. The label's exact string holds both shift and the Rad or Deg unit;
 * the angle and shift keys write it and the tan key reads it. Template keys put text with □
 * placeholders at the cursor, and the 2, 5 and 8 keys later fill a □ beside the cursor, so where
 * one key leaves the cursor decides the branch the next key takes. Almost every edit sits in a
 * catch that prints the stack trace, so a failure inside it does not propagate out of onClick.
 */
package app.calc.ui;

import android.view.View;

import com.brisavio.scientificcalculator.MainActivity;

/**
 * Each instance serves one key and index selects its action. Any index outside 0 to 17 falls to
 * the default branch and inserts a cube-root template. Except on delete, feedback runs before the
 * edit is attempted.
 */
public final class ScientificKeyListener implements View.OnClickListener {
    /**
     * Matched only against the constants in onClick's switch, so renumbering a case changes which
     * key performs that action.
     */
    public final int index;
    /**
     * All edits go through this activity's inputField, topTextView and helper methods, and the
     * listener keeps no other state.
     */
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // The clicked view is used only by the delete key, which passes it on; every other case
        // works from the activity alone.
        switch (this.index) {
            case 0: {
                activity.vibrateIfEnabled();
                try {
                    String inputText = activity.inputField.getText().toString();
                    // Only the selection start is used, so any selected text is kept and ends up
                    // after the template as part of second.
                    int pos = activity.inputField.getSelectionStart();
                    String first = inputText.substring(0, pos);
                    String second = inputText.substring(pos);
                    String insertText = "(□)^□";
                    String newText = String.format("%s%s%s", first, insertText, second);
                    // "(□)^□" has length 5, so the cursor goes to pos + 2: with pos 0 it sits
                    // between the first □ and ")". The digit keys then find □ at pos - 1.
                    int cursorPos = pos + insertText.length() - 3;  // position inside first parentheses
                    // The text is only set after both substrings succeed. If getSelectionStart is
                    // -1, substring throws first and the field is left unchanged.
                    activity.inputField.setText(newText);
                    // The new cursor index is counted in newText, so it is applied after setText
                    // has put that text in place.
                    activity.inputField.setSelection(cursorPos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackTwo("D2B(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                activity.vibrateIfEnabled();
                try {
                    // The label text is the only angle and shift state, compared exactly, padding
                    // included. These literals must stay identical to those tested for tan and by
                    // the shift key. Any other label, such as "hyp", is left unchanged.
                    if (activity.topTextView.getText().toString().equals("")) {
                        // From a blank label, repeated presses give Rad, Deg, Rad and so on. With
                        // shift on, the cycle runs shift, shift Rad, shift Deg, shift Rad, so the
                        // shift prefix is kept throughout.
                        activity.topTextView.setText("           Rad");
                    } else if (activity.topTextView.getText().toString().equals("shift")) {
                        activity.topTextView.setText("shift     Rad");
                    } else if (activity.topTextView.getText().toString().equals("shift     Rad")) {
                        activity.topTextView.setText("shift     Deg");
                    } else if (activity.topTextView.getText().toString().equals("shift     Deg")) {
                        activity.topTextView.setText("shift     Rad");
                    } else if (activity.topTextView.getText().toString().equals("           Rad")) {
                        activity.topTextView.setText("           Deg");
                    } else if (activity.topTextView.getText().toString().equals("           Deg")) {
                        activity.topTextView.setText("           Rad");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                activity.vibrateIfEnabled();
                try {
                    // Any shift label gives the inverse, "hyp" gives tanh, and every other label,
                    // including unknown ones, gives plain tan.
                    if (activity.topTextView.getText().toString().equals("shift")) {
                        activity.insertAndBackTwo("tan^-1(□)");
                    } else if (activity.topTextView.getText().toString().equals("hyp")) {
                        activity.insertAndBackTwo("tanh(□)");
                    } else if (activity.topTextView.getText().toString().equals("shift     Rad")) {
                        activity.insertAndBackTwo("tan^-1(□)");
                    } else if (activity.topTextView.getText().toString().equals("           Rad")) {
                        // Rad and Deg insert the same text, so the unit never appears in the
                        // expression itself.
                        activity.insertAndBackTwo("tan(□)");
                    } else if (activity.topTextView.getText().toString().equals("           Deg")) {
                        activity.insertAndBackTwo("tan(□)");
                    } else if (activity.topTextView.getText().toString().equals("shift     Deg")) {
                        activity.insertAndBackTwo("tan^-1(□)");
                    } else {
                        activity.insertAndBackTwo("tan(□)");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                activity.vibrateIfEnabled();
                // Read outside the try, so a failure reading the field is not caught here.
                final String inputText = activity.inputField.getText().toString();
                // getSelectionStart can be -1 when there is no cursor. Both startsWith tests below
                // then return false, and the insertAtCursor branch runs.
                int pos = activity.inputField.getSelectionStart();

                try {
                    // startsWith returns false for a negative offset, so pos 0 or -1 never throws
                    // here. With □ just before the cursor the digit goes before it, with □ just
                    // after it the placeholder is overwritten, and otherwise it is inserted.
                    if (inputText.startsWith("□", pos - 1)) {
                        activity.insertBeforeCursor("2");
                    } else if (inputText.startsWith("□", pos)) {
                        activity.overwriteAfterCursor("2");
                    } else {
                        activity.insertAtCursor("2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                activity.vibrateIfEnabled();
                final String inputText = activity.inputField.getText().toString();
                int pos = activity.inputField.getSelectionStart();

                try {
                    // This is the same placeholder test as the 2 key, and only the digit differs,
                    // so a change to one of these three keys has to be made to all of them.
                    if (inputText.startsWith("□", pos - 1)) {
                        activity.insertBeforeCursor("5");
                    } else if (inputText.startsWith("□", pos)) {
                        activity.overwriteAfterCursor("5");
                    } else {
                        activity.insertAtCursor("5");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                activity.vibrateIfEnabled();
                final String inputText = activity.inputField.getText().toString();
                int pos = activity.inputField.getSelectionStart();

                try {
                    if (inputText.startsWith("□", pos - 1)) {
                        activity.insertBeforeCursor("8");
                    } else if (inputText.startsWith("□", pos)) {
                        activity.overwriteAfterCursor("8");
                    } else {
                        activity.insertAtCursor("8");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 7: {
                // Unlike the other keys, vibrateIfEnabled is not called here.
                MainActivity.handleDeleteClick(activity, view);
                break;
            }
            case 8: {
                activity.vibrateIfEnabled();
                int cursorPos = activity.inputField.getSelectionStart();
                String inputText = activity.inputField.getText().toString();

                try {
                    // charAt, unlike startsWith, throws at cursor 0. The catch swallows that, so
                    // no × is inserted at the very start of the field. A trailing -, +, × or ÷ is
                    // swapped for ×.
                    if (inputText.charAt(cursorPos - 1) == '-') {
                        // For "7-" with cursor 2, charAt(1) is '-', so this branch swaps it and
                        // the field reads "7×" rather than "7-×".
                        activity.replaceBeforeCursor("×");
                    } else if (inputText.startsWith("+", cursorPos - 1)) {
                        activity.replaceBeforeCursor("×");
                    } else if (inputText.startsWith("×", cursorPos - 1)) {
                        activity.replaceBeforeCursor("×");
                    } else if (inputText.startsWith("÷", cursorPos - 1)) {
                        activity.replaceBeforeCursor("×");
                    } else if (inputText.startsWith("%", cursorPos - 1)) {
                        // A trailing % is swapped for × like the operators.
                        activity.replaceBeforeCursor("×");
                    } else {
                        // Any other char before the cursor, such as a digit, ")" or □, takes this
                        // branch, and × is added rather than replacing it.
                        activity.insertAtCursor("×");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 9: {
                activity.vibrateIfEnabled();
                try {
                    // Inserted as is, with no check for a matching "(" or for a □ beside the
                    // cursor, unlike the digit keys.
                    activity.insertAtCursor(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 10: {
                activity.vibrateIfEnabled();
                try {
                    // A % typed here counts as an operator for the × key, which replaces it when
                    // pressed right after.
                    activity.insertAtCursor("%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: {
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackTwo("abs(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 12: {
                activity.vibrateIfEnabled();
                try {
                    // Both two-argument templates use insertAndBackThree, the one-argument ones
                    // insertAndBackTwo.
                    activity.insertAndBackThree("nPr(□,□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 13: {
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackTwo("round(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 14: {
                activity.vibrateIfEnabled();
                try {
                    // Rad, shifted or not, gives shift Rad, and unshifted Deg gives shift Deg, so
                    // pressing shift again from shift Rad changes nothing.
                    if (activity.topTextView.getText().toString().equals("           Rad") || activity.topTextView.getText().toString().equals("shift     Rad")) {
                        activity.topTextView.setText("shift     Rad");
                    } else if (activity.topTextView.getText().toString().equals("           Deg")) {
                        activity.topTextView.setText("shift     Deg");
                    } else {
                        // Every other label lands here, including blank, hyp and shift Deg. For
                        // example, Deg pressed twice goes to shift Deg and then to plain shift,
                        // dropping the unit.
                        activity.topTextView.setText("shift");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 15: {
                activity.vibrateIfEnabled();
                try {
                    String inputText = activity.inputField.getText().toString();
                    int pos = activity.inputField.getSelectionStart();
                    // This is the same splice as the power key: the text before the cursor, the
                    // template, then the rest, with the whole field text replaced.
                    String first = inputText.substring(0, pos);
                    String second = inputText.substring(pos);
                    String insertText = "₁ⁿ∑xᵢ(□)";
                    String newText = String.format("%s%s%s", first, insertText, second);
                    // "₁ⁿ∑xᵢ(□)" has length 8, all single chars, so the cursor goes to pos + 6,
                    // just before □ rather than after it as for the power template. The digit keys
                    // then take the overwrite branch.
                    int cursorPos = pos + insertText.length() - 2;  // position inside first parentheses
                    activity.inputField.setText(newText);
                    activity.inputField.setSelection(cursorPos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 16: {
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackThree("hypot(□,□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 17: {
                String inputText = activity.inputField.getText().toString();
                activity.vibrateIfEnabled();
                try {
                    // ln takes one argument, so it goes through insertAndBackTwo like abs, round
                    // and cbrt.
                    activity.insertAndBackTwo("ln(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // Any index without its own case reaches here, negative ones included.
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackTwo("cbrt(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Argument order is activity first, then key index.
     */
    public ScientificKeyListener(MainActivity activity, int index) {
        // Both fields are final and set only here, so a listener stays bound to one key and one
        // activity for its whole life.
        this.index = index;
        this.activity = activity;
    }
}
