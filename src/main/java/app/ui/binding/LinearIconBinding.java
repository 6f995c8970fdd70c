package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearIconBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * valueText receives the metaText argument. The three TextViews bind by position: title,
     * subtitle, then meta.
     */
    public LinearIconBinding(LinearLayout rootView, ImageView iconImage, TextView titleText, TextView subtitleText, TextView metaText){
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = metaText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
