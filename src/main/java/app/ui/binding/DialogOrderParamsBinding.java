/*
 * Inflates dialog_order_params with no parent and keeps its LinearLayout root, the name text, the
 * code and number inputs, and the submit and cancel views. inflate passes each findViewById result
 * straight to the constructor.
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
 * Bank card dialog: the bank's name, the bank code and account number inputs, the confirm button
 * and the cancel button.
 */
public final class DialogOrderParamsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView name;
    public final EditText code;
    public final EditText number;
    public final TextView submit;
    public final TextView cancel;

    /**
     * code and number are both EditText, and submit and cancel are both TextView. Swapping either
     * pair compiles but binds the wrong views.
     */
    public DialogOrderParamsBinding(LinearLayout rootView, TextView name, EditText code, EditText number,
            TextView submit, TextView cancel) {
        this.rootView = rootView;
        this.name = name;
        this.code = code;
        this.number = number;
        this.submit = submit;
        this.cancel = cancel;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogOrderParamsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_order_params, null, false);
        // The root must be a LinearLayout, and each id must resolve to its parameter's type, or
        // the casts throw.
        return new DialogOrderParamsBinding((LinearLayout) root, root.findViewById(R.id.name),
                root.findViewById(R.id.code), root.findViewById(R.id.number),
                root.findViewById(R.id.submit), root.findViewById(R.id.cancel));
    }
}
