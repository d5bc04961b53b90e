// Stand-in for constraintlayout's Carousel: the files reach its private motion layout, delay, target
// index, index and previous/next states.
package androidx.constraintlayout.helper.widget;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class Carousel {
    public MotionLayout i;
    public int h;
    public int n;
    public int o;
    public int u;
    public int v;
}
