package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root holding a single title TextView, and getRoot returns that layout.
 */
public final class LinearLabelBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public LinearLabelBinding(LinearLayout rootView, TextView titleText){
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
