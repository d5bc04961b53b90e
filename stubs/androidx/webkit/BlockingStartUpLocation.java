// Stand-in for androidx.webkit's BlockingStartUpLocation: the webkit artifact is not served by the
// registry; app.ui.DispatchingCallback implements it.
package androidx.webkit;

public interface BlockingStartUpLocation {
    String getStackInformation();
}
