package app.calc.ui;

import android.text.Html;
import android.widget.TextView;

public final class HtmlTextSetter {
    /**
     * The area text comes from areaText and the perimeter text from a string resource, each parsed
     * with its own flags. The returned resource string is not HTML-parsed.
     */
    public static String setHtmlTexts(String areaText, int htmlFlags, TextView areaView,
                                      TrigonometryFormulaFragment fragment,
                                      int perimeterTextId, int perimeterFlags,
                                      TextView perimeterView, int resultTextId) {
        areaView.setText(Html.fromHtml(areaText, htmlFlags));
        perimeterView.setText(Html.fromHtml(fragment.getResources().getString(perimeterTextId), perimeterFlags));

        return fragment.getResources().getString(resultTextId);
    }
}
