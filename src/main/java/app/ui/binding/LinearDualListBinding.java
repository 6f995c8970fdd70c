package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearDualListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView firstRecyclerView;

    public final RecyclerView secondRecyclerView;

    /**
     * firstRecyclerView takes rcvSchool and secondRecyclerView takes rcvDegree. Both are
     * RecyclerView, so swapping them still compiles.
     */
    public LinearDualListBinding(LinearLayout rootView, RecyclerView rcvSchool, RecyclerView rcvDegree){
        this.rootView = rootView;
        this.firstRecyclerView = rcvSchool;
        this.secondRecyclerView = rcvDegree;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
