// Stand-in for databinding-ktx's ViewDataBindingKtx (databinding runtime not served): its internal
// StateFlowListener, whose weak listener the files read.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public final class ViewDataBindingKtx {
    public static final class StateFlowListener {
        private final w listener;

        public StateFlowListener(ViewDataBinding binding, int localFieldId, ReferenceQueue queue) {
            listener = new w(binding, localFieldId, queue, this);
        }

        public w getListener() {
            return listener;
        }
    }
}
