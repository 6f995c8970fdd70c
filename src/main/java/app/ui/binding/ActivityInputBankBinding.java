package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the form's views under one root. getRoot returns that LinearLayout so the whole form can
 * be attached as one view.
 */
public final class ActivityInputBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextView fifthLabel;

  /**
   * Arguments are positional and alternate labels and inputs. Swapping two TextView or two
   * EditText arguments still compiles but wires the wrong view.
   */
  public ActivityInputBankBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull EditText firstInput, @NonNull TextView thirdLabel,
      @NonNull EditText secondInput, @NonNull TextView fourthLabel, @NonNull EditText thirdInput,
      @NonNull TextView fifthLabel) {
    this.root = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstInput = firstInput;
    this.thirdLabel = thirdLabel;
    this.secondInput = secondInput;
    this.fourthLabel = fourthLabel;
    this.thirdInput = thirdInput;
    this.fifthLabel = fifthLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
