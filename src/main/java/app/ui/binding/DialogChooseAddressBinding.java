/*
 * Inflates dialog_choose_address and exposes its root, three row layouts, four text views and the
 * RecyclerView as final fields. inflate is the only factory. It inflates with no parent and passes
 * each findViewById result straight to the constructor, in parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Address picker popup: one row per chosen level (province, city, county, village) above the list
 * of the regions of the next level.
 */
public final class DialogChooseAddressBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout line2;
    public final LinearLayout line3;
    public final LinearLayout line4;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final RecyclerView recyclerView;

    /**
     * Three LinearLayout and four TextView parameters sit side by side, so their order alone
     * decides which view each field gets. A swapped call compiles but binds the wrong rows.
     */
    public DialogChooseAddressBinding(LinearLayout rootView, LinearLayout line2, LinearLayout line3, LinearLayout line4,
            TextView textOne, TextView textTwo, TextView textThree, TextView textFour, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogChooseAddressBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_choose_address, null, false);
        // The root must be a LinearLayout. Each lookup's result is cast to its parameter type, so
        // for example the recyclerView id must resolve to a RecyclerView.
        return new DialogChooseAddressBinding((LinearLayout) root,
                root.findViewById(R.id.line2), root.findViewById(R.id.line3),
                root.findViewById(R.id.line4),
                root.findViewById(R.id.text_one), root.findViewById(R.id.text_two),
                root.findViewById(R.id.text_three), root.findViewById(R.id.text_four),
                root.findViewById(R.id.recyclerView));
    }
}
