/*
 * Holds typed references to the views of the activity_verify_code layout, built from a fresh
 * inflation or from an existing root. Both inflate overloads end in bind, which finds each
 * required view by id in a fixed order. It then either builds the binding or throws, naming the
 * first id it could not find. getRoot hands back the root that bind cast to ConstraintLayout.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

/**
 * Form rooted in a ConstraintLayout, with a title, an EditText, an AppCompatTextView action,
 * subtitle and hint texts, and a CheckBox.
 */
public final class ActivityVerifyCodeBinding implements ViewBinding {
    /**
     * Set from the root passed to bind, which must be a ConstraintLayout or the cast there throws
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final TextView agreementText;

    public final EditText code;

    public final AppCompatTextView getCode;

    public final TextView login;

    public final TextView tvPhone;

    /**
     * Bound from user_agreement_text, which must resolve to a CheckBox.
     */
    public final CheckBox userAgreementText;

    /**
     * Several arguments share type TextView, so swapping agreementText, login or tvPhone still
     * compiles but binds the wrong view.
     */
    public ActivityVerifyCodeBinding(ConstraintLayout rootView, TextView agreementText, EditText code, AppCompatTextView getCode, ImageView leftIcon, ImageView rightIcon, LinearLayout contentLayout, TextView login, TextView tvPhone, CheckBox userAgreementText){
        this.rootView = rootView;
        this.agreementText = agreementText;
        this.code = code;
        this.getCode = getCode;
        this.login = login;
        this.tvPhone = tvPhone;
        this.userAgreementText = userAgreementText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

  /** Inflates activity_verify_code with no parent; the caller attaches getRoot. */
  public static ActivityVerifyCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater but attaching is done by hand. Passing parent lets the inflater
   * build the root's layout params for that parent type, and attachToParent then decides whether
   * addView runs. attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static ActivityVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static ActivityVerifyCodeBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks to the single error path after this block, and id always holds
    // the last id tried. For example, if get_code is absent, agreement_text and code are found, id
    // is left at R.id.get_code, and the message ends in that view's full resource name.
    missingId: {
      id = R.id.agreement_text;
      // findViewById searches the root and its descendants, and its generic result is cast to the
      // local's type. A view of another class under this id throws ClassCastException at the
      // assignment.
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }
      id = R.id.get_code;
      AppCompatTextView getCode = rootView.findViewById(id);
      if (getCode == null) {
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
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }
      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }
      id = R.id.user_agreement_text;
      CheckBox userAgreementText = rootView.findViewById(id);
      if (userAgreementText == null) {
        break missingId;
      }
      // Reached only when all nine lookups returned a view.
      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, agreementText, code, getCode, leftIcon, rightIcon, contentLayout, login, tvPhone, userAgreementText);
    }
    // Runs only after a break, turning the numeric id back into its package:type/entry name for
    // the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
