// Stand-in for a renamed mediarouter class (the provider service's client record), named by the files.
package androidx.mediarouter.media;

import android.os.Bundle;
import android.os.Messenger;
import java.util.HashMap;
import java.util.Map;

public final class p_2 {
    public final Messenger a;
    public final Service k;
    public final Map<String, Object> j = new HashMap<>();

    public p_2(Messenger messenger, MediaRouteProviderService service) {
        a = messenger;
        k = new Service(service);
    }

    public Bundle a(MediaRouteProviderDescriptor descriptor) { return descriptor.asBundle(); }

    public static final class Service {
        public final MediaRouteProviderService a;

        Service(MediaRouteProviderService service) { a = service; }
    }
}
