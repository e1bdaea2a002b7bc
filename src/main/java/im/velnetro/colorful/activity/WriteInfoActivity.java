/*
 * Composes a news article with a title, body and up to nine images, and posts it to the module
 * given by extra_module_id. imageList backs the image grid and ends with the marker
 * flag_item_image_add, the add tile, whenever fewer than nine images are present. The picker,
 * deletion, viewer and submit logic all depend on that layout. With images, submit uploads them
 * first and hands title and body to WriteInfoUploadCallback. Without images, the article is sent
 * directly.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.velnetro.api.request.ArticlesAddRequest;
import com.velnetro.api.request.ArticlesAddTask;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 写资讯
 */
public class WriteInfoActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private static final String TAG = "WriteInfoActivity";

    private WriteInfoImageAdapter adapter;
    /**
     * Taken from the intent's extra_module_id, and 0 when absent.
     */
    private int moduleId;

    EditText titleEdit;
    EditText contentEdit;
    private ArrayList<String> imageList;

    private void initViews() {
        GridView gridView = (GridView) findViewById(R.id.gridView);

        gridView.setOnItemLongClickListener(this);
        gridView.setOnItemClickListener(this);

        titleEdit = (EditText) findViewById(R.id.titleEdt);
        contentEdit = (EditText) findViewById(R.id.contentEdt);
        titleEdit.addTextChangedListener(new InfoInputWatcher(this));
        contentEdit.addTextChangedListener(new InfoInputReverseWatcher(this));

        imageList = new ArrayList<String>();
        // The grid starts with only the add tile.
        imageList.add("flag_item_image_add");
        adapter = new WriteInfoImageAdapter(this, imageList);
        gridView.setAdapter(adapter);
    }

    // 发送数据
    void sendInfo(final String title, final String content, String urls) {
        LogUtil.log(TAG, "sendInfo, urls " + urls);

        ArticlesAddRequest request = new ArticlesAddRequest(ColorfulApplication.getLoginToken());
        // The current role's interest id is sent as the info id.
        request.setInfoId(ColorfulApplication.getCurrentRole().getInterestId());
        request.setModuleId(moduleId);
        request.setTitle(title);
        request.setContent(content);
        // urls stays unset for a text-only article, which sendInfo receives as null.
        if (urls != null) {
            request.setUrls(urls);
        }

        ArticlesAddTask task = new ArticlesAddTask(request, new WriteInfoSuccessCallback(this, this), new WriteInfoErrorCallback(this, this));
        executeRequest(task);
    }

    // 上传图片
    private void uploadImage(final List<String> imagePaths, final String title, final String content) {
        LogUtil.log(TAG, "uploadImage");

        showProgress();

        ImageUploader.upload(imagePaths, new ImageLoadLogger(this), new WriteInfoUploadCallback(this, title, content, imagePaths), 0, 2, 0, null);
    }

    // 取得所有图片的 url || imgPath
    private List<String> getImageUrls() {
        List<String> imageUrls = new ArrayList<String>();
        imageUrls.addAll(imageList);
        // This copy drops the trailing marker. A full grid of nine images has no marker and is
        // returned whole.
        if (imageUrls.get(imageUrls.size() - 1).equals("flag_item_image_add")) {
            imageUrls.remove(imageUrls.size() - 1);
        }

        return imageUrls;
    }

    private void handleExit() {
        if (adapter.isDeletable()) {
            adapter.setDeletable(false);
            adapter.notifyDataSetChanged();
        } else {
            boolean isNoTitle = titleEdit.getText().toString().trim().equals("");
            boolean isNoContent = contentEdit.getText().toString().trim().equals("");
            // The screen exits at once only when title and body are blank and just the add tile
            // remains. Any input raises the discard dialog.
            if (isNoTitle && isNoContent && imageList.size() == 1) {
                finish();
            } else {
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setTitle("放弃此次编辑？");
                dialog.addButton("取消", new WriteInfoCancelListener(this, dialog));
                dialog.addButton("确定", new WriteInfoConfirmListener(this, dialog));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    String[] pathArray = data.getStringArrayExtra("extra_multiple_images_path");
                    // Picked paths replace the trailing marker, and the marker is re-added while
                    // fewer than nine entries exist. For example, 2 images plus the marker, with 3
                    // picked, gives 5 images plus the marker. 6 images plus the marker, with 3
                    // picked, gives 9 images and no marker.
                    imageList.remove(imageList.size() - 1);
                    Collections.addAll(imageList, pathArray);
                    if (imageList.size() < 9) {
                        imageList.add("flag_item_image_add");
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moduleId = getIntent().getIntExtra("extra_module_id", 0);
        setContentView(R.layout.activity_write_info);
        setNavigationTitle("发布资讯");
        setNavigationRightText("发布");
        setNavigationRightEnable(false);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getItemAtPosition(position).equals("flag_item_image_add")) {
            // The picker gets 9 minus the images present, that is, the grid count less the add
            // tile. For example, 3 images plus the tile gives 6.
            AppUtils.pickMultipleImages(this, 9 - (parent.getCount() - 1), 1);
            adapter.setDeletable(false);
            adapter.notifyDataSetChanged();
        } else {
            if (adapter.isDeletable()) {
                imageList.remove(position);
                // Removing one image from a full grid of nine leaves eight images and no marker,
                // so the add tile is restored here.
                if (imageList.size() == 8 && !imageList.get(imageList.size() - 1).equals("flag_item_image_add")) {
                    imageList.add("flag_item_image_add");
                }
                if (imageList.size() == 0) {
                    adapter.setDeletable(false);
                }
                adapter.notifyDataSetChanged();
            } else {
                int imageSize = imageList.size() == 9 ? imageList.size() : imageList.size() - 1;
                String[] imageArray = new String[imageSize];
                for (int i = 0; i < imageArray.length; i++) {
                    imageArray[i] = "file://" + imageList.get(i);
                }
                AppUtils.viewImages(this, null, imageArray, position);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press on an image toggles delete mode, and on the add tile it does nothing.
        // Returning true consumes the event, so no click follows.
        if (!parent.getItemAtPosition(position).equals("flag_item_image_add")) {
            adapter.setDeletable(!adapter.isDeletable());
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public void onNavigationLeftClick() {
        handleExit();
    }

    @Override
    public void onNavigationRightClick() {
        AppUtils.hideKeyboard(this);

        String title = titleEdit.getText().toString().trim();
        final String content = contentEdit.getText().toString().trim();

        List<String> imageUrls = getImageUrls();

        // With images, the upload runs first and the trimmed title and body travel with it.
        if (imageUrls.size() != 0) {
            uploadImage(imageUrls, title, content);
        } else {
            sendInfo(title, content, null);
        }
    }
}
