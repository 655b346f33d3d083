/*
 * Image-picking screen that shows an album grid (imageGrid over imageItems) and, for a chosen
 * album, a grid of its contents (folderGrid over folderItems) filled by DirectoryScanTask. Picked
 * paths go into the static selectedPaths list and appear as thumbnail tiles in a horizontal strip;
 * addImage adds a tile and RemoveImageListener takes one away, and both refresh the count label.
 * Sorting runs in AsyncTasks that reorder imageItems or folderItems in place and then rebuild the
 * matching adapter, with progressDialog shown around them. Done stores the first pick in
 * AppController and starts OpenVideoTask once at least limitMin paths are picked. onCreate also
 * reads the duration and size of AppController.videoUri, copies two watermark assets into app
 * storage and posts the banner load until the layout is measured.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.CustomCheckBox;
import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import adapter.FolderGridAdapter;
import adapter.ImageGridAdapter;
import listener.ImageItemListener;
import listener.ItemSelectListener;
import media.MediaExtensions;
import model.MediaItem;

public class PickImageActivity extends AppCompatActivity implements View.OnClickListener, ItemSelectListener, ImageItemListener {
    /**
     * Album list behind imageGrid. onItemSelected treats each item's path as a folder to open, and
     * SortImagesTask reorders the list in place.
     */
    ArrayList imageItems;
    GridView imageGrid;
    ImageGridAdapter imageAdapter;

    GridView folderGrid;
    /**
     * Entries of the open folder behind folderGrid. onBackPressed clears the list and
     * SortFoldersTask reorders it in place.
     */
    ArrayList folderItems;

    /**
     * The list is static, so it outlives any single instance. onCreate clears it, onClick reads
     * its first entry, and RemoveImageListener removes from it.
     */
    public static ArrayList selectedPaths = new ArrayList<>();
    /**
     * Holds the last sort dialog built, so SortOptionListener can dismiss it through this field.
     */
    AlertDialog dialog;
    ArrayList pendingItems;

    ImageView backButton;
    ImageView viewToggleButton;
    FolderGridAdapter folderAdapter;
    /**
     * Selection bounds come from the intent extras. The constructor sets 1 and 1, and onCreate
     * reads the extras with defaults of 4 and 1; Done requires at least limitMin picks.
     */
    int limitMax;
    int limitMin;
    TextView selectionCountText;
    LinearLayout selectedContainer;
    HorizontalScrollView selectedScroll;

    TextView titleText;

    /**
     * Index that is pre-checked when a sort dialog opens; SortOptionListener stores the last
     * choice here.
     */
    int sortMode;
    /**
     * Pixel height given to the selected-images scroll strip, set once in onCreate.
     */
    int previewHeight;
    /**
     * Created in onCreate. The sort tasks show it in onPreExecute and dismiss it in onPostExecute,
     * so they must not start before onCreate has run.
     */
    ProgressDialog progressDialog;

    private FrameLayout adContainer;
    private AdView adView;
    public static boolean beatEffectEnabled = true;

    public PickImageActivity() {
        super();
        imageItems = new ArrayList();
        folderItems = new ArrayList();
        limitMax = 1;
        limitMin = 1;
        pendingItems = new ArrayList();
        sortMode = 0;
    }

    /**
     * Filter for scanned entries. A null entry is rejected, and anything that is not a regular
     * file, such as a directory, is accepted. A regular file passes only if its name does not
     * start with a dot, its length is not zero, and its name ends with one of
     * MediaExtensions.extensions. The suffix test is case-sensitive, so "a.JPG" fails unless that
     * exact spelling is listed.
     */
    boolean isMediaFile(File file) {
        String fileName;
        if (file == null) {
            return false;
        }
        if (!file.isFile()) {
            return true;
        }
        fileName = file.getName();
        if (fileName.startsWith(".") || file.length() == 0) {
            return false;
        }
        for (int index = 0; index < MediaExtensions.extensions.size(); index++) {
            if (fileName.endsWith((String) MediaExtensions.extensions.get(index))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The isEmpty test only short-cuts the search; matching uses equals on the path string.
     */
    final boolean isInList(String filePath, ArrayList imageList) {
        return !imageList.isEmpty() && imageList.contains(filePath);
    }

    /**
     * Replaces the container's content with a new AdView whose size is an adaptive banner for the
     * container width in dp. The listener and the request are set only after the size, and the
     * reference kept in adView is what the lifecycle methods pause, resume and destroy.
     */
    final void loadBannerAd() {
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float dp = metrics.density;
        float adWidth = adContainer.getWidth();
        // Container not laid out yet: fall back to the screen width
        if (adWidth == 0.0f) {
            adWidth = metrics.widthPixels;
        }
        // The pixel width is converted to dp before sizing. For example, 1080 px at density 2.75
        // gives 392.7, which is truncated to 392 dp.
        AdSize adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, (int) (adWidth / dp));
        this.adView.setAdSize(adSize);
        this.adView.setAdListener(new PickImageAdListener(this));
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    // Counts the files in the folder that have a known image extension
    public static long countImageFiles(File folder) {
        long count = 0;
        if (folder == null) {
            return 0;
        }
        if (!folder.exists()) {
            return 0;
        }
        // listFiles returns null when the path is not a readable directory, so that case counts as
        // 0. Subfolders are not entered, and the suffix test is case-sensitive.
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files)
            {
                if (file.isFile()) {
                    boolean isImage = false;
                    for (int i = 0; i < MediaExtensions.extensions.size(); i++) {
                        if (file.getName().endsWith((String) MediaExtensions.extensions.get(i))) {
                            isImage = true;
                            break;
                        }
                    }
                    if (isImage) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Returns at once; folderItems is reordered in the background, and the grid is rebuilt only in
     * the task's onPostExecute.
     */
    void sortFolders(int sortMode) {
        new SortFoldersTask(this, sortMode).execute(new String[0]);
    }

    /**
     * Asynchronous like sortFolders; imageItems is always sorted by date, newest first.
     */
    final void sortImages() {
        new SortImagesTask(this).execute(new String[0]);
    }

    /**
     * The path is appended as given and the count label is refreshed before the tile exists. Glide
     * loads the thumbnail as a bitmap with a placeholder, an error icon and full disk caching. The
     * tile's delete button is bound to this exact view and path, so adding the same path twice
     * yields two entries and two tiles.
     */
    void addImage(String imagePath) {
        selectedPaths.add(imagePath);
        updateCountText();
        View imageView = View.inflate(this, R.layout.item_selected_image, null);
        ImageView icon = imageView.findViewById(R.id.ivThumb);
        ImageView removeButton = imageView.findViewById(R.id.btnDelete);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder)
                .error(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder requestBuilder = Glide.with(this).asBitmap();
        requestBuilder.load(imagePath);
        requestBuilder.apply(requestOptions).into(icon);
        removeButton.setOnClickListener(new RemoveImageListener(this, imageView, imagePath));
        selectedContainer.addView(imageView);
        imageView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.tile_in));
        // Scroll the selected strip to its end once the new view is laid out
        new Thread(new ScrollPostRunnable(this, new Handler())).start();
    }

    /**
     * position indexes imageItems; that item's path is opened in the folder grid.
     */
    @Override
    public void onItemSelected(int position) {
        showFolder(((MediaItem) imageItems.get(position)).getPath());
    }

    /**
     * Title is the last path segment. The grid is shown with the current
     * folderItems before DirectoryScanTask starts for folderPath.
     */
    void showFolder(String folderPath) {
        titleText.setText(new File(folderPath).getName());
        folderAdapter = new FolderGridAdapter(this, R.layout.item_image, folderItems);
        folderAdapter.setListener(this);
        folderGrid.setAdapter(folderAdapter);
        folderGrid.setVisibility(View.VISIBLE);
        new DirectoryScanTask(this, folderPath).execute(new Void[0]);
    }

    /**
     * Called after a folder sort. It builds a fresh adapter over the same folderItems list so the
     * new order is drawn, and the GONE then VISIBLE pair re-applies visibility.
     */
    public void showFolderGrid() {
        folderAdapter = new FolderGridAdapter(this, R.layout.item_image, folderItems);
        folderAdapter.setListener(this);
        folderGrid.setAdapter(folderAdapter);
        folderGrid.setVisibility(View.GONE);
        folderGrid.setVisibility(View.VISIBLE);
    }

    /**
     * Called after an album sort; it rebuilds the adapter over imageItems in the same way as
     * showFolderGrid.
     */
    public void showImageGrid() {
        imageAdapter = new ImageGridAdapter(this, R.layout.item_album, imageItems);
        imageAdapter.setListener(this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setVisibility(View.GONE);
        imageGrid.setVisibility(View.VISIBLE);
    }

    /**
     * Album sort dialog, opened when the folder grid is hidden. The options come from
     * R.array.sort_options, the current sortMode is pre-checked, and the choice goes to
     * SortOptionListener2.
     */
    public void showSortDialog() {
        CharSequence[] options = getResources().getStringArray(R.array.sort_options);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sort_albums));
        builder.setSingleChoiceItems(options, sortMode, new SortOptionListener2(this));
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Same option list under the images title, opened while the folder grid is visible; its
     * choices go to SortOptionListener, which sorts folderItems.
     */
    public void showOrderDialog() {
        CharSequence[] options = getResources().getStringArray(R.array.sort_options);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.sort_images));
        builder.setSingleChoiceItems(options, sortMode, new SortOptionListener(this));
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 555 with RESULT_OK is handled; the picked path must arrive in the
        // "MESSAGE" extra, otherwise a toast is shown.
        if (requestCode == 555 && resultCode == RESULT_OK) {
            if (intent != null && intent.hasExtra("MESSAGE")) {
                // getExtras is non-null here because hasExtra has just returned true.
                addImage(intent.getExtras().getString("MESSAGE"));
                return;
            }
            Toast.makeText(this, "Select Other Image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back first closes an open folder grid: it empties folderItems, notifies the adapter, hides
     * the grid and restores the album title. Only when the grid is already hidden does the default
     * handling close the activity.
     */
    @Override
    public void onBackPressed() {
        if (folderGrid.getVisibility() == View.VISIBLE) {
            folderItems.clear();
            folderAdapter.notifyDataSetChanged();
            folderGrid.setVisibility(View.GONE);
            titleText.setText(getResources().getString(R.string.select_album));
            return;
        }
        super.onBackPressed();
    }

    /**
     * Only the Done button is handled here. With limitMin 1 and an empty list, the toast reads
     * "Please select at least 1 image"; with one or more picks, only the first path is copied into
     * AppController before OpenVideoTask starts.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnDone) {
            if (selectedPaths.size() >= limitMin) {
                AppController.selectedImagePath = (String) selectedPaths.get(0);
                new OpenVideoTask(this, this).execute(new Void[0]);
                return;
            }
            Toast.makeText(this, "Please select at least " + limitMin + " image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pick_image);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When extras are present the defaults become 4 and 1. A minimum above the maximum or
            // below 1 calls finish, which does not stop the rest of onCreate from running.
            limitMax = extras.getInt("KEY_LIMIT_MAX_IMAGE", 4);
            limitMin = extras.getInt("KEY_LIMIT_MIN_IMAGE", 1);
            if (limitMin > limitMax) {
                finish();
            }
            if (limitMin < 1) {
                finish();
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("limitImageMin = ");
            stringBuilder.append(limitMin);
            stringBuilder.toString();
            new StringBuilder().append("limitImageMax = ").append(limitMax).toString();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Selected-images strip: 80% of a quarter of the screen height
        float width = (float) displayMetrics.heightPixels / 100.0F * 25.0F;
        // Worked example: a screen 2400 px tall gives 2400 / 100 * 25 = 600, and then 600 * 80 /
        // 100 = 480 px for the strip.
        previewHeight = ((int) width) * 80 / 100;
        width = (float) (previewHeight / 100);
        titleText = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.ivBack);
        // Cleared because the list is static and would otherwise carry picks over from an earlier
        // visit to this screen.
        selectedPaths.clear();
        backButton.setOnClickListener(new BackClickListener(this));
        viewToggleButton = findViewById(R.id.btnSort);
        viewToggleButton.setOnClickListener(new ViewToggleListener(this));
        titleText.setText(R.string.select_album);
        String imDir = FileUtils.getFolderPath(".SavedPic");
        FileUtils.makeDirectory(new File(imDir));
        folderGrid = findViewById(R.id.gridViewListAlbum);
        selectionCountText = findViewById(R.id.txtTotalImage);
        findViewById(R.id.btnDone).setOnClickListener(this);
        selectedContainer = findViewById(R.id.layoutListItemSelect);
        selectedScroll = findViewById(R.id.horizontalScrollView);
        selectedScroll.getLayoutParams().height = previewHeight;
        imageGrid = findViewById(R.id.gridViewAlbum);
        // Must exist before any sort task starts, because each task's onPreExecute shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Loading...");
        new DismissProgressHandler(this);
        imageAdapter = new ImageGridAdapter(this, R.layout.item_album, imageItems);
        imageAdapter.setListener(this);
        // Without read permission, the media load waits for onRequestPermissionsResult with code
        // 1001, which starts the same MediaStoreLoadTask or closes the screen.
        boolean hasPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            new MediaStoreLoadTask(this, null).execute(new Void[0]);
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE");
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1001);
        }
        // Shows the count for the list just cleared, so it starts at zero.
        updateCountText();
        try {
            // Duration is in whole seconds, e.g. 45300 ms gives 45. If the player cannot be
            // created or the URI is bad, the exception is caught and 30 is used. The player is
            // only for the duration and is released at once.
            MediaPlayer player = MediaPlayer.create(this, Uri.parse(AppController.videoUri));
            AppController.videoDuration = player.getDuration() / 1000;
            player.release();
        } catch (Exception e2) {
            e2.printStackTrace();
            AppController.videoDuration = 30;
        }
        // Each asset is copied only when its target file is missing, so this normally does work
        // only on the first run.
        copyWatermarkPng();
        copyWatermark2Png();
        try {
            // Height and width arrive as strings. A missing value makes parseInt throw, and the
            // exception is caught below, so any field not yet assigned keeps its earlier
            // AppController value.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(this, Uri.parse(AppController.videoUri));
            AppController.videoHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            AppController.videoWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mmr.release();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            // video.txt in FileUtils.baseDirectory is deleted on each creation so that no earlier
            // content is carried into this session.
            File videoFile = new File(FileUtils.baseDirectory, "video.txt");
            if (videoFile.exists()) {
                videoFile.delete();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        CustomCheckBox beatCheckBox = findViewById(R.id.checkBeat);
        // Each creation resets the beat option to on, both in the box and in the static flag.
        beatCheckBox.setChecked(true, true);
        beatCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        beatEffectEnabled = true;
        TextView textBeat = findViewById(R.id.txtBeat);
        findViewById(R.id.layoutBeat).setOnClickListener(new BeatEffectToggleListener(this, beatCheckBox, textBeat));
        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers loadBannerAd until the container has been measured, so its width can be
        // read.
        adContainer.post(new AdLoaderRunnable(this));
    }

    @Override
    protected void onDestroy() {
        // adView stays null until the posted banner load runs, which is why each lifecycle method
        // checks it first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Code 1001 is the read-storage request made in onCreate. An empty result array, as for a
     * cancelled request, or a denial closes the screen; a grant starts the album load.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            } else {
                new MediaStoreLoadTask(this, null).execute(new Void[0]);
                return;
            }
        }
        if (requestCode == 1002 && grantResults.length > 0) {
            int lockState = grantResults[0];
        }
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * Formats the selected_count string with the current size of selectedPaths; it is called after
     * every add and every remove.
     */
    void updateCountText() {
        selectionCountText.setText(String.format(getResources().getString(R.string.selected_count), selectedPaths.size()));
    }

    /**
     * Copies the watermark.png asset into the app's files directory once. The buffer is sized from
     * available(), and each chunk read is written until read returns -1; a failure is only
     * printed.
     */
    public void copyWatermarkPng() {
        AssetManager assetManager;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String fileName = getFilesDir().getAbsolutePath() + "/watermark.png";
        assetManager = getApplicationContext().getAssets();
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                inputStream = assetManager.open("watermark.png");
                outputStream = new FileOutputStream(fileName);
                byte[] buffer = new byte[inputStream.available()];
                while (true) {
                    int readBytes = inputStream.read(buffer);
                    if (readBytes == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, readBytes);
                }
                outputStream.close();
                inputStream.close();
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }

    /**
     * Same one-time copy as copyWatermarkPng, for the watermark_2.png asset.
     */
    public void copyWatermark2Png() {
        AssetManager assetManager;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String fileName = getFilesDir().getAbsolutePath() + "/watermark_2.png";
        assetManager = getApplicationContext().getAssets();
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                inputStream = assetManager.open("watermark_2.png");
                outputStream = new FileOutputStream(fileName);
                byte[] buffer = new byte[inputStream.available()];
                while (true) {
                    int readBytes = inputStream.read(buffer);
                    if (readBytes == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, readBytes);
                }
                outputStream.close();
                inputStream.close();
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }

}
