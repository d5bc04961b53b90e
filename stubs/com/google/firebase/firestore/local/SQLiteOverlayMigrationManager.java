// Stand-in for Firestore's SQLiteOverlayMigrationManager (Firestore is not served): the files reach its persistence.
package com.google.firebase.firestore.local;

public class SQLiteOverlayMigrationManager {
    public final SQLitePersistence persistence;

    public SQLiteOverlayMigrationManager(SQLitePersistence persistence) { this.persistence = persistence; }
}
