// Stand-in for the Firestore protos (not served): an aggregation query's response.
package com.google.firestore.v1;

public final class RunAggregationQueryResponse {
    private final AggregationResult result;

    public RunAggregationQueryResponse(AggregationResult result) {
        this.result = result;
    }

    public AggregationResult getResult() {
        return result;
    }
}
