package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_credit_guide: holds its root and every view with an id.
 */
public final class ActivityCreditGuideBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView submit;

    public ActivityCreditGuideBinding(android.widget.LinearLayout rootView, android.widget.TextView submit) {
        this.rootView = rootView;
        this.submit = submit;
    }

    /**
     * Inflates activity_credit_guide with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityCreditGuideBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_credit_guide, null, false);
        android.widget.TextView submit = view.findViewById(R.id.submit);
        if (submit == null) throw missing(view, R.id.submit);
        return new ActivityCreditGuideBinding((android.widget.LinearLayout) view, submit);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
