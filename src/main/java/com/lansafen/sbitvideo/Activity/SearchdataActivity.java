/*
 * Shows the server's search results for one tag as a list, sorted by the shared
 * VideoUtils.currentSort and fetched page by page. onCreate wires the search bar, sort spinner,
 * scroll-to-top button and adapter, handing this activity to listener classes that call back into
 * it. It then runs loadOrRetry, which shows an offline dialog or hides the list behind the loader
 * and asks for page "1". Each request goes through loadSearchResults to VideoApiClient, and
 * SearchResponseHandler receives the answer.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.SearchView.SimpleSearchView;
import com.lansafen.sbitvideo.Spinner.NiceSpinner;
import com.lansafen.sbitvideo.View.FileUtils;

import java.util.ArrayList;

import app.video.VideoApiClient;
import app.video.VideoUtils;
import app.videolist.VideoAdapter2;
import model.VideoItem;

/**
 * Search results for the tag passed in the "tag" extra, paged and sorted by the server.
 */
public class SearchdataActivity extends AppCompatActivity {
    /**
     * Static, so every instance of this screen shares one list; the adapter is given this same
     * list object.
     */
    static ArrayList<VideoItem> searchResults = new ArrayList<>();
    SimpleSearchView searchView;
    /**
     * The tag whose pages and sorts are loaded; set by every loadSearchResults.
     */
    String searchTag;
    VideoAdapter2 adapter;
    LoadMoreScrollListener loadMoreListener;
    /**
     * The result list.
     */
    RecyclerView resultList;
    int currentPage;
    int lastPage;
    int totalPages;
    View footerLayout;
    View loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        this.searchTag = getIntent().getStringExtra("tag");
        this.searchView = findViewById(R.id.searchView);
        this.searchView.setSearchListener(new SearchQueryListener(this));
        this.loadingLayout = findViewById(R.id.loadingLayout);
        this.footerLayout = findViewById(R.id.footerLayout);
        final ImageView topButton = findViewById(R.id.scrollTopButton);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        this.resultList = findViewById(R.id.searchList);
        this.resultList.setLayoutManager(manager);
        // Cleared before the adapter is built, because the static list would otherwise still hold
        // an earlier screen's results.
        searchResults.clear();
        this.adapter = new VideoAdapter2(this, searchResults);
        this.adapter.setListener(new SearchItemClickListener(this));
        this.resultList.setAdapter(this.adapter);
        this.loadMoreListener = new LoadMoreScrollListener(this, manager, topButton);
        this.resultList.addOnScrollListener(this.loadMoreListener);
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new smooth scroller aimed at position 0 and runs it on the
                // list's layout manager; the scroller is also given the button.
                HidingLayoutManager scroller = new HidingLayoutManager(SearchdataActivity.this, SearchdataActivity.this, topButton);
                scroller.setTargetPosition(0);
                manager.startSmoothScroll(scroller);
            }
        });
        NiceSpinner spinner = findViewById(R.id.sortSpinner);
        spinner.setItems(VideoUtils.sortLabels);
        spinner.setOnItemSelectedListener(new SearchCategoryListener(this));
        // The bar opens once laid out, showing the tag to edit.
        this.searchView.post(new ShiftViewRunnable(this, topButton));
        // Called last, because it toggles loadingLayout and resultList, which must already be
        // found.
        loadOrRetry();
    }

    /**
     * Offline: a retry dialog (OK tries again, any key leaves). Otherwise page "1" of the tag.
     */
    void loadOrRetry() {
        // The offline branch hides the loader so only the dialog shows, and returns without
        // sending any request.
        if (!FileUtils.isNetworkAvailable(this)) {
            this.loadingLayout.setVisibility(View.GONE);
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.no_internet_alert);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.okButton).setOnClickListener(new SearchDialogConfirmListener(this, dialog));
            dialog.show();
            dialog.setOnKeyListener(new DialogKeyListener(this, dialog));
            return;
        }
        // Hides the list and the error layout before the request, so only the loader is visible
        // while waiting.
        showLoading();
        // The sort is the shared VideoUtils.currentSort, so the sort chosen last applies here too.
        loadSearchResults(this.searchTag, "1", VideoUtils.currentSort);
    }

    void showLoading() {
        this.resultList.setVisibility(View.GONE);
        findViewById(R.id.errorLayout).setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
    }

    void showContent() {
        this.loadingLayout.setVisibility(View.GONE);
        this.resultList.setVisibility(View.VISIBLE);
    }

    /**
     * The page is a string, and "1" means the first page. For example, "2" makes the footer loader
     * visible, while "1" leaves the footer as it is.
     */
    void loadSearchResults(String tag, String page, String sort) {
        this.searchTag = tag;
        // Later pages show the footer loader under the list.
        if (!"1".equals(page)) {
            this.footerLayout.setVisibility(View.VISIBLE);
        }
        RequestParams params = new RequestParams();
        params.put("type", "search");
        params.put("tag", tag);
        params.put("page", page);
        params.put("sort", sort);
        // Only sends the request. Showing the list is left to callers of showContent.
        VideoApiClient.getInstance().sendRequest(params, new SearchResponseHandler(this));
    }
}
