/*
 * A plain holder for the root of a dialog layout and eleven of its views. The constructor stores
 * each argument and getRoot returns the root. There is no inflate and no lookup, and nothing
 * checks for null, so a null view fails only when a caller uses its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Failed-product popup of the schedule screen; LoanStatsPopup looks the views up itself.
 */
public final class LoanStatsDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView Fee;
    public final ImageView close;
    public final TextView dateOfExpiry;
    public final ImageView header;
    public final TextView name;
    public final TextView number;
    public final TextView servicecharge;
    public final TextView shijian;
    public final TextView submit;
    public final TextView title;
    public final TextView uangyangnyata;

    /**
     * Nine of the eleven view parameters are TextView, so two swapped text views still compile and
     * bind the wrong fields. Pass them in exactly this order.
     */
    public LoanStatsDialogBinding(LinearLayout rootView, TextView Fee, ImageView close, TextView dateOfExpiry,
            ImageView header, TextView name, TextView number, TextView servicecharge, TextView shijian,
            TextView submit, TextView title, TextView uangyangnyata) {
        this.rootView = rootView;
        this.Fee = Fee;
        this.close = close;
        this.dateOfExpiry = dateOfExpiry;
        this.header = header;
        this.name = name;
        this.number = number;
        this.servicecharge = servicecharge;
        this.shijian = shijian;
        this.submit = submit;
        this.title = title;
        this.uangyangnyata = uangyangnyata;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
