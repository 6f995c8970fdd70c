package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

public final class ItemCreditInfoMoneyBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RadioButton radioButton;

    public final View dividerView;

    public ItemCreditInfoMoneyBinding(FrameLayout rootView, RadioButton radioButton, View dividerView){
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.dividerView = dividerView;
    }

    /**
     * Inflates item_credit_info_money with no parent and needs both the checkbox and view ids. The
     * root must be a FrameLayout, or the cast throws.
     */
    public static ItemCreditInfoMoneyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_credit_info_money, null, false);

        int id = R.id.checkbox;
        RadioButton radioButton = view.findViewById(id);
        if (radioButton == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        else{
            // id is reassigned before the second lookup, so a failure names the view that was
            // missing.
            id = R.id.view;
            View dividerView = view.findViewById(id);
            if (dividerView == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            else{
                return new ItemCreditInfoMoneyBinding((FrameLayout)view, radioButton, dividerView);
            }
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
