package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintCheckBinding implements t.a0.a {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView titleText;

  /**
   * Five ImageView arguments come in a row, and only the third and fourth become firstIcon and
   * secondIcon. Reordering them compiles but shows different icons.
   */
  public ConstraintCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull ImageView leadingIcon,
      @NonNull ImageView trailingIcon, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout iconRow, @NonNull TextView captionText,
      @NonNull CheckBox agreeCheckBox) {
    this.root = rootView;
    this.titleText = titleText;
    // firstInput and secondInput share a type, so their order must match the layout or entered
    // text lands in the other field.
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.captionText = captionText;
    this.agreeCheckBox = agreeCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
