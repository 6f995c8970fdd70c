package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Tabbed screen: title, subtitle and action texts with a SlidingTabLayout and a ViewPager.
 * actionText comes between the tab layout and the pager.
 */
public final class TabPagerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final SlidingTabLayout tabLayout;

    public final TextView actionText;

    public final ViewPager pager;

    public TabPagerBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, SlidingTabLayout tabLayout, TextView actionText, ViewPager pager){
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.actionText = actionText;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
