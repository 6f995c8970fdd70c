package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

/**
 * Selectable row with a RadioButton, an icon and a divider in a FrameLayout. dividerView is a
 * plain View, so any view fits.
 */
public final class FrameRadioBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RadioButton radioButton;

    public final ImageView iconImage;

    public final View dividerView;

    public FrameRadioBinding(FrameLayout rootView, RadioButton radioButton, ImageView iconImage, View dividerView){
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
