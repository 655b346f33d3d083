/*
 * Builds the portrait video grid screen and drives its loading. The view is set up in
 * onCreateView, and 2500 ms later LoadDelayTask calls checkAndLoad. checkAndLoad either requests
 * page 1 through loadPage, refreshes the adapter, or shows a no-internet dialog whose retry button
 * calls checkAndLoad again. VideoPageCallback fills the static videos list and writes page,
 * pageSize and totalCount. ScrollVisibilityListener reads those fields to ask loadPage for later
 * pages. SpinnerSelectionListener clears the list and reloads page 1 when the sort changes.
 */
package app.status.video;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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

import com.loopj.android.http.RequestParams;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.Spinner.NiceSpinner;
import com.lansafen.sbitvideo.View.FileUtils;

import java.util.ArrayList;

import model.VideoItem;
import app.video.VideoApiClient;
import app.video.VideoUtils;
import app.videolist.VideoListAdapter;

/**
 * Screen listing "square" videos page by page,
 * sorted by the order picked in the spinner
 */
public class VideoListFragment extends Fragment {
    /**
     * The list is static, so it outlives the fragment and is shared with the adapter, the click
     * handler and the callbacks that fill it.
     */
    public static final ArrayList<VideoItem> videos = new ArrayList();
    FrameLayout contentFrame;
    LinearLayout emptyLayout;
    LinearLayout loadingLayout;
    GridLayoutManager layoutManager;
    VideoListAdapter adapter;
    /**
     * page is the last page the server reported. pageSize and totalCount start at 0, so no further
     * page is requested before the first response arrives.
     */
    int page = 1;
    int pageSize = 0;
    LinearSmoothScroller smoothScroller;
    int totalCount = 0;
    private RecyclerView recyclerView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_portrait, container, false);
        this.contentFrame = view.findViewById(R.id.flContentRoot_portrait);
        this.emptyLayout = view.findViewById(R.id.emptyView_portrait);
        this.loadingLayout = view.findViewById(R.id.loadItemsLayout_grid);
        this.recyclerView = view.findViewById(R.id.coursesList_portrait);
        final ImageView imageView = view.findViewById(R.id.fab);
        // Emptying the static list here makes a new view start from page 1 instead of showing
        // items from an earlier instance.
        videos.clear();
        final NiceSpinner niceSpinner = view.findViewById(R.id.nice_spinner);
        niceSpinner.setItems(VideoUtils.sortLabels);
        niceSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        // Two columns per row.
        this.layoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.smoothScroller = new PortraitProgressScroller(this, getActivity(), imageView);
        imageView.setOnClickListener(new PortraitScrollToTopClickListener(this));
        this.recyclerView.addOnScrollListener(new ScrollVisibilityListener(this, this.layoutManager, imageView));
        this.adapter = new VideoListAdapter(getActivity(), videos);
        this.adapter.setOnPlayListener(new VideoOpenListener(this));
        this.recyclerView.setAdapter(this.adapter);
        new Handler().postDelayed(new LoadDelayTask(this), 2500);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Redraws items that may have changed while the screen was paused; any exception is
            // only logged.
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadPage(int page, String sort) {
        this.loadingLayout.setVisibility(View.VISIBLE);
        RequestParams requestParams = new RequestParams();
        // Requests are always of type square. The sort goes through String.valueOf, so a null sort
        // is sent as the text "null".
        requestParams.put("type", "square");
        requestParams.put("page", String.valueOf(page));
        requestParams.put("sort", String.valueOf(sort));
        VideoApiClient.getInstance().sendRequest(requestParams, new VideoPageCallback(this));
    }

    public void checkAndLoad() {
        if (FileUtils.isNetworkAvailable(getActivity())) {
            if (videos.isEmpty()) {
                this.contentFrame.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
                videos.clear();
                loadPage(1, VideoUtils.squareSort);
                return;
            }
            this.adapter.notifyDataSetChanged();
            return;
        }
        // When offline, the content is hidden and a dialog offers a retry.
        this.contentFrame.setVisibility(View.GONE);
        Dialog dialog = new Dialog(getActivity());
        // FEATURE_NO_TITLE has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.no_internet_alert);
        // The dialog is not cancelable, so back or an outside touch does not close it;
        // LoadDialogKeyListener handles keys instead.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.okButton).setOnClickListener(new RetryDialogClickListener(this, dialog));
        dialog.show();
        dialog.setOnKeyListener(new LoadDialogKeyListener(this, dialog));
    }
}
