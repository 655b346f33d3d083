/*
 * Runs the exit action only when this scene is the one stored as current in its root view's tag.
 */
package transition2;

import android.view.ViewGroup;

import androidx.transition.R;

public class Scene {
	private ViewGroup sceneRoot;
	private Runnable exitAction;

	public void exit() {
		if (getCurrent(sceneRoot) != this) {
			return;
		}
		if (exitAction != null) {
			exitAction.run();
		}
	}
	
  public static Scene getCurrent(ViewGroup sceneRoot) {
    return (Scene) sceneRoot.getTag(R.id.transition_current_scene);
  }
}
