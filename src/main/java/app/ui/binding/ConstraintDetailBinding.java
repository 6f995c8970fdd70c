package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintDetailBinding implements t.a0.a {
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
  public ConstraintDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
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
}
