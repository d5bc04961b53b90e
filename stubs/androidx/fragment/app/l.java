// Renamed fragment class (DefaultSpecialEffectsController's TransitionEffect role): new class, members
// from callers.
package androidx.fragment.app;

import android.view.View;
import androidx.collection.ArrayMap;

public final class l extends SpecialEffectsController.Effect {
    public final boolean o;
    public final ArrayMap<String, View> n;

    public l(boolean o, ArrayMap<String, View> n) {
        this.o = o;
        this.n = n;
    }
}
