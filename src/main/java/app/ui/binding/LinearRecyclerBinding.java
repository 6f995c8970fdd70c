package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final RecyclerView recyclerView;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    /**
     * Fields take new names. firstLayout to thirdLayout receive actionLayout, actionOne and
     * actionTwo, and textOne to textFour receive titleText, badgeText, labelText and hintText, in
     * that order.
     */
    public LinearRecyclerBinding(LinearLayout rootView, ImageView leftIcon, ImageView rightIcon, ImageView centerIcon, ImageView middleImage, LinearLayout infoLayout, LinearLayout actionLayout, LinearLayout actionOne, LinearLayout actionTwo, RecyclerView recyclerView, TextView titleText, TextView badgeText, TextView labelText, TextView hintText){
        this.rootView = rootView;
        this.firstLayout = actionLayout;
        this.secondLayout = actionOne;
        this.thirdLayout = actionTwo;
        this.recyclerView = recyclerView;
        this.textOne = titleText;
        this.textTwo = badgeText;
        this.textThree = labelText;
        this.textFour = hintText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
