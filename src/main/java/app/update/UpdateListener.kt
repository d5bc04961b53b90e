/*
 * Adapts a Kotlin function to the Play Core install state listener, so callers can pass a lambda.
 */
package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

// Hands every install state update to [onUpdate].
class UpdateListener(private val onUpdate: (InstallState) -> Unit) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) = onUpdate(state)
}
