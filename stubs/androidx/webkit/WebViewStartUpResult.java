// Stand-in for androidx.webkit's WebViewStartUpResult: the webkit releases that have it are not served.
package androidx.webkit;

public interface WebViewStartUpResult {
    Long getTotalTimeInUiThreadMillis();

    Long getMaxTimePerTaskInUiThreadMillis();

    java.util.List<?> getBlockingStartUpLocations();
}
