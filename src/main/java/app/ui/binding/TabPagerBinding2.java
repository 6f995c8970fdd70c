package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * Exposes the segment tabs and the ViewPager together. getRoot returns the LinearLayout that holds
 * both.
 */
public final class TabPagerBinding2 implements t.a0.a {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SegmentTabLayout segmentTabs;

  @NonNull
  public final ViewPager viewPager;

  public TabPagerBinding2(@NonNull LinearLayout rootView, @NonNull SegmentTabLayout segmentTabs,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.segmentTabs = segmentTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
