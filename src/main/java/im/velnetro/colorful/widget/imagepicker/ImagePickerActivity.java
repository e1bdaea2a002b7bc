/*
 * Gallery picker screen that lists device images from MediaStore in a grid, with a folder list
 * that slides over it, and returns the chosen paths through setResult. onCreate reads the crop,
 * aspect-ratio and multiple-select extras, builds the adapters in setupViews, then loads all
 * images through LoadImagesTask. ImageGridAdapter holds the selection as an id-to-path map, and
 * restoreSelection re-marks items by id after each reload. Other screens report back through
 * onActivityResult: request 1 is the preview pager, 2 a chosen bucket, 3 a file written to
 * imagePath, and 4 the cropper.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImagePickerActivity extends NavigationBarActivity {

    /**
     * True until the first restoreSelection call, which clears it without restoring anything, so
     * only later loads re-mark selected items.
     */
    private boolean firstLoad = true;

    /**
     * Read from extra_is_multiple; it is passed on to the pager and decides the shape of a
     * request-3 result.
     */
    private boolean multiple;

    ImageGridAdapter adapter;

    GridView gridView;

    ListView folderList;

    View touchPanel;

    FolderAdapter folderAdapter;

    TextView folderText;

    ArrayList<ImageItem> images;

    ArrayList<ImageFolder> folders;

    private Button doneButton;

    /**
     * Only read in this class. While it is true, finish, the touch panel and the folder panel do
     * nothing.
     */
    boolean busy;

    /**
     * The most recent LoadImagesTask. Each load replaces this reference, and onDestroy cancels
     * whichever task it holds.
     */
    private AsyncTask loadTask;

    /**
     * Must be above zero in multiple mode; otherwise it stays 0.
     */
    int maxCount;

    /**
     * File path for a request-3 result, kept across recreation under the img_url key.
     */
    String imagePath;
    /**
     * Holds extra_original_image_data from the pager and is sent back out with the done and
     * preview results. It stays empty until the pager returns it.
     */
    String originalImagePath = "";

    /**
     * This flag and both ratio fields come from the launching intent and are forwarded to
     * ImageCropperActivity after request 3.
     */
    boolean isCrop;

    int aspectRatioX;

    int aspectRatioY;

    /**
     * At zero the navigation right text is hidden; otherwise it becomes the preview entry. The
     * done button always shows count over limit, so 2 of 9 reads 完成 (2/9).
     */
    public void updateDoneButton(int selectedCount) {
        if (selectedCount == 0) {
            this.setNavigationRightTextVisible(false);
        } else {
            this.setNavigationRightText("预览");
        }

        doneButton.setText("完成" + " (" + selectedCount + "/" + maxCount + ")");
    }

    private void initState() {
    }

    /**
     * Needs doneButton to be found already, because multi mode writes its label with maxCount.
     * Single mode hides the done panel. Multi mode hides the navigation icon and puts the adapter
     * into multi-select with the limit.
     */
    private void setupViews(boolean multiMode, int maxSelectCount) {
        this.gridView = (GridView) findViewById(R.id.gridView);
        this.images = new ArrayList<>();
        this.adapter = new ImageGridAdapter(this, images);
        this.gridView.setAdapter(adapter);

        this.folderList = (ListView) findViewById(R.id.listView);
        this.folders = new ArrayList<>();
        this.folderAdapter = new FolderAdapter(this, folders, this.mLayoutInflater);
        this.folderList.setAdapter(folderAdapter);

        this.touchPanel = findViewById(R.id.touchPanel);
        this.touchPanel.setOnClickListener(this);

        if (!multiMode) {
            findViewById(R.id.doneBtnPanel).setVisibility(View.GONE);
        } else {
            this.setNavigationRightIconVisible(false);
            doneButton.setText("完成" + " (" + 0 + "/" + maxCount + ")");
            adapter.setMultiSelect(true);
            adapter.setMaxCount(maxSelectCount);
        }

        gridView.setOnItemClickListener(new ImageGridItemClickListener(this, multiMode));

        folderList.setOnItemClickListener(new FolderItemClickListener(this));
    }

    /**
     * Builds the folder entries. First comes a combined entry, marked selected and with no count,
     * whose cover is the highest-_ID image. Then there is one entry per distinct bucket, with its
     * row count, display name and a cover path. A null or empty first cursor gives an empty list.
     */
    final ArrayList<ImageFolder> loadFolders() {
        ArrayList<ImageFolder> list = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID};
        String selection = null;
        // Above API 16 the two bound "140" arguments limit the bucket scan to images wider and
        // taller than 140 pixels.
        if (Build.VERSION.SDK_INT > 16) {
            selection = MediaStore.Images.Media.WIDTH + ">? and " + MediaStore.Images.Media.HEIGHT + ">?";
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selection != null ? new String[]{"140", "140"} : null, MediaStore.Images.Media._ID);
        if (cursor != null && cursor.getCount() > 0) {
            ArrayList<String> bucketIds = new ArrayList<>();
            // Rows are ordered by _ID ascending, so the last row has the highest id.
            cursor.moveToLast();
            ImageFolder allImageFolder = new ImageFolder();
            allImageFolder.setName("所有图片");
            allImageFolder.setCount(null);
            allImageFolder.setSelected(true);
            allImageFolder.setCoverPath(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
            list.add(allImageFolder);
            String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
            if (!bucketIds.contains(bucketId)) {
                bucketIds.add(bucketId);
            }
            // Walking backwards keeps buckets in order of their highest-id image: rows 1:A, 2:B,
            // 3:A give [A, B].
            while (cursor.moveToPrevious()) {
                String curBucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                if (!bucketIds.contains(curBucketId)) {
                    bucketIds.add(curBucketId);
                }
            }
            cursor.close();
            for (int i = 0; i < bucketIds.size(); i++) {
                String[] bucketPrj = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA};
                String selectionPg = MediaStore.Images.Media.BUCKET_ID + "=" + bucketIds.get(i);
                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucketPrj, selectionPg, null, MediaStore.Images.Media.BUCKET_ID);
                if (cursor != null && cursor.getCount() > 0) {
                    ImageFolder imageFolder = new ImageFolder();
                    // This per-bucket query has no size filter, so the count includes images of
                    // any size.
                    imageFolder.setCount(String.valueOf(cursor.getCount()));
                    cursor.moveToLast();
                    bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    imageFolder.setBucketId(bucketId);
                    imageFolder.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                    imageFolder.setCoverPath(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)));
                    list.add(imageFolder);
                    cursor.close();
                }
            }
        }
        return list;
    }

    /**
     * A null bucketId means all buckets, and the flag is handed to the task unchanged. Keeping
     * loadTask lets onDestroy cancel it.
     */
    final void loadFolderImages(String bucketId, boolean hideFolderList) {
        loadTask = new LoadImagesTask(this, hideFolderList, bucketId);
        AppUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    /**
     * Queries one bucket, or every image when curBucketId is null, ordered by _ID. Each item is
     * marked type 0. The list is then reversed so the highest ids come first, and the adapter's
     * selection is reapplied. A null or empty cursor yields an empty list.
     */
    ArrayList<ImageItem> loadImages(String curBucketId) {
        ArrayList<ImageItem> list = new ArrayList<>();
        Cursor cursor;

        // 普通的图片加载
        if (curBucketId != null) {
            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID};
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_ID + "=?", new String[]{curBucketId}, MediaStore.Images.Media._ID);
        } else {
            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID};
            String selection = null;
            // selection is null here, so no size filter applies and no arguments are bound.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, selection == null ? null : new String[]{"140", "140"}, MediaStore.Images.Media._ID);
        }
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ImageItem imageItem = new ImageItem();
                int colIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                imageItem.setId(cursor.getLong(colIndex));
                imageItem.setPath(cursor.getString(dataIndex));
                imageItem.setType(0);
                list.add(imageItem);
            }
            cursor.close();
        }
        // restoreSelection's forward-only scan depends on this descending id order.
        Collections.reverse(list);
        restoreSelection(list);
        return list;
    }

    /**
     * On the first call, or for an empty list, this only sets firstLoad to false. Otherwise it
     * clears every item's flag and marks the items whose id is in the adapter's selection. The
     * list and the selected ids are both walked in descending id order, so each search resumes
     * just after the previous match.
     */
    private void restoreSelection(ArrayList<ImageItem> list) {
        if (!firstLoad && list.size() != 0) {
            clearSelection(list);
            if (this.adapter.getSelectedCount() != 0) {
                long[] selectedPaths = this.adapter.getSelectedIds();
                Arrays.sort(selectedPaths);
                // Reverses the ascending sort into descending order, so [3, 7, 9] becomes [9, 7,
                // 3].
                long[] sortedSelectedPaths = new long[selectedPaths.length];

                for (int start = 0; start < selectedPaths.length; start++) {
                    sortedSelectedPaths[start] = selectedPaths[selectedPaths.length - 1 - start];
                }
                int start = 0;

                long lower;
                // A leading item of type 1 is passed over when reading the list's highest id, so
                // such a list needs a second item.
                if (list.get(0).getType() == 1) {
                    lower = list.get(1).getId();
                } else {
                    lower = list.get(0).getId();
                }

                // skip selected ids that are newer than the newest image in this list
                if (lower < sortedSelectedPaths[0]) {
                    // For example, selected [9, 7, 3] with a highest list id of 8 leaves start at
                    // 1, on id 7.
                    while (start < sortedSelectedPaths.length && sortedSelectedPaths[start] > lower) {
                        start++;
                    }
                }

                boolean fastMove = false;

                int id = 0;

                // both arrays are in descending id order, so the list position only moves forward
                for (int i = start; i < sortedSelectedPaths.length; ++i) {
                    // After a match, the next search begins one past it; an id with no match
                    // leaves the position unchanged. For example, with list ids [8, 7, 5, 3] and
                    // selected [7, 3], 7 matches at 1, then the search for 3 starts at 2 and
                    // matches at 3.
                    if (fastMove) {
                        ++id;
                    }

                    fastMove = false;
                    for (int pos = id; pos < list.size(); ++pos) {
                        ImageItem item = list.get(pos);
                        if (item.getId() == sortedSelectedPaths[i]) {
                            item.setSelected(true);
                            id = pos;
                            fastMove = true;
                            break;
                        }
                    }
                }
            }
        } else {
            firstLoad = false;
        }
    }

    private void clearSelection(ArrayList<ImageItem> list) {
        for (ImageItem item : list) {
            item.setSelected(false);
        }
    }

    /**
     * Only animates the list out: it slides down by its own height while alpha drops from 1 to 0.5
     * over 300 ms. HideToolbarAnimatorListener receives bucketId and the flag so it can act on the
     * animation's events.
     */
    void toggleFolderList(String bucketId, boolean hideFolderList) {
        ObjectAnimator alphaAnimator;
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(folderList, "translationY", 0.0F, folderList.getHeight());
        alphaAnimator = ObjectAnimator.ofFloat(folderList, "alpha", 1.0F, 0.5F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationAnimator).with(alphaAnimator);
        animatorSet.setDuration(300L);
        animatorSet.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        animatorSet.addListener(new HideToolbarAnimatorListener(this, hideFolderList, bucketId));
        animatorSet.start();
    }

    /**
     * Every finish call in this class passes through here. While busy, nothing happens, and while
     * the folder list is visible, the list is hidden and the activity stays open.
     */
    @Override
    public void finish() {
        if (!busy) {
            if (folderList.getVisibility() == View.VISIBLE) {
                toggleFolderList(null, false);
            } else {
                super.finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 预览图片
        // 从预览返回的结果
        switch (requestCode) {
            // Request 1 is the preview pager opened from onNavigationRightClick.
            case 1:
                if (resultCode == RESULT_OK) {
                    String singleImagePath = data.getStringExtra("extra_single_image_path");
                    if (singleImagePath != null) {
                        data.putExtra("extra_single_image_path", singleImagePath);
                    }
                    // The pager's id-to-path map replaces the adapter's selection, and the
                    // resulting paths are added to data before it becomes this screen's result.
                    String selectedImageData = data.getStringExtra("extra_selected_image_data");
                    if (selectedImageData != null) {
                        Gson gson = new Gson();
                        Type type = new SelectedImagesTypeToken(this).getType();
                        LinkedHashMap<Long, String> selectedImages = gson.fromJson(selectedImageData, type);
                        adapter.setSelectedImages(selectedImages);
                        data.putExtra("extra_multiple_images_path", adapter.getSelectedPaths());
                    }

                    setResult(RESULT_OK, data);
                    finish();

                } else if (resultCode == 2) {
                    // Result 2 also closes the picker; it adopts the pager's selection and
                    // forwards its original-image data.
                    String selectedImageData = data.getStringExtra("extra_selected_image_data");
                    String originalImageData = data.getStringExtra("extra_original_image_data");

                    Gson gson = new Gson();
                    Type type = new OriginalImagesTypeToken(this).getType();
                    LinkedHashMap<Long, String> selectedImages = gson.fromJson(selectedImageData, type);
                    adapter.setSelectedImages(selectedImages);
                    data.putExtra("extra_multiple_images_path", adapter.getSelectedPaths());
                    data.putExtra("extra_original_image_data", originalImageData);

                    setResult(RESULT_OK, data);
                    finish();

                } else if (resultCode == 1) {
                    // Result 1 keeps the picker open. It adopts the pager's selection and
                    // original-image data, re-marks the images list, redraws the grid and updates
                    // the done button.
                    String selectedImageData1 = data.getStringExtra("extra_selected_image_data");
                    originalImagePath = data.getStringExtra("extra_original_image_data");
                    Gson gson = new Gson();
                    Type type = new ImageDataTypeToken(this).getType();
                    LinkedHashMap<Long, String> selectedImages = gson.fromJson(selectedImageData1, type);
                    adapter.setSelectedImages(selectedImages);
                    restoreSelection(images);
                    adapter.notifyDataSetChanged();
                    updateDoneButton(adapter.getSelectedCount());
                }

                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The returned bucket is loaded into the grid, and its display name becomes
                    // the folder label.
                    String bucketId = data.getStringExtra("extra_bucket_id");
                    loadFolderImages(bucketId, false);
                    folderText.setText(data.getStringExtra("extra_bucket_display_name"));
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // The file at imagePath is first added to the media index. If isCrop is set,
                    // it goes to the cropper with the stored ratio. Otherwise it is returned, as a
                    // one-element array in multiple mode or as a single path.
                    AppUtils.scanMediaFile(this, imagePath);
                    Intent intent;
                    if (isCrop) {
                        intent = new Intent(this, ImageCropperActivity.class);
                        intent.putExtra("extra_image_path", imagePath);
                        intent.putExtra("extra_aspect_ratio_x", aspectRatioX);
                        intent.putExtra("extra_aspect_ratio_y", aspectRatioY);
                        startActivityForResult(intent, 4);
                    } else {
                        intent = new Intent();
                        if (multiple) {
                            intent.putExtra("extra_multiple_images_path", new String[]{imagePath});
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            intent.putExtra("extra_single_image_path", imagePath);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // The cropper's output path is returned as the single-image result.
                    String path = data.getStringExtra("extra_image_path");
                    data.putExtra("extra_single_image_path", path);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Tapping the touch panel closes the folder list.
            case R.id.touchPanel:
                if (!busy)
                    toggleFolderList(null, false);
                break;
            case R.id.doneBtnPanel:
                // An empty selection only shows a toast; otherwise the selected paths and
                // originalImagePath are returned.
                if (adapter.getSelectedImages().isEmpty()) {
                    Toast.makeText(this, "你还没有选择图片", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent().putExtra("extra_multiple_images_path", adapter.getSelectedPaths());
                    intent.putExtra("extra_original_image_data", originalImagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.folderPanel:
                if (!busy)
                    if (folderList.getVisibility() == View.GONE) {
                        // When opening, the list is made INVISIBLE rather than GONE so it still
                        // takes part in layout, and ShowToolbarRunnable is posted so it runs after
                        // the current click handling. An empty folder adapter first triggers a
                        // load with the flag set.
                        touchPanel.setVisibility(View.VISIBLE);
                        if (folderAdapter.isEmpty()) {
                            loadFolderImages(null, true);
                        }
                        folderList.setVisibility(View.INVISIBLE);
                        folderList.post(new ShowToolbarRunnable(this));
                    } else {
                        toggleFolderList(null, false);
                    }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        initState();

        this.setNavigationTitle("选择图片");

        // Crop defaults to false and both ratio extras default to 0.
        isCrop = getIntent().getBooleanExtra("extra_is_crop", false);
        aspectRatioX = getIntent().getIntExtra("extra_aspect_ratio_x", 0);
        aspectRatioY = getIntent().getIntExtra("extra_aspect_ratio_y", 0);
        doneButton = (Button) findViewById(R.id.doneBtn);
        folderText = (TextView) findViewById(R.id.folder);
        doneButton.setClickable(false);
        folderText.setClickable(false);

        findViewById(R.id.doneBtnPanel).setOnClickListener(this);
        findViewById(R.id.folderPanel).setOnClickListener(this);

        multiple = getIntent().getBooleanExtra("extra_is_multiple", false);
        // Multiple mode needs a positive extra_multiple_select_max_count, or onCreate throws
        // IllegalArgumentException.
        if (multiple) {
            maxCount = getIntent().getIntExtra("extra_multiple_select_max_count", 0);
            if (maxCount <= 0) {
                throw new IllegalArgumentException("Multiple select max count must be > 0.");
            }
        }
        // Must follow the doneButton lookup and the maxCount read above.
        setupViews(multiple, maxCount);

        // Loads all buckets; as the first load, it restores no selection.
        loadFolderImages(null, false);
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // cancel(true) may interrupt the worker thread and stops AsyncTask from calling
            // onPostExecute on this destroyed activity.
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Opens the pager as request 1 at page 0, passing the selection in three forms: a path array,
     * the id-to-path map as JSON, and a JSON list of ImageItems built from the map's entries in
     * iteration order.
     */
    @Override
    public void onNavigationRightClick() {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("extra_is_multiple", multiple);
        intent.putExtra("extra_images_path", adapter.getSelectedPaths());
        intent.putExtra("extra_page_index", 0);
        intent.putExtra("extra_multiple_select_max_count", maxCount);
        intent.putExtra("extra_selected_image_data", JsonUtils.toJson(adapter.getSelectedImages()));
        intent.putExtra("extra_original_image_data", originalImagePath);

        ArrayList<ImageItem> imageItems = new ArrayList<>();
        ImageItem imageItem;
        for (Map.Entry<Long, String> entry : adapter.getSelectedImages().entrySet()) {
            imageItem = new ImageItem();
            imageItem.setId(entry.getKey());
            imageItem.setPath(entry.getValue());
            imageItems.add(imageItem);
        }

        intent.putExtra("extra_image_data", JsonUtils.toJson(imageItems));

        startActivityForResult(intent, 1);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path so a request-3 result still finds its file after recreation.
        imagePath = savedInstanceState.getString("img_url");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("img_url", imagePath);
        }
    }
}
