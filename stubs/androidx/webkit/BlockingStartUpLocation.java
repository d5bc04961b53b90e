// Stand-in for webkit's BlockingStartUpLocation (androidx.webkit 1.13 is not served).
package androidx.webkit;

public interface BlockingStartUpLocation {
    String getStackInformation();
}
