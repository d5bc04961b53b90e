// Stand-in for firebase-firestore (not served): the files reach its private channel; it keeps the pipeline requests it is given.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.PipelineResultObserver;
import com.google.firestore.v1.ExecutePipelineRequest;
import java.util.ArrayList;
import java.util.List;

public class Datastore {
    public final FirestoreChannel b = new FirestoreChannel();
    public final List<ExecutePipelineRequest> pipelines = new ArrayList<>();

    /**
     * Only records the request and never calls the observer, whereas Firestore sends it and
     * reports results to the observer.
     */
    public void executePipeline(ExecutePipelineRequest request, PipelineResultObserver observer) {
        pipelines.add(request);
    }
}
