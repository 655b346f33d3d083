package pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging for a list: on every scroll it reports the first visible position, and when the last
 * visible row reaches the end of the list it asks once for more, until the row count changes.
 */
public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    /** Row count when more was last asked for; -1 once the count has changed since. */
    private int requestedAt = -1;
    private int currentPage;

    public PaginationListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void updateVisibility(int firstVisiblePosition);

    public abstract void loadMoreIfNeeded(int page);

    public void setCurrentPage(int page) {
        this.currentPage = page;
        this.requestedAt = -1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        updateVisibility(layoutManager.findFirstVisibleItemPosition());
        int count = layoutManager.getItemCount();
        if (count != requestedAt) {
            requestedAt = -1;
        }
        if (requestedAt == -1 && count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            requestedAt = count;
            loadMoreIfNeeded(++currentPage);
        }
    }
}
