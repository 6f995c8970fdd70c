package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    /**
     * titleText is the last argument, after rightButton and the included NetButtonBinding.
     */
    public LinearHeaderBinding(LinearLayout rootView, FrameLayout rightButton, NetButtonBinding includedBinding, TextView titleText){
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
