/*
 * Inflates dialog_name_error with no parent and keeps its LinearLayout root, the nameTitle text,
 * the name EditText and the pick and submit views. inflate passes each findViewById result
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
 * Contact-name error dialog: the name shown in the title, an input for a new name, the button that
 * picks another contact and the submit button.
 */
public final class DialogNameErrorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView nameTitle;
    public final EditText name;
    public final TextView pick;
    public final TextView submit;

    /**
     * nameTitle, pick and submit share type TextView, so swapping them compiles but binds the
     * wrong views.
     */
    public DialogNameErrorBinding(LinearLayout rootView, TextView nameTitle, EditText name, TextView pick,
            TextView submit) {
        this.rootView = rootView;
        this.nameTitle = nameTitle;
        this.name = name;
        this.pick = pick;
        this.submit = submit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogNameErrorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_name_error, null, false);
        // The root must be a LinearLayout and name must resolve to an EditText, or the casts throw
        // ClassCastException.
        return new DialogNameErrorBinding((LinearLayout) root, root.findViewById(R.id.name_title),
                root.findViewById(R.id.name), root.findViewById(R.id.pick),
                root.findViewById(R.id.submit));
    }
}
