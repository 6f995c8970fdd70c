package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearMessageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    /**
     * titleText takes messageText, the middle argument, not the first TextView passed.
     */
    public LinearMessageBinding(LinearLayout rootView, TextView iconText, TextView messageText, TextView badgeText){
        this.rootView = rootView;
        this.titleText = messageText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
