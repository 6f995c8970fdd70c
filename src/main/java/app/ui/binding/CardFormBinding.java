package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardFormBinding implements ViewBinding {
    public final CardView rootView;

    public final EditText inputEdit;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView actionText;

    /**
     * actionText receives the rightText argument. After the EditText, the three TextViews come as
     * title, subtitle, then right text.
     */
    public CardFormBinding(CardView rootView, EditText inputEdit, TextView titleText, TextView subtitleText, TextView rightText){
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = rightText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
