/*
 * Checks the static information screens: the tabbed formula viewer, help, about and privacy. texts
 * walks a view tree and joins every TextView's text, so tests can search a whole page for a sample
 * string. The formula test selects each tab, runs the main looper, and checks that the pager
 * followed. It then finds the page fragment by the tag FragmentPagerAdapter gives it, checks the
 * fragment's class and a sample formula, and finally moves the pager to check that the tabs follow
 * too. The about test follows the privacy link into PrivacyActivity and checks its clickable link
 * and back button.
 */
package com.brisavio.scientificcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.calc.ui.AlgebraFormulaFragment;
import app.calc.ui.ArithmeticFormulaFragment;
import app.calc.ui.MensurationFormulaFragment;
import app.calc.ui.TrigonometryFormulaFragment;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /** All texts shown under a view, joined. */
    static String texts(View v) {
        // A TextView ends the walk for that branch, and its text is returned with a newline as
        // separator. Views that are neither TextView nor ViewGroup add nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void formulaTabsShowTheirPages() {
        ImportantFormulaActivity a = Robolectric.buildActivity(ImportantFormulaActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.formulaTabLayout);
        ViewPager pager = a.findViewById(R.id.formulaFragContainer);
        Class<?>[] pages = {AlgebraFormulaFragment.class, TrigonometryFormulaFragment.class, MensurationFormulaFragment.class, ArithmeticFormulaFragment.class};
        String[] shown = {"(a + b)² = a² + 2ab + b²", "sinθ · cosecθ = 1", "area πr²", "Simple interest"};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // FragmentPagerAdapter tags each page it adds as "android:switcher:" followed by the
            // container id and the position, so the fragment for tab i can be found without
            // holding the adapter.
            Object page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.formulaFragContainer + ":" + i);
            assertTrue(pages[i].isInstance(page));
            assertTrue(texts(((androidx.fragment.app.Fragment) page).getView()).contains(shown[i]));
        }
        // Moving the pager must also update the selected tab, so tabs and pager stay linked in
        // both directions.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void trigonometryViewsShowTheirFormulas() {
        ImportantFormulaActivity a = Robolectric.buildActivity(ImportantFormulaActivity.class).setup().get();
        ((TabLayout) a.findViewById(R.id.formulaTabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        Spanned identity = (Spanned) ((TextView) a.findViewById(R.id.sinSquarePlusCosSquareTheta)).getText();
        // toString drops the styling, so the two squares show up as plain "2"s, and the next
        // assertion checks that exactly two superscript spans mark them.
        assertEquals("sin2θ + cos2θ = 1", identity.toString());
        assertEquals(2, identity.getSpans(0, identity.length(), SuperscriptSpan.class).length);
        assertEquals("cos(270° + θ) = sinθ", ((TextView) a.findViewById(R.id.cos270PlusTheta)).getText().toString());
        assertEquals("tan(90° − θ) = cotθ", ((TextView) a.findViewById(R.id.tan90PMinusTheta)).getText().toString());
    }

    @Test
    public void helpShowsItsTextAndBackCloses() {
        HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Starting from the decor view covers every view in the window, not just the content
        // layout.
        String all = texts(a.getWindow().getDecorView());
        assertTrue(all.contains("Unit converter"));
        assertTrue(all.contains("BMI calculator"));
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutShowsItsTextAndOpensThePrivacyPolicy() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.tvDesc)).getText().toString().startsWith("Copyright"));
        a.findViewById(R.id.tvPrivacyLink).performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyActivity p = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        TextView text = p.findViewById(R.id.tvPrivacy);
        // LinkMovementMethod is what makes the URLSpan in the text respond to taps, and the text
        // holds exactly one such link.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
        p.findViewById(R.id.btnBack).performClick();
        assertTrue(p.isFinishing());
    }
}
