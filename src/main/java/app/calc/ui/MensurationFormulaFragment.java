/*
 * A fragment that only inflates the fragment_mensuration_formula layout as its view;
 * FormulaPagerAdapter creates it as the third pager page, at index 2.
 */
package app.calc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brisavio.scientificcalculator.R;

public class MensurationFormulaFragment extends Fragment {

    /**
     * attachToRoot is false because the fragment framework adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mensuration_formula, container, false);
    }
}
