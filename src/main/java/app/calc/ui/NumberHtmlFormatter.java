/*
 * Joins prefix, the double and suffix, parses the result as HTML with the given flag, and shows it
 * in the TextView; for example, 3 renders as "3.0".
 */
package app.calc.ui;

import android.text.Html;
import android.widget.TextView;

public final class NumberHtmlFormatter {
    public static void setHtmlText(String prefix, double value, String suffix, int fromHtmlFlag, TextView textView) {
        textView.setText(Html.fromHtml(prefix + value + suffix, fromHtmlFlag));
    }
}
