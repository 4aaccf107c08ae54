package app.calc.ui;

import android.text.Html;
import android.widget.TextView;

public final class HtmlTextSetter {
    /**
     * The area text comes from tx and the perimeter text from a string resource, each parsed with
     * its own flags. The returned resource string is not HTML-parsed.
     */
    public static String setHtmlTexts(String tx, int htmlFlags, TextView areaView,
                                      TrigonometryFormulaFragment mainTrigonometryFormulaFragment,
                                      int perimeterViewTextInt, int htmlClassInt,
                                      TextView perimeterView, int resultTextInt) {
        areaView.setText(Html.fromHtml(tx, htmlFlags));
        perimeterView.setText(Html.fromHtml(mainTrigonometryFormulaFragment.getResources().getString(perimeterViewTextInt), htmlClassInt));

        return mainTrigonometryFormulaFragment.getResources().getString(resultTextInt);
    }
}
