/*
 * Sets the icon's visibility and animates its alpha to 1 when shown or 0 when hidden.
 */
package endicon;

import android.view.View;

public class ClearIconDelegate {
    private final View icon;

    public ClearIconDelegate(View icon) { this.icon = icon; }

    public void animateIcon(boolean show) {
        icon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        icon.animate().alpha(show ? 1f : 0f);
    }
}
