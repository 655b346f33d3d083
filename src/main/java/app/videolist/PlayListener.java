package app.videolist;

/**
 * Registered through VideoListAdapter2.setListener; receives the position of the row to play.
 */
public interface PlayListener {
    void onPlay(int position);
}
