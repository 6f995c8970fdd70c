/*
 * Inflates activity_apply_for and pins its nine text views into final fields. inflate checks each
 * lookup in sequence and throws through missing at the first absent id, so no binding is built
 * with a view left null; getRoot then returns the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_apply_for: holds its root and every view with an id.
 */
public final class ActivityApplyForBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView fee;

    public final android.widget.TextView money;

    public final android.widget.TextView rate;

    public final android.widget.TextView stepFive;

    public final android.widget.TextView stepFour;

    public final android.widget.TextView stepOne;

    public final android.widget.TextView stepTwo;

    public final android.widget.TextView submit;

    public final android.widget.TextView time;

    /**
     * Arguments run in alphabetical field order, so stepFive comes before stepFour and stepOne;
     * all nine after rootView are TextView, so two swapped arguments still compile.
     */
    public ActivityApplyForBinding(android.widget.LinearLayout rootView, android.widget.TextView fee, android.widget.TextView money, android.widget.TextView rate, android.widget.TextView stepFive, android.widget.TextView stepFour, android.widget.TextView stepOne, android.widget.TextView stepTwo, android.widget.TextView submit, android.widget.TextView time) {
        this.rootView = rootView;
        this.fee = fee;
        this.money = money;
        this.rate = rate;
        this.stepFive = stepFive;
        this.stepFour = stepFour;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.submit = submit;
        this.time = time;
    }

    /**
     * Inflates activity_apply_for with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityApplyForBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are not applied until the
        // caller attaches it.
        View view = inflater.inflate(R.layout.activity_apply_for, null, false);
        // Checks run top to bottom and stop at the first gap: with both fee and time absent, the
        // message names fee.
        android.widget.TextView fee = view.findViewById(R.id.fee);
        if (fee == null) throw missing(view, R.id.fee);
        android.widget.TextView money = view.findViewById(R.id.money);
        if (money == null) throw missing(view, R.id.money);
        android.widget.TextView rate = view.findViewById(R.id.rate);
        if (rate == null) throw missing(view, R.id.rate);
        // Each findViewById casts to the declared type; a step_five that is not a TextView throws
        // ClassCastException instead of the missing-view error.
        android.widget.TextView stepFive = view.findViewById(R.id.step_five);
        if (stepFive == null) throw missing(view, R.id.step_five);
        android.widget.TextView stepFour = view.findViewById(R.id.step_four);
        if (stepFour == null) throw missing(view, R.id.step_four);
        android.widget.TextView stepOne = view.findViewById(R.id.step_one);
        if (stepOne == null) throw missing(view, R.id.step_one);
        android.widget.TextView stepTwo = view.findViewById(R.id.step_two);
        if (stepTwo == null) throw missing(view, R.id.step_two);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        android.widget.TextView time = view.findViewById(R.id.time);
        if (time == null) throw missing(view, R.id.time);
        // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
        return new ActivityApplyForBinding((android.widget.LinearLayout) view, fee, money, rate, stepFive, stepFour, stepOne, stepTwo, submit, time);
    }

    /**
     * Builds the exception for the caller to throw, with the id's full resource name appended.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
