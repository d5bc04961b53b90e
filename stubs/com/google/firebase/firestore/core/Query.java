// Stand-in for firebase-firestore (not served): a query built from a target's parts.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.ResourcePath;
import java.util.List;

/**
 * Fields are public here, while Firestore's Query keeps them private behind getters such as
 * getPath.
 */
public final class Query {
    public enum LimitType { LIMIT_TO_FIRST, LIMIT_TO_LAST }

    public final ResourcePath path;
    public final String collectionGroup;
    public final List<Filter> filters;
    public final List<OrderBy> explicitSortOrder;
    public final long limit;
    public final LimitType limitType;
    public final Bound startAt;
    public final Bound endAt;

    public Query(ResourcePath path, String collectionGroup, List<Filter> filters, List<OrderBy> explicitSortOrder,
            long limit, LimitType limitType, Bound startAt, Bound endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.explicitSortOrder = explicitSortOrder;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
