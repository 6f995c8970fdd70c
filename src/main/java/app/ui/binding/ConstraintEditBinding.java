package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintEditBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView valueText;

    public final EditText inputEdit;

    public final CheckBox checkBox;

    /**
     * This order differs from ConstraintFormBinding. valueText comes after the icons and
     * contentLayout, then inputEdit, then checkBox.
     */
    public ConstraintEditBinding(ConstraintLayout rootView, TextView titleText, ImageView leftIcon, ImageView rightIcon, LinearLayout contentLayout, TextView valueText, EditText inputEdit, CheckBox checkBox){
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.inputEdit = inputEdit;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
