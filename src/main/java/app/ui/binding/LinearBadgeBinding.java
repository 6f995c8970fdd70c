package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Row with a title text, an icon and a badge text in a LinearLayout. Arguments and fields share
 * one order.
 */
public final class LinearBadgeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView badgeText;

    public LinearBadgeBinding(LinearLayout rootView, TextView titleText, ImageView iconImage, TextView badgeText){
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
