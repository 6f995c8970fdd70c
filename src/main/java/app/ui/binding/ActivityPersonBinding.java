/*
 * Wraps the activity_person layout. inflate builds the view tree and then calls bind, which finds
 * the title TextView under the root and returns a holder for both views. The root must be a
 * LinearLayout, because bind casts it. A missing title view ends in a NullPointerException that
 * names the resource, rather than a binding with a null field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

public final class ActivityPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  public ActivityPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.root = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates activity_person with no parent; the caller attaches getRoot. */
  public static ActivityPersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToParent false and added to parent afterwards, so bind always
   * receives the layout root itself. parent must be non-null when attachToParent is true.
   */
  public static ActivityPersonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static ActivityPersonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      return new ActivityPersonBinding((LinearLayout) rootView, titleText);
    }
    // Reached only through the break, with id still holding the id that was not found.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
