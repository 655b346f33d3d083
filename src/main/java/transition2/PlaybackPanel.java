package transition2;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * A transition as its animator listeners see it: the animators it has running, and end(), which
 * finishes it.
 */
public abstract class PlaybackPanel {
    final ArrayList<Animator> currentAnimators = new ArrayList<>();

    public abstract void end();
}
