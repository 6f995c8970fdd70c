package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView itself is the root, so getRoot returns the list directly.
 */
public final class RecyclerListBinding implements t.a0.a {
  @NonNull
  public final RecyclerView rootView;

  public RecyclerListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
