/*
 * Holds a CardView root and two TextViews as public fields. getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardPairBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView submit;

  /**
   * The parameters titleText and valueText are stored in the fields number and submit
   * respectively, so the field names do not match the parameter names.
   */
  public CardPairBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.root = rootView;
    this.number = titleText;
    this.submit = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
