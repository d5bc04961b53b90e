// Stand-in for Firestore's Persistence (Firestore is not served).
package com.google.firebase.firestore.local;

public abstract class Persistence {
    public static final String DATA_MIGRATION_BUILD_OVERLAYS = "BUILD_OVERLAYS";
}
