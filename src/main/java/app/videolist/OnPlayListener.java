/*
 * Receives the position of a tapped video card or play label.
 */
package app.videolist;

public interface OnPlayListener {
    void onItemSelected(int position);
}
