// Stand-in for Firestore's SQLitePersistence (Firestore is not served by the registry): the files
// run statements through its package-private execute on the SQLite database it wraps.
package com.google.firebase.firestore.local;

import android.database.sqlite.SQLiteDatabase;

public final class SQLitePersistence {
    public final SQLiteDatabase db;

    public SQLitePersistence(SQLiteDatabase db) {
        this.db = db;
    }

    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }
}
