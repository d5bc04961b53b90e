// Renamed databinding-runtime class (the weak listener of a binding): new class, members from callers.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class w extends WeakReference<ViewDataBinding> {
    public final int localFieldId;
    public final Object observer;

    public w(ViewDataBinding binding, int localFieldId, ReferenceQueue<? super ViewDataBinding> queue, Object observer) {
        super(binding, queue);
        this.localFieldId = localFieldId;
        this.observer = observer;
    }
}
