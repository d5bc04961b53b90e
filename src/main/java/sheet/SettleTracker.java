/*
 * Records the latest target state and posts one TaskRunner to the next animation frame. While
 * posted is true, later calls only update targetState, and this class never resets posted.
 */
package sheet;

import android.view.View;
import app.dispatch.TaskRunner;

public class SettleTracker {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean posted;

    public SettleTracker(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettling(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(new TaskRunner(this, 3));
            posted = true;
        }
    }
}
