/*
 * Binds fragment_saya in the same two steps. inflate creates the view, adds it to the parent only
 * when asked, and hands it to bind, which finds nine children by id and checks each one. The root
 * is not looked up; it is cast to NestedScrollView and stored as scrollRoot. The first absent id
 * ends bind with a NullPointerException that names it, and the views after it are not searched.
 */
package com.garroto.cash.rupiah.kilat.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

/**
 * Detail page whose root is a NestedScrollView, so getRoot returns the scroll container rather
 * than its content.
 */
public final class FragmentSayaBinding implements ViewBinding {
    /**
     * Filled from the cast root in bind. getRoot returns this field typed as View.
     */
    public final NestedScrollView scrollRoot;

    public final TextView aboutUs;

    public final TextView agreement;

    public final TextView faq;

    public final TextView feedback;

    public final TextView kredit;

    public final LinearLayout line1;

    public final LinearLayout person;

    public final TextView phone;

    public final TextView pusat;

    /**
     * Eight of the ten arguments are TextView or LinearLayout, and a swap still compiles. Callers
     * must keep this exact order.
     */
    public FragmentSayaBinding(NestedScrollView scrollRoot, TextView aboutUs, TextView agreement, TextView faq, TextView feedback, TextView kredit, LinearLayout line1, LinearLayout person, TextView phone, TextView pusat){
        this.scrollRoot = scrollRoot;
        this.aboutUs = aboutUs;
        this.agreement = agreement;
        this.faq = faq;
        this.feedback = feedback;
        this.kredit = kredit;
        this.line1 = line1;
        this.person = person;
        this.phone = phone;
        this.pusat = pusat;
    }

    @Override
    public View getRoot() {
        return this.scrollRoot;
    }

  /** Inflates fragment_saya with no parent; the caller attaches getRoot. */
  public static FragmentSayaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSayaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent
    // before it is added.
    View root = inflater.inflate(R.layout.fragment_saya, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static FragmentSayaBinding bind(View rootView) {
    // id is reassigned before each lookup, and a null result breaks out with id still on that
    // view. For example, if kredit and person were both missing, only kredit would be reported.
    int id;
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }
      id = R.id.faq;
      TextView faq = rootView.findViewById(id);
      if (faq == null) {
        break missingId;
      }
      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }
      id = R.id.kredit;
      TextView kredit = rootView.findViewById(id);
      if (kredit == null) {
        break missingId;
      }
      id = R.id.line1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }
      id = R.id.person;
      LinearLayout person = rootView.findViewById(id);
      if (person == null) {
        break missingId;
      }
      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }
      id = R.id.pusat;
      TextView pusat = rootView.findViewById(id);
      if (pusat == null) {
        break missingId;
      }
      // The arguments follow the constructor's parameter order. A root that is not a
      // NestedScrollView throws ClassCastException here.
      return new FragmentSayaBinding((NestedScrollView) rootView, aboutUs, agreement, faq, feedback, kredit, line1, person, phone, pusat);
    }
    // Reached only through a break. getResourceName turns id into the full resource name used in
    // the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
