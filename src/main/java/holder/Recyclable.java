package holder;

/** A view holder told when a drag or swipe of it has ended. */
public interface Recyclable {
    void clearState();
}
