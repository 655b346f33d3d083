package transition2;

/**
 * Lifecycle callbacks; each receives the transition that raised the event.
 */
public interface TransitionListener {
	void onTransitionStart(Transition transition);
	void onTransitionEnd(Transition transition);
	void onTransitionCancel(Transition transition);
	void onTransitionPause(Transition transition);
	void onTransitionResume(Transition transition);
}
