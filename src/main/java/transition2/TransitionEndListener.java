/*
 * Ends the transition once its animation finishes, then removes itself so that a reused animator
 * does not end it again.
 */
package transition2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TransitionEndListener extends AnimatorListenerAdapter {
	
	final PlaybackPanel transition;
	
	TransitionEndListener(PlaybackPanel transition) {
		this.transition = transition;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		transition.end();
		animation.removeListener(this);
	}
}
