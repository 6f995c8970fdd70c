package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout listLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * titleText holds the emptyText argument, subtitleText holds hintText, and listLayout is the
     * argument named layoutList.
     */
    public RecyclerPanelBinding(LinearLayout rootView, TextView headerText, LinearLayout layoutList, RecyclerView recyclerView, TextView emptyText, TextView hintText){
        this.rootView = rootView;
        this.listLayout = layoutList;
        this.recyclerView = recyclerView;
        this.titleText = emptyText;
        this.subtitleText = hintText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
