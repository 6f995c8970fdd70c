/*
 * Builds the activity_emergency_contact screen. inflate creates the layout with no parent and
 * fetches eleven views one at a time. It throws through missing as soon as one is absent, so a
 * binding is made only when every view is found. The constructor just stores its arguments, and
 * getRoot returns the root LinearLayout for the activity to attach. The views form two groups,
 * prefixed one and two, with matching members, plus the choose views and submit.
 */
package com.garroto.cash.rupiah.kilat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_emergency_contact: holds its root and every view with an id.
 */
public final class ActivityEmergencyContactBinding implements ViewBinding {
    /**
     * The same object that getRoot returns, typed as LinearLayout here and as View there.
     */
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView chooseOne;

    public final android.widget.TextView chooseTwo;

    public final android.widget.LinearLayout contentOne;

    public final android.widget.LinearLayout contentTwo;

    public final android.widget.TextView oneGx;

    public final android.widget.TextView oneName;

    public final android.widget.TextView onePhone;

    public final android.widget.TextView submit;

    public final android.widget.TextView twoGx;

    public final android.widget.TextView twoName;

    public final android.widget.TextView twoPhone;

    /**
     * Nine of the eleven view arguments are TextView, so a swapped pair compiles and binds the
     * wrong views. Keep the parameter order that inflate uses.
     */
    public ActivityEmergencyContactBinding(android.widget.LinearLayout rootView, android.widget.TextView chooseOne, android.widget.TextView chooseTwo, android.widget.LinearLayout contentOne, android.widget.LinearLayout contentTwo, android.widget.TextView oneGx, android.widget.TextView oneName, android.widget.TextView onePhone, android.widget.TextView submit, android.widget.TextView twoGx, android.widget.TextView twoName, android.widget.TextView twoPhone) {
        this.rootView = rootView;
        this.chooseOne = chooseOne;
        this.chooseTwo = chooseTwo;
        this.contentOne = contentOne;
        this.contentTwo = contentTwo;
        this.oneGx = oneGx;
        this.oneName = oneName;
        this.onePhone = onePhone;
        this.submit = submit;
        this.twoGx = twoGx;
        this.twoName = twoName;
        this.twoPhone = twoPhone;
    }

    /**
     * Inflates activity_emergency_contact with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityEmergencyContactBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied until the caller
        // attaches the returned root somewhere.
        View view = inflater.inflate(R.layout.activity_emergency_contact, null, false);
        // Each lookup has its own check, so the first absent id is the only one reported and the
        // views after it are not searched.
        android.widget.TextView chooseOne = view.findViewById(R.id.choose_one);
        if (chooseOne == null) throw missing(view, R.id.choose_one);
        android.widget.TextView chooseTwo = view.findViewById(R.id.choose_two);
        if (chooseTwo == null) throw missing(view, R.id.choose_two);
        android.widget.LinearLayout contentOne = view.findViewById(R.id.content_one);
        if (contentOne == null) throw missing(view, R.id.content_one);
        android.widget.LinearLayout contentTwo = view.findViewById(R.id.content_two);
        if (contentTwo == null) throw missing(view, R.id.content_two);
        android.widget.TextView oneGx = view.findViewById(R.id.one_gx);
        if (oneGx == null) throw missing(view, R.id.one_gx);
        android.widget.TextView oneName = view.findViewById(R.id.one_name);
        if (oneName == null) throw missing(view, R.id.one_name);
        android.widget.TextView onePhone = view.findViewById(R.id.one_phone);
        if (onePhone == null) throw missing(view, R.id.one_phone);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        android.widget.TextView twoGx = view.findViewById(R.id.two_gx);
        if (twoGx == null) throw missing(view, R.id.two_gx);
        android.widget.TextView twoName = view.findViewById(R.id.two_name);
        if (twoName == null) throw missing(view, R.id.two_name);
        android.widget.TextView twoPhone = view.findViewById(R.id.two_phone);
        if (twoPhone == null) throw missing(view, R.id.two_phone);
        // The cast runs only after all eleven lookups pass. It throws ClassCastException if the
        // layout root is not a LinearLayout.
        return new ActivityEmergencyContactBinding((android.widget.LinearLayout) view, chooseOne, chooseTwo, contentOne, contentTwo, oneGx, oneName, onePhone, submit, twoGx, twoName, twoPhone);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw missing(...)
     * and the compiler sees that path end. getResourceName gives the id's full resource name for
     * the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
