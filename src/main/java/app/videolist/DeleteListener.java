package app.videolist;

/**
 * Receives a row position when an open or select click fires in VideoListAdapter3.
 */
public interface DeleteListener {
    void onOpen(int position);
}
