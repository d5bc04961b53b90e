// Temporary stand-in for the project's src/main/java/com/bumptech/glide/c_2.kt (issue 6), whose folder is not built in
// this branch yet; only its WebViewStartUpResult side. Delete this file when com/bumptech/glide is built.
package com.bumptech.glide;

public class c_2 implements androidx.webkit.WebViewStartUpResult {
    public final int mode;

    public c_2(int mode) { this.mode = mode; }

    public Long getTotalTimeInUiThreadMillis() { return null; }

    public Long getMaxTimePerTaskInUiThreadMillis() { return null; }

    public java.util.List<androidx.webkit.BlockingStartUpLocation> getBlockingStartUpLocations() { return null; }
}
