/*
 * Runnable that reloads LandscapeVideosFragment by calling its refresh when run.
 */
package app.status.video;

class ReloadTask implements Runnable {
    final LandscapeVideosFragment fragment;

    ReloadTask(LandscapeVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.refresh();
    }
}
