// Renamed databinding-runtime interface (the listener factory of ViewDataBinding): new class, members
// from its two implementers. The raw ReferenceQueue lets both of their signatures override it.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public interface c_2 {
    w l(ViewDataBinding binding, int localFieldId, ReferenceQueue queue);
}
