/*
 * Smoke test: launching through DartHost and calling uuid must give exactly one reply, a success
 * whose value is 32 lowercase hex digits.
 */
package za.co.gartetia.flapp

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAndAnswersAChannelCall() {
        val host = DartHost()
        host.call("uuid")
        // single() throws if there is no reply or more than one; the reply text doubles as the
        // assertion message.
        assertTrue(host.replies.single(), host.replies.single().matches(Regex("uuid success [0-9a-f]{32}")))
    }
}
