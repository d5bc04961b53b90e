/*
 * When an animation ends and the listener was built with kind 3, it hides the view with GONE,
 * which removes it from layout, and then starts the next animator set. Any other kind makes the
 * end event do nothing.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    private final int kind;
    private final View view;
    private final AnimatorSet next;

    public SwitchingAnimatorListener(int kind, View view, AnimatorSet next) {
        this.kind = kind;
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 3) {
            view.setVisibility(View.GONE);
            next.start();
        }
    }
}
