package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Form rooted in a ConstraintLayout, with a title, an EditText, an AppCompatTextView action,
 * subtitle and hint texts, and a CheckBox.
 */
public final class ConstraintFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public final EditText inputEdit;

    public final AppCompatTextView actionText;

    public final TextView subtitleText;

    public final TextView hintText;

    public final CheckBox checkBox;

    /**
     * Several arguments share type TextView, so swapping titleText, subtitleText or hintText still
     * compiles but binds the wrong view.
     */
    public ConstraintFormBinding(ConstraintLayout rootView, TextView titleText, EditText inputEdit, AppCompatTextView actionText, ImageView leftIcon, ImageView rightIcon, LinearLayout contentLayout, TextView subtitleText, TextView hintText, CheckBox checkBox){
        this.rootView = rootView;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
