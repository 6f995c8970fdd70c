package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single LinearLayout, which is both the only field and the root.
 */
public final class SimpleLinearBinding implements ViewBinding {
    public final LinearLayout rootView;

    public SimpleLinearBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
