// Stand-in for the Firestore proto com.google.firestore.v1.Pipeline (bundled with Firestore, not served).
package com.google.firestore.v1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Pipeline {
    public static final class Stage {
        public static final class Builder {
            public final Map<String, Value> options = new LinkedHashMap<>();

            public Builder putOptions(String key, Value value) {
                options.put(key, value);
                return this;
            }
        }
    }
}
