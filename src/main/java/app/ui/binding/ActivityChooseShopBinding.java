/*
 * Wraps the inflated activity_choose_shop layout so callers reach its fragment container and
 * submit text as typed fields. inflate builds the view tree and looks up both children by id. It
 * fails on the first child that is absent; otherwise it passes both children with the root to the
 * constructor. getRoot then returns that root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_choose_shop: holds its root and every view with an id.
 */
public final class ActivityChooseShopBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.FrameLayout fragmentContainer;

    public final android.widget.TextView submit;

    public ActivityChooseShopBinding(android.widget.LinearLayout rootView, android.widget.FrameLayout fragmentContainer, android.widget.TextView submit) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.submit = submit;
    }

    /**
     * Inflates activity_choose_shop with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityChooseShopBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root's layout_ attributes get no parent
        // LayoutParams, and the caller attaches getRoot later.
        View view = inflater.inflate(R.layout.activity_choose_shop, null, false);
        android.widget.FrameLayout fragmentContainer = view.findViewById(R.id.fragment_container);
        if (fragmentContainer == null) throw missing(view, R.id.fragment_container);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
        return new ActivityChooseShopBinding((android.widget.LinearLayout) view, fragmentContainer, submit);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
