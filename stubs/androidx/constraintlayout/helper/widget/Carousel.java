// Stand-in for constraintlayout's Carousel: the files reach its private motion layout, delay, target
// index, index and previous/next states.
package androidx.constraintlayout.helper.widget;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class Carousel {
    public MotionLayout motionLayout;
    public int index;
    public int previousState;
    public int nextState;
    public int targetIndex;
    public int animateTargetDelay;
}
