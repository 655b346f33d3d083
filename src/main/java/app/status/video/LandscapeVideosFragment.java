/*
 * Shows landscape videos in a vertical list under a horizontal strip of categories, with both
 * lists backed by static ArrayLists that onCreateView clears before handing them to their
 * adapters. When the view is built, a ReloadTask is posted for 1200 ms later. refresh checks the
 * network and then takes one of three paths: it shows a retry dialog, or, if no videos are loaded,
 * shows the loading layout and requests the category list, or otherwise just redraws the list.
 * loadVideos shows the progress layout and requests one page of a category's videos, with
 * responses going to CategoryCallback and VideoListCallback.
 */
package app.status.video;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.VideoApiClient;
import app.videolist.OptionAdapter;
import app.videolist.VideoAdapter;

import com.loopj.android.http.RequestParams;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;
import java.util.ArrayList;

import model.CategoryItem;
import model.VideoItem;

/**
 * videos and categories are static, so every instance shares them. onCreateView clears both
 * each time a view is built.
 */
public class LandscapeVideosFragment extends Fragment {
    public static ArrayList<VideoItem> videos = new ArrayList<>();
    public static int selectedCategoryId;
    public static String selectedCategory;
    public static ArrayList<CategoryItem> categories = new ArrayList<>();
    RecyclerView videoRecycler;
    VideoAdapter videoAdapter;
    LinearLayout contentLayout;
    LinearLayout loadingLayout;
    OptionAdapter categoryAdapter;
    boolean isLoading;
    LinearLayout progressLayout;
    /**
     * pageSize, totalRecords and page start at 1, 0 and 0, and no code in this class changes them.
     */
    int pageSize = 1;
    int totalRecords = 0;
    int page = 0;
    private RecyclerView categoryRecycler;

    public void refresh() {
        // With no network the content is hidden and a dialog is shown that back presses and
        // outside touches cannot cancel; its OK button goes to ListRetryClickListener and its keys
        // go to ListDialogKeyListener, and both are given the dialog.
        if (!FileUtils.isNetworkAvailable(getActivity())) {
            this.contentLayout.setVisibility(View.GONE);
            Dialog dialog = new Dialog(getActivity());
            // No title bar and a transparent background, so only the inflated layout shows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.no_internet_alert);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.okButton).setOnClickListener(new ListRetryClickListener(this, dialog));
            dialog.show();
            dialog.setOnKeyListener(new ListDialogKeyListener(this, dialog));
        } else if (videos.isEmpty()) {
            this.contentLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            // Old categories are cleared before new ones are requested, so they never sit beside
            // new ones.
            categories.clear();
            // This asks for the landscape categories, and CategoryCallback receives the response.
            RequestParams params = new RequestParams();
            params.put("type", "landscapecategory");
            VideoApiClient.getInstance().sendRequest(params, new CategoryCallback(this));
        } else {
            // Redraws from the shared videos list without sending any request.
            this.videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * All values are sent as strings. A null categoryName goes out as "null".
     */
    public void loadVideos(int categoryId, String categoryName, int page) {
        // The progress layout is shown before the request is sent, so it is up while the response
        // is pending.
        this.progressLayout.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("type", "landscapevideo");
        // Example: categoryId 7, categoryName "Love" and page 2 are sent as id "7", name "Love"
        // and page "2".
        params.put("id", categoryId + "");
        params.put("name", categoryName + "");
        params.put("page", page + "");
        VideoApiClient.getInstance().sendRequest(params, new VideoListCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landscape, container, false);
        this.contentLayout = view.findViewById(R.id.flContentRoot_portrait);
        this.loadingLayout = view.findViewById(R.id.emptyView_portrait);
        this.progressLayout = view.findViewById(R.id.loadItemsLayout_grid);
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/.Video";
        new File(filePath);
        this.videoRecycler = view.findViewById(R.id.landscape_list);
        ImageView scrollLoader = view.findViewById(R.id.fab);
        // This one manager is given to the scroll listener, the scroll-to-top listener and
        // CategorySelectListener, so all of them act on the same list.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        this.videoRecycler.setLayoutManager(manager);
        // Clearing the shared lists before the adapters are built means a new view starts empty
        // even if another instance filled them.
        videos.clear();
        categories.clear();
        // One smooth scroller, tied to the fab image, is shared by the fab's click listener and by
        // CategorySelectListener.
        LoadMoreSmoothScroller scroller = new LoadMoreSmoothScroller(this, getActivity(), scrollLoader);
        scrollLoader.setOnClickListener(new ScrollToTopClickListener(this, scroller, manager));
        this.videoRecycler.addOnScrollListener(new ListScrollListener(this, manager, scrollLoader));
        this.videoAdapter = new VideoAdapter(getActivity(), videos);
        this.videoAdapter.setListener(new VideoClickListener(this));
        this.videoRecycler.setAdapter(this.videoAdapter);
        this.categoryAdapter = new OptionAdapter(getActivity(), categories);
        this.categoryRecycler = view.findViewById(R.id.category_list);
        this.categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        this.categoryRecycler.setAdapter(this.categoryAdapter);
        this.categoryAdapter.setListener(new CategorySelectListener(this, scroller, manager));
        // new Handler() binds to the looper of the thread running onCreateView, so ReloadTask runs
        // on that thread 1200 ms after the view is created.
        new Handler().postDelayed(new ReloadTask(this), 1200);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list on each resume; any exception is printed and not rethrown.
        try {
            this.videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
