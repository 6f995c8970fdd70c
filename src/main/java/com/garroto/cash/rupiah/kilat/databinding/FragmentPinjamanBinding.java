/*
 * Binds fragment_pinjaman in two steps. inflate creates the view, adds it to a parent only when
 * asked, and hands it to bind, which finds the SegmentTabLayout and the ViewPager by id. bind also
 * works on a view that was inflated elsewhere. A missing view ends with a NullPointerException
 * that names it, and a root that is not a LinearLayout makes the cast in bind fail.
 */
package com.garroto.cash.rupiah.kilat.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

/**
 * Exposes the segment tabs and the ViewPager together. getRoot returns the LinearLayout that holds
 * both.
 */
public final class FragmentPinjamanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPage;

  public FragmentPinjamanBinding(@NonNull LinearLayout rootView, @NonNull SegmentTabLayout tabLayout,
      @NonNull ViewPager viewPage) {
    this.root = rootView;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates fragment_pinjaman with no parent; the caller attaches getRoot. */
  public static FragmentPinjamanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPinjamanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root takes layout params
    // from the parent without being added yet. The flag below decides whether it is added.
    View root = inflater.inflate(R.layout.fragment_pinjaman, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static FragmentPinjamanBinding bind(View rootView) {
    // id stays on the lookup that failed. After a break the message names that view, and if
    // tab_layout is missing, view_page is never searched.
    int id;
    missingId: {
      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_page;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }
      return new FragmentPinjamanBinding((LinearLayout) rootView, tabLayout, viewPage);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
