/*
 * Inflates dialog_agreement with no parent and keeps its LinearLayout root and the submit view.
 * inflate is the only factory, and it reads submit straight from findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Full-screen agreement popup: the privacy text and the button that accepts it.
 */
public final class DialogAgreementBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView submit;

    public DialogAgreementBinding(LinearLayout rootView, TextView submit) {
        this.rootView = rootView;
        this.submit = submit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_agreement, null, false);
        // The root must be a LinearLayout and submit must resolve to a TextView, or the casts
        // throw ClassCastException.
        return new DialogAgreementBinding((LinearLayout) root, root.findViewById(R.id.submit));
    }
}
