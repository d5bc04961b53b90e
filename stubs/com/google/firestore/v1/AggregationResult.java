// Stand-in for the Firestore protos (not served): an aggregation's fields.
package com.google.firestore.v1;

import java.util.Map;

public final class AggregationResult {
    private final Map<String, Value> aggregateFields;

    public AggregationResult(Map<String, Value> aggregateFields) {
        this.aggregateFields = aggregateFields;
    }

    public Map<String, Value> getAggregateFieldsMap() {
        return aggregateFields;
    }
}
