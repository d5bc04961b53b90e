// Stand-in for firebase-common's HeartBeatConsumer marker interface (Firebase runs on stand-ins here).
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
