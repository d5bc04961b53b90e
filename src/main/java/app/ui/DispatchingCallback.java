/*
 * Routes many unrelated framework callbacks through one object whose kind and target choose the
 * behavior. Each method casts target to the type it needs, so an instance works only for the
 * interfaces that match what it was built with. A count-down latch target is released on success,
 * failure or cancellation. A concurrent map target is drained into batched SQL updates. Other
 * targets are app bars, layouts, a media result, a throwable or a session token, and kind also
 * picks which view type the insets listener handles.
 */
package app.ui;

import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.webkit.BlockingStartUpLocation;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.firebase.firestore.local.SQLitePersistence;
import com.google.protobuf.ByteString;

import common.TaskHolder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import store.DocumentKind;
import store.DocumentReadKey;
import store.SessionTokenHolder;

public final class DispatchingCallback implements OnApplyWindowInsetsListener, OnSuccessListener, OnFailureListener, OnCanceledListener, SessionTokenHolder,
        TransformationCallback, BlockingStartUpLocation {
    /**
     * Kind 0 treats target as an AppBarLayout for insets, 1 as a CollapsingToolbarLayout and any
     * other value as a CoordinatorLayout; the one-argument constructor also uses kind to build
     * target.
     */
    public final int kind;
    public Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchingCallback(int kind) {
        this.kind = kind;
        // Kind 7 gives a latch counting from 1, so a single completion callback releases waiters;
        // kind 8 leaves target null until it is set.
        this.target = switch (kind) {
            case 7 -> new CountDownLatch(1);
            case 9 -> new ConcurrentHashMap();
            case 8 -> null;
            default -> new ArrayDeque();
        };
    }

    /**
     * Drains the map of read keys to document kinds in rounds. Each round removes up to 225
     * entries, at four parameters each, and runs one UPDATE for them. The loop ends once the map
     * is empty or a round removed nothing.
     */
    public void updateDocumentTypes(SQLitePersistence sqLitePersistence) {
        ConcurrentHashMap hashMap = (ConcurrentHashMap) target;
        while (!hashMap.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            TaskHolder taskHolder = null;
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            int i = 0;
            // Each statement binds at most 900 parameters; the rest is handled in the next round
            for (Object keyObject : hashMap.keySet()) {
                if (arrayList.size() >= 900) {
                    break;
                }
                DocumentReadKey documentKey = (DocumentReadKey) keyObject;
                // Removal takes the entry out of the shared map; a null result means the key is
                // already gone, so it is skipped without adding parameters.
                DocumentKind documentKind = (DocumentKind) hashMap.remove(documentKey);
                if (documentKind == null) {
                    continue;
                }
                i++;
                arrayList.add(documentKey.path);
                arrayList.add(Integer.valueOf(documentKey.readTimeSeconds));
                arrayList.add(Integer.valueOf(documentKey.readTimeNanos));
                arrayList.add(Integer.valueOf(documentKind.value));
                // Placeholders are numbered from the list size: the first entry uses ?1 to ?3 for
                // path and read time and ?4 for the kind, and the second uses ?5 to ?8. The WHERE
                // clause reuses the same numbers rather than binding the values twice.
                sb.append(" WHEN path=?").append(arrayList.size() - 3).append(" AND read_time_seconds=?").append(arrayList.size() - 2).append(" AND read_time_nanos=?").append(arrayList.size() - 1).append(" THEN ?").append(arrayList.size());
                if (sb2.length() > 0) {
                    sb2.append(" OR");
                }
                sb2.append(" (path=?").append(arrayList.size() - 3).append(" AND read_time_seconds=?").append(arrayList.size() - 2).append(" AND read_time_nanos=?").append(arrayList.size() - 1).append(')');
            }
            if (i != 0) {
                // WHERE keeps only rows that also match a WHEN, so ELSE NULL is never reached for
                // updated rows.
                String sql = "UPDATE remote_documents SET document_type = CASE" + sb + " ELSE NULL END WHERE" + sb2;
                taskHolder = new TaskHolder(23, sql, arrayList.toArray());
            }
            // A null holder means this round removed no entries, which ends the loop.
            if (taskHolder == null) {
                break;
            }
            sqLitePersistence.execute((String) taskHolder.first, (Object[]) taskHolder.second);
        }
    }

    public void sendResult(Object successResult) {
        // Target must be the pending media browser result.
        MediaBrowserService.Result result = (MediaBrowserService.Result) target;
        // If result is encoded as parceled MediaItem list
        if (successResult instanceof List parceledMediaItems) {
            var list = new ArrayList<MediaBrowser.MediaItem>();
            for (Parcel p : (List<Parcel>) parceledMediaItems) {
                // Each parcel is rewound before reading and recycled afterwards, so callers must
                // not use the parcels after this call.
                p.setDataPosition(0);
                list.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(p));
                p.recycle();
            }

            result.sendResult(list);
        }
        // or, result is encoded as parceled MediaItem
        else if (successResult instanceof Parcel parceledMediaItem) {
            parceledMediaItem.setDataPosition(0);
            var mi = MediaBrowser.MediaItem.CREATOR.createFromParcel(parceledMediaItem);
            result.sendResult(mi);
            parceledMediaItem.recycle();
        } else {
            // Any other value, null included, sends a null result.
            result.sendResult(null);
        }
    }


    @Override
    public ByteString getSessionsToken() {
        // Valid once target holds a ByteString, set either at construction or by setSessionToken.
        return (ByteString) target;
    }


    @Override
    public String getStackInformation() {
        // Target must be a Throwable; its full stack trace is captured as text.
        StringWriter sw = new StringWriter();
        ((Throwable) target).printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }


    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat newInsets) {
        return switch (kind) {
            case 0 -> {
                AppBarLayout appBarLayout = (AppBarLayout) target;
                boolean hasPersistentInsets =
                        androidx.core.view.ViewCompat.getFitsSystemWindows(appBarLayout);
                // Insets are kept only when the bar fits system windows; otherwise null is stored.
                WindowInsetsCompat insets = hasPersistentInsets ? newInsets : null;
                if (!ObjectsCompat.equals(appBarLayout.lastInsets, insets)) {
                    appBarLayout.lastInsets = insets;
                    // Drawing stays enabled only with a status bar foreground and a positive top
                    // inset, and layout is requested only when the stored insets change.
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                yield newInsets;
            }
            case 1 -> {
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                collapsingToolbarLayout.getClass();
                WindowInsetsCompat insets =
                        androidx.core.view.ViewCompat.getFitsSystemWindows(collapsingToolbarLayout) ? newInsets : null;
                if (!ObjectsCompat.equals(collapsingToolbarLayout.lastInsets, insets)) {
                    collapsingToolbarLayout.lastInsets = insets;
                    collapsingToolbarLayout.requestLayout();
                }
                // Unlike the other branches, the returned insets have their system window insets
                // consumed.
                yield newInsets.consumeSystemWindowInsets();
            }
            default -> {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                if (!ObjectsCompat.equals(coordinatorLayout.mLastInsets, newInsets)) {
                    coordinatorLayout.mLastInsets = newInsets;
                    // A status bar background is drawn only when the top system inset is positive;
                    // willNotDraw stays set when there is neither that background nor a background
                    // drawable.
                    boolean drawStatusBarBackground = newInsets != null && newInsets.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground;
                    coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.getBackground() == null);
                    // Unconsumed insets go to each child that fits system windows and has a
                    // behavior, each child receiving the previous result, until one behavior
                    // consumes them.
                    if (!newInsets.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            if (androidx.core.view.ViewCompat.getFitsSystemWindows(childAt)) {
                                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                                if (behavior != null) {
                                    newInsets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, newInsets);
                                    if (newInsets.isConsumed()) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                yield newInsets;
            }
        };
    }

    /**
     * Each of the three completion callbacks counts the latch down once, so a waiter wakes on the
     * first outcome of any kind.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) target).countDown();
    }


    @Override
    public void onTranslationChanged(View fab) {
        BottomAppBar bottomAppBar = (BottomAppBar) target;
        MaterialShapeDrawable shapeDrawable = bottomAppBar.materialShapeDrawable;
        // Only anchor mode 1 moves the cradle; other modes leave the shape untouched.
        if (bottomAppBar.fabAnchorMode != 1) {
            return;
        }

        float translationX = fab.getTranslationX();
        // The drawable is invalidated only when an offset actually changes.
        if (BottomAppBar.getTopEdgeTreatment(bottomAppBar).getHorizontalOffset() != translationX) {
            BottomAppBar.getTopEdgeTreatment(bottomAppBar).horizontalOffset = translationX;
            shapeDrawable.invalidateSelf();
        }

        float translationY = -fab.getTranslationY();
        float interpolation = 0.0f;
        // Upward translation lifts the cradle but downward translation never lowers it: a
        // translationY of -12 gives 12, while +5 gives 0.
        float max = Math.max(0.0f, translationY);
        if (BottomAppBar.getTopEdgeTreatment(bottomAppBar).cradleVerticalOffset != max) {
            BottomAppBar.getTopEdgeTreatment(bottomAppBar).setCradleVerticalOffset(max);
            shapeDrawable.invalidateSelf();
        }

        // A FAB that is not visible sets the interpolation to 0.
        if (fab.getVisibility() == View.VISIBLE) {
            interpolation = fab.getScaleY();
        }
        shapeDrawable.setInterpolation(interpolation);
    }

    @Override
    public void onScaleChanged(View fab) {
        BottomAppBar bottomAppBar = (BottomAppBar) target;
        // Interpolation follows the FAB's vertical scale only when the FAB is visible and anchor
        // mode is 1; otherwise it is 0.
        bottomAppBar.materialShapeDrawable.setInterpolation((fab.getVisibility() == View.VISIBLE && bottomAppBar.fabAnchorMode == 1) ? fab.getScaleY() : 0.0f);
    }

    @Override
    public void setSessionToken(ByteString o) {
        // Replaces whatever target held, so later casts expecting another type fail.
        target = o;
    }
}
