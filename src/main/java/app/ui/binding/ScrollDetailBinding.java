package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Detail page whose root is a NestedScrollView, so getRoot returns the scroll container rather
 * than its content.
 */
public final class ScrollDetailBinding implements ViewBinding {
    public final NestedScrollView scrollRoot;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView amountText;

    public final TextView dateText;

    public final TextView statusText;

    public final LinearLayout detailsLayout;

    public final LinearLayout footerLayout;

    public final TextView noteText;

    public final TextView totalText;

    /**
     * Eight of the ten arguments are TextView or LinearLayout, and a swap still compiles. Callers
     * must keep this exact order.
     */
    public ScrollDetailBinding(NestedScrollView scrollRoot, TextView titleText, TextView subtitleText, TextView amountText, TextView dateText, TextView statusText, LinearLayout detailsLayout, LinearLayout footerLayout, TextView noteText, TextView totalText){
        this.scrollRoot = scrollRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.totalText = totalText;
    }

    @Override
    public View getRoot() {
        return this.scrollRoot;
    }
}
