/*
 * Callback that receives the adapter position of a selected grid item.
 */
package app.videolist;

public interface OnGridItemListener {
    void onItemSelected(int position);
}
