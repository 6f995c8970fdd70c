/*
 * Binds the activity_verify_phone layout: the inflate overloads inflate the layout and pass its
 * root to bind. bind looks up seven views in a fixed order and builds the binding, or throws for
 * the first missing id. The input here is the EditText phone.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
    /**
     * bind casts the root to this type, so the layout's root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final TextView agreementText;

    public final TextView login;

    public final EditText phone;

    public final CheckBox userAgreementText;

    /**
     * login comes after the icons and contentLayout, then phone, then userAgreementText.
     */
    public ActivityVerifyPhoneBinding(ConstraintLayout rootView, TextView agreementText, ImageView leftIcon, ImageView rightIcon, LinearLayout contentLayout, TextView login, EditText phone, CheckBox userAgreementText){
        this.rootView = rootView;
        this.agreementText = agreementText;
        this.login = login;
        this.phone = phone;
        this.userAgreementText = userAgreementText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

  /** Inflates activity_verify_phone with no parent; the caller attaches getRoot. */
  public static ActivityVerifyPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since addView is called on parent
   * otherwise. Passing parent to the inflater still gives the root layout params suited to it.
   */
  public static ActivityVerifyPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static ActivityVerifyPhoneBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view. For
    // example, with phone absent, the five earlier lookups succeed, id stays R.id.phone, and the
    // exception message carries that id's resource name.
    missingId: {
      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }
      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }
      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.login;
      // The assignment casts findViewById's result, so a login view that does not extend TextView
      // throws ClassCastException here.
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }
      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }
      id = R.id.user_agreement_text;
      CheckBox userAgreementText = rootView.findViewById(id);
      if (userAgreementText == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned a view.
      return new ActivityVerifyPhoneBinding((ConstraintLayout) rootView, agreementText, leftIcon, rightIcon, contentLayout, login, phone, userAgreementText);
    }
    // Reached only through a break.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
