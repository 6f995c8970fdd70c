package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * CardView root with title and value TextViews, taken in that order. A swap still compiles but
 * binds the wrong text.
 */
public final class CardTextBinding implements ViewBinding {
    public final CardView rootView;

    public final TextView titleText;

    public final TextView valueText;

    public CardTextBinding(CardView rootView, TextView titleText, TextView valueText){
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
