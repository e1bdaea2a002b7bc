package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.velnetro.api.request.ClubsUpdateAnnouncementCall;
import com.velnetro.api.request.ClubsUpdateAnnouncementRequest;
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
 * 编辑圈子公告
 */
public class WriteClubAnnouncementActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private static final String TAG = "WriteClubAnnouncementActivity";

    private WriteClubAnnouncementImageAdapter adapter;
    EditText contentEdit;
    /**
     * These are the grid entries; getImageUrls strips a trailing add marker before submit.
     */
    private ArrayList<String> imageList;

    /**
     * The club channel from the intent, 0 when absent; it is sent as the cid of the update
     * request.
     */
    private long channelId;

    private void initViews() {
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemLongClickListener(this);
        gridView.setOnItemClickListener(this);
        contentEdit = (EditText) findViewById(R.id.contentEdt);
        contentEdit.addTextChangedListener(new ClubAnnouncementTextWatcher(this));

        String content = getIntent().getStringExtra("content");	    // 获取圈子公告中的内容字段
        contentEdit.setText(content);

        String url = getIntent().getStringExtra("url");	            // 获取圈子的图片地址
        // A prefilled URL becomes the only grid entry. Without one, the grid shows only the add
        // tile.
        if (!TextUtils.isEmpty(url)) {
            imageList.add(url);
        } else {
            imageList.add("flag_item_image_add");
        }
        adapter = new WriteClubAnnouncementImageAdapter(this, imageList);
        gridView.setAdapter(adapter);
    }

    // 修改圈子公告
    final void sendClubAnnouncement(final String content, String imgUrl, final String originalUrl) {
        LogUtil.log(TAG, "sendClubAnnouncement, imgUrl " + imgUrl);

        ClubsUpdateAnnouncementRequest request = new ClubsUpdateAnnouncementRequest(ColorfulApplication.getLoginToken());
        request.setInterestId(ColorfulApplication.getCurrentRole().getInterestId());
        request.setCid(channelId);
        request.setAnnouncement(content);
        // With no image URL, the request sets the clean-notice-image flag instead of an image.
        if (!TextUtils.isEmpty(imgUrl)) {
            request.setNoticeImg(imgUrl);
        } else {
            request.setCleanNoticeImg(true);
        }

        // The success callback receives the text, the original URL and the URL being sent. This
        // activity serves as both activity and context for both callbacks.
        ClubsUpdateAnnouncementCall task = new ClubsUpdateAnnouncementCall(request,
            new ClubAnnouncementUpdateCallback(this, this, content, originalUrl, imgUrl),
            new ClubAnnouncementErrorCallback(this, this));

        executeRequest(task);
    }

    // 上传图片
    private void uploadImage(final List<String> imagePaths, final String content) {
        LogUtil.log(TAG, "uploadImage " + imagePaths.get(0));

        // Progress is shown before the upload starts. The upload callback gets the text and paths
        // for the step after the upload.
        showProgress();
        ImageUploader.upload(imagePaths,
            new ClubAnnouncementImageListener(this),
            new ClubAnnouncementUploadCallback(this, content, imagePaths),
            0, 2, 0, null);
    }

    // 取得所有图片的 url || imgPath
    private List<String> getImageUrls() {
        // Copies the list so that dropping the add marker leaves the grid untouched; for example,
        // [marker] gives [] and [path] gives [path]. This relies on the list never being empty,
        // which onCreate, onActivityResult and onItemClick keep.
        List<String> imageUrls = new ArrayList<String>();
        imageUrls.addAll(imageList);
        if (imageUrls.get(imageUrls.size() - 1).equals("flag_item_image_add")) {
            imageUrls.remove(imageUrls.size() - 1);
        }

        return imageUrls;
    }

    private void handleExit() {
        // While delete mode is on, back only leaves delete mode.
        if (adapter.isDeletable()) {
            adapter.setDeletable(false);
            adapter.notifyDataSetChanged();
        } else {
            boolean isNoContent = contentEdit.getText().toString().trim().equals("");
            // The screen closes at once only when the text is blank and the grid has a single
            // entry. Otherwise a dialog asks whether to discard the edit.
            if (isNoContent && imageList.size() == 1) {
                finish();
            } else {
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setTitle("放弃此次编辑？");
                dialog.addButton("取消", new ClubAnnouncementCancelListener(this, dialog));
                dialog.addButton("确定", new ClubAnnouncementConfirmListener(this, dialog));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The picked paths replace the last entry, whether that is the marker or an
                    // image. The marker comes back only if nothing remains, so [marker] plus one
                    // path gives [path], and an empty pick gives [marker].
                    String[] pathArray = data.getStringArrayExtra("extra_multiple_images_path");
                    imageList.remove(imageList.size() - 1);
                    Collections.addAll(imageList, pathArray);
                    if (imageList.size() < 1) {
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
        channelId = getIntent().getLongExtra("channel_id", 0L);

        // This must exist before initViews, which fills it from the intent.
        imageList = new ArrayList<String>();
        setContentView(R.layout.activity_write_club_announcement);
        setNavigationTitle("编辑公告");
        setNavigationRightText("确定");
        setNavigationRightEnable(false);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one entry and delete mode off, every tap opens the picker, whether it hits the add
        // tile or the current image.
        if (imageList.size() == 1 && !adapter.isDeletable()) {
            AppUtils.pickMultipleImages(this, 1, 1);
            adapter.setDeletable(false);
            adapter.notifyDataSetChanged();
        } else {
            if (parent.getItemAtPosition(position).equals("flag_item_image_add")) {
                // Passes one minus the number of entries before the add tile.
                AppUtils.pickMultipleImages(this, 1 - (parent.getCount() - 1), 1);
                adapter.setDeletable(false);
                adapter.notifyDataSetChanged();
            } else {
                if (adapter.isDeletable()) {
                    // In delete mode, a tap removes the image. An emptied grid gets the add marker
                    // back and leaves delete mode.
                    imageList.remove(position);
                    if (imageList.size() == 0 && imageList.size() != 0 && !imageList.get(imageList.size() - 1).equals("flag_item_image_add")) {
                        imageList.add("flag_item_image_add");
                    }
                    if (imageList.size() == 0) {
                        imageList.add("flag_item_image_add");
                        adapter.setDeletable(false);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    int imageSize = imageList.size() == 1 ? imageList.size() : imageList.size() - 1;
                    String[] imageArray = new String[imageSize];
                    for (int i = 0; i < imageArray.length; i++) {
                        imageArray[i] = "file://" + imageList.get(i);
                    }
                    AppUtils.viewImages(this, null, imageArray, position);
                }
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

        final String content = contentEdit.getText().toString().trim();

        List<String> imageUrls = getImageUrls();

        if (imageUrls.size() != 0) {
            if(imageUrls.get(0).startsWith("http://")){
                // 服务器返回的图片路径
                sendClubAnnouncement(content, imageUrls.get(0), imageUrls.get(0));
            }else {
                uploadImage(imageUrls, content);
            }
        } else {
            sendClubAnnouncement(content, null, null);
        }
    }
}
