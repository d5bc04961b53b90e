// Stand-in for material's BottomAppBarTopEdgeTreatment: app.ui.DispatchingCallback uses its private
// horizontal offset (e) and cradle vertical offset (d, set through b).
package com.google.android.material.bottomappbar;

public class BottomAppBarTopEdgeTreatment {
    public float e;
    public float d;

    public float getHorizontalOffset() {
        return e;
    }

    public void b(float cradleVerticalOffset) {
        d = cradleVerticalOffset;
    }
}
