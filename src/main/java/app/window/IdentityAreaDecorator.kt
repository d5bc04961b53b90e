/*
 * Hands back the same controller it receives, unchanged, so decoration adds no behavior.
 */
package app.window

import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerDecorator

object IdentityAreaDecorator : WindowAreaControllerDecorator {
    override fun decorate(controller: WindowAreaController): WindowAreaController = controller
}
