// Stand-in for firebase-perf's ApplicationProcessState (not served).
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
}
