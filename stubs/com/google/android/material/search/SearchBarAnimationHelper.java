// Stand-in for a renamed material class (SearchBar's animation helper), named by the files.
package com.google.android.material.search;

import android.animation.Animator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SearchBarAnimationHelper {
    public final Set<SearchBar.OnLoadAnimationCallback> onLoadAnimationCallbacks = new LinkedHashSet<>();
    public Animator secondaryViewAnimator;
    public Animator defaultCenterViewAnimator;
    public boolean onLoadAnimationFadeInEnabled = true;
}
