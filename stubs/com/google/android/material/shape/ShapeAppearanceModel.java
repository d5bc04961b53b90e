// Stand-in for material (its AAR needs appcompat and resources this build does not process): the corner-size operator interface.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    public interface CornerSizeUnaryOperator {
        CornerSize apply(CornerSize cornerSize);
    }
}
