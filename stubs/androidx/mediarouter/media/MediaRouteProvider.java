// Stand-in for mediarouter's MediaRouteProvider (mediarouter is stood in: the files reach its hidden members).
package androidx.mediarouter.media;

public class MediaRouteProvider {
    private final MediaRouteProviderDescriptor descriptor;

    public MediaRouteProvider(MediaRouteProviderDescriptor descriptor) { this.descriptor = descriptor; }

    public MediaRouteProviderDescriptor getDescriptor() { return descriptor; }
}
