/*
 * Exposes the map as a plain Java field, and the map accepts null values.
 */
package app.tasks

import androidx.collection.ArrayMap

// Requests still in flight, keyed by name; callers lock on the proxy around the map.
class ListenerProxy {
    @JvmField
    val pendingTasks = ArrayMap<String, Any?>()
}
