package app.videolist;

/**
 * Receives a row position when a delete or select click fires in VideoListAdapter3.
 */
public interface DeleteListener {
    void onItemDeleted(int position);
}
