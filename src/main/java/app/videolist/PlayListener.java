package app.videolist;

/**
 * Registered through VideoListAdapter2.setListener. The int is an item position.
 */
public interface PlayListener {
    void onPlay(int i);
}
