package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Form rooted in a RelativeLayout, with a title, two EditTexts, two icons, a RecyclerView and four
 * numbered texts.
 */
public final class RelativeFormBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView titleText;

    public final EditText firstInput;

    public final EditText secondInput;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final RecyclerView recyclerView;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    /**
     * layoutRoot sits between rightIcon and recyclerView. textOne to textFour are the last four
     * TextView arguments, in order.
     */
    public RelativeFormBinding(RelativeLayout rootView, TextView titleText, EditText firstInput, EditText secondInput, ImageView leftIcon, ImageView rightIcon, LinearLayout layoutRoot, RecyclerView recyclerView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour){
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
