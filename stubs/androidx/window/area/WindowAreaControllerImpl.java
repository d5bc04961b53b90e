// Stand-in for androidx.window's internal WindowAreaControllerImpl: the files reach its private component, vendor level, info map and updaters.
package androidx.window.area;

import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.extensions.area.WindowAreaComponent;
import java.util.HashMap;

/**
 * The two updaters only store the raw status under the fixed keys "rear" and "presentation",
 * unlike androidx.window, which keeps WindowAreaInfo objects in this map.
 */
public class WindowAreaControllerImpl implements WindowAreaController {
    public final WindowAreaComponent a;
    public final int b;
    public final HashMap<String, Object> currentWindowAreaInfoMap = new HashMap<>();

    public WindowAreaControllerImpl(WindowAreaComponent a, int b) {
        this.a = a;
        this.b = b;
    }

    public void c(int status) {
        currentWindowAreaInfoMap.put("rear", status);
    }

    public void d(ExtensionWindowAreaStatus status) {
        currentWindowAreaInfoMap.put("presentation", status.getWindowAreaStatus());
    }

    public static final class RearDisplaySessionConsumer {
        public final WindowAreaSessionCallback b;

        public RearDisplaySessionConsumer(WindowAreaSessionCallback b) {
            this.b = b;
        }
    }
}
