package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the LinearLayout passed as rootView, the only view this binding keeps.
 */
public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout rootView;

    public LinearRootBinding(LinearLayout rootView, ImageView back) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
