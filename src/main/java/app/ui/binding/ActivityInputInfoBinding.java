/*
 * Wraps activity_input_info: four TextViews and three EditTexts under a LinearLayout root. inflate
 * looks each view up in alphabetical field order, so inputFour is checked before inputThree. It
 * throws for the first absent view and otherwise passes all seven positionally to the constructor.
 * getRoot returns the root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_input_info: holds its root and every view with an id.
 */
public final class ActivityInputInfoBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView addressText;

    public final android.widget.TextView chooseOne;

    public final android.widget.TextView chooseTwo;

    public final android.widget.EditText inputDetail;

    public final android.widget.EditText inputFour;

    public final android.widget.EditText inputThree;

    public final android.widget.TextView submit;

    /**
     * Three EditText parameters sit together in the order inputDetail, inputFour, inputThree.
     * Swapping any two compiles yet routes typed text to the wrong field, and the four TextViews
     * carry the same risk.
     */
    public ActivityInputInfoBinding(android.widget.LinearLayout rootView, android.widget.TextView addressText, android.widget.TextView chooseOne, android.widget.TextView chooseTwo, android.widget.EditText inputDetail, android.widget.EditText inputFour, android.widget.EditText inputThree, android.widget.TextView submit) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.chooseOne = chooseOne;
        this.chooseTwo = chooseTwo;
        this.inputDetail = inputDetail;
        this.inputFour = inputFour;
        this.inputThree = inputThree;
        this.submit = submit;
    }

    /**
     * Inflates activity_input_info with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityInputInfoBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is unattached and gets no container LayoutParams until
        // the caller adds it.
        View view = inflater.inflate(R.layout.activity_input_info, null, false);
        android.widget.TextView addressText = view.findViewById(R.id.address_text);
        if (addressText == null) throw missing(view, R.id.address_text);
        android.widget.TextView chooseOne = view.findViewById(R.id.choose_one);
        if (chooseOne == null) throw missing(view, R.id.choose_one);
        android.widget.TextView chooseTwo = view.findViewById(R.id.choose_two);
        if (chooseTwo == null) throw missing(view, R.id.choose_two);
        // findViewById casts to EditText here, so a plain TextView under input_detail would throw
        // ClassCastException rather than yield null.
        android.widget.EditText inputDetail = view.findViewById(R.id.input_detail);
        if (inputDetail == null) throw missing(view, R.id.input_detail);
        android.widget.EditText inputFour = view.findViewById(R.id.input_four);
        if (inputFour == null) throw missing(view, R.id.input_four);
        android.widget.EditText inputThree = view.findViewById(R.id.input_three);
        if (inputThree == null) throw missing(view, R.id.input_three);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        // The root cast throws ClassCastException when the layout's top element is not a
        // LinearLayout.
        return new ActivityInputInfoBinding((android.widget.LinearLayout) view, addressText, chooseOne, chooseTwo, inputDetail, inputFour, inputThree, submit);
    }

    private static NullPointerException missing(View view, int id) {
        // For an absent input_four, for example, the message ends with id/input_four, naming the
        // view the layout must supply.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
