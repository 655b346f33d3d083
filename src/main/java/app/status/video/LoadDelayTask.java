/*
 * VideoListFragment posts this 2500 ms after creating its view, and it then runs checkAndLoad.
 */
package app.status.video;

class LoadDelayTask implements Runnable {
    final VideoListFragment fragment;

    LoadDelayTask(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.checkAndLoad();
    }
}
