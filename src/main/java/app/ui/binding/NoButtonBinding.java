/*
 * bind finds the no_button TextView under a given root and returns a holder exposing both the root
 * and the button. An absent view ends in a NullPointerException with its resource name, rather
 * than a binding with a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garroto.cash.rupiah.kilat.R;

public final class NoButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noButton;

  public NoButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView noButton) {
    this.rootView = rootView;
    this.noButton = noButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, since otherwise the cast throws ClassCastException. No layout
   * is inflated or attached here, so the caller handles both.
   */
  @NonNull
  public static NoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView noButton = rootView.findViewById(R.id.no_button);
      if (noButton == null) {
        id = R.id.no_button;
        break missingId;
      }

      return new NoButtonBinding((LinearLayout) rootView, noButton);
    }

    // Only the break above leads here, so id is always set to no_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
