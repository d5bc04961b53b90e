/*
 * Wraps one View; in the dispatch test, id 8 detaches this view from its parent.
 */
package views;

import android.view.View;

public final class ViewEntry {
    public final View view;

    public ViewEntry(View view) { this.view = view; }
}
