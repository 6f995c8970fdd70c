/*
 * Holds a CardView root and four TextViews as public fields so callers reach them directly.
 * getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardQuadBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView captionText;

  /**
   * captionText comes before footerText here, the reverse of the field order, so positional
   * callers pass the caption fourth and the footer fifth.
   */
  public CardQuadBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull TextView captionText, @NonNull TextView footerText) {
    this.root = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
