// Stand-in for Material's Snackbar: SwitchClickListener calls the protected dispatchDismiss(int). It
// keeps the dismiss event it is given.
package com.google.android.material.snackbar;

public class Snackbar {
    public Integer dismissEvent;

    /**
     * Only records the event; Material dismisses through its manager.
     */
    public void dispatchDismiss(int event) {
        dismissEvent = event;
    }
}
