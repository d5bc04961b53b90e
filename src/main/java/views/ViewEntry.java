package views;

import android.view.View;

/** A view kept so that it can be detached later. */
public final class ViewEntry {
    public final View view;

    public ViewEntry(View view) { this.view = view; }
}
