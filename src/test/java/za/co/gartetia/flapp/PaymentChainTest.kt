/*
 * Runs walletPeachPayment end to end against MerchantServer. OppPaymentProvider's static
 * approvedAs picks the path: null leads to the failure reply, while SYNC and ASYNC lead to those
 * transaction types. Every test gets a fresh server, host and saved locale from the field
 * initializers. tearDown restores the process-wide locale and approvedAs and stops the server. pay
 * builds the nested JSON that the method takes and returns the payload of the single reply. The
 * last test checks card-brand detection and the result-code helpers directly.
 */
package za.co.gartetia.flapp

import android.content.Intent
import android.net.Uri
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.provider.OppPaymentProvider
import com.zentero.mobile.connect.provider.TransactionType
import merchantserver.MerchantServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import za.co.gartetia.flapp.peachpayment.common.CreditCardType
import za.co.gartetia.flapp.peachpayment.msa.Constants
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PaymentChainTest {
    private val server = MerchantServer()
    /**
     * Started before the host is built, so its URL can go into every payment configuration.
     */
    private val url = server.start()
    private val host = DartHost()
    /**
     * Saved before any test changes it, for tearDown to restore.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        // A static, so it would otherwise carry into the next test.
        OppPaymentProvider.approvedAs = null
        server.shutdown()
    }

    private fun pay(cardNumber: String, year: String = "30", paymentType: String = "DB"): String? {
        // peachurl points the payment calls at MerchantServer.
        val config = JSONObject().put("entityid", "ent1").put("bearertoken", "bearer1").put("peachurl", url)
        val card = JSONObject().put("cardHolderName", "Jane Doe").put("cardNumber", cardNumber)
            .put("cardExpiryMonth", "12").put("cardExpiryYear", year).put("cardCVV", "123")
        // peachConfiguration and cardInfo are JSON text nested inside paymentInfo, which is itself
        // passed as one string.
        val info = JSONObject().put("peachConfiguration", config.toString()).put("cardInfo", card.toString())
            .put("hapi_BearerToken", "hapi1").put("correlationID", "corr1").put("loginEmail", "jane@example.com")
            .put("actualCurrency", "ZAR").put("paymentPrice", 150.5).put("productType", "wallet").put("paymentType", paymentType)
        // Cleared so singleOrNull below sees only this payment's replies.
        host.replies.clear()
        host.call("walletPeachPayment", mapOf("paymentInfo" to info.toString()))
        // A longer quiet window, because the payment round-trips to the server before answering.
        host.settle(quietMillis = 2000)
        // Null when there is no reply or more than one; otherwise the success prefix is removed to
        // leave the JSON payload.
        return host.replies.singleOrNull()?.removePrefix("walletPeachPayment success ")
    }

    @Test
    fun unpaidPaymentAnswersTheFailure() {
        // With approvedAs left null, the payment ends in code 100.390.112.
        val reply = JSONObject(pay("4200000000000000"))
        assertEquals("100.390.112", reply.getJSONObject("result").getString("code"))
        // The failed attempt must still be logged to /paymentlog, carrying the correlation id and
        // TEST mode.
        assertTrue(MerchantServer.logs.any { it.startsWith("/paymentlog ") && it.contains("\"correlationID\":\"corr1\"") && it.contains("\"mode\":\"TEST\"") })
    }

    @Test
    fun paidPaymentAnswersTheStatusFromTheServer() {
        OppPaymentProvider.approvedAs = TransactionType.SYNC
        // Under German formatting, 150.5 would print as 150,50; the assertion below expects
        // 150.50, so the amount must not follow the default locale.
        Locale.setDefault(Locale.GERMANY)
        // A four-digit expiry year is accepted alongside the default two-digit "30".
        val reply = JSONObject(pay("5555555555554444", year = "2031"))
        assertEquals("000.100.110", reply.getJSONObject("result").getString("code"))
        // Comparing pairs checks brand and amount in one assertion.
        assertEquals("MASTER" to "150.50", reply.getString("paymentBrand") to reply.getString("amount"))
        assertTrue(MerchantServer.logs.any { it.startsWith("/payment_logs ") && it.contains("000.100.110") })
    }

    @Test
    fun asyncPaymentReturnsThroughTheCallbackScheme() {
        OppPaymentProvider.approvedAs = TransactionType.ASYNC
        // Asynchronous approval gives no reply yet; instead the app starts an activity holding the
        // callback URI.
        assertNull(pay("378282246310005"))
        assertEquals("flappcustomui://callback", shadowOf(host.activity).nextStartedActivity.dataString)
        // An unrelated call while the payment waits; after the callback, the payment status is
        // still read from the last reply.
        host.call("uuid")
        // Delivers the callback URI as a new intent to the activity, as a return from the browser
        // would.
        val callback = { host.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("flappcustomui://callback"))); host.settle(quietMillis = 2000) }
        callback()
        val status = JSONObject(host.replies.last().removePrefix("walletPeachPayment success "))
        assertEquals("AMEX", status.getString("paymentBrand"))
        val statusRequests = { MerchantServer.logs.count { it.startsWith("/payment_logs ") } }
        val before = statusRequests()
        assertNull(pay("378282246310005"))
        // Recreating between payment and callback must still give exactly one more status request.
        host.controller.recreate()
        callback()
        assertEquals(before + 1, statusRequests())
        assertNull(pay("378282246310005"))
        // With the server stopped, the callback's status request fails, and the app shows its
        // generic error dialog.
        server.shutdown()
        callback()
        assertEquals("Something went wrong. Please try again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun failedStepsAnswerTheFailure() {
        // Throws if the reply is null, so each step below must produce a reply.
        val code = { reply: String? -> JSONObject(reply!!.removePrefix("walletPeachPayment success ")).getJSONObject("result").getString("code") }
        // An empty paymentType still answers with the failure code and also shows the generic
        // error dialog.
        assertEquals("100.390.112", code(pay("4200000000000000", paymentType = "")))
        assertEquals("Something went wrong. Please try again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // A card number too short to detect ends in the same failure code.
        assertEquals("100.390.112", code(pay("1234")))
        host.replies.clear()
        // Argument-less calls, then failures injected directly; the assertion below expects
        // exactly one failure reply per call, whether an empty checkout id or a failed config
        // request ends it.
        host.call("walletPeachPayment")
        host.activity.onCheckoutIdReceived("")
        host.call("walletPeachPayment")
        host.activity.paymentConfigRequestFailed(PaymentError(PaymentError.ErrorCode.ERROR_CODE_INVALID_CHECKOUT, "Unknown checkout"))
        host.settle()
        assertEquals(listOf("100.390.112", "100.390.112"), host.replies.map(code))
    }

    @Test
    fun cardTypesAndStatusCodes() {
        // Spaces are tolerated, 2221 counts as Mastercard, and an undetected 13-digit number gives
        // null.
        assertEquals(listOf(CreditCardType.VISA, CreditCardType.MASTERCARD, CreditCardType.AMERICAN_EXPRESS, CreditCardType.DINERS_CLUB, null),
            listOf("4111 1111 1111 1111", "2221000000000009", "371449635398431", "30569309025904", "1234567890123").map(CreditCardType::detect))
        assertEquals(listOf(true, false), listOf("000.100.112", "000.400.130").map(Constants::isSuccessful))
        // The pending pattern must match the whole code, so one extra trailing digit fails it.
        assertEquals(listOf(true, false), listOf("100.400.500", "100.400.5001").map(Constants::matchesPendingPattern))
    }
}
