/*
 * Robolectric tests for the embedded-view helpers and click listeners built on Iterable. The first
 * test checks that each colour lambda reads the view's type each time it is called and gives one
 * resource per type. The others check that a button click is both handled and tracked, and that
 * SwitchClickListener's kind number sends the click to the right target.
 */
package app.embedded

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.google.android.material.snackbar.Snackbar
import com.iterable.iterableapi.*
import com.iterable.iterableapi.ui.R.color
import com.iterable.iterableapi.ui.embedded.IterableEmbeddedView
import com.iterable.iterableapi.ui.embedded.IterableEmbeddedViewType
import com.zentero.mobile.connect.checkout.dialog.fragment.PaymentDetailsFragment
import com.zentero.mobile.connect.checkout.dialog.fragment.card.CardPaymentDetailsFragment
import com.zentero.mobile.connect.checkout.uicomponent.PaymentDetailsUiComponentInteraction
import com.zentero.mobile.connect.payment.BillingAddress
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmbeddedTest {
  @Test
  fun colourLambdasPickByViewType() {
    // Starts as NOTIFICATION, but the loop below overwrites viewType before every call.
    val view = IterableEmbeddedView(IterableEmbeddedViewType.NOTIFICATION)
    // Each list holds the colour for every view type, in IterableEmbeddedViewType.values() order.
    val lambdas = mapOf(
      BackgroundColorLambda(view) to listOf(color.notification_background_color, color.banner_background_color, color.banner_background_color),
      BackgroundWhiteColorLambda(view) to listOf(color.notification_background_color, color.white, color.white),
      BorderColorLambda(view) to listOf(color.notification_border_color, color.banner_border_color, color.banner_border_color),
      ButtonTextColorLambda(view) to listOf(color.white, color.white, color.banner_button_color),
      TextButtonColorLambda(view) to listOf(color.notification_text_color, color.banner_button_color, color.banner_button_color),
      TextColorLambda(view) to listOf(color.notification_text_color, color.body_text_color, color.body_text_color),
      TextOnButtonColorLambda(view) to listOf(color.notification_text_color, color.banner_button_color, color.white),
      TitleTextColorLambda(view) to listOf(color.notification_text_color, color.title_text_color, color.title_text_color),
    )
    for ((lambda, expected) in lambdas) {
      // viewType changes on the same view before each call, so a lambda must read it when called,
      // not when constructed.
      val got = IterableEmbeddedViewType.values().map { view.viewType = it; lambda() }
      assertEquals(expected, got)
    }
  }

  @Test
  fun buttonClickIsHandledThenTracked() {
    val message = IterableEmbeddedMessage()
    // A View is needed only as the click source.
    EmbeddedButtonClickListener(message, EmbeddedMessageElementsButton("b1"), "https://x").onClick(View(RuntimeEnvironment.getApplication()))
    val api = IterableApi.getInstance()
    // The embedded manager's handler and the API's click tracking both receive the message, the
    // button id and the url, in that order.
    assertArrayEquals(arrayOf(message, "b1", "https://x"), api.embeddedManager.handledClicks.last())
    assertArrayEquals(arrayOf(message, "b1", "https://x"), api.trackedEmbeddedClicks.last())
  }

  @Test
  fun switchClickListenerEachKind() {
    val view = View(RuntimeEnvironment.getApplication())
    val message = IterableEmbeddedMessage()
    // Kind 0 tracks a click with no button id.
    SwitchClickListener(0, message, "https://y").onClick(view)
    assertArrayEquals(arrayOf(message, null, "https://y"), IterableApi.getInstance().trackedEmbeddedClicks.last())
    val snackbar = Snackbar()
    var clicked: View? = null
    // Kind 1 passes the clicked view to the listener and dismisses the snackbar with event 1.
    SwitchClickListener(1, snackbar, View.OnClickListener { clicked = it }).onClick(view)
    // Comparing pairs lets one assertion cover both effects.
    assertEquals(view to 1, clicked to snackbar.dismissEvent)
    val details = PaymentDetailsFragment()
    val interaction = object : PaymentDetailsUiComponentInteraction {}
    // Kind 2 stores the clicked view and the interaction on the fragment.
    SwitchClickListener(2, details, interaction).onClick(view)
    assertEquals(view to interaction, details.clickedView to details.interaction)
    val card = CardPaymentDetailsFragment()
    val address = BillingAddress()
    // Kind 3 gives the billing address to the card fragment.
    SwitchClickListener(3, card, address).onClick(view)
    assertSame(address, card.billingAddress)
  }
}
