/*
 * Second step of publishing an event of type 1. The previous screen passes the title, start time,
 * address, head count, cost, leader phone and coordinates as intent extras, and this screen reads
 * them into fields. The user then adds up to four photos to a grid and writes an introduction.
 * Tapping publish uploads the chosen photos through ImageUploader. submitEvent takes a poster
 * string, adds it to those fields and the current role's data in an ActivityCreateRequest, and
 * runs the call. The photos list is shared with the grid adapter: it holds the picked paths
 * followed by an "addPhoto" sentinel while there is room for more.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velnetro.api.request.ActivityCreateCall;
import com.velnetro.api.request.ActivityCreateRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.track.DateUtil;
import im.velnetro.colorful.widget.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 活动详情页
 */
public class PostEvenetsMoreActivity extends NavigationBarActivity implements View.OnTouchListener {

    private EditText infoEdit;
    private MyGridView photoGrid;
    PublishImageAdapter photoAdapter;
    private String title;
    private long startTime;
    private String address;
    private String number;
    private String cost;
    private String loaderPhone;
    private double latitude;
    private double longitude;

    /**
     * Picked image paths in pick order. While fewer than four photos are held, the last element is
     * the "addPhoto" sentinel.
     */
    List<String> photos = new ArrayList<String>();

    private void initViews() {

        setNavigationTitle("发布活动");
        setNavigationRightEnable(false);
        setNavigationRightText("发布");

        // The sentinel goes in first, so every later pick is inserted in front of it and it stays
        // last.
        photos.add("addPhoto");
        photoGrid = (MyGridView) findViewById(R.id.gridView);
        photoAdapter = new PublishImageAdapter(this, this, 0, photos);
        photoGrid.setAdapter(photoAdapter);

        infoEdit = (EditText) findViewById(R.id.event_edit_info);
        title = getIntent().getStringExtra("title");
        String timeString = getIntent().getStringExtra("startTime");
        address = getIntent().getStringExtra("address");
        number = getIntent().getStringExtra("number");
        cost = getIntent().getStringExtra("cost");
        loaderPhone = getIntent().getStringExtra("loderphone");
        // The start time arrives as a formatted string and is converted here into the long value
        // the request needs.
        startTime = DateUtil.parseDateTime(timeString);
        // A default of 0 marks a missing location, and submitEvent then leaves the coordinates
        // out.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        // Touching anywhere on the root view leaves the adapter's delete mode, through onTouch.
        findViewById(R.id.rootView).setOnTouchListener(this);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        resetPhotoAdapter();

        // Returning false does not consume the event, so normal touch handling on the root view
        // still runs.
        return false;
    }


    void submitEvent(String poster) {

        // Nothing is sent once the screen is closing.
        if (isFinishing()) {
            return;
        }

        // The head count and cost strings are parsed with Integer.valueOf and Double.valueOf
        // below. These throw NumberFormatException when the text is not a number. An input such as
        // "3" or "25.5" parses normally.
        ActivityCreateRequest apiRequest = new ActivityCreateRequest(ColorfulApplication.getLoginToken());
        //活动类型
        apiRequest.setActivityType(1);
        //活动标题
        apiRequest.setTitle(title);
        //活动地址
        apiRequest.setAddress(address);
        //用户爱好
        apiRequest.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        //地域
        apiRequest.setRid(ColorfulApplication.getCurrentRole().getId());
        //用户ID
        apiRequest.setUid(ColorfulApplication.getCurrentRole().getUid());
        //领队头像
        apiRequest.setLeaderHead(ColorfulApplication.getCurrentRole().getImgPath());
        //领队名字
        apiRequest.setLeaderName(ColorfulApplication.getCurrentRole().getNickname());
        //领队手机
        apiRequest.setLeaderPhone(loaderPhone);
        //活动人数
        apiRequest.setNumber(Integer.valueOf(number));
        //人均费用
        apiRequest.setCost(Double.valueOf(cost));
        //开始时间
        apiRequest.setStartTime(startTime);
        //海报
        apiRequest.setPoster(poster);
        //费用类型
        apiRequest.setCostType(1);
        //支付类型
        apiRequest.setPayType(1);
        //是否置顶
        apiRequest.setIsTop(0);
        //是否需要身份证
        apiRequest.setIsIdCode(0);
        //活动简介
        apiRequest.setIntroduce(infoEdit.getText().toString());
        //纬度
        if (latitude > 0) {
            // Coordinates are sent only when the latitude is positive, so the default 0 from the
            // intent leaves both out.
            apiRequest.setLat(String.valueOf(latitude));
            apiRequest.setLng(String.valueOf(longitude));
        }

        ActivityCreateCall apiCall = new ActivityCreateCall(apiRequest,
                new ActivityCreateCallback(this, this),
                new ActivityCreateErrorCallback(this, this));

        executeRequest(apiCall);
    }


    private void uploadPhotos(List<String> listPhotos) {
        // The progress indicator is shown before the upload starts, and the upload listeners
        // receive the outcome.
        showProgress();

        ImageUploader.uploadImages(listPhotos, new ImageErrorListener(this), new ImageUploadCallback3(this, listPhotos), 0, 2, 0, null);
    }


    final void resetPhotoAdapter() {
        // The grid is redrawn only when the adapter is in delete mode, so most touches cost
        // nothing.
        if (photoAdapter != null && photoAdapter.deleteVisible) {
            photoAdapter.deleteVisible = false;
            photoAdapter.notifyDataSetChanged();
        }
    }


    final void openPhotoPicker() {
        // The limit counts the sentinel in photos.size(). With two photos plus the sentinel the
        // size is 3, so 4 - 3 + 1 = 2 more may be picked. Request code 101 matches the
        // multi-select case in onActivityResult.
        AppUtils.pickMultipleImages(this,
                4 - photos.size() + 1, 101);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:// 单选图片
                    String extra = data.getStringExtra("extra_single_image_path");
                    // The new path is inserted just before the sentinel. When the list reaches 5
                    // (four photos plus the sentinel), the sentinel is removed so no further add
                    // tile appears. For example, three photos plus the sentinel gives a size of 4,
                    // adding one makes it 5, and dropping the last element leaves four photos.
                    photos.add(photos.size() - 1, extra);
                    if (photos.size() == 5) {
                        photos.remove(photos.size() - 1);
                    }
                    // Publishing becomes possible only after at least one photo has been added.
                    setNavigationRightEnable(true);
                    photoAdapter.notifyDataSetChanged();
                    break;
                case 101:// 多选图片
                    String[] multipleImages = data.getStringArrayExtra("extra_multiple_images_path");
                    List<String> imageList = Arrays.asList(multipleImages);
                    // Several paths are inserted together before the sentinel. The trim below only
                    // fires when the size is exactly 5.
                    photos.addAll(photos.size() - 1, imageList);
                    if (photos.size() == 5) {
                        photos.remove(photos.size() - 1);
                    }
                    setNavigationRightEnable(true);
                    photoAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postevents_more);
        initViews();
    }


    @Override
    public void onNavigationLeftClick() {
        super.onNavigationLeftClick();
    }


    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        AppUtils.hideKeyboard(PostEvenetsMoreActivity.this);

        // A size of 1 means the list holds only the sentinel. The user gets a poster hint and
        // nothing is uploaded.
        if (photos.size() == 1) {
            AppUtils.showToastSafe(this, "建议上传横版海报");
        } else {
            // The upload works on a copy, so the grid's list and its sentinel stay unchanged.
            List<String> listPhotos = new ArrayList<String>();
            listPhotos.addAll(photos);
            // "addPhoto".endsWith(last) is true when the last path equals the sentinel, so the
            // sentinel is stripped before upload. When four real photos are held, the last element
            // is a real path and it is kept.
            if ("addPhoto".endsWith(listPhotos.get(listPhotos.size() - 1))) {
                listPhotos.remove(listPhotos.size() - 1);
            }
            uploadPhotos(listPhotos);
        }
    }


}
