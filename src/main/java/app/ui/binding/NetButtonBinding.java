/*
 * bind looks up the net_button TextView under a given root and wraps that root. If the view is
 * absent, bind fails with a NullPointerException that carries the resource name. Only getRoot is
 * exposed afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

public final class NetButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  // The button view is looked up but not stored.
  public NetButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView netButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, or the cast below throws ClassCastException. Nothing is
   * inflated here, so the caller owns inflation.
   */
  @NonNull
  public static NetButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView netButton = rootView.findViewById(R.id.net_button);
      if (netButton == null) {
        id = R.id.net_button;
        break missingId;
      }

      return new NetButtonBinding((LinearLayout) rootView, netButton);
    }

    // id is assigned only on the break path, which is the only way to reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
