/*
 * Shows portrait videos in a two-column grid from a static list shared by every instance, and
 * pages more in as the user scrolls. onCreateView wires a sort spinner, a span lookup, a
 * scroll-to-top image and a PageScrollListener, then clears the list and calls refresh. When the
 * network is up and the list is empty, refresh requests page 1 with the current sort.
 * VideoListCallback2 fills the list and sets pageNumber, totalRecords and pageLimit, which
 * PageScrollListener reads to decide whether another page exists.
 */
package app.status.video;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.video.VideoApiClient;
import app.video.VideoUtils;
import app.videolist.VideoListAdapter2;

import com.loopj.android.http.RequestParams;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.Spinner.NiceSpinner;
import com.lansafen.sbitvideo.View.FileUtils;

import java.util.ArrayList;

import model.VideoItem;

public class PortraitVideosFragment extends Fragment {
    public static final ArrayList<VideoItem> videos = new ArrayList<>();
    FrameLayout contentLayout;
    GridLayoutManager gridManager;
    /**
     * pageLimit stays 0 until the first response, so loadMoreIfNeeded cannot request more before then.
     */
    int pageLimit = 0;
    LinearLayout bottomLoader;
    LinearLayout loadingLayout;
    LinearSmoothScroller scroller;
    VideoListAdapter2 videoAdapter;
    /**
     * totalRecords and pageNumber are overwritten from each response's total_record and page;
     * pageNumber starts at 1, the page that refresh requests first.
     */
    int totalRecords = 0;
    int pageNumber = 1;
    private RecyclerView recyclerView;

    public void refresh() {
        // Without network the content is hidden and a dialog is shown with no title that cannot be
        // cancelled. Its OK button dismisses it and calls refresh again, and any key dismisses it
        // and backs out of the activity.
        if (!FileUtils.isNetworkAvailable(getActivity())) {
            this.contentLayout.setVisibility(View.GONE);
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.no_internet_alert);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.okButton).setOnClickListener(new RetryDialogClickListener2(this, dialog));
            dialog.show();
            dialog.setOnKeyListener(new RetryDialogKeyListener(this, dialog));
        } else if (videos.isEmpty()) {
            this.contentLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            videos.clear();
            loadVideos("1", VideoUtils.portraitSort);
        } else {
            this.videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portrait, container, false);
        this.contentLayout = view.findViewById(R.id.flContentRoot_portrait);
        this.loadingLayout = view.findViewById(R.id.emptyView_portrait);
        this.bottomLoader = view.findViewById(R.id.loadItemsLayout_grid);
        this.recyclerView = view.findViewById(R.id.coursesList_portrait);
        ImageView loaderView = view.findViewById(R.id.fab);
        NiceSpinner spinner = view.findViewById(R.id.nice_spinner);
        spinner.setItems(VideoUtils.sortLabels);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener2(this));
        // Two columns; SpanSizeDelegate sends each span query to spanSizeFor.
        this.gridManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(this.gridManager);
        // The list is cleared before refresh runs at the end of this method, so with the network
        // up refresh takes its fetch branch.
        videos.clear();
        this.gridManager.setSpanSizeLookup(new SpanSizeDelegate(this));
        // This scroller snaps its target to the top and hides loaderView along the way;
        // ScrollToTopClickListener2 and SpinnerSelectionListener2 reuse it.
        this.scroller = new LandscapeProgressScroller(this, getActivity(), loaderView);
        loaderView.setOnClickListener(new ScrollToTopClickListener2(this));
        // PageScrollListener shows loaderView past the third item and decides in loadMoreIfNeeded
        // whether to request another page.
        this.recyclerView.addOnScrollListener(new PageScrollListener(this, this.gridManager, loaderView));
        this.videoAdapter = new VideoListAdapter2(getActivity(), videos);
        this.videoAdapter.setListener(new VideoClickListener2(this));
        this.recyclerView.setAdapter(this.videoAdapter);
        refresh();
        return view;
    }

    // every ninth position spans both grid columns
    public int spanSizeFor(int position) {
        // Example: positions 9 and 18, where VideoListCallback2 puts its items of view type 2, get
        // 2, a full row of this 2-column grid. Positions 0 and 5, regular items, get 1.
        return position != 0 && position % 9 == 0 ? 2 : 1;
    }

    /**
     * Sends a portrait-list request for one page and sort, and VideoListCallback2 handles the
     * response. page must be a decimal integer string, or parseInt throws NumberFormatException
     * before anything is sent.
     */
    public void loadVideos(String page, String sort) {
        // The bottom loader shows while a later page is on its way.
        if (Integer.parseInt(page) > 1) {
            this.bottomLoader.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("type", "portrait");
        params.put("page", page + "");
        params.put("sort", sort + "");
        VideoApiClient.getInstance().sendRequest(params, new VideoListCallback2(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the grid on each resume; any exception is printed and not rethrown.
        try {
            this.videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
