/*
 * Handles one calculator key press by switching on the fixed action index given at construction,
 * then editing the activity's input field around the cursor. Every branch first calls
 * vibrateIfEnabled, then reads the field's text and selection start. It either passes a character
 * or a template holding empty-slot markers to the activity's insert helpers, or sets text and
 * selection directly. Which helper runs depends on whether a slot marker sits just before or just
 * after the cursor. The label in topTextView is shared mode state: case 14 writes it, case 10
 * clears it and case 2 reads it to choose a function variant.
 */
package app.calc.ui;

import android.view.View;

import com.brisavio.scientificcalculator.MainActivity;

/**
 * One class serves every key; only the int passed in decides what a press does, so two buttons
 * built with the same index behave identically.
 */
public final class CalculatorButtonListener implements View.OnClickListener {

    // Index of the action this listener performs, not a view id
    public final int buttonId;
    /**
     * The activity whose inputField, topTextView, outputField and editing helpers every branch
     * reads or changes; it is held for the listener's whole lifetime.
     */
    public final MainActivity activity;

    /**
     * Stores both values without checks; any index outside 0 to 16 is not matched by a case and
     * falls to the default branch.
     */
    public CalculatorButtonListener(MainActivity activity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activity;
    }

    // "\u25a1" marks an empty argument slot in the expression
    @Override
    public final void onClick(View v) {
        // Each case ends in return, so there is no fall-through between cases.
        switch (buttonId) {
            case 0:
                activity.vibrateIfEnabled();
                try {
                    String input1 = activity.inputField.getText().toString();
                    int cursorPos1 = activity.inputField.getSelectionStart();

                    // On Android getSelectionStart returns -1 when the field has no cursor;
                    // substring then throws, the catch below prints it, and the text stays as it
                    // was.
                    String start = input1.substring(0, cursorPos1);
                    String end = input1.substring(cursorPos1);

                    activity.inputField.setText(String.format("%s%s%s", start, "(\u25a1)\u00b3", end));
                    // The offset works out to two: in an empty field with the cursor at 0, the
                    // four-character template is inserted and the cursor lands at 2, just after
                    // the slot and before the closing parenthesis, so the next key finds a slot
                    // just left of the cursor.
                    activity.inputField.setSelection(cursorPos1 + 4 - 2);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 1:
                activity.vibrateIfEnabled();
                String input = activity.inputField.getText().toString();
                int cursorPos = activity.inputField.getSelectionStart();
                try {
                    // The slot check to the left runs before the one to the right, so a slot
                    // before the cursor wins. String.startsWith returns false for a negative
                    // offset, so a cursor at 0 skips this check instead of throwing.
                    if (input.startsWith("\u25a1", cursorPos-1)) {
                        activity.insertBeforeCursor("\u03c0");
                    } else if (input.startsWith("\u25a1", cursorPos)) {
                        activity.overwriteAfterCursor("\u03c0");
                    } else {
                        activity.insertAtCursor("\u03c0");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 2:
                activity.vibrateIfEnabled();
                try {
                    // The label must match exactly, spaces included. Both shift labels and plain
                    // "shift" insert the inverse function, and "hyp" the hyperbolic one. The Rad
                    // and Deg labels insert the same text as the final fallback, so the angle unit
                    // does not change what is typed.
                    if (activity.topTextView.getText().toString().equals("shift")) {
                        activity.insertAndBackTwo("cos^-1(\u25a1)");
                    } else if (activity.topTextView.getText().toString().equals("hyp")) {
                        activity.insertAndBackTwo("cosh(\u25a1)");
                    } else if (activity.topTextView.getText().toString().equals("shift     Rad")) {
                        activity.insertAndBackTwo("cos^-1(\u25a1)");
                    } else if (activity.topTextView.getText().toString().equals("           Rad")) {
                        activity.insertAndBackTwo("cos(\u25a1)");
                    } else if (activity.topTextView.getText().toString().equals("           Deg")) {
                        activity.insertAndBackTwo("cos(\u25a1)");
                    } else if (activity.topTextView.getText().toString().equals("shift     Deg")) {
                        activity.insertAndBackTwo("cos^-1(\u25a1)");
                    } else {
                        activity.insertAndBackTwo("cos(\u25a1)");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 3:
                activity.vibrateIfEnabled();
                // input and cursorPos were declared in case 1 and are reused here. Digit keys 1,
                // 4, 7 and 0 follow the same three-way slot check as case 1.
                input = activity.inputField.getText().toString();
                cursorPos = activity.inputField.getSelectionStart();
                try {
                    if (input.startsWith("\u25a1", cursorPos-1)) {
                        activity.insertBeforeCursor("1");
                    } else if (input.startsWith("\u25a1", cursorPos)) {
                        activity.overwriteAfterCursor("1");
                    } else {
                        activity.insertAtCursor("1");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 4:
                activity.vibrateIfEnabled();
                input = activity.inputField.getText().toString();
                cursorPos = activity.inputField.getSelectionStart();
                try {
                    if (input.startsWith("\u25a1", cursorPos-1)) {
                        activity.insertBeforeCursor("4");
                    } else if (input.startsWith("\u25a1", cursorPos)) {
                        activity.overwriteAfterCursor("4");
                    } else {
                        activity.insertAtCursor("4");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 5:
                activity.vibrateIfEnabled();
                input = activity.inputField.getText().toString();
                cursorPos = activity.inputField.getSelectionStart();
                try {
                    if (input.startsWith("\u25a1", cursorPos-1)) {
                        activity.insertBeforeCursor("7");
                    } else if (input.startsWith("\u25a1", cursorPos)) {
                        activity.overwriteAfterCursor("7");
                    } else {
                        activity.insertAtCursor("7");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 6:
                activity.vibrateIfEnabled();
                input = activity.inputField.getText().toString();
                cursorPos = activity.inputField.getSelectionStart();
                try {
                    if (input.startsWith("\u25a1", cursorPos-1)) {
                        activity.insertBeforeCursor("0");
                    } else if (input.startsWith("\u25a1", cursorPos)) {
                        activity.overwriteAfterCursor("0");
                    } else {
                        activity.insertAtCursor("0");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 7:
                activity.vibrateIfEnabled();
                cursorPos = activity.inputField.getSelectionStart();
                input = activity.inputField.getText().toString();
                try {
                    // Empty text is tested first, so a leading minus is simply typed at the
                    // cursor.
                    if (input.equals("")) {
                        activity.insertAtCursor("-");
                    } else if (input.startsWith("\u25a1", cursorPos-1)) {
                        activity.insertBeforeCursor("-");
                    } else if (input.startsWith("\u25a1", cursorPos)) {
                        activity.overwriteAfterCursor("-");
                    } else if (input.startsWith("-", cursorPos-1)) {
                        activity.replaceBeforeCursor("-");
                    } else if (input.startsWith("+", cursorPos-1)) {
                        activity.replaceBeforeCursor("-");
                    } else if (input.startsWith("×", cursorPos-1)) {
                        activity.replaceBeforeCursor("-");
                    } else if (input.startsWith("÷", cursorPos-1)) {
                        activity.replaceBeforeCursor("-");
                    } else if (input.startsWith("n", cursorPos-2)) {
                        activity.replaceTwoBeforeCursor(" ");
                    } else {
                        activity.insertAtCursor("-");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 8:
                activity.vibrateIfEnabled();
                try {
                    // No slot check here: the parenthesis is always inserted at the cursor.
                    activity.insertAtCursor("(");
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 9:
                activity.vibrateIfEnabled();
                cursorPos = activity.inputField.getSelectionStart();
                input = activity.inputField.getText().toString();
                try {
                    if (input.equals("")) {
                        // An empty field gets a leading zero, and the cursor is placed at 2, after
                        // the point.
                        activity.inputField.setText("0.");
                        activity.inputField.setSelection(2);
                    } else if (input.startsWith(".", cursorPos-1)) {
                        // With a point just before the cursor, the text is rebuilt as start
                        // without that point, plus a point, plus the rest. That equals the old
                        // text, and the cursor is put back at the same place, so a repeated press
                        // adds nothing.
                        String start = input.substring(0, cursorPos-1);
                        String end = input.substring(cursorPos);

                        activity.inputField.setText(String.format("%s%s%s", start, ".", end));
                        activity.inputField.setSelection(cursorPos);
                    } else {
                        String current = activity.inputField.getText().toString();

                        // current and input hold the same text here, since both are read from the
                        // field within this one branch.
                        String in = current.substring(0, cursorPos);

                        // true when the number before the cursor already has a decimal point
                        boolean dotPresent = false;

                        // Only the digits after the last point before the cursor are examined. If
                        // they run all the way to the cursor, the number being typed already has a
                        // point.
                        if (in.contains(".")) {
                            in = current.substring(in.lastIndexOf('.')+1, cursorPos);
                            int digitCount = 0;
                            for (int i = 0; i < in.length(); i++) {
                                if (Character.isDigit(in.charAt(i))) {
                                    digitCount++;
                                } else
                                    break;
                            }
                            // Example: "3.14" with the cursor at 4 gives "14", with 2 digits out
                            // of 2, so the press is ignored.
                            if (in.length()==digitCount) {
                                dotPresent = true;
                            }
                        }

                        if (dotPresent) {
                            String start = input.substring(0, cursorPos);
                            String end = input.substring(cursorPos);

                            // Inserting an empty string leaves the text unchanged; only the
                            // selection is reset.
                            activity.inputField.setText(String.format("%s%s%s", start, "", end));
                            activity.inputField.setSelection(cursorPos);
                        } else if (input.startsWith("\u25a1", cursorPos-1)) {
                            activity.insertBeforeCursor(".");
                        } else if (input.startsWith("\u25a1", cursorPos)) {
                            activity.overwriteAfterCursor(".");
                        } else {
                            activity.insertAtCursor(".");
                        }
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 10:
                activity.vibrateIfEnabled();
                try {
                    // Clearing topTextView also drops any shift, hyp, Rad or Deg label, so case 2
                    // then takes its last branch.
                    activity.inputField.setText("");
                    activity.topTextView.setText("");
                    activity.outputField.setText("");
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 11:
                activity.vibrateIfEnabled();
                try {
                    // This two-slot template goes through insertAndBackThree, whereas the one-slot
                    // templates elsewhere use insertAndBackTwo.
                    activity.insertAndBackThree("nCr(\u25a1,\u25a1)");
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 12:
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackThree("hcf(\u25a1,\u25a1)");
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 13:
                activity.vibrateIfEnabled();
                try {
                    activity.insertAndBackTwo("D2F(\u25a1)");
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 14:
                activity.vibrateIfEnabled();
                try {
                    activity.inputField.getText().toString();
                    // Sets the label to exactly "hyp", replacing any Rad or Deg text; this is the
                    // string case 2 compares against.
                    activity.topTextView.setText("hyp");
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 15:
                activity.vibrateIfEnabled();
                try {
                    String input1 = activity.inputField.getText().toString();
                    int cursorPos1 = activity.inputField.getSelectionStart();

                    String start = input1.substring(0, cursorPos1);
                    String end = input1.substring(cursorPos1);

                    // The template is nine characters long, with the opening parenthesis at offset
                    // 6, the slot at 7 and the closing parenthesis at 8.
                    activity.inputField.setText(String.format("%s%s%s", start, "\u2081\u207f\u2211x\u1d62\u00b3(\u25a1)", end));
                    // The cursor goes to offset 7, just before the slot, unlike case 0, which
                    // lands after its slot. The next digit therefore takes the slot-to-the-right
                    // branch.
                    activity.inputField.setSelection(cursorPos1 + 9 - 2);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;

            case 16:
                // Move the cursor right, skipping whole function names; wraps to the start at the end
                activity.vibrateIfEnabled();
                // Right-arrow behaviour: an empty field is left alone, and a cursor at the end
                // wraps to the start.
                cursorPos = activity.inputField.getSelectionStart();
                int inputEnd = activity.inputField.getText().toString().length();
                input = activity.inputField.getText().toString();

                if (inputEnd != 0) {
                    if (cursorPos < inputEnd) {
                        try {
                            // Each jump equals the length of the token matched, so the cursor
                            // lands just past the token's opening parenthesis; "cos^-1(" moves 7,
                            // for example. No token here is a prefix of another, so the order of
                            // checks doesn't change the result.
                            if (input.startsWith("sin(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("sin^-1(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 7);
                            } else if (input.startsWith("sinh(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 5);
                            } else if (input.startsWith("cos(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("cos^-1(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 7);
                            } else if (input.startsWith("cosh(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 5);
                            } else if (input.startsWith("tan(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("tan^-1(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 7);
                            } else if (input.startsWith("tanh(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 5);
                            } else if (input.startsWith("10^(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith(")\u207b\u00b9", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 3);
                            } else if (input.startsWith("ln(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 3);
                            } else if (input.startsWith("log\u2081\u2080(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 6);
                            } else if (input.startsWith("\u221a(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 2);
                            } else if (input.startsWith("cbrt(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 5);
                            } else if (input.startsWith("hypot(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 6);
                            } else if (input.startsWith("mod(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("D2B(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("D2F(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("nCr(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("nPr(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("lcm(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("hcf(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("round(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 6);
                            } else if (input.startsWith("\u2081\u207f\u2211x\u1d62(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 6);
                            } else if (input.startsWith("\u2081\u207f\u2211x\u1d62\u00b2(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 7);
                            } else if (input.startsWith("\u2081\u207f\u2211x\u1d62\u00b3(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 7);
                            } else if (input.startsWith("abs(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 4);
                            } else if (input.startsWith("e^", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 2);
                            } else if (input.startsWith("!(", cursorPos)) {
                                activity.inputField.setSelection(cursorPos + 2);
                            } else {
                                // Anything not listed moves the cursor by a single character.
                                activity.inputField.setSelection(cursorPos + 1);
                            }
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Reached when the cursor sits at the text's length. This call lies
                        // outside the try block above.
                        activity.inputField.setSelection(0);
                    }
                }
                return;

            default:
                activity.vibrateIfEnabled();
                input = activity.inputField.getText().toString();
                cursorPos = activity.inputField.getSelectionStart();
                try {
                    // Every other index, including ones no button was meant to use, inserts this
                    // one-slot template.
                    activity.insertAndBackTwo("\u221a(\u25a1)");
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
