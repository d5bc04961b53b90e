// Stand-in for a Flutter plugin (pub package, not served): its started-transaction listener type.
package io.flutter.plugins.firebase.firestore.streamhandler;

import com.google.firebase.firestore.Transaction;

public class TransactionStreamHandler {
    public interface OnTransactionStartedListener {
        void onStarted(Transaction transaction);
    }
}
