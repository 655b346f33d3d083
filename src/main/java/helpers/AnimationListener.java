package helpers;

import android.view.View;

/**
 * Told by AnimHelper when a reveal or hide animation of a view has ended.
 */
public abstract class AnimationListener {
    /**
     * Returning true tells AnimHelper.hide that the listener has handled the view itself.
     */
    public abstract boolean onAnimationEnd(View view);
}
