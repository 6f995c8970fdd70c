/*
 * Wraps activity_password_login, a ConstraintLayout form with a title, a name input, icons, three
 * labels and an agree checkbox. Both inflate overloads end in bind. bind looks up ten ids in order
 * and either builds the binding or throws, naming the first absent id. The constructor keeps seven
 * of those views plus the root as fields, and getRoot returns the root.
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

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Three ImageView arguments come in a row, and only the third becomes iconImage. Reordering them
   * compiles but exposes a different icon. The three labels share a type too, so keep them in
   * order.
   */
  public ActivityPasswordLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull EditText nameInput, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull ImageView iconImage, @NonNull LinearLayout iconRow, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull CheckBox agreeCheckBox) {
    this.root = rootView;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.iconImage = iconImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.agreeCheckBox = agreeCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates activity_password_login with no parent; the caller attaches getRoot. */
  public static ActivityPasswordLoginBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so no LayoutParams come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityPasswordLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so the root gets LayoutParams from parent
    // while attaching is decided below.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException. The
      // view is added before bind runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static ActivityPasswordLoginBinding bind(View rootView) {
    // id is declared outside the block so that, after a break, it still holds the id whose lookup
    // failed, for the error message.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        // Breaking skips the return and falls to the throw below; for example, if name_input is
        // absent, id still holds R.id.name_input and the message names it.
        break missingId;
      }
      id = R.id.name_input;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }
      // first_icon, second_icon and icon_row must exist for bind to succeed, even though the
      // constructor stores no field for them.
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
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.icon_row;
      LinearLayout iconRow = rootView.findViewById(id);
      if (iconRow == null) {
        break missingId;
      }
      id = R.id.first_label;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.second_label;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }
      id = R.id.third_label;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }
      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless rootView is a ConstraintLayout; the
      // arguments follow the constructor's order.
      return new ActivityPasswordLoginBinding((ConstraintLayout) rootView, titleText, nameInput, firstIcon, secondIcon, iconImage, iconRow, firstLabel, secondLabel, thirdLabel, agreeCheckBox);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
