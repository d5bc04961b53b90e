// Stand-in for the Firestore protos (not served): a type only here.
package com.google.firestore.v1;

public final class ExecutePipelineRequest {
}
