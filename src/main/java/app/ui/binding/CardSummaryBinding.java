/*
 * Holds a CardView root with two TextViews as public fields. getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardSummaryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView valueText;

  /**
   * The titleText parameter is stored in the field number, while valueText keeps its own name.
   */
  public CardSummaryBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.root = rootView;
    this.number = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
