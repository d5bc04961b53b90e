// Stand-in for androidx.webkit.WebViewCompat: the webkit releases with WebViewStartUpCallback are not served.
package androidx.webkit;

public class WebViewCompat {
    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }
}
