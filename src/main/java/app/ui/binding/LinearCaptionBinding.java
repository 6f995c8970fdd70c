package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearCaptionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    /**
     * titleText is the second of the three TextView arguments; subtitleText comes first and
     * captionText last.
     */
    public LinearCaptionBinding(LinearLayout rootView, TextView subtitleText, TextView titleText, TextView captionText){
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
