// Stand-in for the Firestore proto com.google.firestore.v1.Function (bundled with Firestore, not served).
package com.google.firestore.v1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Function {
    public static final class Builder {
        public final Map<String, Value> options = new LinkedHashMap<>();

        public Builder putOptions(String key, Value value) {
            options.put(key, value);
            return this;
        }
    }
}
