package database;

import java.util.ArrayList;

/** A database's queue of operations waiting outside a transaction, and the transaction blocking them, if any. */
public class TaskHandle {
    public final ArrayList queuedOperations = new ArrayList();
    public Object blocker;
}
