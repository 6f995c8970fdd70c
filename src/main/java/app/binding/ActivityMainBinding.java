package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.viewbinding.ViewBinding;
import com.garroto.cash.rupiah.kilat.R;
import app.ui.binding.NetButtonBinding;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Arguments are positional. rootView and contentLayout are both LinearLayout, so swapping them
   * compiles but exposes the wrong root.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull BottomNavigationView navView, @NonNull NetButtonBinding netButtonBinding) {
    this.rootView = rootView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_main with no parent; the caller attaches getRoot. */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id; a missing one fails with its resource name. */
  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }
      id = R.id.net_button_layout;
      View netButtonBindingView = rootView.findViewById(id);
      if (netButtonBindingView == null) {
        break missingId;
      }
      NetButtonBinding netButtonBinding = NetButtonBinding.bind(netButtonBindingView);
      return new ActivityMainBinding((LinearLayout) rootView, contentLayout, navView, netButtonBinding);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
