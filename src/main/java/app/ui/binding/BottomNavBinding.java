package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements t.a0.a {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Arguments are positional. rootView and contentLayout are both LinearLayout, so swapping them
   * compiles but exposes the wrong root.
   */
  public BottomNavBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull BottomNavigationView bottomNav, @NonNull NetButtonBinding netButtonBinding) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
