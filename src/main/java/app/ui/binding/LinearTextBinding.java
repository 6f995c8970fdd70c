package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root with one title TextView; getRoot returns the layout.
 */
public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public LinearTextBinding(LinearLayout rootView, TextView titleText){
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
