/*
 * Five predicates chosen by kind: map entry with a non-null key, non-null input, acceptable
 * content type header, top-level class info, and interface class. Every kind above 3, and any
 * negative kind, uses the interface check.
 */
package app.network;

import android.text.TextUtils;

import com.google.common.base.Ascii;
import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

import java.util.Map;

/**
 * Predicates selected by kind.
 */
public final class ClassFilter implements Predicate {
    public final int kind;

    public ClassFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object input) {
        switch (kind) {
            case 0:
                return ((Map.Entry) input).getKey() != null;
            case 1:
                return input != null;
            case 2:
                String contentTypeHeader = (String) input;
                if (contentTypeHeader != null) {
                    String contentType = Ascii.toLowerCase(contentTypeHeader);
                    // The lower-cased type passes if it is non-empty, is not text (except
                    // text/vtt), and contains neither html nor xml. For example, video/mp4 and
                    // text/vtt pass, while text/plain and application/xml fail.
                    if (!TextUtils.isEmpty(contentType)
                            && (!contentType.contains("text") || contentType.contains("text/vtt"))
                            && !contentType.contains("html") && !contentType.contains("xml")) {
                        return true;
                    }
                }
                return false;
            case 3:
                return ((ClassPath.ClassInfo) input).isTopLevel();
            default:
                return ((Class) input).isInterface();
        }
    }
}
