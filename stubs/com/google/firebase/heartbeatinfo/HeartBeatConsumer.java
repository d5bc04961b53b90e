// Stand-in for firebase-common's HeartBeatConsumer marker interface.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
