package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding of layout item_credit_confirm_first; views in alphabetical id order.
 */
public final class ItemCreditConfirmFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminText;

  @NonNull
  public final TextView bungaText;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView creaditNumber;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView jumlahText;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout line5;

  @NonNull
  public final LinearLayout line6;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ImageView up;

  public ItemCreditConfirmFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView adminText, @NonNull TextView bungaText, @NonNull CheckBox checkbox, @NonNull TextView creaditNumber, @NonNull ImageView down, @NonNull ImageView header, @NonNull TextView jumlahText, @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3, @NonNull LinearLayout line4, @NonNull LinearLayout line5, @NonNull LinearLayout line6, @NonNull TextView name, @NonNull TextView time, @NonNull TextView totalText, @NonNull ImageView up) {
    this.rootView = rootView;
    this.adminText = adminText;
    this.bungaText = bungaText;
    this.checkbox = checkbox;
    this.creaditNumber = creaditNumber;
    this.down = down;
    this.header = header;
    this.jumlahText = jumlahText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.name = name;
    this.time = time;
    this.totalText = totalText;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated without a parent, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ItemCreditConfirmFirstBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_credit_confirm_first, null, false);
    int id;
    missingId: {
      id = R.id.admin_text;
      TextView adminText = rootView.findViewById(id);
      if (adminText == null) {
        break missingId;
      }

      id = R.id.bunga_text;
      TextView bungaText = rootView.findViewById(id);
      if (bungaText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.creadit_number;
      TextView creaditNumber = rootView.findViewById(id);
      if (creaditNumber == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.jumlah_text;
      TextView jumlahText = rootView.findViewById(id);
      if (jumlahText == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      LinearLayout line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      LinearLayout line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      return new ItemCreditConfirmFirstBinding((LinearLayout) rootView, adminText, bungaText, checkbox, creaditNumber, down, header, jumlahText, line1, line2, line3, line4, line5, line6, name, time, totalText, up);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
