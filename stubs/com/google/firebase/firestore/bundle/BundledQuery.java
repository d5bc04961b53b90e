// Stand-in for firebase-firestore (not served): a bundled query's target and limit type.
package com.google.firebase.firestore.bundle;

import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.Target;

public final class BundledQuery {
    private final Target target;
    private final Query.LimitType limitType;

    public BundledQuery(Target target, Query.LimitType limitType) {
        this.target = target;
        this.limitType = limitType;
    }

    public Target getTarget() {
        return target;
    }

    public Query.LimitType getLimitType() {
        return limitType;
    }
}
