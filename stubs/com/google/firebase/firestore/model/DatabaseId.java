// Stand-in for Firestore's DatabaseId (Firestore is not served).
package com.google.firebase.firestore.model;

/**
 * No equals here, unlike Firestore's DatabaseId.
 */
public final class DatabaseId {
    private final String projectId;
    private final String databaseId;

    public DatabaseId(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    public String getProjectId() { return projectId; }

    public String getDatabaseId() { return databaseId; }
}
