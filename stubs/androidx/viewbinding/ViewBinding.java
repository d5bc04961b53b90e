// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not on Maven Central):
// the interface that the payment SDK's view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
