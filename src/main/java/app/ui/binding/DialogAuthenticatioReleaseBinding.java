/*
 * Inflates dialog_authenticatio_release with no parent. It keeps the LinearLayout root, the two
 * EditText inputs name and card, and the submit view as final fields for a caller to read and wire
 * up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * KTP identity dialog: name and NIK inputs and the submit button.
 */
public final class DialogAuthenticatioReleaseBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText name;
    public final EditText card;
    public final TextView submit;

    public DialogAuthenticatioReleaseBinding(LinearLayout rootView, EditText name, EditText card, TextView submit) {
        this.rootView = rootView;
        this.name = name;
        this.card = card;
        this.submit = submit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogAuthenticatioReleaseBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_authenticatio_release, null, false);
        // Arguments follow the constructor order name, card, submit. name and card are both
        // EditText, so swapping their ids would still compile but bind the wrong inputs. The root
        // must be a LinearLayout.
        return new DialogAuthenticatioReleaseBinding((LinearLayout) root, root.findViewById(R.id.name),
                root.findViewById(R.id.card), root.findViewById(R.id.submit));
    }
}
