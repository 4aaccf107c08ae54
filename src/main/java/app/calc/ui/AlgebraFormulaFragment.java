/*
 * Fragment with no logic of its own that shows a fixed layout; it inflates without attaching,
 * since the fragment manager adds the returned view to the container.
 */
package app.calc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brisavio.scientificcalculator.R;

public class AlgebraFormulaFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_algebra_formula, viewGroup, false);
    }
}
