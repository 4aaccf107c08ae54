/*
 * Shows a fixed reference page of trigonometric identities. The fragment inflates its layout,
 * looks up every TextView by id, and fills each one with a string resource parsed as HTML, so any
 * markup in those strings shows as styled text rather than literal tags. It keeps no state: all
 * the work happens inside one onCreateView call, and the filled view is handed back to the
 * fragment host. The one branch is on the platform API level. It picks between the two-argument
 * Html.fromHtml overload available from Android N and the older one-argument overload. Both
 * branches bind the same 58 views to the same strings in the same order, so a formula added to one
 * branch must also be added to the other.
 */
package app.calc.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisavio.scientificcalculator.R;

/**
 * Declares no fields and no constructor, so the implicit public no-argument constructor is what
 * the framework uses when it recreates this fragment, for example after a configuration change.
 */
public class TrigonometryFormulaFragment extends Fragment {

    /**
     * The fragment host calls this to build the fragment's view, and the method is final, so
     * subclasses cannot change the layout or texts. The saved-state Bundle is never read, because
     * every text comes from resources and comes out the same on every call.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing the container lets the root element's layout_ attributes be resolved against it,
        // while false keeps inflate from attaching the view, because the host adds the returned
        // view itself. If the host has no container, viewGroup is null and those root layout
        // params are not applied.
        View view = layoutInflater.inflate(R.layout.fragment_trigonometry_formula, viewGroup, false);

        // Every id looked up here must exist inside fragment_trigonometry_formula. findViewById
        // returns null for an id missing from the inflated layout, and the later setText on that
        // null reference would throw a NullPointerException and abort view creation.
        TextView trigonometryIntro = view.findViewById(R.id.trigonometryIntro);

        // Each lookup is independent of the others, so their order has no effect. They follow the
        // same order as the setText calls below, so the three lists can be checked side by side.
        TextView sinThetaIntoCosecTheta = view.findViewById(R.id.sinThetaIntoCosecTheta);

        TextView cosThetaIntoSecTheta = view.findViewById(R.id.cosThetaIntoSecTheta);

        TextView tanThetaIntoCotTheta = view.findViewById(R.id.tanThetaIntoCotTheta);

        // These lookups and the four before them cover the general identities. Together with the
        // ten views from trigonometryIntro to rangeOfFunctions, they are filled before the
        // angle-shifted cases.
        TextView tanThetaInTermsOfSinAndCos = view.findViewById(R.id.tanThetaInTermsOfSinAndCos);
        TextView cotThetaInTermsOfSinAndCos = view.findViewById(R.id.cotThetaInTermsOfSinAndCos);
        // This view id and the string paired with it below do not match: the view
        // sinSquarePlusCosSquareTheta shows R.string.sinSquarePlusCosSquare. The next two are the
        // reverse case, where onePlusTanSquare and onePlusCotSquare show strings that end in
        // Theta.
        TextView sinSquarePlusCosSquareTheta = view.findViewById(R.id.sinSquarePlusCosSquareTheta);
        TextView onePlusTanSquare = view.findViewById(R.id.onePlusTanSquare);
        TextView onePlusCotSquare = view.findViewById(R.id.onePlusCotSquare);
        // Last of the ten general views; everything from here down is an angle-shifted form.
        TextView rangeOfFunctions = view.findViewById(R.id.rangeOfFunctions);
        // Six blocks of eight follow, one per function, in the order sin, cos, sec, cosec, tan,
        // cot. Each block covers 90, 180, 270 and 360 degrees, minus and then plus, which gives 48
        // angle views. For the minus cases at 90, 180 and 270, the view id has an extra P that its
        // string name lacks. For example, the view sin90PMinusTheta is filled from
        // R.string.sin90MinusTheta. The 360 cases have no P on either side, so renaming either
        // side means editing the calls in both branches.
        TextView sin90PMinusTheta = view.findViewById(R.id.sin90PMinusTheta);
        TextView sin90PlusTheta = view.findViewById(R.id.sin90PlusTheta);
        TextView sin180PMinusTheta = view.findViewById(R.id.sin180PMinusTheta);
        TextView sin180PlusTheta = view.findViewById(R.id.sin180PlusTheta);
        TextView sin270PMinusTheta = view.findViewById(R.id.sin270PMinusTheta);
        TextView sin270PlusTheta = view.findViewById(R.id.sin270PlusTheta);
        TextView sin360MinusTheta = view.findViewById(R.id.sin360MinusTheta);
        TextView sin360PlusTheta = view.findViewById(R.id.sin360PlusTheta);
        // The cos block follows the same eight-step angle pattern and the same P-in-id naming as
        // the sin block above.
        TextView cos90PMinusTheta = view.findViewById(R.id.cos90PMinusTheta);
        TextView cos90PlusTheta = view.findViewById(R.id.cos90PlusTheta);
        TextView cos180PMinusTheta = view.findViewById(R.id.cos180PMinusTheta);
        TextView cos180PlusTheta = view.findViewById(R.id.cos180PlusTheta);
        TextView cos270PMinusTheta = view.findViewById(R.id.cos270PMinusTheta);
        TextView cos270PlusTheta = view.findViewById(R.id.cos270PlusTheta);
        TextView cos360MinusTheta = view.findViewById(R.id.cos360MinusTheta);
        TextView cos360PlusTheta = view.findViewById(R.id.cos360PlusTheta);
        // The sec block, with the same angle order and naming; its strings are looked up under
        // matching sec names below.
        TextView sec90PMinusTheta = view.findViewById(R.id.sec90PMinusTheta);
        TextView sec90PlusTheta = view.findViewById(R.id.sec90PlusTheta);
        TextView sec180PMinusTheta = view.findViewById(R.id.sec180PMinusTheta);
        TextView sec180PlusTheta = view.findViewById(R.id.sec180PlusTheta);
        TextView sec270PMinusTheta = view.findViewById(R.id.sec270PMinusTheta);
        TextView sec270PlusTheta = view.findViewById(R.id.sec270PlusTheta);
        TextView sec360MinusTheta = view.findViewById(R.id.sec360MinusTheta);
        TextView sec360PlusTheta = view.findViewById(R.id.sec360PlusTheta);
        // The cosec block; its ids use the full cosec prefix, and its strings do too.
        TextView cosec90PMinusTheta = view.findViewById(R.id.cosec90PMinusTheta);
        TextView cosec90PlusTheta = view.findViewById(R.id.cosec90PlusTheta);
        TextView cosec180PMinusTheta = view.findViewById(R.id.cosec180PMinusTheta);
        TextView cosec180PlusTheta = view.findViewById(R.id.cosec180PlusTheta);
        TextView cosec270PMinusTheta = view.findViewById(R.id.cosec270PMinusTheta);
        TextView cosec270PlusTheta = view.findViewById(R.id.cosec270PlusTheta);
        TextView cosec360MinusTheta = view.findViewById(R.id.cosec360MinusTheta);
        TextView cosec360PlusTheta = view.findViewById(R.id.cosec360PlusTheta);
        // The tan block, with the same eight angles in the same order.
        TextView tan90PMinusTheta = view.findViewById(R.id.tan90PMinusTheta);
        TextView tan90PlusTheta = view.findViewById(R.id.tan90PlusTheta);
        TextView tan180PMinusTheta = view.findViewById(R.id.tan180PMinusTheta);
        TextView tan180PlusTheta = view.findViewById(R.id.tan180PlusTheta);
        TextView tan270PMinusTheta = view.findViewById(R.id.tan270PMinusTheta);
        TextView tan270PlusTheta = view.findViewById(R.id.tan270PlusTheta);
        TextView tan360MinusTheta = view.findViewById(R.id.tan360MinusTheta);
        TextView tan360PlusTheta = view.findViewById(R.id.tan360PlusTheta);
        // The cot block closes the list; it is the last of the six eight-view blocks, which bring
        // the total to 58 looked-up views.
        TextView cot90PMinusTheta = view.findViewById(R.id.cot90PMinusTheta);
        TextView cot90PlusTheta = view.findViewById(R.id.cot90PlusTheta);
        TextView cot180PMinusTheta = view.findViewById(R.id.cot180PMinusTheta);
        TextView cot180PlusTheta = view.findViewById(R.id.cot180PlusTheta);
        TextView cot270PMinusTheta = view.findViewById(R.id.cot270PMinusTheta);
        TextView cot270PlusTheta = view.findViewById(R.id.cot270PlusTheta);
        TextView cot360MinusTheta = view.findViewById(R.id.cot360MinusTheta);
        TextView cot360PlusTheta = view.findViewById(R.id.cot360PlusTheta);

        // Html.fromHtml(String, int) exists only from API 24 (Build.VERSION_CODES.N), and calling
        // it on an older device fails with NoSuchMethodError, so this check must stay in front of
        // it. The flag value 0 equals Html.FROM_HTML_MODE_LEGACY, which separates block-level
        // elements with blank lines the same way the one-argument overload does, so both branches
        // should render alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            //trigonometryIntro
            trigonometryIntro.setText(Html.fromHtml(getResources().getString(R.string.trigonometryIntro), 0));

            //sinThetaIntoCosecTheta
            sinThetaIntoCosecTheta.setText(Html.fromHtml(getResources().getString(R.string.sinThetaIntoCosecTheta), 0));

            //cosThetaIntoSecTheta
            cosThetaIntoSecTheta.setText(Html.fromHtml(getResources().getString(R.string.cosThetaIntoSecTheta), 0));

            //tanThetaIntoCotTheta
            tanThetaIntoCotTheta.setText(Html.fromHtml(getResources().getString(R.string.tanThetaIntoCotTheta), 0));

            //tanThetaInTermsOfSinAndCos
            tanThetaInTermsOfSinAndCos.setText(Html.fromHtml(getResources().getString(R.string.tanThetaInTermsOfSinAndCos), 0));

            //cotThetaInTermsOfSinAndCos
            cotThetaInTermsOfSinAndCos.setText(Html.fromHtml(getResources().getString(R.string.cotThetaInTermsOfSinAndCos), 0));

            //sinSquarePlusCosSquareTheta
            sinSquarePlusCosSquareTheta.setText(Html.fromHtml(getResources().getString(R.string.sinSquarePlusCosSquare), 0));

            //onePlusTanSquare
            onePlusTanSquare.setText(Html.fromHtml(getResources().getString(R.string.onePlusTanSquareTheta), 0));

            //onePlusCotSquare
            onePlusCotSquare.setText(Html.fromHtml(getResources().getString(R.string.onePlusCotSquareTheta), 0));

            //rangeOfFunctions
            rangeOfFunctions.setText(Html.fromHtml(getResources().getString(R.string.rangeOfFunctions), 0));

            //sin90MinusTheta
            sin90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin90MinusTheta), 0));

            //sin90PlusTheta
            sin90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin90PlusTheta), 0));

            //sin180MinusTheta
            sin180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin180MinusTheta), 0));

            //sin180PlusTheta
            sin180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin180PlusTheta), 0));

            //sin270MinusTheta
            sin270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin270MinusTheta), 0));

            //sin270PlusTheta
            sin270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin270PlusTheta), 0));

            //sin360MinusTheta
            sin360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin360MinusTheta), 0));

            //sin360PlusTheta
            sin360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin360PlusTheta), 0));

            //cos90MinusTheta
            cos90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos90MinusTheta), 0));

            //cos90PlusTheta
            cos90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos90PlusTheta), 0));

            //cos180MinusTheta
            cos180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos180MinusTheta), 0));

            //cos180PlusTheta
            cos180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos180PlusTheta), 0));

            //cos270MinusTheta
            cos270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos270MinusTheta), 0));

            //cos270PlusTheta
            cos270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos270PlusTheta), 0));

            //cos360MinusTheta
            cos360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos360MinusTheta), 0));

            //cos360PlusTheta
            cos360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos360PlusTheta), 0));

            //sec90MinusTheta
            sec90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec90MinusTheta), 0));

            //sec90PlusTheta
            sec90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec90PlusTheta), 0));

            //sec180MinusTheta
            sec180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec180MinusTheta), 0));

            //sec180PlusTheta
            sec180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec180PlusTheta), 0));

            //sec270MinusTheta
            sec270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec270MinusTheta), 0));

            //sec270PlusTheta
            sec270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec270PlusTheta), 0));

            //sec360MinusTheta
            sec360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec360MinusTheta), 0));

            //sec360PlusTheta
            sec360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec360PlusTheta), 0));

            //cosec90MinusTheta
            cosec90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec90MinusTheta), 0));

            //cosec90PlusTheta
            cosec90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec90PlusTheta), 0));

            //cosec180MinusTheta
            cosec180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec180MinusTheta), 0));

            //cosec180PlusTheta
            cosec180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec180PlusTheta), 0));

            //cosec270MinusTheta
            cosec270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec270MinusTheta), 0));

            //cosec270PlusTheta
            cosec270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec270PlusTheta), 0));

            //cosec360MinusTheta
            cosec360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec360MinusTheta), 0));

            //cosec360PlusTheta
            cosec360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec360PlusTheta), 0));

            //tan90MinusTheta
            tan90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan90MinusTheta), 0));

            //tan90PlusTheta
            tan90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan90PlusTheta), 0));

            //tan180MinusTheta
            tan180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan180MinusTheta), 0));

            //tan180PlusTheta
            tan180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan180PlusTheta), 0));

            //tan270MinusTheta
            tan270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan270MinusTheta), 0));

            //tan270PlusTheta
            tan270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan270PlusTheta), 0));

            //tan360MinusTheta
            tan360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan360MinusTheta), 0));

            //tan360PlusTheta
            tan360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan360PlusTheta), 0));

            //cot90MinusTheta
            cot90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot90MinusTheta), 0));

            //cot90PlusTheta
            cot90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot90PlusTheta), 0));

            //cot180MinusTheta
            cot180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot180MinusTheta), 0));

            //cot180PlusTheta
            cot180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot180PlusTheta), 0));

            //cot270MinusTheta
            cot270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot270MinusTheta), 0));

            //cot270PlusTheta
            cot270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot270PlusTheta), 0));

            //cot360MinusTheta
            cot360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot360MinusTheta), 0));

            //cot360PlusTheta
            cot360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot360PlusTheta), 0));

        } else {

            // Below API 24 only the one-argument overload exists; it is deprecated from N onward,
            // which is why it sits behind the version check. getResources() is usable here because
            // the fragment is attached to its host while onCreateView runs.
            trigonometryIntro.setText(Html.fromHtml(getResources().getString(R.string.trigonometryIntro)));

            sinThetaIntoCosecTheta.setText(Html.fromHtml(getResources().getString(R.string.sinThetaIntoCosecTheta)));

            cosThetaIntoSecTheta.setText(Html.fromHtml(getResources().getString(R.string.cosThetaIntoSecTheta)));

            tanThetaIntoCotTheta.setText(Html.fromHtml(getResources().getString(R.string.tanThetaIntoCotTheta)));

            tanThetaInTermsOfSinAndCos.setText(Html.fromHtml(getResources().getString(R.string.tanThetaInTermsOfSinAndCos)));

            cotThetaInTermsOfSinAndCos.setText(Html.fromHtml(getResources().getString(R.string.cotThetaInTermsOfSinAndCos)));
            // From here the calls mirror the N branch one to one, so comparing the two lists line
            // by line should show only the missing flag argument. The same mismatched string names
            // apply, such as sinSquarePlusCosSquare.
            sinSquarePlusCosSquareTheta.setText(Html.fromHtml(getResources().getString(R.string.sinSquarePlusCosSquare)));
            onePlusTanSquare.setText(Html.fromHtml(getResources().getString(R.string.onePlusTanSquareTheta)));
            onePlusCotSquare.setText(Html.fromHtml(getResources().getString(R.string.onePlusCotSquareTheta)));
            rangeOfFunctions.setText(Html.fromHtml(getResources().getString(R.string.rangeOfFunctions)));
            // Angle-shifted texts start here, in the same sin, cos, sec, cosec, tan, cot order as
            // above. Each view with a P in its id again gets the string without it.
            sin90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin90MinusTheta)));
            sin90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin90PlusTheta)));
            sin180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin180MinusTheta)));
            sin180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin180PlusTheta)));
            sin270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin270MinusTheta)));
            sin270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin270PlusTheta)));
            sin360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin360MinusTheta)));
            sin360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sin360PlusTheta)));
            cos90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos90MinusTheta)));
            cos90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos90PlusTheta)));
            cos180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos180MinusTheta)));
            cos180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos180PlusTheta)));
            cos270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos270MinusTheta)));
            cos270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos270PlusTheta)));
            cos360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos360MinusTheta)));
            cos360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cos360PlusTheta)));
            // The sec block, eight calls in the same angle order as the sin and cos blocks before
            // it.
            sec90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec90MinusTheta)));
            sec90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec90PlusTheta)));
            sec180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec180MinusTheta)));
            sec180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec180PlusTheta)));
            sec270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec270MinusTheta)));
            sec270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec270PlusTheta)));
            sec360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec360MinusTheta)));
            sec360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.sec360PlusTheta)));
            // The cosec block; like the others, the minus cases at 90, 180 and 270 read strings
            // whose names drop the P.
            cosec90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec90MinusTheta)));
            cosec90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec90PlusTheta)));
            cosec180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec180MinusTheta)));
            cosec180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec180PlusTheta)));
            cosec270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec270MinusTheta)));
            cosec270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec270PlusTheta)));
            cosec360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec360MinusTheta)));
            cosec360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cosec360PlusTheta)));
            // The tan block; a tan string missing from the resources would fail the build, because
            // R.string would have no such field.
            tan90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan90MinusTheta)));
            tan90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan90PlusTheta)));
            tan180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan180MinusTheta)));
            tan180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan180PlusTheta)));
            tan270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan270MinusTheta)));
            tan270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan270PlusTheta)));
            tan360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan360MinusTheta)));
            tan360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.tan360PlusTheta)));
            // The cot block closes this branch and brings it to 58 setText calls, the same count
            // as the N branch.
            cot90PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot90MinusTheta)));
            cot90PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot90PlusTheta)));
            cot180PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot180MinusTheta)));
            cot180PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot180PlusTheta)));
            cot270PMinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot270MinusTheta)));
            cot270PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot270PlusTheta)));
            cot360MinusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot360MinusTheta)));
            cot360PlusTheta.setText(Html.fromHtml(getResources().getString(R.string.cot360PlusTheta)));

        }

        // The returned view becomes the fragment's root view, and the host attaches it to the
        // container, which is why inflate was told not to attach it.
        return view;
    }
}
