package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EditText inputEdit;

    public final TextView titleText;

    /**
     * Search bar: the EditText is the second argument, and titleText is last, after a RadioGroup
     * and a RadioButton.
     */
    public ActivityFeedbackBinding(LinearLayout rootView, RadioGroup searchIcon, EditText inputEdit, RadioButton searchAction, TextView titleText){
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
