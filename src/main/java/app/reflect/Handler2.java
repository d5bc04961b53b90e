package app.reflect;

public class Handler2 {
    public final Registry registry;
    public final String version;

    public Handler2(Registry registry, String version) {
        this.registry = registry;
        this.version = version;
    }
}
