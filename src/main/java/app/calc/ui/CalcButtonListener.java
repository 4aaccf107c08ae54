package app.calc.ui;

import android.view.View;
import android.widget.Toast;

import com.brisavio.scientificcalculator.MainActivity;

/**
 * One listener class for many calculator keys. The mode selects the key's action, and each branch
 * vibrates first, then edits activity.inputField.
 */
public final class CalcButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public CalcButtonListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> {
                // action for squareButton
                activity.vibrateIfEnabled();
                // "(□)²" has length 4, so +2 puts the cursor just after the box. Example: an empty
                // field gives "(□)²" with cursor 2, and the next digit then takes the
                // box-before-cursor path.
                try {
                    // Read the entire string
                    String str = activity.inputField.getText().toString();
                    // Determine where to position the cursor
                    int cursorPos = activity.inputField.getSelectionStart();
                    // Divide into two parts
                    String leftStr = str.substring(0, cursorPos);
                    // A selection start outside 0..length makes substring throw. The catch
                    // swallows it and leaves the field unchanged.
                    String rightStr = str.substring(cursorPos);

                    // Put the text in between the two parts
                    activity.inputField.setText(String.format("%s%s%s", leftStr, "(□)²", rightStr));
                    // Place the cursor between the two parts
                    activity.inputField.setSelection(cursorPos + 4 - 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                // action for exponentButton
                activity.vibrateIfEnabled();
                // "e^□" has length 3, so +2 puts the cursor between "e^" and the box. The next
                // digit then sees the box after the cursor and takes the overwrite path.
                try {
                    // Read the entire string
                    String str = activity.inputField.getText().toString();
                    // Determine where to position the cursor
                    int cursorPos = activity.inputField.getSelectionStart();
                    // Divide into two parts
                    String leftStr = str.substring(0, cursorPos);
                    String rightStr = str.substring(cursorPos);

                    // Put the text in between the two parts
                    activity.inputField.setText(String.format("%s%s%s", leftStr, "e^□", rightStr));
                    // Place the cursor between the two parts
                    activity.inputField.setSelection(cursorPos + 3 - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 2 -> {
                // action for buttonSin
                activity.vibrateIfEnabled();
                // Read the cursor position along with the entire string
                String str = activity.inputField.getText().toString();
                int cursorPos = activity.inputField.getSelectionStart();

                try {
                    // These are exact string matches on the mode label, padding spaces included.
                    // Any shift label inserts the inverse form, "hyp" inserts the hyperbolic form,
                    // and any unmatched label falls back to plain sin.
                    if (activity.topTextView.getText().toString().equals("shift")) {
                        activity.insertAndBackTwo("sin^-1(□)");
                    } else if (activity.topTextView.getText().toString().equals("hyp")) {
                        activity.insertAndBackTwo("sinh(□)");
                    } else if (activity.topTextView.getText().toString().equals("shift     Rad")) {
                        activity.insertAndBackTwo("sin^-1(□)");
                    } else if (activity.topTextView.getText().toString().equals("           Rad")) {
                        activity.insertAndBackTwo("sin(□)");
                    } else if (activity.topTextView.getText().toString().equals("           Deg")) {
                        activity.insertAndBackTwo("sin(□)");
                    } else if (activity.topTextView.getText().toString().equals("shift     Deg")) {
                        activity.insertAndBackTwo("sin^-1(□)");
                    } else {
                        activity.insertAndBackTwo("sin(□)");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 3 -> {
                // action for button3
                activity.vibrateIfEnabled();
                // Read the cursor position along with the entire string
                String str = activity.inputField.getText().toString();
                int cursorPos = activity.inputField.getSelectionStart();
                // The box before the cursor is checked first, so a cursor between two boxes takes
                // the before-branch. At cursor 0 startsWith gets offset -1 and returns false, so
                // no index error arises here.
                try {
                    // Check if the character just before is an empty box
                    if (str.startsWith(("□"), cursorPos - 1)) {
                        activity.insertBeforeCursor("3");
                    } else if (str.startsWith("□", cursorPos)) {
                        // Check if the character just after is an empty box
                        activity.overwriteAfterCursor("3");
                    } else {
                        activity.insertAtCursor("3");
                    }
                } catch (Exception e) {
                    // Unlike the other digit keys, this one reports a failure to the user as a
                    // toast.
                    Toast.makeText(activity, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            case 4 -> {
                // action for button6
                activity.vibrateIfEnabled();
                // Read the cursor position along with the entire string
                String str = activity.inputField.getText().toString();
                int cursorPos = activity.inputField.getSelectionStart();

                try {
                    // Check if the character just before is an empty box
                    if (str.startsWith(("□"), cursorPos - 1)) {
                        activity.insertBeforeCursor("6");
                    } else if (str.startsWith("□", cursorPos)) {
                        // Check if the character just after is an empty box
                        activity.overwriteAfterCursor("6");
                    } else {
                        activity.insertAtCursor("6");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 5 -> {
                // action for button9
                activity.vibrateIfEnabled();
                // Read the cursor position along with the entire string
                String str = activity.inputField.getText().toString();
                int cursorPos = activity.inputField.getSelectionStart();

                try {
                    // Check if the character just before is an empty box
                    if (str.startsWith(("□"), cursorPos - 1)) {
                        activity.insertBeforeCursor("9");
                    } else if (str.startsWith("□", cursorPos)) {
                        // Check if the character just after is an empty box
                        activity.overwriteAfterCursor("9");
                    } else {
                        activity.insertAtCursor("9");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 6 -> {
                // action for buttonAdd
                activity.vibrateIfEnabled();
                // Read the cursor position along with the entire string
                int cursorPos = activity.inputField.getSelectionStart();
                String str = activity.inputField.getText().toString();

                // An operator just before the cursor goes to replaceBeforeCursor instead of being
                // followed by a second one. Negative offsets make startsWith return false, so at
                // cursor 0 or 1 the checks that do not fit simply fail.
                try {
                    // Check first if the string is empty, if it is then type the operator anyway
                    if (str.isEmpty()) {
                        activity.insertAtCursor("+");
                    } else { //check if the character just before (one index before) is "plus"...
                        if (str.startsWith("+", cursorPos - 1)) {
                            activity.replaceBeforeCursor("+");
                        } else {//check if the character just before (one index before) is "minus"...
                            if (str.startsWith("-", cursorPos - 1)) {
                                activity.replaceBeforeCursor("+");
                            } else { //check if the character just before (one index before) is "multiply"...
                                if (str.startsWith("×", cursorPos - 1)) {
                                    activity.replaceBeforeCursor("+");
                                } else { //check if the character just before (one index before) is "divide"...
                                    if (str.startsWith("÷", cursorPos - 1)) {
                                        activity.replaceBeforeCursor("+");
                                    } else {
                                        //check if the character just before (two index before) is "n"...
                                        if (str.startsWith("n", cursorPos - 2)) {
                                            // When the character two before the cursor is 'n' or
                                            // 's' (just inside "sin(", "abs(" and the like), no
                                            // '+' is typed and the "(" stays.
                                            activity.replaceBeforeCursor("(");
                                        } else { //check if the character just before (two index before) is "s"...
                                            if (str.startsWith("s", cursorPos - 2)) {
                                                activity.replaceBeforeCursor("(");
                                            } else {
                                                activity.insertAtCursor("+");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 7 -> {
                // action for buttonDivide
                activity.vibrateIfEnabled();
                // Read the cursor position along with the entire string
                int cursorPos = activity.inputField.getSelectionStart();
                final String str = activity.inputField.getText().toString();

                try { //first check if the character just before (one index before) is "minus"...
                    // charAt throws at cursor 0 and on an empty field. The catch swallows it, so
                    // no '÷' is typed at the start of the field.
                    if (str.charAt(cursorPos - 1) == '-') {
                        activity.replaceBeforeCursor("÷");
                    } else { //check if the character just before (one index before) is "plus"...
                        if (str.startsWith("+", cursorPos - 1)) {
                            activity.replaceBeforeCursor("÷");
                        } else { //check if the character just before (one index before) is "multiply"...
                            if (str.startsWith("×", cursorPos - 1)) {
                                activity.replaceBeforeCursor("÷");
                            } else { //check if the character just before (one index before) is "divide"...
                                if (str.startsWith("÷", cursorPos - 1)) {
                                    activity.replaceBeforeCursor("÷");
                                } else { //check if the character just before (one index before) is "percent"...
                                    if (str.startsWith("%", cursorPos - 1)) {
                                        // A '%' before the cursor is swapped for '÷' like the
                                        // operators.
                                        activity.replaceBeforeCursor("÷");
                                    } else {
                                        activity.insertAtCursor("÷");
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 8 -> {
                // action for buttonPlusMinus
                activity.vibrateIfEnabled();
                // Read the cursor position along with the entire string
                String str = activity.inputField.getText().toString();
                int cursorPos = activity.inputField.getSelectionStart();

                // Toggles the sign of the whole expression by its first character, wherever the
                // cursor is. The cursor then shifts by one to stay on the same character. Example:
                // "-12" with cursor 3 becomes "12" with cursor 2.
                try {
                    // An empty field or a lone "-" has no value to negate, so only a toast is
                    // shown.
                    if (str.equals("")) {
                        Toast.makeText(activity.getApplicationContext(), "Please enter the value first", Toast.LENGTH_SHORT).show();
                    } else if (str.equals("-")) {
                        Toast.makeText(activity.getApplicationContext(), "Please enter value first", Toast.LENGTH_SHORT).show();
                    } else if (str.charAt(0) == '-') {
                        String replacement = str.substring(1);
                        activity.inputField.setText(replacement);
                        activity.inputField.setSelection(cursorPos - 1);
                    } else {
                        String replacement = "-" + str;
                        activity.inputField.setText(replacement);
                        activity.inputField.setSelection(cursorPos + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 9 -> {
                // action for buttonModulo
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackThree("mod(□,□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 10 -> {
                // action for buttonTenPowerX
                activity.vibrateIfEnabled();
                // Read the cursor position along with the entire string
                String str = activity.inputField.getText().toString();
                int cursorPos = activity.inputField.getSelectionStart();

                // "10^(□)" has length 6, so +4 puts the cursor right after "10^(", before the box.
                try {
                    // Read the entire string
                    String reading = activity.inputField.getText().toString();
                    // Determine where to position the cursor
                    int selectionStart = activity.inputField.getSelectionStart();
                    // Divide into two parts
                    String firstText = reading.substring(0, selectionStart);
                    String secondText = reading.substring(selectionStart);

                    // Put the text in between the two parts
                    activity.inputField.setText(String.format("%s%s%s", firstText, "10^(□)", secondText));
                    // Place the cursor between the two parts
                    activity.inputField.setSelection(selectionStart + 6 - 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 11 -> {
                // action for buttonLCM
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackThree("lcm(□,□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 12 -> {
                // action for buttonNRoot
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackThree("□√□");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 13 -> {
                // action for buttonBackword
                activity.vibrateIfEnabled();
                try {
                    final int cursorPos = activity.inputField.getSelectionStart();
                    final int inputLength = activity.inputField.getText().toString().length();
                    final String existingText = activity.inputField.getText().toString();

                    // This guard keeps setSelection from reaching -1. Each pattern below is a
                    // whole token ending at the cursor, and the jump equals its length. A new
                    // token needs both offsets set to that length.
                    if (cursorPos != 0 && inputLength != 0) {
                        // jump the cursor back over a whole function name
                        if (existingText.startsWith("sin(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("sin^-1(", cursorPos - 7)) {
                            activity.inputField.setSelection(cursorPos - 7);
                        } else if (existingText.startsWith("sinh(", cursorPos - 5)) {
                            activity.inputField.setSelection(cursorPos - 5);
                        } else if (existingText.startsWith("cos(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("cos^-1(", cursorPos - 7)) {
                            activity.inputField.setSelection(cursorPos - 7);
                        } else if (existingText.startsWith("cosh(", cursorPos - 5)) {
                            activity.inputField.setSelection(cursorPos - 5);
                        } else if (existingText.startsWith("tan(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("tan^-1(", cursorPos - 7)) {
                            activity.inputField.setSelection(cursorPos - 7);
                        } else if (existingText.startsWith("tanh(", cursorPos - 5)) {
                            activity.inputField.setSelection(cursorPos - 5);
                        } else if (existingText.startsWith("10^(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith(")⁻¹", cursorPos - 3)) {
                            activity.inputField.setSelection(cursorPos - 3);
                        } else if (existingText.startsWith("ln(", cursorPos - 3)) {
                            activity.inputField.setSelection(cursorPos - 3);
                        } else if (existingText.startsWith("log₁₀(", cursorPos - 6)) {
                            activity.inputField.setSelection(cursorPos - 6);
                        } else if (existingText.startsWith("√(", cursorPos - 2)) {
                            activity.inputField.setSelection(cursorPos - 2);
                        } else if (existingText.startsWith("cbrt(", cursorPos - 5)) {
                            activity.inputField.setSelection(cursorPos - 5);
                        } else if (existingText.startsWith("hypot(", cursorPos - 6)) {
                            activity.inputField.setSelection(cursorPos - 6);
                        } else if (existingText.startsWith("mod(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("D2B(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("D2F(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("nCr(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("nPr(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("lcm(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("hcf(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("round(", cursorPos - 6)) {
                            activity.inputField.setSelection(cursorPos - 6);
                        } else if (existingText.startsWith("₁ⁿ∑xᵢ(", cursorPos - 6)) {
                            activity.inputField.setSelection(cursorPos - 6);
                        } else if (existingText.startsWith("₁ⁿ∑xᵢ²(", cursorPos - 7)) {
                            activity.inputField.setSelection(cursorPos - 7);
                        } else if (existingText.startsWith("₁ⁿ∑xᵢ³(", cursorPos - 7)) {
                            activity.inputField.setSelection(cursorPos - 7);
                        } else if (existingText.startsWith("abs(", cursorPos - 4)) {
                            activity.inputField.setSelection(cursorPos - 4);
                        } else if (existingText.startsWith("e^", cursorPos - 2)) {
                            activity.inputField.setSelection(cursorPos - 2);
                        } else if (existingText.startsWith("!(", cursorPos - 2)) {
                            activity.inputField.setSelection(cursorPos - 2);
                        } else {
                            // otherwise move the cursor back by one character
                            activity.inputField.setSelection(cursorPos - 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 14 -> {
                // action for squareSummationButton
                activity.vibrateIfEnabled();
                // "₁ⁿ∑xᵢ²(□)" is 9 characters, so +7 puts the cursor after "(", before the box.
                try {
                    // Read the entire string
                    String str = activity.inputField.getText().toString();
                    // Determine where to position the cursor
                    int cursorPos = activity.inputField.getSelectionStart();
                    // Divide into two parts
                    String leftStr = str.substring(0, cursorPos);
                    String rightStr = str.substring(cursorPos);

                    // Put the text in between the two parts
                    activity.inputField.setText(String.format("%s%s%s", leftStr, "₁ⁿ∑xᵢ²(□)", rightStr));
                    // Place the cursor between the two parts
                    activity.inputField.setSelection(cursorPos + 9 - 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 15 -> {
                // action for buttonFactorial
                activity.vibrateIfEnabled();
                // "!(□)" is 4 characters, so +2 lands after "!(", before the box.
                try {
                    // Read the cursor position along with the entire string
                    String str = activity.inputField.getText().toString();
                    // Read the entire string
                    String reading = activity.inputField.getText().toString();
                    // Determine where to position the cursor
                    int selectionStart = activity.inputField.getSelectionStart();
                    // Divide into two parts
                    String firstText = reading.substring(0, selectionStart);
                    String secondText = reading.substring(selectionStart);
                    // Put the text in between the two parts
                    activity.inputField.setText(String.format("%s%s%s", firstText, "!(□)", secondText));
                    // Place the cursor between the two parts
                    activity.inputField.setSelection(selectionStart + 4 - 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any mode not listed above, negative values included, inserts log₁₀(□).
            default -> {
                // default action for buttonCommon
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackTwo("log₁₀(□)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
