/*
 * Supplies four formula pages to a view pager: algebra, trigonometry, mensuration and arithmetic
 * fragments at positions 0 to 3, each built as a new instance whenever the pager calls getItem.
 */
package app.calc.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class FormulaPagerAdapter extends FragmentPagerAdapter {
    public final int pageCount;

    public FormulaPagerAdapter(FragmentManager fm) {
        super(fm, 4);
        this.pageCount = 4;
    }

    /**
     * Returns pageCount (4). Keep it equal to the number of cases in getItem.
     */
    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new AlgebraFormulaFragment();
            case 1:
                return new TrigonometryFormulaFragment();
            case 2:
                return new MensurationFormulaFragment();
            case 3:
                return new ArithmeticFormulaFragment();
            // Positions outside 0 to 3 give null; the pager only asks for positions below
            // getCount, which is 4.
            default:
                return null;
        }
    }
}
