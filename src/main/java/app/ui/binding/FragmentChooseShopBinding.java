package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * The RecyclerView itself is the root, so getRoot returns the list directly.
 */
public final class FragmentChooseShopBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public FragmentChooseShopBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_choose_shop, whose root is the RecyclerView.
   */
  @NonNull
  public static FragmentChooseShopBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_choose_shop, null, false);
    return new FragmentChooseShopBinding((RecyclerView) root);
  }
}
