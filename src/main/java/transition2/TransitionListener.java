/*
 * Receives lifecycle callbacks from a PlaybackPanel transition: start, end, cancel, pause and
 * resume.
 */
package transition2;

public interface TransitionListener {
	void onTransitionStart(PlaybackPanel transition);
	void onTransitionEnd(PlaybackPanel transition);
	void onTransitionCancel(PlaybackPanel transition);
	void onTransitionPause(PlaybackPanel transition);
	void onTransitionResume(PlaybackPanel transition);
}
