package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Wraps one row. getRoot returns the LinearLayout that holds every child view.
 */
public final class ProgressItemBinding implements t.a0.a {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Parameter order differs from field order: loadingBar comes before statusImage. Callers must
   * follow this signature, not the field list.
   */
  public ProgressItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ProgressBar loadingBar,
      @NonNull ImageView statusImage, @NonNull TextView statusText) {
    this.root = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.loadingBar = loadingBar;
    this.statusImage = statusImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
