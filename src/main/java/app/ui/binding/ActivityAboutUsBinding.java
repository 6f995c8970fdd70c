/*
 * Inflates activity_about_us and pins its two text views into final fields. inflate looks each up
 * in turn and throws through missing at the first absent id, so a binding exists only with every
 * view present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_about_us: holds its root and every view with an id.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView name;

    public final android.widget.TextView version;

    public ActivityAboutUsBinding(android.widget.LinearLayout rootView, android.widget.TextView name, android.widget.TextView version) {
        this.rootView = rootView;
        this.name = name;
        this.version = version;
    }

    /**
     * Inflates activity_about_us with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied; the caller attaches
        // getRoot itself.
        View view = inflater.inflate(R.layout.activity_about_us, null, false);
        android.widget.TextView name = view.findViewById(R.id.name);
        if (name == null) throw missing(view, R.id.name);
        android.widget.TextView version = view.findViewById(R.id.version);
        if (version == null) throw missing(view, R.id.version);
        // The cast assumes a LinearLayout root; another root type throws ClassCastException.
        return new ActivityAboutUsBinding((android.widget.LinearLayout) view, name, version);
    }

    /**
     * Returns rather than throws, so each check reads throw missing(...); a layout with no version
     * view gives a message ending in id/version.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
