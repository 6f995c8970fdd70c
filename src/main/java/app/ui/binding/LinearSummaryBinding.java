package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearSummaryBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView amountText;

    public final TextView noteText;

    public final TextView totalText;

    /**
     * titleLayout and totalLayout come between subtitleText and labelText. After them, seven
     * TextViews from label to total match the fields purely by position.
     */
    public LinearSummaryBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, LinearLayout titleLayout, LinearLayout totalLayout, TextView labelText, TextView valueText, TextView dateText, TextView statusText, TextView amountText, TextView noteText, TextView totalText){
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.totalText = totalText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
