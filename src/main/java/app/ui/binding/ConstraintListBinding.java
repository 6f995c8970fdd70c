package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.ui.list.header.ListHeaderView;

public final class ConstraintListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView listView;

    public final TextView titleText;

    /**
     * titleText is filled from the emptyText argument, so text set on titleText lands on the view
     * passed as emptyText.
     */
    public ConstraintListBinding(ConstraintLayout rootView, ListHeaderView listHeader, LinearLayout loadingLayout, NestedScrollView emptyLayout, RecyclerView listView, TextView emptyText){
        this.rootView = rootView;
        this.listView = listView;
        this.titleText = emptyText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
