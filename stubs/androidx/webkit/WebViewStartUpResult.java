// Stand-in for webkit's WebViewStartUpResult (androidx.webkit 1.13 is not served).
package androidx.webkit;

import java.util.List;

public interface WebViewStartUpResult {
    Long getTotalTimeInUiThreadMillis();

    Long getMaxTimePerTaskInUiThreadMillis();

    List<BlockingStartUpLocation> getBlockingStartUpLocations();
}
