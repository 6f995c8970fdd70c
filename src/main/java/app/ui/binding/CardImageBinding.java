/*
 * Holds a CardView root and its four children, one icon ImageView and three TextViews, as public
 * fields so callers need no id lookups. getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  /**
   * The parameter order differs from the field order: the icon comes second, before the title, so
   * positional calls must follow this order.
   */
  public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView captionText) {
    this.root = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
