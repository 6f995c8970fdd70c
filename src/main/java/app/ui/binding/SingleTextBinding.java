package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Exposes a single TextView under a LinearLayout root, which getRoot returns.
 */
public final class SingleTextBinding implements t.a0.a {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  public SingleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.root = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
