package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root and its label TextView; getRoot returns the frame itself.
 */
public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView label;

    public FrameTextBinding(FrameLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
