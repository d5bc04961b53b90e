// Stand-in for material's BottomAppBarTopEdgeTreatment: app.ui.DispatchingCallback uses its private
// horizontal offset and cradle vertical offset.
package com.google.android.material.bottomappbar;

public class BottomAppBarTopEdgeTreatment {
    public float horizontalOffset;
    public float cradleVerticalOffset;

    public float getHorizontalOffset() {
        return horizontalOffset;
    }

    /**
     * Negative values are kept; material throws IllegalArgumentException for them.
     */
    public void setCradleVerticalOffset(float cradleVerticalOffset) {
        this.cradleVerticalOffset = cradleVerticalOffset;
    }
}
