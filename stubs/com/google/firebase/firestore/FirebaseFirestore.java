// Stand-in for Firestore's FirebaseFirestore (Firestore is not served): the files reach its context, database id and key.
package com.google.firebase.firestore;

import android.content.Context;
import com.google.firebase.firestore.model.DatabaseId;

public class FirebaseFirestore {
    public final Context b;
    public final DatabaseId c;
    public final String d;

    public FirebaseFirestore(Context context, DatabaseId databaseId, String persistenceKey) {
        b = context;
        c = databaseId;
        d = persistenceKey;
    }
}
