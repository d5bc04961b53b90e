// Renamed fragment class (DefaultSpecialEffectsController's AnimationEffect role): new class, members
// from callers.
package androidx.fragment.app;

public final class e extends SpecialEffectsController.Effect {
    public final DefaultSpecialEffectsController.SpecialEffectsInfo c;

    public e(DefaultSpecialEffectsController.SpecialEffectsInfo c) {
        this.c = c;
    }
}
