package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds a list screen under a SmartRefreshLayout. getRoot returns refreshLayout, not
 * secondRefreshLayout, so the first refresh layout is the view a caller attaches.
 */
public final class FragmentPinjamanTabBinding implements ViewBinding {
    public final SmartRefreshLayout refreshLayout;

    public final NoButtonBinding includedBinding;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout secondRefreshLayout;

    public FragmentPinjamanTabBinding(SmartRefreshLayout refreshLayout, ClassicsFooter footer, NoButtonBinding includedBinding, RecyclerView recyclerView, SmartRefreshLayout secondRefreshLayout){
        this.refreshLayout = refreshLayout;
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
        this.secondRefreshLayout = secondRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.refreshLayout;
    }
}
