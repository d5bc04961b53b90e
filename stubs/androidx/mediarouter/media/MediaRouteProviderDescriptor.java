// Stand-in for mediarouter's MediaRouteProviderDescriptor (mediarouter is stood in: the files reach its hidden members).
package androidx.mediarouter.media;

import android.os.Bundle;

public final class MediaRouteProviderDescriptor {
    private final Bundle bundle;

    public MediaRouteProviderDescriptor(Bundle bundle) { this.bundle = bundle; }

    public Bundle asBundle() { return new Bundle(bundle); }
}
