package app.calc.ui;

import android.view.View;

import com.brisavio.scientificcalculator.MainActivity;

/**
 * Each instance serves one key and index selects its action. Any index outside 0 to 17 falls to
 * the default branch and inserts a cube-root template. Except on delete, feedback runs before the
 * edit is attempted.
 */
public final class ScientificKeyListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    String inputText = mainActivity.inputField.getText().toString();
                    int pos = mainActivity.inputField.getSelectionStart();
                    String first = inputText.substring(0, pos);
                    String second = inputText.substring(pos);
                    String insertText = "(□)^□";
                    String newText = String.format("%s%s%s", first, insertText, second);
                    // "(□)^□" has length 5, so the cursor goes to pos + 2: with pos 0 it sits
                    // between the first □ and ")". The digit keys then find □ at pos - 1.
                    int cursorPos = pos + insertText.length() - 3;  // position inside first parentheses
                    // The text is only set after both substrings succeed. If getSelectionStart is
                    // -1, substring throws first and the field is left unchanged.
                    mainActivity.inputField.setText(newText);
                    mainActivity.inputField.setSelection(cursorPos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    mainActivity.insertAndBackTwo("D2B(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    // The label text is the only angle and shift state, compared exactly, padding
                    // included. These literals must stay identical to those tested for tan and by
                    // the shift key. Any other label, such as "hyp", is left unchanged.
                    if (mainActivity.topTextView.getText().toString().equals("")) {
                        mainActivity.topTextView.setText("           Rad");
                    } else if (mainActivity.topTextView.getText().toString().equals("shift")) {
                        mainActivity.topTextView.setText("shift     Rad");
                    } else if (mainActivity.topTextView.getText().toString().equals("shift     Rad")) {
                        mainActivity.topTextView.setText("shift     Deg");
                    } else if (mainActivity.topTextView.getText().toString().equals("shift     Deg")) {
                        mainActivity.topTextView.setText("shift     Rad");
                    } else if (mainActivity.topTextView.getText().toString().equals("           Rad")) {
                        mainActivity.topTextView.setText("           Deg");
                    } else if (mainActivity.topTextView.getText().toString().equals("           Deg")) {
                        mainActivity.topTextView.setText("           Rad");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    // Any shift label gives the inverse, "hyp" gives tanh, and every other label,
                    // including unknown ones, gives plain tan.
                    if (mainActivity.topTextView.getText().toString().equals("shift")) {
                        mainActivity.insertAndBackTwo("tan^-1(□)");
                    } else if (mainActivity.topTextView.getText().toString().equals("hyp")) {
                        mainActivity.insertAndBackTwo("tanh(□)");
                    } else if (mainActivity.topTextView.getText().toString().equals("shift     Rad")) {
                        mainActivity.insertAndBackTwo("tan^-1(□)");
                    } else if (mainActivity.topTextView.getText().toString().equals("           Rad")) {
                        mainActivity.insertAndBackTwo("tan(□)");
                    } else if (mainActivity.topTextView.getText().toString().equals("           Deg")) {
                        mainActivity.insertAndBackTwo("tan(□)");
                    } else if (mainActivity.topTextView.getText().toString().equals("shift     Deg")) {
                        mainActivity.insertAndBackTwo("tan^-1(□)");
                    } else {
                        mainActivity.insertAndBackTwo("tan(□)");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                // Read outside the try, so a failure reading the field is not caught here.
                final String inputText = mainActivity.inputField.getText().toString();
                int pos = mainActivity.inputField.getSelectionStart();

                try {
                    // startsWith returns false for a negative offset, so pos 0 or -1 never throws
                    // here. With □ just before the cursor the digit goes before it, with □ just
                    // after it the placeholder is overwritten, and otherwise it is inserted.
                    if (inputText.startsWith("□", pos - 1)) {
                        mainActivity.insertBeforeCursor("2");
                    } else if (inputText.startsWith("□", pos)) {
                        mainActivity.overwriteAfterCursor("2");
                    } else {
                        mainActivity.insertAtCursor("2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                final String inputText = mainActivity.inputField.getText().toString();
                int pos = mainActivity.inputField.getSelectionStart();

                try {
                    if (inputText.startsWith("□", pos - 1)) {
                        mainActivity.insertBeforeCursor("5");
                    } else if (inputText.startsWith("□", pos)) {
                        mainActivity.overwriteAfterCursor("5");
                    } else {
                        mainActivity.insertAtCursor("5");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                final String inputText = mainActivity.inputField.getText().toString();
                int pos = mainActivity.inputField.getSelectionStart();

                try {
                    if (inputText.startsWith("□", pos - 1)) {
                        mainActivity.insertBeforeCursor("8");
                    } else if (inputText.startsWith("□", pos)) {
                        mainActivity.overwriteAfterCursor("8");
                    } else {
                        mainActivity.insertAtCursor("8");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 7: {
                MainActivity mainActivity = this.activity;

                // Unlike the other keys, vibrateIfEnabled is not called here.
                MainActivity.handleDeleteClick(mainActivity, view);
                break;
            }
            case 8: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                int cursorPos = mainActivity.inputField.getSelectionStart();
                String inputText = mainActivity.inputField.getText().toString();

                try {
                    // charAt, unlike startsWith, throws at cursor 0. The catch swallows that, so
                    // no × is inserted at the very start of the field. A trailing -, +, × or ÷ is
                    // swapped for ×.
                    if (inputText.charAt(cursorPos - 1) == '-') {
                        mainActivity.replaceBeforeCursor("×");
                    } else if (inputText.startsWith("+", cursorPos - 1)) {
                        mainActivity.replaceBeforeCursor("×");
                    } else if (inputText.startsWith("×", cursorPos - 1)) {
                        mainActivity.replaceBeforeCursor("×");
                    } else if (inputText.startsWith("÷", cursorPos - 1)) {
                        mainActivity.replaceBeforeCursor("×");
                    } else if (inputText.startsWith("%", cursorPos - 1)) {
                        // A trailing % is swapped for × like the operators.
                        mainActivity.replaceBeforeCursor("×");
                    } else {
                        mainActivity.insertAtCursor("×");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 9: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    mainActivity.insertAtCursor(")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 10: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    mainActivity.insertAtCursor("%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    mainActivity.insertAndBackTwo("abs(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 12: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    // Both two-argument templates use insertAndBackThree, the one-argument ones
                    // insertAndBackTwo.
                    mainActivity.insertAndBackThree("nPr(□,□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 13: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    mainActivity.insertAndBackTwo("round(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 14: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    if (mainActivity.topTextView.getText().toString().equals("           Rad") || mainActivity.topTextView.getText().toString().equals("shift     Rad")) {
                        mainActivity.topTextView.setText("shift     Rad");
                    } else if (mainActivity.topTextView.getText().toString().equals("           Deg")) {
                        mainActivity.topTextView.setText("shift     Deg");
                    } else {
                        mainActivity.topTextView.setText("shift");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 15: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    String inputText = mainActivity.inputField.getText().toString();
                    int pos = mainActivity.inputField.getSelectionStart();
                    String first = inputText.substring(0, pos);
                    String second = inputText.substring(pos);
                    String insertText = "₁ⁿ∑xᵢ(□)";
                    String newText = String.format("%s%s%s", first, insertText, second);
                    // "₁ⁿ∑xᵢ(□)" has length 8, all single chars, so the cursor goes to pos + 6,
                    // just before □ rather than after it as for the power template. The digit keys
                    // then take the overwrite branch.
                    int cursorPos = pos + insertText.length() - 2;  // position inside first parentheses
                    mainActivity.inputField.setText(newText);
                    mainActivity.inputField.setSelection(cursorPos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 16: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    mainActivity.insertAndBackThree("hypot(□,□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 17: {
                MainActivity mainActivity = this.activity;
                String inputText = mainActivity.inputField.getText().toString();
                mainActivity.vibrateIfEnabled();
                try {
                    mainActivity.insertAndBackTwo("ln(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                MainActivity mainActivity = this.activity;

                mainActivity.vibrateIfEnabled();
                try {
                    mainActivity.insertAndBackTwo("cbrt(□)");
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
    public ScientificKeyListener(MainActivity mainActivity, int n) {
        this.index = n;
        this.activity = mainActivity;
    }
}
