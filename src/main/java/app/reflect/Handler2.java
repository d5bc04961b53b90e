package app.reflect;

public class Handler2 {
    public final String version;

    public Handler2(String version) {
        this.version = version;
    }
}
