package d6;

import android.webkit.WebView;

/** Stand-in for Google Mobile Ads' web view holder: o is the web view. */
public final class pr {
    public final WebView o;

    public pr(WebView webView) {
        this.o = webView;
    }
}
