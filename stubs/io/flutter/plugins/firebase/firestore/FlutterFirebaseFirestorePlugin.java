// Stand-in for a Flutter plugin (pub package, not served): the started-transaction bridge K(), which keeps the transaction by id.
package io.flutter.plugins.firebase.firestore;

import com.google.firebase.firestore.Transaction;
import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseFirestorePlugin {
    public final Map<String, Transaction> transactions = new HashMap<>();

    public static void K(FlutterFirebaseFirestorePlugin plugin, String id, Transaction transaction) {
        plugin.transactions.put(id, transaction);
    }
}
