package common.ui.list.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header row of a list screen (ConstraintListBinding); a plain container usable from layouts.
 */
public class ListHeaderView extends LinearLayout {

    public ListHeaderView(Context context) {
        super(context);
    }

    public ListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
