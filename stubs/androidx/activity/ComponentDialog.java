// Stand-in for androidx.activity's ComponentDialog: the files call its back-press lambda bridge a().
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {
    public ComponentDialog(Context context) {
        super(context);
    }

    /**
     * This stub keeps Dialog's own back handling; androidx.activity's ComponentDialog routes
     * onBackPressed through its OnBackPressedDispatcher.
     */
    public static void a(ComponentDialog dialog) {
        dialog.onBackPressed();
    }
}
