/*
 * Inflates activity_apply_for_query and pins twelve views of mixed types into final fields.
 * inflate resolves each id in sequence and throws through missing at the first absent one, so a
 * binding never holds a null view; getRoot returns the inflated LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_apply_for_query: holds its root and every view with an id.
 */
public final class ActivityApplyForQueryBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView date;

    public final android.widget.ImageView header;

    public final android.widget.TextView money;

    public final android.widget.TextView name;

    public final android.widget.TextView number;

    public final android.view.View oneView;

    public final android.widget.TextView textView3;

    public final android.widget.TextView textView4;

    public final android.view.View textView7;

    public final android.view.View textView8;

    public final android.widget.TextView time;

    public final android.view.View twoView;

    /**
     * Arguments follow field order: one ImageView, four plain Views and seven TextViews, so
     * swapping two of the same type compiles unnoticed.
     */
    public ActivityApplyForQueryBinding(android.widget.LinearLayout rootView, android.widget.TextView date, android.widget.ImageView header, android.widget.TextView money, android.widget.TextView name, android.widget.TextView number, android.view.View oneView, android.widget.TextView textView3, android.widget.TextView textView4, android.view.View textView7, android.view.View textView8, android.widget.TextView time, android.view.View twoView) {
        this.rootView = rootView;
        this.date = date;
        this.header = header;
        this.money = money;
        this.name = name;
        this.number = number;
        this.oneView = oneView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.time = time;
        this.twoView = twoView;
    }

    /**
     * Inflates activity_apply_for_query with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityApplyForQueryBinding inflate(LayoutInflater inflater) {
        // With a null parent, layout_ attributes on the root wait until the caller attaches
        // getRoot.
        View view = inflater.inflate(R.layout.activity_apply_for_query, null, false);
        android.widget.TextView date = view.findViewById(R.id.date);
        // The first absent id ends inflate: with date missing, none of the eleven later lookups
        // run.
        if (date == null) throw missing(view, R.id.date);
        // The lookup casts to ImageView; a header of any other view type throws ClassCastException
        // rather than the missing-view error.
        android.widget.ImageView header = view.findViewById(R.id.header);
        if (header == null) throw missing(view, R.id.header);
        android.widget.TextView money = view.findViewById(R.id.money);
        if (money == null) throw missing(view, R.id.money);
        android.widget.TextView name = view.findViewById(R.id.name);
        if (name == null) throw missing(view, R.id.name);
        android.widget.TextView number = view.findViewById(R.id.number);
        if (number == null) throw missing(view, R.id.number);
        // Declared as plain View, so any view type with this id passes; only its absence fails.
        android.view.View oneView = view.findViewById(R.id.one_view);
        if (oneView == null) throw missing(view, R.id.one_view);
        android.widget.TextView textView3 = view.findViewById(R.id.text_view3);
        if (textView3 == null) throw missing(view, R.id.text_view3);
        android.widget.TextView textView4 = view.findViewById(R.id.text_view4);
        if (textView4 == null) throw missing(view, R.id.text_view4);
        // textView7 is typed View, not TextView, so text methods need a cast by the caller despite
        // the name.
        android.view.View textView7 = view.findViewById(R.id.text_view7);
        if (textView7 == null) throw missing(view, R.id.text_view7);
        android.view.View textView8 = view.findViewById(R.id.text_view8);
        if (textView8 == null) throw missing(view, R.id.text_view8);
        android.widget.TextView time = view.findViewById(R.id.time);
        if (time == null) throw missing(view, R.id.time);
        android.view.View twoView = view.findViewById(R.id.two_view);
        if (twoView == null) throw missing(view, R.id.two_view);
        // The cast assumes a LinearLayout root; another root type throws ClassCastException.
        return new ActivityApplyForQueryBinding((android.widget.LinearLayout) view, date, header, money, name, number, oneView, textView3, textView4, textView7, textView8, time, twoView);
    }

    /**
     * Returns the exception so each check can throw it; the message appends getResourceName of the
     * id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root set by inflate.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
