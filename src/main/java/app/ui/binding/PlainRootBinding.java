package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Exposes only the root LinearLayout, which getRoot returns to callers that attach the layout.
 */
public final class PlainRootBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  // Only the root view is kept; the child views are not stored.
  public PlainRootBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeX,
      @NonNull TextView homeName) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
