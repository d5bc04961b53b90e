// Renamed databinding-runtime listener class: new class, members from com.bumptech.glide.MultiRoleDefaults's call: (binding, id, queue)
// and its weak listener a.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public class n_2 {
    public final w a;

    public n_2(ViewDataBinding binding, int localFieldId, ReferenceQueue queue) {
        a = new w(binding, localFieldId, queue, this);
    }
}
