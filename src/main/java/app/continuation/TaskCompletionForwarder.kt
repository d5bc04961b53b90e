/*
 * Bridges a finished Play services Task into a TaskCompletionSource, so a second task can settle
 * from the first one's outcome.
 */
package app.continuation

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

// Passes a finished task's result or exception on to the source it was built with.
class TaskCompletionForwarder(private val source: TaskCompletionSource<Any?>) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        // If the task failed without an exception, the source is left unsettled.
        if (task.isSuccessful) source.setResult(task.result) else task.exception?.let { source.setException(it) }
        return null
    }
}
