// Stand-in for material's SideSheetBehavior: the files reach its private drag helper (j), state (h) and setStateInternal (a).
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper j;
    public int h;

    public void a(int state) { h = state; }
}
