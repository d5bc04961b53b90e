// Stand-in for androidx.fragment's AnimationEffect (internal in the library): renamed class, members from callers.
package androidx.fragment.app;

public final class e extends SpecialEffectsController.Effect {
    public final SpecialEffectsInfo c;

    public e(SpecialEffectsInfo c) {
        this.c = c;
    }
}
