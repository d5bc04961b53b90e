/*
 * Holds a list of queued operations and a separate blocker object.
 */
package database;

import java.util.ArrayList;

public class TaskHandle {
    public final ArrayList queuedOperations = new ArrayList();
    public Object blocker;
}
