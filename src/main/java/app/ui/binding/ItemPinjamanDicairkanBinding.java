/*
 * Binds one row of item_pinjaman_dicairkan. inflate inflates with no parent and looks up eight
 * views in alphabetical id order. It then builds the binding or throws, naming the first id it
 * cannot find. header is the only ImageView, and the other seven views are TextViews.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding of layout item_pinjaman_dicairkan; views in alphabetical id order.
 */
public final class ItemPinjamanDicairkanBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView moeny;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView time;

  /**
   * Seven TextView parameters surround one ImageView, so a call with TextViews out of order
   * compiles but binds the wrong texts.
   */
  public ItemPinjamanDicairkanBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull ImageView header, @NonNull TextView moeny, @NonNull TextView name, @NonNull TextView number, @NonNull TextView status, @NonNull TextView submit, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.header = header;
    this.moeny = moeny;
    this.name = name;
    this.number = number;
    this.status = status;
    this.submit = submit;
    this.time = time;
  }

  /**
   * Narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated without a parent, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ItemPinjamanDicairkanBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_pinjaman_dicairkan, null, false);
    int id;
    // Each failed lookup breaks out with id still set to the missing view. For example, with
    // status absent, date through number are found, id is left at R.id.status, and the message
    // names status.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.moeny;
      TextView moeny = rootView.findViewById(id);
      if (moeny == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root must be a LinearLayout.
      return new ItemPinjamanDicairkanBinding((LinearLayout) rootView, date, header, moeny, name, number, status, submit, time);
    }
    // Runs only after a break, mapping the failing id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
