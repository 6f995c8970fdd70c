package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * No child views are exposed. Callers use getRoot or rootView directly.
 */
public final class BareRootBinding implements t.a0.a {
  @NonNull
  public final LinearLayout rootView;

  public BareRootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
