package listener;

/** Told the position of the album tapped in the photo picker. */
public interface ItemSelectListener {
    void onItemSelected(int position);
}
