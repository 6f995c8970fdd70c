package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding2 implements t.a0.a {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final NoButtonBinding noButtonBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * recyclerView comes second, unlike the field order. emptyContainer and noList are both
   * LinearLayout, so swapping them compiles without error.
   */
  public RefreshListBinding2(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyContainer,
      @NonNull NoButtonBinding noButtonBinding, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout noList, @NonNull TextView titleText) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    // The nested binding is stored as given. Its views are reached through it, not through fields
    // here.
    this.noButtonBinding = noButtonBinding;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
