package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    public final TextView labelText;

    public final TextView valueText;

    /**
     * The order is title, icon, contentLayout, label, value, then hintText. With three TextView
     * slots, a reorder compiles but binds the wrong text.
     */
    public LinearCardBinding(LinearLayout rootView, TextView titleText, ImageView iconImage, LinearLayout contentLayout, TextView labelText, TextView valueText, TextView hintText){
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
