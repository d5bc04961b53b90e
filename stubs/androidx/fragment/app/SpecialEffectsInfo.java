// Stand-in for androidx.fragment's internal SpecialEffectsInfo: the operation an effect belongs to.
package androidx.fragment.app;

public class SpecialEffectsInfo {
    private final SpecialEffectsController.Operation operation;

    public SpecialEffectsInfo(SpecialEffectsController.Operation operation) {
        this.operation = operation;
    }

    public SpecialEffectsController.Operation getOperation() {
        return operation;
    }
}
