// Stand-in for androidx.fragment's FragmentTransitionImpl: the files call its protected getBoundsOnScreen.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class FragmentTransitionImpl {
    /**
     * Fills the rect even for a detached view here; androidx.fragment's version empties it
     * instead.
     */
    public void getBoundsOnScreen(View view, Rect rect) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        rect.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }
}
