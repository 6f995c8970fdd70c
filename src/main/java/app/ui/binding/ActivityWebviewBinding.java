package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

public final class ActivityWebviewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final WebView webView;

    public ActivityWebviewBinding(LinearLayout rootView, WebView webView){
        this.rootView = rootView;
        this.webView = webView;
    }

    /**
     * Inflates activity_webview with no parent, so the caller attaches getRoot. The layout root
     * must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_webview, null, false);

        int id = R.id.web_view;
        WebView webView = view.findViewById(id);
        // A missing web_view fails at once with its resource name, rather than yielding a null
        // WebView.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityWebviewBinding((LinearLayout)view, webView);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
