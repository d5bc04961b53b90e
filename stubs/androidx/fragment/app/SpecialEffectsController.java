// Stand-in for androidx.fragment's internal SpecialEffectsController: the files reach its Operation and Effect types.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class SpecialEffectsController {
    public static class Effect {
    }

    public static class Operation {
        private final Fragment fragment;
        public final List<Effect> completedEffects = new ArrayList<>();

        public Operation(Fragment fragment) {
            this.fragment = fragment;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void completeEffect(Effect effect) {
            completedEffects.add(effect);
        }
    }
}
