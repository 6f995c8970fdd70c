/*
 * Inflates activity_authentication and pins its nine views into final fields: seven TextViews, a
 * LinearLayout and an ImageView. inflate resolves them in sequence and throws through missing at
 * the first absent id, so every field is set once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_authentication: holds its root and every view with an id.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView cardText;

    public final android.widget.TextView chooseOne;

    public final android.widget.TextView chooseThree;

    public final android.widget.TextView chooseTwo;

    public final android.widget.TextView faceText;

    public final android.widget.LinearLayout identityLayout;

    public final android.widget.ImageView ktpImage;

    public final android.widget.TextView nameText;

    public final android.widget.TextView submit;

    /**
     * Arguments are in alphabetical field order, so chooseThree comes before chooseTwo; swapping
     * two TextView arguments compiles without error.
     */
    public ActivityAuthenticationBinding(android.widget.LinearLayout rootView, android.widget.TextView cardText, android.widget.TextView chooseOne, android.widget.TextView chooseThree, android.widget.TextView chooseTwo, android.widget.TextView faceText, android.widget.LinearLayout identityLayout, android.widget.ImageView ktpImage, android.widget.TextView nameText, android.widget.TextView submit) {
        this.rootView = rootView;
        this.cardText = cardText;
        this.chooseOne = chooseOne;
        this.chooseThree = chooseThree;
        this.chooseTwo = chooseTwo;
        this.faceText = faceText;
        this.identityLayout = identityLayout;
        this.ktpImage = ktpImage;
        this.nameText = nameText;
        this.submit = submit;
    }

    /**
     * Inflates activity_authentication with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityAuthenticationBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes stay unapplied until the caller
        // attaches getRoot.
        View view = inflater.inflate(R.layout.activity_authentication, null, false);
        // Checks stop at the first gap: with card_text and submit both absent, the message names
        // card_text.
        android.widget.TextView cardText = view.findViewById(R.id.card_text);
        if (cardText == null) throw missing(view, R.id.card_text);
        android.widget.TextView chooseOne = view.findViewById(R.id.choose_one);
        if (chooseOne == null) throw missing(view, R.id.choose_one);
        android.widget.TextView chooseThree = view.findViewById(R.id.choose_three);
        if (chooseThree == null) throw missing(view, R.id.choose_three);
        android.widget.TextView chooseTwo = view.findViewById(R.id.choose_two);
        if (chooseTwo == null) throw missing(view, R.id.choose_two);
        android.widget.TextView faceText = view.findViewById(R.id.face_text);
        if (faceText == null) throw missing(view, R.id.face_text);
        // The lookup casts to LinearLayout; an identity_layout of another type throws
        // ClassCastException, not the missing-view error.
        android.widget.LinearLayout identityLayout = view.findViewById(R.id.identity_layout);
        if (identityLayout == null) throw missing(view, R.id.identity_layout);
        // The same rule holds here: ktp_image must be an ImageView or the assignment throws.
        android.widget.ImageView ktpImage = view.findViewById(R.id.ktp_image);
        if (ktpImage == null) throw missing(view, R.id.ktp_image);
        android.widget.TextView nameText = view.findViewById(R.id.name_text);
        if (nameText == null) throw missing(view, R.id.name_text);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        // The cast assumes the layout's root is a LinearLayout; any other root throws
        // ClassCastException.
        return new ActivityAuthenticationBinding((android.widget.LinearLayout) view, cardText, chooseOne, chooseThree, chooseTwo, faceText, identityLayout, ktpImage, nameText, submit);
    }

    /**
     * Returns rather than throws, so each check reads as one throw statement; the message appends
     * the id's full resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the inflated root; it has no parent until the caller attaches it.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
