package app.videolist;

/** Told which category of the strip was picked. */
public interface CategoryClickListener {
    void onCategorySelected(int categoryId, String categoryName);
}
