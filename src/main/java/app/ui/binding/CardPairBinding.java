package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardPairBinding implements t.a0.a {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Both text arguments are TextView, so passing them in the wrong order compiles but swaps title
   * and value.
   */
  public CardPairBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.root = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
