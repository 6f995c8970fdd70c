/*
 * Binds one item_schedule row. inflate creates the layout with no parent, checks six views in
 * turn, and hands them to the constructor. The constructor maps its parameters onto differently
 * named fields: iconImage to header, titleText to money, subtitleText to name, loadingBar to
 * progressBar, statusImage to stats and statusText to statsText. A missing view ends inflation
 * with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Wraps one row. getRoot returns the LinearLayout that holds every child view.
 */
public final class ItemScheduleBinding implements ViewBinding {
  /**
   * getRoot returns this same object typed as View, while this field keeps the LinearLayout type
   * for callers that need it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView stats;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView statsText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order differs from field order: loadingBar comes before statusImage. Callers must
   * follow this signature, not the field list.
   */
  public ItemScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ProgressBar loadingBar,
      @NonNull ImageView statusImage, @NonNull TextView statusText) {
    this.root = rootView;
    this.header = iconImage;
    this.money = titleText;
    this.name = subtitleText;
    this.progressBar = loadingBar;
    this.stats = statusImage;
    this.statsText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates item_schedule without a parent; ids header, money, name, progress_bar, stats, stats_text.
   */
  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_schedule, null, false);
    // id is reassigned before each lookup. A break leaves it on the failing view, so the message
    // names that view and the views after it are never searched.
    int id;
    missingId: {
      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.stats;
      ImageView stats = rootView.findViewById(id);
      if (stats == null) {
        break missingId;
      }
      id = R.id.stats_text;
      TextView statsText = rootView.findViewById(id);
      if (statsText == null) {
        break missingId;
      }
      // The locals are passed in the constructor's parameter order, so progressBar fills
      // loadingBar and stats fills statusImage. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemScheduleBinding((LinearLayout) rootView, header, money, name, progressBar, stats, statsText);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
