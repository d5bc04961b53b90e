// Stand-in for firebase-firestore's pipeline.Ordering (Firestore is not served; toProto is internal there).
package com.google.firebase.firestore.pipeline;

import com.google.firebase.firestore.UserDataReader;
import com.google.firestore.v1.Value;

import java.util.LinkedHashMap;
import java.util.Map;

public class Ordering {
    public final Field field;
    public final String direction;

    public Ordering(Field field, String direction) {
        this.field = field;
        this.direction = direction;
    }

    public Value toProto(UserDataReader reader) {
        Map<String, Value> map = new LinkedHashMap<>();
        map.put("direction", reader.parseQueryValue(direction));
        map.put("expression", field.toProto());
        return new Value(map);
    }
}
