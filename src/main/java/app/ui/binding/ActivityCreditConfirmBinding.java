/*
 * Wraps activity_credit_confirm, giving typed access to a RecyclerView and a submit text under a
 * LinearLayout root. inflate checks each required child in turn and throws for the earliest one
 * absent, so later ids go unreported. Otherwise it hands all three views to the constructor, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_credit_confirm: holds its root and every view with an id.
 */
public final class ActivityCreditConfirmBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView submit;

    public ActivityCreditConfirmBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView submit) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.submit = submit;
    }

    /**
     * Inflates activity_credit_confirm with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityCreditConfirmBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_credit_confirm, null, false);
        androidx.recyclerview.widget.RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // If both views were absent, only recycler_view would be named, since this throw ends
        // inflate before submit is searched.
        if (recyclerView == null) throw missing(view, R.id.recycler_view);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        return new ActivityCreditConfirmBinding((android.widget.LinearLayout) view, recyclerView, submit);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the int id into its full package:type/entry name for the message;
        // an id these resources do not know makes it throw Resources.NotFoundException instead.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
