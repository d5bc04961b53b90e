// Stand-in for material's BottomAppBar: app.ui.DispatchingCallback reads its private shape
// drawable and FAB anchor mode, and its top edge treatment.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomAppBar extends FrameLayout {
    public final MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
    public final BottomAppBarTopEdgeTreatment topEdgeTreatment = new BottomAppBarTopEdgeTreatment();
    public int fabAnchorMode;

    public BottomAppBar(Context context) {
        super(context);
    }

    public static BottomAppBarTopEdgeTreatment getTopEdgeTreatment(BottomAppBar bar) {
        return bar.topEdgeTreatment;
    }
}
