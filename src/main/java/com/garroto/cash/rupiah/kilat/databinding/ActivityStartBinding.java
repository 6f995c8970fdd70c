/*
 * Wraps the activity_start layout, whose root is a FrameLayout. No child views are looked up:
 * inflate creates the layout without a parent and the constructor just stores the root.
 */
package com.garroto.cash.rupiah.kilat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Splash screen of StartActivity; nothing in it is looked up.
 */
public final class ActivityStartBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityStartBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout root is not a FrameLayout. Because no
        // parent is given, the caller must attach getRoot.
        return new ActivityStartBinding((FrameLayout) inflater.inflate(R.layout.activity_start, null, false));
    }
}
