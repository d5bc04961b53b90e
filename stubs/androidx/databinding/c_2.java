// Renamed databinding-runtime interface (the listener factory of ViewDataBinding): new class, members
// from its two implementers.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public interface c_2 {
    w l(ViewDataBinding binding, int localFieldId, ReferenceQueue<ViewDataBinding> queue);
}
