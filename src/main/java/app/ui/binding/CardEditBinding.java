package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardEditBinding implements ViewBinding {
    public final CardView rootView;

    public final EditText firstInput;

    public final EditText secondInput;

    public final TextView hintText;

    /**
     * TextView and EditText arguments alternate: firstInput, titleText, secondInput, captionText,
     * hintText. Callers must keep this interleaved order.
     */
    public CardEditBinding(CardView rootView, EditText firstInput, TextView titleText, EditText secondInput, TextView captionText, TextView hintText){
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
