// Renamed fragment class (DefaultSpecialEffectsController's TransitionEffect role): new class, members
// from callers.
package androidx.fragment.app;

import android.view.View;
import androidx.collection.ArrayMap;

public final class TransitionEffect extends SpecialEffectsController.Effect {
    public final boolean isPop;
    public final ArrayMap<String, View> lastInViews;

    public TransitionEffect(boolean isPop, ArrayMap<String, View> lastInViews) {
        this.isPop = isPop;
        this.lastInViews = lastInViews;
    }
}
