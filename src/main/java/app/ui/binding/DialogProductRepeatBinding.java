/*
 * Inflates dialog_product_repeat with no parent and keeps its LinearLayout root, the header image
 * and the money, name and submit texts. inflate passes each findViewById result straight to the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Repeat-loan offer dialog: product logo, amount, product name and the apply button.
 */
public final class DialogProductRepeatBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView header;
    public final TextView money;
    public final TextView name;
    public final TextView submit;

    /**
     * money, name and submit share type TextView, so their order decides which view each field
     * holds.
     */
    public DialogProductRepeatBinding(LinearLayout rootView, ImageView header, TextView money, TextView name,
            TextView submit) {
        this.rootView = rootView;
        this.header = header;
        this.money = money;
        this.name = name;
        this.submit = submit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogProductRepeatBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_product_repeat, null, false);
        // header must resolve to an ImageView and the root to a LinearLayout, or the casts throw
        // ClassCastException.
        return new DialogProductRepeatBinding((LinearLayout) root, root.findViewById(R.id.header),
                root.findViewById(R.id.money), root.findViewById(R.id.name),
                root.findViewById(R.id.submit));
    }
}
