// Stand-in for material's ToolbarUtils (material stays off the class path, see SearchBar).
package com.google.android.material.internal;

import android.view.View;
import android.widget.ActionMenuView;
import android.widget.Toolbar;

public final class ToolbarUtils {
    public static View getSecondaryActionMenuItemView(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ActionMenuView && ((ActionMenuView) child).getChildCount() > 1) {
                return ((ActionMenuView) child).getChildAt(0);
            }
        }
        return null;
    }
}
