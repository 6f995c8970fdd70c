package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_laporan_kredit: holds its root and every view with an id.
 */
public final class ActivityLaporanKreditBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public ActivityLaporanKreditBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Inflates activity_laporan_kredit with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityLaporanKreditBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_laporan_kredit, null, false);
        return new ActivityLaporanKreditBinding((android.widget.LinearLayout) view);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
