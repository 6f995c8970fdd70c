package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox userAgreementText;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView noCode;

  @NonNull
  public final AppCompatTextView getCode;

  /**
   * Arguments are positional and do not follow the field order. code and phone share a
   * type, as do login and noCode. Swapping either pair compiles but wires the wrong
   * view.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code,
      @NonNull LinearLayout codeLayout, @NonNull AppCompatTextView getCode,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull LinearLayout iconRow,
      @NonNull TextView login, @NonNull TextView noCode, @NonNull EditText phone,
      @NonNull CheckBox userAgreementText) {
    // No null checks run here. @NonNull only guides tooling, so a null argument fails later, on
    // first use.
    this.root = rootView;
    this.code = code;
    this.codeLayout = codeLayout;
    this.getCode = getCode;
    this.login = login;
    this.noCode = noCode;
    this.phone = phone;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates activity_login with no parent; the caller attaches getRoot. */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static ActivityLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }
      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }
      id = R.id.get_code;
      AppCompatTextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }
      id = R.id.first_icon;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }
      id = R.id.second_icon;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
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
      id = R.id.no_code;
      TextView noCode = rootView.findViewById(id);
      if (noCode == null) {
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
      return new ActivityLoginBinding((ConstraintLayout) rootView, code, codeLayout, getCode, firstIcon, secondIcon, iconRow, login, noCode, phone, userAgreementText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
