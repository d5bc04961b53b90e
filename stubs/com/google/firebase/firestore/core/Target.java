// Stand-in for firebase-firestore (not served): a query target.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.ResourcePath;
import java.util.List;

/**
 * This stub keeps Object's equals, so equal parts still give unequal Targets, unlike Firestore's
 * Target.
 */
public final class Target {
    private final ResourcePath path;
    private final String collectionGroup;
    private final List<Filter> filters;
    private final List<OrderBy> orderBy;
    private final long limit;
    private final Bound startAt;
    private final Bound endAt;

    public Target(ResourcePath path, String collectionGroup, List<Filter> filters, List<OrderBy> orderBy, long limit, Bound startAt, Bound endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public ResourcePath getPath() { return path; }
    public String getCollectionGroup() { return collectionGroup; }
    public List<Filter> getFilters() { return filters; }
    public List<OrderBy> getOrderBy() { return orderBy; }
    public long getLimit() { return limit; }
    public Bound getStartAt() { return startAt; }
    public Bound getEndAt() { return endAt; }
}
