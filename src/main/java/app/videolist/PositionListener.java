/*
 * Callback that receives the position of the row the user selected.
 */
package app.videolist;

public interface PositionListener {
    void onSelect(int position);
}
