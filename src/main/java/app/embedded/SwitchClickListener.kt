/*
 * Routes one click to one of four handlers chosen by kind, casting target and payload to the types
 * that branch expects. A target or payload of the wrong type fails the cast with
 * ClassCastException only when the click happens.
 */
package app.embedded

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableEmbeddedMessage
import com.zentero.mobile.connect.checkout.dialog.fragment.PaymentDetailsFragment
import com.zentero.mobile.connect.checkout.dialog.fragment.card.CardPaymentDetailsFragment
import com.zentero.mobile.connect.checkout.uicomponent.PaymentDetailsUiComponentInteraction
import com.zentero.mobile.connect.payment.BillingAddress

class SwitchClickListener(
    val kind: Int, val target: Any?, val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 handles and tracks an embedded click with no button id, taking payload as the
            // clicked URL.
            0 -> {
                val message = target as IterableEmbeddedMessage
                val clickedURL = payload as String?
                // Handle the embedded click
                IterableApi.getInstance().embeddedManager.handleEmbeddedClick(
                    message,
                    null,
                    clickedURL
                )
                // track embedded click
                IterableApi.getInstance().trackEmbeddedClick(message, null, clickedURL)
            }
            // Kind 1 runs the payload listener first, then dismisses the snackbar through
            // dispatchDismiss(1).
            1 -> {
                val trackingSnackbar = target as Snackbar
                val clickListener = payload as View.OnClickListener

                clickListener.onClick(view)
                trackingSnackbar.dispatchDismiss(1)
            }
            // Kind 2 and every other kind forward target, payload and view to static helpers; the
            // nullable casts let null through.
            2 -> PaymentDetailsFragment.h0(target as PaymentDetailsFragment?, payload as PaymentDetailsUiComponentInteraction?, view)
            else -> CardPaymentDetailsFragment.r0(target as CardPaymentDetailsFragment?, payload as BillingAddress?, view)
        }
    }
}
