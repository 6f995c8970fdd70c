/*
 * Binds one row of item_choose_shop. inflate inflates it with no parent and checks for the
 * checkbox, header and view ids in that order. It then builds the binding or throws, naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Selectable row with a RadioButton, an icon and a divider in a FrameLayout. dividerView is a
 * plain View, so any view fits.
 */
public final class ItemChooseShopBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RadioButton checkbox;

    public final ImageView header;

    public final View view;

    /**
     * Parameters are renamed on assignment: radioButton goes to checkbox, iconImage to header, and
     * dividerView to view, matching the ids inflate looks up.
     */
    public ItemChooseShopBinding(FrameLayout rootView, RadioButton radioButton, ImageView iconImage, View dividerView){
        this.rootView = rootView;
        this.checkbox = radioButton;
        this.header = iconImage;
        this.view = dividerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates item_choose_shop without a parent; ids checkbox, header, view.
     */
    public static ItemChooseShopBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_choose_shop, null, false);
        // id is updated before each nested lookup, so a failed check leaves it naming the missing
        // view. For example, with checkbox found but header absent, the message names header.
        int id = R.id.checkbox;
        RadioButton checkbox = root.findViewById(id);
        if (checkbox != null) {
            id = R.id.header;
            ImageView header = root.findViewById(id);
            if (header != null) {
                id = R.id.view;
                View view = root.findViewById(id);
                if (view != null) {
                    // Reached only when all three lookups are non-null, and the root must be a
                    // FrameLayout.
                    return new ItemChooseShopBinding((FrameLayout) root, checkbox, header, view);
                }
            }
        }
        // Reached from any failed check.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
