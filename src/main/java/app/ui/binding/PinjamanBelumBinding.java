/*
 * Holds the root and eight views of one row. The constructor stores each argument, and getRoot
 * returns the root typed as LinearLayout, so callers need no cast. There is no inflate or lookup,
 * and the @NonNull marks are annotations only, with no check at runtime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout item_pinjaman_belum; views in alphabetical id order.
 */
public final class PinjamanBelumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
   * Seven of the eight views are TextView, so swapping two of them compiles silently. Keep this
   * order.
   */
  public PinjamanBelumBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull ImageView header, @NonNull TextView moeny, @NonNull TextView name, @NonNull TextView number, @NonNull TextView status, @NonNull TextView submit, @NonNull TextView time) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
