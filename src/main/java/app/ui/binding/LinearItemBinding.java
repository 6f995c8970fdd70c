package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * List item row with title, subtitle, icon, amount and date plus a divider. dividerView is a plain
 * View, so any view type can fill it.
 */
public final class LinearItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final TextView amountText;

    public final TextView dateText;

    public final View dividerView;

    public LinearItemBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, ImageView iconImage, TextView amountText, TextView dateText, View dividerView){
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.amountText = amountText;
        this.dateText = dateText;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
