// Stand-in for Firestore's FirebaseFirestore (Firestore is not served): the files reach its context, database id and key.
package com.google.firebase.firestore;

import android.content.Context;
import com.google.firebase.firestore.model.DatabaseId;

public class FirebaseFirestore {
    public final Context context;
    public final DatabaseId databaseId;
    public final String persistenceKey;

    public FirebaseFirestore(Context context, DatabaseId databaseId, String persistenceKey) {
        this.context = context;
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }
}
