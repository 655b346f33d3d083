/*
 * Receives the position of a VideoAdapter2 card when ItemClickListener fires.
 */
package app.videolist;

public interface PositionListener2 {
    void onItemSelected(int position);
}
