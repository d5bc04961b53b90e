// Stand-in for Flutter's ViewUtils (the Flutter embedding is not served): the visitor type and the
// focus check that the files call through its lambda bridge a().
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    public static boolean a(View view) {
        return view.hasFocus();
    }
}
