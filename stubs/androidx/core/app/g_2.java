// Renamed androidx.core class (ActivityRecreator's reflection state): new class, members from callers.
// Nothing looks the hidden framework members up, so only plain recreate() is ever taken.
package androidx.core.app;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class g_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static Method f;
    public static Object e;
    public static Object d;
    public static Field c;
    public static Field b;
}
