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

/**
 * One task class for four unrelated jobs, chosen by which constructor is used.
 */
public final class DispatchTask implements Runnable {

    public final int kind;

    /**
     * These are shared slots. What each one holds depends on kind, so read the
     * constructor for that case and not the field name.
     */
    public final Object obj;
    public final int index;
    public final Object playbackExecutor;

    public final Object extra;
    public final Object listenerKey;

    public DispatchTask(DrmSessionEvents obj, Pair playbackExecutor,
                        LoadEventInfo index, MediaLoadData playbackRunnable, int kind) {
        // This constructor always gives case 0. Its last int goes into index and reaches
        // onLoadStarted as the final argument.
        this.kind = 0;
        this.obj = obj;
        this.playbackExecutor = playbackExecutor;
        this.extra = index;
        this.listenerKey = playbackRunnable;
        this.index = kind;
    }

    public DispatchTask(OfflineLicenseHelper offlineLicenseHelper, int sessionType,
                        byte[] keySetId, SettableFuture streamPlayerEventListener, Format index) {
        this.kind = 1;
        this.obj = offlineLicenseHelper;
        this.index = sessionType;
        this.playbackExecutor = keySetId;
        this.extra = streamPlayerEventListener;
        this.listenerKey = index;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {
                DrmSessionEvents drmSessionEvents = (DrmSessionEvents) this.obj;
                Pair pair = (Pair) this.playbackExecutor;
                LoadEventInfo loadEventInfo = (LoadEventInfo) this.extra;
                MediaLoadData mediaLoadData = (MediaLoadData) this.listenerKey;
                drmSessionEvents.parent.eventListener.onLoadStarted((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadEventInfo, mediaLoadData, this.index);
                break;
            }
            case 1: {
                OfflineLicenseHelper offlineLicenseHelper = (OfflineLicenseHelper) this.obj;
                int i = this.index;
                byte[] offlineLicenseKeySetId2 = (byte[]) this.playbackExecutor;
                SettableFuture settableFuture = (SettableFuture) this.extra;
                Format format = (Format) this.listenerKey;
                DefaultDrmSessionManager defaultDrmSessionManager = offlineLicenseHelper.b;
                // The looper is required, so this must run on a looper thread; otherwise the
                // failure ends up on the future.
                try {
                    defaultDrmSessionManager.setPlayer(Assertions.checkNotNull(Looper.myLooper()), PlayerId.UNSET);
                    defaultDrmSessionManager.prepare();
                    // A failure after prepare releases the manager, then is rethrown so the outer
                    // catch reports it on the future.
                    try {
                        defaultDrmSessionManager.setMode(i, offlineLicenseKeySetId2);
                        settableFuture.set((DrmSession) Assertions.checkNotNull(
                                defaultDrmSessionManager.acquireSession(offlineLicenseHelper.e, format)));
                    } catch (Throwable th) {
                        defaultDrmSessionManager.release();
                        throw th;
                    }
                } catch (Throwable th) {
                    // Every failure, including from setPlayer or prepare, completes the future
                    // exceptionally, so waiters never hang.
                    settableFuture.setException(th);
                }
                break;
            }
            case 2: {
                com.google.common.cache.d_2 cache = (com.google.common.cache.d_2) this.obj;
                Object key = this.playbackExecutor;
                int hash = this.index;
                loading.FutureHolder futureHolder = (loading.FutureHolder) this.extra;
                ListenableFuture oldValue = (ListenableFuture) this.listenerKey;
                try {
                    cache.i(key, hash, futureHolder, oldValue);
                } catch (Throwable t) {
                    com.google.common.cache.e.w.log(Level.WARNING, "Exception thrown during refresh", t);
                    // The refresh error is logged and also set on the future, so callers waiting
                    // on it see the failure.
                    futureHolder.future.setException(t);
                }
                break;
            }
            default: {
                LocalStore localStore = (LocalStore) this.obj;
                NamedQuery namedQuery = (NamedQuery) this.playbackExecutor;
                TargetData oldTargetData = (TargetData) this.extra;
                ImmutableSortedSet documentKeys = (ImmutableSortedSet) this.listenerKey;
                store.SequenceHolder sequenceHolder = localStore.j;

                // Only a bundle read time strictly newer than the stored snapshot version replaces
                // the target. Equal or older times keep the existing data.
                if (namedQuery.getReadTime().compareTo(oldTargetData.getSnapshotVersion()) > 0) {
                    // The resume token is cleared because it belongs to the old snapshot.
                    TargetData targetData = oldTargetData.withResumeToken(ByteString.EMPTY, namedQuery.getReadTime());
                    int offset = this.index;
                    localStore.l.append(offset, targetData);
                    sequenceHolder.updateTargetData(targetData, offset);
                    // Old keys are removed before the bundle's keys are added, so the stored set
                    // matches the bundle exactly.
                    sequenceHolder.removeMatchingKeys(offset);
                    sequenceHolder.addMatchingKeys(documentKeys, offset);
                }

                // The named query is saved even when the target data was not updated.
                localStore.k.saveNamedQuery(namedQuery);
                break;
            }
        }
    }

    /**
     * Case 2. index holds the key's hash.
     */
    public DispatchTask(com.google.common.cache.d_2 obj, Object playbackExecutor, int index, loading.FutureHolder playbackRunnable, ListenableFuture listenableFuture) {
        this.kind = 2;
        this.obj = obj;
        this.playbackExecutor = playbackExecutor;
        this.index = index;
        this.extra = playbackRunnable;
        this.listenerKey = listenableFuture;
    }

    /**
     * Case 3. The int argument is stored in index and used as the offset above.
     */
    public DispatchTask(LocalStore obj, NamedQuery playbackExecutor,
                        TargetData index,
                        int playbackRunnable, ImmutableSortedSet listenerKey) {
        this.kind = 3;
        this.obj = obj;
        this.playbackExecutor = playbackExecutor;
        this.extra = index;
        this.index = playbackRunnable;
        this.listenerKey = listenerKey;
    }

}
