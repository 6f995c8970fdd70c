package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Five numbered image and layout pairs, two AppCompatTextView buttons and three texts, under a
 * FrameLayout root.
 */
public final class FrameGridBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView imageOne;

    public final LinearLayout layoutOne;

    public final ImageView imageTwo;

    public final LinearLayout layoutTwo;

    public final ImageView imageThree;

    public final LinearLayout layoutThree;

    public final ImageView imageFour;

    public final LinearLayout layoutFour;

    public final ImageView imageFive;

    public final LinearLayout layoutFive;

    public final AppCompatTextView buttonOne;

    public final AppCompatTextView buttonTwo;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    /**
     * Images and layouts alternate here: imageOne, preview, layoutOne, then pairs two to five. The
     * numbered fields follow that order, so imageThree goes with layoutThree, and so on.
     */
    public FrameGridBinding(FrameLayout rootView, ImageView imageOne, FrameLayout preview, LinearLayout layoutOne, ImageView imageTwo, LinearLayout layoutTwo, ImageView imageThree, LinearLayout layoutThree, ImageView imageFour, LinearLayout layoutFour, ImageView imageFive, LinearLayout layoutFive, NetButtonBinding netButton, AppCompatTextView buttonOne, AppCompatTextView buttonTwo, TextView textOne, TextView textTwo, TextView textThree){
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.layoutOne = layoutOne;
        this.imageTwo = imageTwo;
        this.layoutTwo = layoutTwo;
        this.imageThree = imageThree;
        this.layoutThree = layoutThree;
        this.imageFour = imageFour;
        this.layoutFour = layoutFour;
        this.imageFive = imageFive;
        this.layoutFive = layoutFive;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
