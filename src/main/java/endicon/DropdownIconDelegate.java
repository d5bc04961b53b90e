/*
 * Keeps the dropdown field and its icon. The checked state is shown through the icon's activated
 * flag, and popupShowing is a plain field this class never changes.
 */
package endicon;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    private final View icon;
    public boolean popupShowing;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteTextView, View icon) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.icon = icon;
    }

    public void setIconChecked(boolean checked) { icon.setActivated(checked); }
}
