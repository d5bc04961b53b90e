// Stand-in for material's SideSheetBehavior: the files reach its private drag helper, state and setStateInternal.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) { this.state = state; }
}
