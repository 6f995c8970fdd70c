package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Form with two input rows, each pairing an EditText with an icon, two text rows, a title and a
 * fifth text.
 */
public final class LinearFormBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout firstLayout;

    public final TextView titleText;

    public final EditText firstInput;

    public final ImageView firstIcon;

    public final LinearLayout secondLayout;

    public final ImageView secondIcon;

    public final EditText secondInput;

    public final LinearLayout thirdLayout;

    public final TextView thirdText;

    public final LinearLayout fourthLayout;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * In the first row the EditText comes before its icon; in the second, the icon comes before
     * the EditText. Callers must keep each row's order.
     */
    public LinearFormBinding(LinearLayout rootView, LinearLayout firstLayout, TextView titleText, EditText firstInput, ImageView firstIcon, LinearLayout secondLayout, ImageView secondIcon, EditText secondInput, LinearLayout thirdLayout, TextView thirdText, LinearLayout fourthLayout, TextView fourthText, TextView fifthText){
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.firstIcon = firstIcon;
        this.secondLayout = secondLayout;
        this.secondIcon = secondIcon;
        this.secondInput = secondInput;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.fourthLayout = fourthLayout;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
