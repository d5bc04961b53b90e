// Stand-in for the sqflite plugin's QueuedOperation (a Flutter plugin, not served).
package com.tekartik.sqflite.operation;

public class QueuedOperation {
    private final Runnable operation;

    public QueuedOperation(Runnable operation) { this.operation = operation; }

    public void run() { operation.run(); }
}
