// Stand-in for a renamed material class (SearchBar's animation helper), named by the files.
package com.google.android.material.search;

import android.animation.Animator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class b {
    public final Set<SearchBar.OnLoadAnimationCallback> a = new LinkedHashSet<>();
    public Animator d;
    public Animator e;
    public boolean h = true;
}
