/*
 * Packs one of four unrelated jobs into a single Runnable so it can be posted to an executor or
 * handler. Each constructor sets a fixed kind from 0 to 3 and stores its arguments in the five
 * shared final slots. run() switches on kind and casts the slots back to the types that
 * constructor stored. Kind 0 forwards a load-started event to the owner's parent listener. Kind 1
 * opens an offline DRM session and completes a future with it. Kind 2 runs a cache refresh step,
 * and kind 3 updates a target from a named query and then saves the query.
 */
package app.player.internal;

import android.os.Looper;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.bundle.NamedQuery;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.protobuf.ByteString;

import java.util.logging.Level;

public final class DispatchTask implements Runnable {

    /**
     * Set only by the constructors: 0 for load-started, 1 for the offline DRM session, 2 for the
     * cache refresh and 3 for the named query, which run() handles in its default branch.
     */
    public final int kind;

    /**
     * These are shared slots. What each one holds depends on kind, so read the
     * constructor for that case and not the field name.
     */
    public final Object target;
    /**
     * Holds the retry count for kind 0, the session type for kind 1, the hash for kind 2 and the
     * target id for kind 3.
     */
    public final int index;
    public final Object first;

    public final Object extra;
    public final Object last;

    /**
     * windowAndPeriod must be a Pair of an Integer and a MediaPeriodId, because run() casts both
     * halves; a null Integer fails when it is unboxed.
     */
    public DispatchTask(DrmSessionEvents events, Pair windowAndPeriod,
                        LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount) {
        this.kind = 0;
        this.target = events;
        this.first = windowAndPeriod;
        this.extra = loadEventInfo;
        this.last = mediaLoadData;
        this.index = retryCount;
    }

    /**
     * sessionFuture is completed by run(), either with the acquired session or with the throwable
     * that stopped it.
     */
    public DispatchTask(OfflineLicenseHelper offlineLicenseHelper, int sessionType,
                        byte[] keySetId, SettableFuture sessionFuture, Format format) {
        this.kind = 1;
        this.target = offlineLicenseHelper;
        this.index = sessionType;
        this.first = keySetId;
        this.extra = sessionFuture;
        this.last = format;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {
                DrmSessionEvents drmSessionEvents = (DrmSessionEvents) this.target;
                Pair pair = (Pair) this.first;
                LoadEventInfo loadEventInfo = (LoadEventInfo) this.extra;
                MediaLoadData mediaLoadData = (MediaLoadData) this.last;
                // The listener is read from owner.parent when the task runs, not when it is built.
                drmSessionEvents.parent.eventListener.onLoadStarted((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData, this.index);
                break;
            }
            case 1: {
                OfflineLicenseHelper offlineLicenseHelper = (OfflineLicenseHelper) this.target;
                int i = this.index;
                byte[] offlineLicenseKeySetId2 = (byte[]) this.first;
                SettableFuture settableFuture = (SettableFuture) this.extra;
                Format format = (Format) this.last;
                DefaultDrmSessionManager defaultDrmSessionManager = offlineLicenseHelper.b;
                try {
                    // setPlayer needs the Looper of the running thread; on a thread without one,
                    // checkNotNull throws, and the outer catch passes that to the future.
                    defaultDrmSessionManager.setPlayer(Assertions.checkNotNull(Looper.myLooper()), PlayerId.UNSET);
                    defaultDrmSessionManager.prepare();
                    // Only failures after prepare() reach the inner catch, so release() is paired
                    // with a successful prepare(); the rethrow still lets the outer catch report
                    // the failure.
                    try {
                        defaultDrmSessionManager.setMode(i, offlineLicenseKeySetId2);
                        // A null session from acquireSession fails checkNotNull and goes down the
                        // same release-and-report path as any other error.
                        settableFuture.set((DrmSession) Assertions.checkNotNull(
                                defaultDrmSessionManager.acquireSession(offlineLicenseHelper.e, format)));
                    } catch (Throwable th) {
                        defaultDrmSessionManager.release();
                        throw th;
                    }
                } catch (Throwable th) {
                    // Every throwable from this case ends up here, so the future always completes,
                    // either with a session or with an exception.
                    settableFuture.setException(th);
                }
                break;
            }
            case 2: {
                com.google.common.cache.d_2 cache = (com.google.common.cache.d_2) this.target;
                Object key = this.first;
                int hash = this.index;
                loading.FutureHolder futureHolder = (loading.FutureHolder) this.extra;
                ListenableFuture oldValue = (ListenableFuture) this.last;
                try {
                    cache.i(key, hash, futureHolder, oldValue);
                } catch (Throwable t) {
                    // The failure is logged at WARNING and also set on the holder's future, so
                    // whoever waits on that future sees the exception.
                    com.google.common.cache.e.w.log(Level.WARNING, "Exception thrown during refresh", t);
                    futureHolder.future.setException(t);
                }
                break;
            }
            default: {
                LocalStore localStore = (LocalStore) this.target;
                NamedQuery namedQuery = (NamedQuery) this.first;
                TargetData oldTargetData = (TargetData) this.extra;
                ImmutableSortedSet documentKeys = (ImmutableSortedSet) this.last;
                store.SequenceHolder sequenceHolder = localStore.j;

                // The update runs only when the query's read time is strictly later than the
                // stored snapshot version; an equal or earlier time skips it, but the query is
                // still saved below.
                if (namedQuery.getReadTime().compareTo(oldTargetData.getSnapshotVersion()) > 0) {
                    // Clears the resume token to ByteString.EMPTY and moves the snapshot version
                    // to the query's read time.
                    TargetData targetData = oldTargetData.withResumeToken(ByteString.EMPTY, namedQuery.getReadTime());
                    int offset = this.index;
                    localStore.l.append(offset, targetData);
                    sequenceHolder.updateTargetData(targetData, offset);
                    // The old matching keys are removed before documentKeys are added; in the
                    // reverse order the remove would also drop the keys just added.
                    sequenceHolder.removeMatchingKeys(offset);
                    sequenceHolder.addMatchingKeys(documentKeys, offset);
                }

                // Runs whether or not the target data was updated.
                localStore.k.saveNamedQuery(namedQuery);
                break;
            }
        }
    }

    public DispatchTask(com.google.common.cache.d_2 cache, Object key, int hash, loading.FutureHolder futureHolder, ListenableFuture oldValue) {
        this.kind = 2;
        this.target = cache;
        this.first = key;
        this.index = hash;
        this.extra = futureHolder;
        this.last = oldValue;
    }

    /**
     * The target id is stored in index, which run() reads back as the offset.
     */
    public DispatchTask(LocalStore localStore, NamedQuery namedQuery,
                        TargetData oldTargetData,
                        int targetId, ImmutableSortedSet documentKeys) {
        this.kind = 3;
        this.target = localStore;
        this.first = namedQuery;
        this.extra = oldTargetData;
        this.index = targetId;
        this.last = documentKeys;
    }

}
