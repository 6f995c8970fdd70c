package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearInputBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public final EditText inputEdit;

    /**
     * Arguments run title, input, hint; titleText and inputEdit take the first two positions.
     */
    public LinearInputBinding(LinearLayout rootView, TextView titleText, EditText inputEdit, TextView hintText){
        this.rootView = rootView;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
