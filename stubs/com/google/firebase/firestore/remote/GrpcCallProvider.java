// Stand-in for firebase-firestore (not served): the files reach its private call options.
package com.google.firebase.firestore.remote;

import io.grpc.CallOptions;

public class GrpcCallProvider {
    public final CallOptions c;

    public GrpcCallProvider(CallOptions c) {
        this.c = c;
    }
}
