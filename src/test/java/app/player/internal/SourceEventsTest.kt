/*
 * Checks that the task classes forward DRM and media-source events to an AnalyticsCollector, with
 * the kind argument choosing the callback. Each event carries the window index and period id taken
 * from a Pair. DrmSessionEvents reaches the collector through its Owner, and recorder writes each
 * callback into the shared call list. DispatchTask is also built with other receivers: an offline
 * license helper acquiring a DRM session, a holder completed from a loaded future, and a
 * LocalStore saving a named query with its target data.
 */
package app.player.internal

import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DummyExoMediaDrm
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import com.google.common.cache.d_2
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.database.collection.ImmutableSortedSet
import com.google.firebase.firestore.bundle.NamedQuery
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.TargetData
import com.google.firebase.firestore.model.SnapshotVersion
import com.google.protobuf.ByteString
import loading.FutureHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SourceEventsTest {
    private val calls = mutableListOf<String>()
    /**
     * The Owner holds the recording collector, so everything forwarded through events lands in
     * calls.
     */
    private val events = DrmSessionEvents(DrmSessionEvents.Owner(recorder(AnalyticsCollector::class.java, calls)))
    private val id = MediaSource.MediaPeriodId("period")
    /**
     * The Pair's first value, 2, appears as the window index in every recorded call.
     */
    private val pair = Pair<Int, MediaSource.MediaPeriodId>(2, id)
    private val info = LoadEventInfo(1, DataSpec(android.net.Uri.EMPTY), 0)
    private val data = MediaLoadData(C.DATA_TYPE_MEDIA)

    @Test
    fun drmSessionTaskKinds() {
        // Kinds 0 to 3 map in order to keys removed, keys restored, session released and keys
        // loaded.
        for (kind in 0..3) DrmSessionTask(events, pair, kind).run()
        assertEquals(listOf("onDrmKeysRemoved(2,$id)", "onDrmKeysRestored(2,$id)", "onDrmSessionReleased(2,$id)", "onDrmKeysLoaded(2,$id)"), calls)
    }

    @Test
    fun mediaLoadAndSourceEventTaskKinds() {
        // For load tasks, kind 0 reports a cancelled load and kind 1 a completed one; for source
        // event tasks, kind 0 is upstream discard and kind 1 a downstream format change.
        MediaLoadTask(events, pair, info, data, 0).run()
        MediaLoadTask(events, pair, info, data, 1).run()
        MediaSourceEventTask(events, pair, data, 0).run()
        MediaSourceEventTask(events, pair, data, 1).run()
        assertEquals(listOf("onLoadCanceled(2,$id,$info,$data)", "onLoadCompleted(2,$id,$info,$data)",
            "onUpstreamDiscarded(2,$id,$data)", "onDownstreamFormatChanged(2,$id,$data)"), calls)
    }

    @Test
    fun dispatchTaskKinds() {
        // With load info and data, the last argument goes through as the final value of
        // onLoadStarted, here 4.
        DispatchTask(events, pair, info, data, 4).run()
        assertEquals(listOf("onLoadStarted(2,$id,$info,$data,4)"), calls)

        // A Widevine session manager over DummyExoMediaDrm, with a callback that answers every key
        // request with the empty array.
        val manager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, ExoMediaDrm.AppManagedProvider(DummyExoMediaDrm()))
            .build(LocalMediaDrmCallback(ByteArray(0)))
        // The format carries Widevine scheme data, which the manager needs to open a session for
        // it.
        val format = Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264)
            .setDrmInitData(DrmInitData(DrmInitData.SchemeData(C.WIDEVINE_UUID, MimeTypes.VIDEO_MP4, byteArrayOf(1)))).build()
        val session = SettableFuture.create<DrmSession>()
        // In download mode the task acquires a session for the format and completes the future
        // with it.
        DispatchTask(OfflineLicenseHelper(manager, DrmSessionEventListener.EventDispatcher()), DefaultDrmSessionManager.MODE_DOWNLOAD, null, session, format).run()
        assertTrue(session.get() is DrmSession)

        val segment = d_2()
        val holder = FutureHolder()
        // The loaded value must end up both in the values map under key and in the holder's
        // future.
        DispatchTask(segment, "key", 7, holder, Futures.immediateFuture("loaded")).run()
        assertEquals("loaded", segment.values["key"])
        assertEquals("loaded", holder.future.get())

        val store = LocalStore()
        val keys = ImmutableSortedSet<Any>()
        val query = NamedQuery("latest-news", SnapshotVersion(10, 0), null)
        // Saving the query for target 9 must give that target an empty resume token and the
        // query's read time, 10, as its snapshot version, and record the keys as its matching
        // keys.
        DispatchTask(store, query, TargetData(SnapshotVersion(5, 0), ByteString.copyFromUtf8("old")), 9, keys).run()
        assertEquals(ByteString.EMPTY, store.l[9].resumeToken)
        assertEquals(0, store.l[9].snapshotVersion.compareTo(SnapshotVersion(10, 0)))
        assertEquals(listOf(keys), store.j.matchingKeys[9])
        assertSame(query, store.getNamedQuery("latest-news"))
        // A second save under the same name with a later read time, 20, passes the stored target
        // back in, and only that one target must remain.
        DispatchTask(store, NamedQuery("latest-news", SnapshotVersion(20, 0), null), store.l[9], 9, keys).run()
        assertEquals(1, store.j.targets.size)
        assertSame(store.l[9], store.j.targets[9])
    }
}
