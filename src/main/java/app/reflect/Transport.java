/*
 * Abstract sender that exposes size, limit and sendPayload. Its log stores each line as the tag
 * followed by the text, keeping lines in the order they were written.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.List;

public abstract class Transport {
    public Log writer = new Log();

    public abstract int size();

    public abstract int limit();

    public abstract void sendPayload(byte[] payload);

    public static class Log {
        public final List<String> lines = new ArrayList<>();

        public void write(String text, String tag) {
            lines.add(tag + text);
        }
    }
}
