// Renamed fragment class (DefaultSpecialEffectsController's AnimationEffect role): new class, members
// from callers.
package androidx.fragment.app;

public final class AnimationEffect extends SpecialEffectsController.Effect {
    public final DefaultSpecialEffectsController.SpecialEffectsInfo animationInfo;

    public AnimationEffect(DefaultSpecialEffectsController.SpecialEffectsInfo animationInfo) {
        this.animationInfo = animationInfo;
    }
}
