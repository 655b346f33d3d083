/*
 * Runs the screen where the user picks images for a video. The selection lives in the shared
 * AppController singleton, and three lists read it: a horizontal list, the main 3-column grid, and
 * the 3-column grid inside the sliding panel. Each adapter gets a callback holding this activity,
 * so changes can reach the count label and the other lists. The Create button needs at least 6
 * selected images. It then either returns RESULT_OK to a preview caller, shows a loaded
 * interstitial, or opens SwapImageActivity.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.EmptyRecyclerView;
import com.lansafen.sbitvideo.View.FileUtils;
import com.lansafen.sbitvideo.View.PanelStateListener;
import com.lansafen.sbitvideo.View.VerticalSlidingPanel;
import app.videolist.GalleryImageAdapter;
import app.videolist.ImageGridAdapter;
import app.videolist.LanguageAdapter;

public class GalleryImageSelectActivity extends AppCompatActivity implements PanelStateListener,
        View.OnClickListener{
    public AppController appController;
    private LanguageAdapter selectedAdapter;
    public TextView countText;
    public ImageGridAdapter gridAdapter;
    public GalleryImageAdapter emptyAdapter;
    private VerticalSlidingPanel slidingPanel;
    private View panelShadow;
    private EmptyRecyclerView emptyList;
    private RecyclerView gridList;
    private Button createButton;
    private Button clearButton;
    private RecyclerView horizontalList;
    /**
     * Set in onCreate only from whether the intent carries "extra_from_preview". When true, Create
     * and Back hand RESULT_OK back to the caller instead of moving forward or clearing the
     * selection.
     */
    public boolean fromPreview = false;
    /**
     * Lets onResume refresh the views only after a real pause, so the first resume after onCreate
     * does no work twice.
     */
    boolean wasPaused = false;
    InterstitialAd interstitialAd;
    int adOpenCount=0;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_clear) {
            // Removes from the last index down, so each index stays valid as the list shrinks.
            // With 3 images it removes 2, 1, then 0; going upward would skip items.
            int lastIndex = this.appController.getSelectedImages().size() - 1;

            for (int index = lastIndex; index >= 0; --index) {
                this.appController.removeSelectedImage(index);
            }

            // Hard-coded to zero because every image was just removed; it keeps the "Image(n)"
            // format used in onCreate and onResume.
            countText.setText("Image(0)");
            this.emptyAdapter.notifyDataSetChanged();
            this.gridAdapter.notifyDataSetChanged();
        } else if (id == R.id.button_create) {
            // Fewer than 6 selected stops here with a toast. For example, 5 images shows the toast
            // and nothing opens.
            if (this.appController.getSelectedImages().size() < 6) {
                Toast.makeText(this, "Select atleast 6 images to create video.", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!this.fromPreview) {

                adOpenCount=0;
                // When the ad is shown, this branch starts nothing itself. Moving on is left to
                // the InterstitialCloseListener attached in onCreate.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else {
                    this.startActivity(new Intent(this, SwapImageActivity.class));
                    // Finishing here means Back on the next screen does not return to this picker.
                    finish();
                }

            } else {
                // A preview caller gets RESULT_OK and the selection is kept in AppController for
                // it.
                this.setResult(Activity.RESULT_OK);
                this.finish();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_project_select);
        // AppController.instance must already be set. initSelection runs before any adapter is
        // built that reads the selection.
        appController = AppController.instance;

        this.appController.initSelection();

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            // The ad starts loading at creation so it may be ready by the time Create is pressed.
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new InterstitialCloseListener(this));
        }

        FileUtils.initFolder(this, this.getResources().getString(R.string.fon_path));
        // Only the extra's presence matters; its value is ignored.
        fromPreview = this.getIntent().hasExtra("extra_from_preview");
        this.countText = this.findViewById(R.id.project_count);
        this.horizontalList = this.findViewById(R.id.language_list);
        this.gridList = this.findViewById(R.id.select_grid);
        this.emptyList = this.findViewById(R.id.grid_empty);
        this.slidingPanel = this.findViewById(R.id.sliding_layout);
        this.slidingPanel.setSlidingEnabled(true);
        this.slidingPanel.setDragView(this.findViewById(R.id.reveal));
        this.slidingPanel.setPanelStateListener(this);
        this.panelShadow = this.findViewById(R.id.panel_shadow);
        this.createButton = this.findViewById(R.id.button_create);
        this.createButton.setOnClickListener(this);
        this.clearButton = this.findViewById(R.id.button_clear);
        this.selectedAdapter = new LanguageAdapter(this);
        this.gridAdapter = new ImageGridAdapter(this);
        this.emptyAdapter = new GalleryImageAdapter(this);
        this.horizontalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.horizontalList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.horizontalList.setAdapter(this.selectedAdapter);
        this.gridList.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 3));
        this.gridList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.gridList.setAdapter(this.gridAdapter);
        this.emptyList.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 3));
        this.emptyList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.emptyList.setAdapter(this.emptyAdapter);
        this.emptyList.setEmptyView(this.findViewById(R.id.empty_view));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        // Shows the count of any images already selected in AppController when the screen opens.
        String countLabel = "Image(" + this.appController.getSelectedImages().size() + ")";
        this.countText.setText(countLabel);
        this.clearButton.setOnClickListener(this);
        // The adapters exist only after the lines above, so the callbacks can only be wired at the
        // end of onCreate.
        this.selectedAdapter.listener = new GalleryRefreshCallback(this);
        this.gridAdapter.callback = new CountUpdateCallback(this);
        this.emptyAdapter.listener = new SelectionCountCallback(this);
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // The shadow appears once the panel has moved past 0.5% of its range and hides below that.
        // It changes visibility only when it differs, so repeated slide events stay cheap.
        if (slideOffset >= 0.005F) {
            if (this.panelShadow != null && this.panelShadow.getVisibility() != View.VISIBLE) {
                this.panelShadow.setVisibility(View.VISIBLE);
            }
        } else if (this.panelShadow != null && this.panelShadow.getVisibility() == View.VISIBLE) {
            this.panelShadow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPanelExpanded(View panel) {
        if (this.panelShadow != null) {
            this.panelShadow.setVisibility(View.VISIBLE);
        }

        // The adapter's complete flag is false while the panel is open and true once it closes;
        // the redraw lets the panel grid show the new state.
        this.emptyAdapter.complete = false;
        this.emptyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPanelCollapsed(View panel) {
        if (this.panelShadow != null) {
            this.panelShadow.setVisibility(View.GONE);
        }

        this.emptyAdapter.complete = true;
        this.emptyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPanelAnchored(View panel) {
    }

    @Override
    public void onPanelHidden(View panel) {
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel. A preview caller then gets RESULT_OK with the selection
        // kept. Only otherwise are the image cache and the whole selection cleared before the
        // normal back.
        if (this.slidingPanel.isExpanded()) {
            this.slidingPanel.collapsePanel();
        } else if (this.fromPreview) {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        } else {
            AppController.imageCache.clear();
            this.appController.clearAllSelection();
            super.onBackPressed();
        }

    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selection may change while this screen is away, so the label and both grids are
        // rebuilt from AppController on return.
        if (this.wasPaused) {
            this.wasPaused = false;
            String countLabel = "Image(" + this.appController.getSelectedImages().size() + ")";
            this.countText.setText(countLabel);
            this.gridAdapter.notifyDataSetChanged();
            this.emptyAdapter.notifyDataSetChanged();
        }

    }
}
