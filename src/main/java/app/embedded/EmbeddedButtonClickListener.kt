/*
 * On each click, passes the message, the button's id (null when button is null) and clickId to the
 * embedded manager's handler, then tracks the same click.
 */
package app.embedded

import android.view.View
import com.iterable.iterableapi.EmbeddedMessageElementsButton
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableEmbeddedMessage

class EmbeddedButtonClickListener(
    val message: IterableEmbeddedMessage,
    val button: EmbeddedMessageElementsButton?,
    val clickId: String?
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        IterableApi.getInstance().embeddedManager.handleEmbeddedClick(message, button?.id, clickId)
        IterableApi.getInstance().trackEmbeddedClick(message, button?.id, clickId)
    }
}
