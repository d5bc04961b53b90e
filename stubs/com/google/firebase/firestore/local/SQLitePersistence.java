// Stand-in for Firestore's SQLitePersistence (Firestore is not served): the files reach its renamed and package-private members over SQLite.
package com.google.firebase.firestore.local;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.model.DatabaseId;
import com.google.firebase.firestore.util.Consumer;
import java.util.HashMap;
import java.util.Map;
import storage.MutationStore;
import storage.RemoteDocumentStore;

public class SQLitePersistence {
    public final SQLiteDatabase db;
    public final RemoteDocumentStore remoteDocumentCache;
    public final Map<String, MutationStore> mutationQueues = new HashMap<>();
    public final Map<String, DocumentOverlayCache> overlayCaches = new HashMap<>();

    public SQLitePersistence(SQLiteDatabase db, RemoteDocumentStore remoteDocuments) {
        this.db = db;
        remoteDocumentCache = remoteDocuments;
    }

    public static void clearPersistence(Context context, DatabaseId databaseId, String persistenceKey) throws FirebaseFirestoreException {
        String name = "firestore." + persistenceKey + "." + databaseId.getProjectId() + "." + databaseId.getDatabaseId();
        if (context.getDatabasePath(name).exists() && !context.deleteDatabase(name)) {
            throw new FirebaseFirestoreException("Failed to clear persistence " + name);
        }
    }

    public Query query(String sql) { return new Query(db, sql); }

    public void execute(String sql, Object... args) { db.execSQL(sql, args); }

    public IndexManager getIndexManager(User user) { return new IndexManager(user); }

    /**
     * Ignores user and looks up a queue registered under the index manager's user uid, null if
     * none, where Firestore's SQLitePersistence builds a new mutation queue for the given user.
     */
    public MutationStore getMutationQueue(User user, IndexManager indexManager) { return mutationQueues.get(indexManager.user.uid); }

    /**
     * Gives null for a user with no cache registered in overlayCaches, where Firestore builds an
     * overlay cache for any user.
     */
    public DocumentOverlayCache getDocumentOverlayCache(User user) { return overlayCaches.get(user.uid); }

    public static final class Query {
        private final SQLiteDatabase db;
        private final String sql;

        Query(SQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
        }

        public Cursor startQuery() { return db.rawQuery(sql, null); }

        public int forEach(Consumer<Cursor> consumer) {
            int rows = 0;
            try (Cursor cursor = startQuery()) {
                while (cursor.moveToNext()) {
                    rows++;
                    consumer.accept(cursor);
                }
            }
            return rows;
        }
    }
}
