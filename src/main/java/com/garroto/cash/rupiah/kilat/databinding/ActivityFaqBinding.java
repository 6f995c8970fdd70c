/*
 * Binds activity_faq. inflate creates the layout without a parent, looks up its one RecyclerView,
 * and stores it with the root. A missing list ends inflation with a NullPointerException naming
 * the id, so a binding made by inflate never holds a null recyclerView.
 */
package com.garroto.cash.rupiah.kilat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * LinearLayout root around a single RecyclerView; getRoot returns the layout, not the list.
 */
public final class ActivityFaqBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public ActivityFaqBinding(LinearLayout rootView, RecyclerView recyclerView){
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates activity_faq with no parent, so the caller attaches getRoot.
     */
    public static ActivityFaqBinding inflate(LayoutInflater inflater) {
        // The cast in the return below assumes the layout root is a LinearLayout, and throws
        // ClassCastException otherwise.
        View view = inflater.inflate(R.layout.activity_faq, null, false);
        int id = R.id.recycler_view;
        RecyclerView recyclerView = view.findViewById(id);
        if (recyclerView == null) {
            // Turns the numeric id into its resource name so the message says which view was
            // absent.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityFaqBinding((LinearLayout)view, recyclerView);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
