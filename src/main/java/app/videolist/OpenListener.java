package app.videolist;

/**
 * Receives a row position when an open or select click fires in VideoListAdapter3.
 */
public interface OpenListener {
    void onOpen(int position);
}
