// Stand-in for constraintlayout's MotionLayout (the widget library stays off the class path: the files
// reach Carousel's private fields): the transition calls the files make, kept as state.
package androidx.constraintlayout.motion.widget;

public class MotionLayout {
    public int transitionDuration;
    public int currentState;

    public void setTransitionDuration(int milliseconds) {
        transitionDuration = milliseconds;
    }

    /**
     * Sets the state at once in this stub; MotionLayout animates toward it over the duration.
     */
    public void transitionToState(int id, int duration) {
        transitionDuration = duration;
        currentState = id;
    }
}
