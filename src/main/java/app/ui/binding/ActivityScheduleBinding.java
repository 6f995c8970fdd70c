/*
 * Wraps activity_schedule, exposing a content text, a RecyclerView and a submit text under a
 * LinearLayout root. inflate checks the three ids in turn and throws for the first absent one.
 * Otherwise it builds the binding, and the caller attaches getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_schedule: holds its root and every view with an id.
 */
public final class ActivityScheduleBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView content;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView submit;

    /**
     * content and submit are both TextViews, so swapping them compiles but exchanges what each
     * field controls.
     */
    public ActivityScheduleBinding(android.widget.LinearLayout rootView, android.widget.TextView content, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView submit) {
        this.rootView = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
        this.submit = submit;
    }

    /**
     * Inflates activity_schedule with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityScheduleBinding inflate(LayoutInflater inflater) {
        // Passing no parent leaves the root detached and without container LayoutParams.
        View view = inflater.inflate(R.layout.activity_schedule, null, false);
        android.widget.TextView content = view.findViewById(R.id.content);
        if (content == null) throw missing(view, R.id.content);
        androidx.recyclerview.widget.RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // No adapter or layout manager is set here, so the caller supplies both.
        if (recyclerView == null) throw missing(view, R.id.recycler_view);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        // The root cast throws ClassCastException unless the layout's top element is a
        // LinearLayout.
        return new ActivityScheduleBinding((android.widget.LinearLayout) view, content, recyclerView, submit);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
