/*
 * A fragment that only inflates the fragment_arithmetic_formula layout as its view;
 * FormulaPagerAdapter creates it as the fourth pager page, at index 3.
 */
package app.calc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brisavio.scientificcalculator.R;

public class ArithmeticFormulaFragment extends Fragment {

    /**
     * Passes false for attachToRoot because the fragment framework attaches the returned view to
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_arithmetic_formula, container, false);
    }
}
