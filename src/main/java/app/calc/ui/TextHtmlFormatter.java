/*
 * Joins prefix, value and suffix, parses the combined string as HTML with the given flag, and sets
 * the result on the TextView.
 */
package app.calc.ui;

import android.text.Html;
import android.widget.TextView;

public final class TextHtmlFormatter {
    public static void setHtmlText(String prefix, String value, String suffix, int fromHtmlFlag, TextView textView) {
        textView.setText(Html.fromHtml(prefix + value + suffix, fromHtmlFlag));
    }
}
