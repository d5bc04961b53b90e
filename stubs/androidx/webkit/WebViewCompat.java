// Stand-in for androidx.webkit.WebViewCompat: the files read its hidden field a, and the webkit releases with
// WebViewStartUpCallback are not served.
package androidx.webkit;

import android.net.Uri;

public class WebViewCompat {
    public static Uri a;

    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }
}
