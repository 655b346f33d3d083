/*
 * Tracks the live animators of one transition through animator callbacks, adding each animator on
 * start and removing it on end.
 */
package transition2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.collection.ArrayMap;

class TransitionAnimatorListener extends AnimatorListenerAdapter {
    final PlaybackPanel transition;
    final ArrayMap<Animator, ?> runningAnimators;

    TransitionAnimatorListener(PlaybackPanel transition, ArrayMap<Animator, ?> runningAnimators) {
        this.transition = transition;
        this.runningAnimators = runningAnimators;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The animator is removed from both the map passed in and the transition's own collection,
        // so neither keeps a finished animator.
        this.runningAnimators.remove(animator);
        this.transition.currentAnimators.remove(animator);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.transition.currentAnimators.add(animator);
    }
}
