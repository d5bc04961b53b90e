/*
 * Runs one deferred job, chosen by an integer id, against a single stored object, so many
 * unrelated callbacks can share one Runnable type. The constructor records the object and the id.
 * run() switches on the id, casts the object to the type that branch expects, and calls into it.
 * Instances share no state, and each branch reads and writes only its own target. The branches for
 * ids 16 and 17 build a new TaskRunner with the same id and target and hand it to an AsyncQueue,
 * so they repeat after a fixed delay.
 */
package app.dispatch;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.mediarouter.media.c_2;
import androidx.webkit.WebViewCompat;

import animation.SwitchingAnimatorListener;

import callbacks.CheckoutIdCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.search.LoadAnimationEndListener;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchBarAnimationHelper;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.local.DocumentOverlayCache;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.local.Persistence;
import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager;
import com.google.firebase.firestore.local.SQLitePersistence;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Logger;
import com.tekartik.sqflite.operation.QueuedOperation;

import database.TaskHandle;

import dev.fluttercommunity.plus.connectivity.Connectivity;
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import endicon.ClearIconDelegate;
import endicon.DropdownIconDelegate;

import handlers.DeferredAction;
import handlers.MessageHandler;
import handlers.NotifyHandler;

import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import service.ServiceBinding;

import sheet.SettleTracker;

import storage.DocumentsView;
import storage.MutationStore;
import storage.RemoteDocumentStore;
import storage.ResultFlagConsumer;
import storage.SqlMutationStore;

import views.ViewEntry;

/**
 * Runnable that performs one of several deferred tasks, selected by its task id,
 * on the given target object.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 22 each have their own case, and every other value,
     * including negatives, reaches the default branch.
     */
    public final int taskId;

    /**
     * Cast in whichever branch taskId selects. The cast is each branch's first step, so a target
     * of the wrong runtime type throws ClassCastException before any work is done.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order. For example, new
     * TaskRunner(scheduler, 16) stores taskId 16 and target scheduler.
     */
    public TaskRunner(Object data, int task) {
        taskId = task;
        target = data;
    }

    @Override
    public final void run() {
        // Each branch ends in break or return. Both leave run() at once, since only a final return
        // follows the switch.
        switch (taskId) {

            case 0:
                SsMediaSource ssMediaSource = (SsMediaSource) target;
                ssMediaSource.b();
                break;

            case 1:
                WorkInitializer workInitializer = (WorkInitializer) target;
                workInitializer.d.runCriticalSection(
                        new CheckoutIdCallback(
                                workInitializer, 1
                        )
                );
                break;

            case 2:
                SearchBar searchBar = (SearchBar) target;
                SearchBarAnimationHelper helper = searchBar.searchBarAnimationHelper;

                // Every registered load-animation callback hears of the start before any view is
                // touched.
                Iterator<SearchBar.OnLoadAnimationCallback> it = helper.onLoadAnimationCallbacks.iterator();
                while (it.hasNext()) {
                    it.next().onAnimationStart();
                }

                View textView = searchBar.getTextView();
                View iconView = searchBar.getCenterView();
                // The secondary action item may be absent, so each step below that uses it first
                // checks for null.
                View actionMenuItemView = ToolbarUtils.getSecondaryActionMenuItemView(searchBar);

                // Fades the text, and the action item when present, from 0 to 1 together after a
                // 250 ms delay, so both run from 250 to 500 ms after this set starts.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setStartDelay(250L);

                ValueAnimator textAlphaAnimator = ValueAnimator.ofFloat(0f, 1f);
                textAlphaAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(textView));
                textAlphaAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                textAlphaAnimator.setDuration(250L);
                animatorSet.play(textAlphaAnimator);

                if (actionMenuItemView != null) {
                    ValueAnimator actionAlphaAnimator = ValueAnimator.ofFloat(0f, 1f);
                    actionAlphaAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(actionMenuItemView));
                    actionAlphaAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                    actionAlphaAnimator.setDuration(250L);
                    animatorSet.play(actionAlphaAnimator);
                }

                // The end listener and the helper's reference are attached before any start, so
                // they are in place whichever path below starts the set.
                animatorSet.addListener(new LoadAnimationEndListener(helper));
                helper.secondaryViewAnimator = animatorSet;

                // Setting alpha to 0 now keeps the text hidden during the 250 ms start delay,
                // instead of showing at full opacity until the animator's first update.
                textView.setAlpha(0.0f);

                if (actionMenuItemView != null) {
                    actionMenuItemView.setAlpha(0.0f);
                }

                // Three paths follow. An animatable center view gets a callback built around the
                // set, a plain center view gets its own fade sequence, and with no center view the
                // set starts at once.
                if (iconView instanceof AnimatableView) {
                    ((AnimatableView) iconView).startAnimation(
                            new CheckoutIdCallback(
                                    animatorSet, 3
                            )
                    );
                } else if (iconView != null) {
                    iconView.setAlpha(0.0f);
                    // The icon is made visible while still transparent, so the fade-in reveals it.
                    iconView.setVisibility(View.VISIBLE);

                    // When fading in is off, both the delay and the duration are zero, so the icon
                    // appears at once instead of fading in.
                    ValueAnimator iconFadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
                    iconFadeInAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(iconView));
                    iconFadeInAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                    iconFadeInAnimator.setDuration(helper.onLoadAnimationFadeInEnabled ? 250L : 0L);
                    iconFadeInAnimator.setStartDelay(helper.onLoadAnimationFadeInEnabled ? 500L : 0L);

                    ValueAnimator iconFadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
                    iconFadeOutAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(iconView));
                    iconFadeOutAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
                    iconFadeOutAnimator.setDuration(250L);
                    // Played in sequence, the fade-out waits 750 ms after the fade-in ends. With fading
                    // in on: the fade-in runs 500 to 750 ms and the fade-out runs 1500 to 1750 ms.
                    iconFadeOutAnimator.setStartDelay(750L);

                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playSequentially(iconFadeInAnimator, iconFadeOutAnimator);
                    helper.defaultCenterViewAnimator = animatorSet2;

                    // The listener receives the center view and the text set. On this path
                    // animatorSet is not started directly and is only handed on here.
                    animatorSet2.addListener(
                            new SwitchingAnimatorListener(
                                    3,
                                    iconView,
                                    animatorSet
                            )
                    );
                    animatorSet2.start();
                } else {
                    animatorSet.start();
                }
                return;

            case 3:
                SettleTracker settleTracker = (SettleTracker) target;
                // The posted flag is cleared on every run, before deciding whether to settle again
                // or apply the target state.
                settleTracker.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                ViewDragHelper viewDragHelper = sideSheetBehavior.viewDragHelper;
                // When there is no drag helper, or settling has finished, the target state is
                // applied only while the state is 2 (settling). Otherwise another settle step is
                // queued.
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setStateInternal(settleTracker.targetState);
                    }
                } else {
                    settleTracker.continueSettling(settleTracker.targetState);
                }
                break;

            case 4:
                ((DeferredAction) target).perform();
                break;

            case 5:
                ((MessageHandler) target).sendEmptyMessage(1);
                break;

            case 6:
                ((MessageHandler) target).sendEmptyMessage(1);
                break;

            case 7:
                ((NotifyHandler) target).sendEmptyMessage(1);
                break;

            case 8:
                // A view with no parent, or whose parent is not a ViewGroup, is left as it is, so
                // a second run makes no change.
                View view = ((ViewEntry) target).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                break;

            case 9:
                AdsMediaSource adsMediaSource = (AdsMediaSource) target;
                adsMediaSource.b();
                return;

            case 10:
                TaskHandle taskHandle = (TaskHandle) target;
                ArrayList operations = taskHandle.queuedOperations;
                // Run queued operations in order until one blocks the queue.
                while (!operations.isEmpty() && taskHandle.blocker == null) {
                    // Each operation is removed only after its run() returns, so if run() throws
                    // it stays at the head of the list. The blocker is checked before each step,
                    // so an operation that sets it is still removed and then ends the loop.
                    QueuedOperation operation = (QueuedOperation) operations.get(0);
                    operation.run();
                    operations.remove(0);
                }
                return;

            case 11:
                ((c_2) target).n = -1;
                return;

            case 12:
                ClearIconDelegate clearIconDelegate = (ClearIconDelegate) target;
                clearIconDelegate.animateIcon(true);
                break;

            case 13:
                DropdownIconDelegate dropdownIconDelegate = (DropdownIconDelegate) target;
                // The popup's live state is read once and written to both the icon and the stored
                // flag, so the two agree.
                boolean popupShowing = dropdownIconDelegate.autoCompleteTextView.isPopupShowing();
                dropdownIconDelegate.setIconChecked(popupShowing);
                dropdownIconDelegate.popupShowing = popupShowing;
                return;

            case 14:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.editText.requestLayout();
                return;

            case 15:
                DefaultTokenRefresher defaultTokenRefresher = (DefaultTokenRefresher) target;
                DefaultFirebaseAppCheck appCheck = defaultTokenRefresher.firebaseAppCheck;
                // The failure listener is attached to the task that onSuccessTask returns, so it
                // runs on the refresher's executor if either getToken or the success step fails.
                // The success step runs on the App Check executor.
                appCheck.appCheckProvider.getToken()
                        .onSuccessTask(appCheck.executor, new CheckoutIdCallback(appCheck, 27))
                        .addOnFailureListener(
                                defaultTokenRefresher.executor,
                                new CheckoutIdCallback(
                                        defaultTokenRefresher, 28
                                )
                        );
                return;

            case 16:
                IndexBackfiller.Scheduler scheduler = (IndexBackfiller.Scheduler) target;
                // If backfill() throws, the reschedule below is never reached and no further runs
                // are queued.
                int written = scheduler.backfiller.backfill();
                Logger.debug("IndexBackfiller", "Documents written: %s", written);
                long backfillDelayMs = IndexBackfiller.REGULAR_BACKFILL_DELAY_MS;
                // The task reposts itself after every run, so backfill repeats every
                // REGULAR_BACKFILL_DELAY_MS. The new handle replaces the previous one in backfillTask.
                AsyncQueue.DelayedTask delayedTask = scheduler.asyncQueue.enqueueAfterDelay(
                        AsyncQueue.TimerId.INDEX_BACKFILL,
                        backfillDelayMs,
                        new TaskRunner(scheduler, 16));
                scheduler.backfillTask = delayedTask;
                return;

            case 17:
                LruGarbageCollector.GCScheduler gcScheduler = (LruGarbageCollector.GCScheduler) target;
                // hasRun is set, and the next run queued, only after collectGarbage returns
                // normally.
                gcScheduler.localStore.collectGarbage(gcScheduler.garbageCollector);
                gcScheduler.hasRun = true;
                long gcScheduleInterval = LruGarbageCollector.REGULAR_GC_DELAY_MS;
                // Reposts the same id and target and stores the new handle in gcTask, so
                // collection recurs every REGULAR_GC_DELAY_MS while runs succeed.
                AsyncQueue.DelayedTask gcTask = gcScheduler.asyncQueue.enqueueAfterDelay(
                        AsyncQueue.TimerId.GARBAGE_COLLECTION,
                        gcScheduleInterval,
                        new TaskRunner(gcScheduler, 17));
                gcScheduler.gcTask = gcTask;
                return;

            case 18:
                SQLiteOverlayMigrationManager migrationManager = (SQLiteOverlayMigrationManager) target;
                // A one-element array gives the consumer passed to forEach a slot it can write. It
                // starts false, so the branch does nothing unless the consumer sets it.
                Boolean[] migrationPending = new Boolean[1];
                migrationPending[0] = false;
                SQLitePersistence persistence = migrationManager.persistence;
                persistence.query("SELECT migration_name FROM data_migrations").forEach(new ResultFlagConsumer(migrationPending, 1));
                if (migrationPending[0]) {
                    Set<String> uids = new HashSet<>();
                    // try-with-resources closes the cursor even if reading fails. The HashSet
                    // would also collapse repeated uids, though DISTINCT already removes them.
                    try (Cursor cursor = persistence.query("SELECT DISTINCT uid FROM mutation_queues").startQuery()) {
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0));
                        }
                    }
                    RemoteDocumentStore remoteDocuments = persistence.remoteDocumentCache;
                    // Each uid gets its own mutation queue, overlay cache and index manager, all
                    // built through a User with that uid.
                    for (String uid : uids) {
                        User user = new User(uid);
                        MutationStore mutationStore = persistence.getMutationQueue(user, persistence.getIndexManager(user));
                        // Gathers the keys touched by any batch in this user's queue. A key found
                        // in several batches is stored once.
                        Set<DocumentKey> keys = new HashSet<>();
                        Iterator<MutationBatch> batches = ((SqlMutationStore) mutationStore).allBatches().iterator();
                        while (batches.hasNext()) {
                            keys.addAll(batches.next().getKeys());
                        }
                        DocumentOverlayCache overlayCache = persistence.getDocumentOverlayCache(user);
                        DocumentsView documentsView = new DocumentsView(remoteDocuments, mutationStore, overlayCache, persistence.getIndexManager(user));
                        // Overlays are recalculated from the remote documents for only those keys.
                        documentsView.recalculateOverlays(remoteDocuments.getAll(keys));
                    }
                    // The marker row is deleted only after every user has been processed. If any
                    // recalculation throws, the row remains.
                    persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", Persistence.DATA_MIGRATION_BUILD_OVERLAYS);
                    return;
                } else {
                    return;
                }

            case 19:
                ServiceBinding serviceBinding = (ServiceBinding) target;
                // bound is cleared before unbinding, so a second run finds it false and throws
                // rather than unbinding twice.
                if (serviceBinding.bound) {
                    serviceBinding.bound = false;
                    Context context = serviceBinding.context;
                    context.unbindService(serviceBinding);
                    return;
                } else {
                    throw new IllegalStateException("bindService must be called before unbind");
                }

            case 20:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) target;
                Surface surface = sphericalGLSurfaceView.surface;
                if (surface != null) {
                    // Listeners hear of the destroyed surface while it is not yet released. With
                    // no surface, no listener is called.
                    Iterator it4 = sphericalGLSurfaceView.videoSurfaceListeners.iterator();
                    while (it4.hasNext()) {
                        SphericalGLSurfaceView.VideoSurfaceListener videoSurfaceListener = (SphericalGLSurfaceView.VideoSurfaceListener) it4.next();
                        videoSurfaceListener.onVideoSurfaceDestroyed(surface);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled after release, so a later run skips every step of this
                // branch.
                sphericalGLSurfaceView.surfaceTexture = null;
                sphericalGLSurfaceView.surface = null;
                return;

            case 21:
                WebViewCompat.WebViewStartUpCallback startUpCallback = (WebViewCompat.WebViewStartUpCallback) target;
                com.bumptech.glide.MultiRoleDefaults result = new com.bumptech.glide.MultiRoleDefaults(27);
                // Each run builds a fresh result object and passes it to onSuccess.
                startUpCallback.onSuccess(result);
                return;

            case 22:
                ConnectivityBroadcastReceiver connectivityBroadcastReceiver = (ConnectivityBroadcastReceiver) target;
                EventChannel.EventSink eventSink = connectivityBroadcastReceiver.b;
                ConnectivityManager connectivityManager = connectivityBroadcastReceiver.a.a;
                // Sends the capabilities of the currently active network, converted by
                // Connectivity.a, to the Flutter event sink.
                eventSink.success(
                        Connectivity.a(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;

            default:
                // Reached by every taskId without its own case, so the target must be a
                // NetworkTypeListenerHolder for any such id.
                androidx.media3.common.util.NetworkTypeListenerHolder listenerEntry = (androidx.media3.common.util.NetworkTypeListenerHolder) target;
                // When get() returns null, the listener is skipped and no network type is
                // reported.
                NetworkTypeObserver.Listener listener = listenerEntry.listener.get();
                if (listener != null) {
                    listener.onNetworkTypeChanged(listenerEntry.networkTypeObserver.getNetworkType());
                }
                return;
        }
        return;

    }
}
