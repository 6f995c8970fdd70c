package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintFormBinding2 implements t.a0.a {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are positional and do not follow the field order. nameInput and noteInput share a
   * type, as do firstLabel and secondLabel. Swapping either pair compiles but wires the wrong
   * view.
   */
  public ConstraintFormBinding2(@NonNull ConstraintLayout rootView, @NonNull EditText nameInput,
      @NonNull LinearLayout detailRow, @NonNull AppCompatTextView titleText,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull LinearLayout iconRow,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull EditText noteInput,
      @NonNull CheckBox agreeCheckBox) {
    // No null checks run here. @NonNull only guides tooling, so a null argument fails later, on
    // first use.
    this.root = rootView;
    this.nameInput = nameInput;
    this.detailRow = detailRow;
    this.titleText = titleText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.noteInput = noteInput;
    this.agreeCheckBox = agreeCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
