/*
 * Wraps activity_set_password, a ConstraintLayout form with two password inputs, their icons, a
 * login text, an agreement text and a checkbox. Both inflate overloads feed bind, which checks ten
 * ids in a fixed order. bind stops at the first absent id and names it in a NullPointerException;
 * otherwise it builds the binding. Seven children plus the root are kept as fields, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox userAgreementText;

  @NonNull
  public final EditText etPaw;

  @NonNull
  public final EditText etPaw2;

  @NonNull
  public final ImageView ivPaw;

  @NonNull
  public final ImageView ivPaw2;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView agreementText;

  /**
   * Five ImageView arguments come in a row, and only the third and fourth become ivPaw and
   * ivPaw2. Reordering them compiles but shows different icons.
   */
  public ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementText,
      @NonNull EditText etPaw, @NonNull EditText etPaw2, @NonNull ImageView leadingIcon,
      @NonNull ImageView trailingIcon, @NonNull ImageView ivPaw, @NonNull ImageView ivPaw2,
      @NonNull LinearLayout iconRow, @NonNull TextView login,
      @NonNull CheckBox userAgreementText) {
    this.root = rootView;
    this.agreementText = agreementText;
    // etPaw and etPaw2 share a type, so their order must match the layout or entered
    // text lands in the other field.
    this.etPaw = etPaw;
    this.etPaw2 = etPaw2;
    this.ivPaw = ivPaw;
    this.ivPaw2 = ivPaw2;
    this.login = login;
    // userAgreementText holds the CheckBox while agreementText holds a TextView; the names do not
    // follow the types, so check the type before wiring a listener.
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates activity_set_password with no parent; the caller attaches getRoot. */
  public static ActivitySetPasswordBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and attach false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become LayoutParams, while attach stays
    // false so the next line decides whether to add the view.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException. The
      // view is added before bind, so it remains in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static ActivitySetPasswordBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the throw below while id still
    // holds the failing resource; for example, if et_paw2 is absent, the message names id/et_paw2.
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }
      id = R.id.et_paw;
      EditText etPaw = rootView.findViewById(id);
      if (etPaw == null) {
        break missingId;
      }
      id = R.id.et_paw2;
      EditText etPaw2 = rootView.findViewById(id);
      if (etPaw2 == null) {
        break missingId;
      }
      // leading_icon, trailing_icon and icon_row are required here even though the constructor
      // keeps no field for them.
      id = R.id.leading_icon;
      ImageView leadingIcon = rootView.findViewById(id);
      if (leadingIcon == null) {
        break missingId;
      }
      id = R.id.trailing_icon;
      ImageView trailingIcon = rootView.findViewById(id);
      if (trailingIcon == null) {
        break missingId;
      }
      id = R.id.iv_paw;
      ImageView ivPaw = rootView.findViewById(id);
      if (ivPaw == null) {
        break missingId;
      }
      id = R.id.iv_paw2;
      ImageView ivPaw2 = rootView.findViewById(id);
      if (ivPaw2 == null) {
        break missingId;
      }
      id = R.id.icon_row;
      LinearLayout iconRow = rootView.findViewById(id);
      if (iconRow == null) {
        break missingId;
      }
      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }
      id = R.id.user_agreement_text;
      CheckBox userAgreementText = rootView.findViewById(id);
      if (userAgreementText == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, agreementText, etPaw, etPaw2, leadingIcon, trailingIcon, ivPaw, ivPaw2, iconRow, login, userAgreementText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
