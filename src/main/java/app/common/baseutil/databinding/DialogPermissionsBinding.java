package app.common.baseutil.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

/**
 * View binding of dialog_permissions: a message and a confirm button.
 */
public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  public DialogPermissionsBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView content) {
    this.root = rootView;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates dialog_permissions with no parent; the caller attaches getRoot. */
  public static DialogPermissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static DialogPermissionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      return new DialogPermissionsBinding((LinearLayout) rootView, confirm, content);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
