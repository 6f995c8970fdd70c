/*
 * Binds activity_choose_repayment. inflate creates the layout without a parent, looks up the two
 * TextViews rolloverSubmit and submit, and throws through missing if either is absent. The
 * constructor stores them, and getRoot returns the LinearLayout root for the activity to attach.
 */
package com.garroto.cash.rupiah.pinjaman.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_choose_repayment: holds its root and every view with an id.
 */
public final class ActivityChooseRepaymentBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView rolloverSubmit;

    public final android.widget.TextView submit;

    /**
     * Both views are TextView, so swapped arguments still compile and bind each button to the
     * other's field. rolloverSubmit comes first.
     */
    public ActivityChooseRepaymentBinding(android.widget.LinearLayout rootView, android.widget.TextView rolloverSubmit, android.widget.TextView submit) {
        this.rootView = rootView;
        this.rolloverSubmit = rolloverSubmit;
        this.submit = submit;
    }

    /**
     * Inflates activity_choose_repayment with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityChooseRepaymentBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_choose_repayment, null, false);
        // rolloverSubmit is checked before submit, so if both are missing, only rollover_submit is
        // named in the exception.
        android.widget.TextView rolloverSubmit = view.findViewById(R.id.rollover_submit);
        if (rolloverSubmit == null) throw missing(view, R.id.rollover_submit);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new ActivityChooseRepaymentBinding((android.widget.LinearLayout) view, rolloverSubmit, submit);
    }

    /**
     * Returned rather than thrown, so each call site can write throw missing(...). getResourceName
     * supplies the id's full resource name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
