/*
 * inflate builds the dialog_wheel_view layout with no parent and pulls out a cancel TextView, a
 * MyNumberPicker and a submit TextView, returning them with the LinearLayout root. The lookups run
 * in the order cancel, picker, submit, and the first missing view stops the rest. Its id becomes
 * the resource name in a NullPointerException. The caller attaches getRoot, since nothing is added
 * to a parent here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garroto.cash.rupiah.kilat.R;
import com.garroto.cash.rupiah.pinjaman.ui.MyNumberPicker;

public final class WheelDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final MyNumberPicker numberPicker;

  @NonNull
  public final TextView submitButton;

  public WheelDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull MyNumberPicker numberPicker, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.numberPicker = numberPicker;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout parameters are not applied. The inflated root must
    // be a LinearLayout for the cast further down.
    View rootView = inflater.inflate(R.layout.dialog_wheel_view, null, false);

    int id;
    missingId: {
      TextView cancelButton = rootView.findViewById(R.id.cancel);
      if (cancelButton == null) {
        id = R.id.cancel;
        break missingId;
      }

      MyNumberPicker numberPicker = rootView.findViewById(R.id.choose_text);
      if (numberPicker == null) {
        id = R.id.choose_text;
        break missingId;
      }

      TextView submitButton = rootView.findViewById(R.id.submit);
      if (submitButton == null) {
        id = R.id.submit;
        break missingId;
      }

      return new WheelDialogBinding((LinearLayout) rootView, cancelButton, numberPicker,
          submitButton);
    }

    // id holds the id set just before the break. For example, if cancel was found but the picker
    // was not, id is choose_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
