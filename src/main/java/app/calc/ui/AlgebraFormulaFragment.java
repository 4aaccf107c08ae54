package app.calc.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.m_2;

import com.brisavio.scientificcalculator.R;

public class AlgebraFormulaFragment extends m_2 {
    @Override
    public final View D(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the view is returned for the host to attach and is not added
        // here.
        return layoutInflater.inflate(R.layout.fragment_algebra_formula, viewGroup, false);
    }
}
