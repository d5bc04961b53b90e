// Stand-in for Firestore's SQLiteOverlayMigrationManager (Firestore is not served): the files reach its persistence (a).
package com.google.firebase.firestore.local;

public class SQLiteOverlayMigrationManager {
    public final SQLitePersistence a;

    public SQLiteOverlayMigrationManager(SQLitePersistence persistence) { a = persistence; }
}
