/*
 * Checks that CallableTask picks an operation by its integer kind, runs it on its two arguments
 * and returns that operation's result from call(). The single test goes through kinds 0 to 12 in
 * groups: bitmap decoding, App Check token exchanges, running a Callable under a thread name,
 * Firestore reads from a LocalStore, starting a service, and Remote Config writes. Each group
 * builds its own receiver. It then checks either the returned value or what the receiver recorded,
 * such as the NetworkClient's last request body and token type.
 */
package app.network

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.media3.datasource.*
import androidx.media3.exoplayer.source.ThreadNameSupplier
import org.robolectric.RuntimeEnvironment
import challenge.ChallengeRequest
import com.google.firebase.FirebaseException
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider
import com.google.firebase.appcheck.debug.internal.ExchangeDebugTokenRequest
import com.google.firebase.appcheck.internal.*
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider
import com.google.firebase.appcheck.safetynet.internal.ExchangeSafetyNetTokenRequest
import com.google.firebase.appcheck.safetynet.internal.SafetyNetAppCheckProvider
import com.google.firebase.firestore.core.*
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.model.*
import com.google.firebase.messaging.ServiceStarter
import com.google.firebase.remoteconfig.*
import com.google.firebase.remoteconfig.internal.*
import exchange.PlayIntegrityTokenRequest
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.ChallengeResponse

@RunWith(RobolectricTestRunner::class)
class CallableTaskTest {
  /**
   * The result is untyped, so each caller casts it to the type its kind yields.
   */
  private fun call(kind: Int, a: Any?, b: Any?) = CallableTask(kind, a, b).call()

  @Test
  fun eachKind() {
    val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    // The loader's sources resolve every URI to the same PNG bytes, so kind 1 decodes the 8 by 6
    // image whatever URI it is given.
    val loader = DataSourceBitmapLoader({ ByteArrayDataSource(ByteArrayUriResolver(png)) }, BitmapFactory.Options(), 4096)
    // Kind 0 decodes the byte array and kind 1 loads the URI; width 8 and height 6 show that each
    // path rebuilt the original image.
    assertEquals(8, (call(0, loader, png) as Bitmap).width)
    assertEquals(6, (call(1, loader, Uri.parse("data:image")) as Bitmap).height)

    val client = NetworkClient("app-check-token")
    // Kind 2 exchanges a SafetyNet token: the response carries the client's token, and the client
    // records token type 1.
    val safetyNet = call(2, SafetyNetAppCheckProvider(client, RetryManager()), ExchangeSafetyNetTokenRequest("sn")) as AppCheckTokenResponse
    assertEquals("app-check-token" to 1, safetyNet.token to client.lastTokenType)
    assertTrue(String(client.lastRequest).contains("sn"))
    call(9, DebugAppCheckProvider(client, RetryManager()), ExchangeDebugTokenRequest("dbg"))
    assertEquals(2, client.lastTokenType)
    val integrity = PlayIntegrityAppCheckProvider(client, RetryManager())
    // Kind 11 sends the Play Integrity exchange, whose body must be JSON with the token under
    // playIntegrityToken, tagged with type 3.
    call(11, integrity, PlayIntegrityTokenRequest("pi"))
    assertEquals("pi" to 3, JSONObject(String(client.lastRequest)).getString("playIntegrityToken") to client.lastTokenType)
    // Kind 12 fetches a challenge: a reply with both challenge and ttl parses, and the next reply,
    // lacking ttl, must fail with FirebaseException.
    client.reply = """{"challenge":"c1","ttl":"3600s"}"""
    assertEquals("c1", (call(12, integrity, ChallengeRequest()) as ChallengeResponse).challenge)
    client.reply = """{"challenge":"c1"}"""
    assertThrows(FirebaseException::class.java) { call(12, integrity, ChallengeRequest()) }

    // Kind 3 runs the Callable on a thread renamed to the supplier's name, and the original name
    // must come back afterwards, so it is saved first.
    val name = Thread.currentThread().name
    assertEquals("worker", call(3, ThreadNameSupplier("worker"), Callable { Thread.currentThread().name }))
    assertEquals(name, Thread.currentThread().name)

    val store = LocalStore()
    val room = MutableDocument(DocumentKey("rooms/a"), mapOf("n" to 1))
    val other = MutableDocument(DocumentKey("users/b"), mapOf())
    // Documents in two collections let the query kind show that only keys under rooms are
    // returned.
    listOf(room, other).forEach { store.documents[it.key] = it }
    val firestore = FirestoreClient(store)
    // Kind 4 must return the stored instance itself, not an equal copy.
    assertSame(room, call(4, firestore, DocumentKey("rooms/a")))
    // Kind 5 queries rooms: only room matches, and the snapshot is flagged fromCache.
    val snapshot = call(5, firestore, QueryOrPipeline("rooms")) as ViewSnapshot
    assertEquals(listOf(room) to true, snapshot.documents to snapshot.fromCache)

    val intent = Intent().setComponent(ComponentName(RuntimeEnvironment.getApplication(), "app.Service"))
    // Kind 6 starts the service and returns -1, and the same intent object must be the last one
    // ServiceStarter recorded.
    assertEquals(-1, call(6, RuntimeEnvironment.getApplication(), intent))
    assertSame(intent, ServiceStarter.getInstance().started.last())

    val prefs = ConfigSharedPrefsClient()
    val config = FirebaseRemoteConfig(prefs)
    // Kinds 7 and 8 store custom signals and settings on the config, and both must reach the prefs
    // client it was built with.
    call(7, config, CustomSignals(mapOf("plan" to "gold")))
    val settings = FirebaseRemoteConfigSettings(60, 3600)
    call(8, config, settings)
    assertEquals(mapOf("plan" to "gold") to settings, prefs.customSignals to prefs.settings)
    val storage = ConfigStorageClient()
    val container = ConfigContainer(mapOf("k" to "v"))
    // Kind 10 puts the container into the cache client, which must pass that very object on to its
    // storage client.
    call(10, ConfigCacheClient(storage), container)
    assertSame(container, storage.stored)
  }
}
