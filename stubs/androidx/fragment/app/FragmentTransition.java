// Stand-in for androidx.fragment's internal FragmentTransition: the shared-element start/end callback.
package androidx.fragment.app;

import android.view.View;
import androidx.collection.ArrayMap;
import androidx.core.app.SharedElementCallback;
import java.util.ArrayList;

public final class FragmentTransition {
    public static void callSharedElementStartEnd(Fragment inFragment, Fragment outFragment, boolean isPop,
            ArrayMap<String, View> sharedElements, boolean isStart) {
        SharedElementCallback callback = isPop ? outFragment.getEnterTransitionCallback() : inFragment.getEnterTransitionCallback();
        if (callback == null) return;
        ArrayList<String> names = new ArrayList<>(sharedElements.keySet());
        ArrayList<View> views = new ArrayList<>(sharedElements.values());
        if (isStart) callback.onSharedElementStart(names, views, null);
        else callback.onSharedElementEnd(names, views, null);
    }
}
