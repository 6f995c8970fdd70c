/*
 * Inflates or wraps fragment_beranda and resolves six required views, one of them a nested
 * NoButtonBinding, into final fields. Both inflate overloads end in bind, which looks up each id
 * in a fixed order and turns the first absent one into a NullPointerException naming it. The
 * caller keeps the binding, reaches views through its fields and attaches getRoot.
 */
package app.loan.client.android.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;
import app.ui.binding.NoButtonBinding;

public final class FragmentBerandaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llTipBeranda;

  @NonNull
  public final NoButtonBinding noData;

  @NonNull
  public final RecyclerView bottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTipBeranda;

  /**
   * bottom comes second, unlike the field order. llTipBeranda and noList are both
   * LinearLayout, so swapping them compiles without error.
   */
  public FragmentBerandaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottom, @NonNull LinearLayout llTipBeranda,
      @NonNull NoButtonBinding noData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout noList, @NonNull TextView tvTipBeranda) {
    this.root = rootView;
    this.bottom = bottom;
    this.llTipBeranda = llTipBeranda;
    // The nested binding is stored as given. Its views are reached through it, not through fields
    // here.
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.tvTipBeranda = tvTipBeranda;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates fragment_beranda with no parent; the caller attaches getRoot. */
  public static FragmentBerandaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBerandaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params from it; adding to the
    // parent happens separately below.
    View root = inflater.inflate(R.layout.fragment_beranda, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static FragmentBerandaBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves its own id in id and breaks out; only a complete set reaches the
    // return inside the block.
    missingId: {
      id = R.id.bottom;
      RecyclerView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }
      id = R.id.ll_tip_beranda;
      LinearLayout llTipBeranda = rootView.findViewById(id);
      if (llTipBeranda == null) {
        break missingId;
      }
      id = R.id.no_data;
      // Only the include's root is checked here, before it is handed to NoButtonBinding.bind.
      View noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }
      NoButtonBinding noData = NoButtonBinding.bind(noDataView);
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.no_list;
      LinearLayout noList = rootView.findViewById(id);
      if (noList == null) {
        break missingId;
      }
      id = R.id.tv_tip_beranda;
      TextView tvTipBeranda = rootView.findViewById(id);
      if (tvTipBeranda == null) {
        break missingId;
      }
      // The cast assumes fragment_beranda has a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new FragmentBerandaBinding((LinearLayout) rootView, bottom, llTipBeranda, noData, refreshLayout, noList, tvTipBeranda);
    }
    // For example, with bottom present but ll_tip_beranda absent, id still holds
    // R.id.ll_tip_beranda, so the message names that entry.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
