/*
 * Second step of starting a meetup, sent as activity type 3. The fields collected on the first
 * screen are read from intent extras. One optional poster image is handled through a single
 * ImageView. Tapping the empty slot opens a one-image picker, and tapping a filled slot opens the
 * image viewer. A tap while inDeleteMode is set clears the image. Touching the root view leaves
 * delete mode. Publishing uploads the image when one is chosen, and otherwise calls submitEvent
 * with an empty poster, which builds and runs an ActivityCreateRequest.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.velnetro.api.request.ActivityCreateCall;
import com.velnetro.api.request.ActivityCreateRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.track.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PostTogatherMoreActivity extends NavigationBarActivity implements View.OnTouchListener {

    private EditText infoEdit;
    private String title;
    private long startTime;
    private String address;
    private String number;
    private String cost;
    private String loaderPhone;
    private ImageView imageView;
    ImageView deleteButton;
    /**
     * Holds at most the paths of the current pick. It is cleared before each new selection and by
     * a tap in delete mode.
     */
    private List<String> photos = new ArrayList<String>();

    private double latitude, longitude;
    /**
     * While true, a tap on the image clears it instead of opening the picker or the viewer.
     * hideDeleteButton resets it.
     */
    boolean inDeleteMode = false;// 当前是否处于删除模式


    private void initViews() {

        setNavigationTitle("发起相约");
        setNavigationRightEnable(true);
        setNavigationRightText("发布");

        imageView = ((ImageView) findViewById(R.id.ivImage));
        imageView.setOnClickListener(this);
        // Long presses on the image go to a separate listener that receives this activity.
        imageView.setOnLongClickListener(new PostTogatherMoreLongClickListener(this));
        deleteButton = (ImageView) findViewById(R.id.ivDelete);

        infoEdit = (EditText) findViewById(R.id.event_edit_info);
        title = getIntent().getStringExtra("title");
        String timeString = getIntent().getStringExtra("startTime");
        address = getIntent().getStringExtra("address");
        number = getIntent().getStringExtra("number");
        cost = getIntent().getStringExtra("cost");
        loaderPhone = getIntent().getStringExtra("loderphone");
        // The start time arrives as a formatted string and is converted into the long value sent
        // with the request.
        startTime = DateUtil.parseDateTime(timeString);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        findViewById(R.id.rootView).setOnTouchListener(this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the root view leaves delete mode. Returning false lets normal touch
        // handling continue.
        hideDeleteButton();
        return false;
    }


    /**
     * 隐藏删除按钮
     */
    private void hideDeleteButton() {
        inDeleteMode = false;
        // GONE also drops the button from the layout, not just from view.
        deleteButton.setVisibility(View.GONE);
    }


    void submitEvent(String poster) {

        // Nothing is sent once the screen is closing.
        if (isFinishing()) {
            return;
        }

        // The head count and cost strings are parsed with Integer.valueOf and Double.valueOf,
        // which throw NumberFormatException on non-numeric text.
        ActivityCreateRequest apiRequest = new ActivityCreateRequest(ColorfulApplication.getLoginToken());
        //活动类型
        apiRequest.setActivityType(3);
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
            // Coordinates are sent only for a positive latitude. The default 0 means no location
            // was picked.
            apiRequest.setLat(String.valueOf(latitude));
            apiRequest.setLng(String.valueOf(longitude));
        }

        apiRequest.setIntroduce(infoEdit.getText().toString());
        //纬度
        if (latitude > 0) {
            apiRequest.setLat(String.valueOf(latitude));
            apiRequest.setLng(String.valueOf(longitude));
        }

        ActivityCreateCall apiCall = new ActivityCreateCall(apiRequest,
                new PostTogatherMoreCreateCallback(this, this),
                new PostTogatherMoreErrorHandler(this, this));

        executeRequest(apiCall);
    }


    private void uploadPhotos(List<String> listPhotos) {
        // The progress indicator is shown first, and the two listeners receive the upload's
        // failure or result.
        showProgress();

        ImageUploader.uploadImages(listPhotos, new PostTogatherMoreErrorCallback(this), new PostTogatherMoreUploadCallback(this, listPhotos), 0, 2, 0, null);
    }


    /**
     * 打开选择图片
     */
    private void openPhotoPicker() {
        // The picker is capped at one image under request code 101, matching the multi-select case
        // below.
        AppUtils.pickMultipleImages(this,
                1, 101);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100: // 单选图片
                    // A single pick replaces any earlier path. Only this branch's list is updated
                    // here, and the ImageView is not reloaded.
                    photos.clear();

                    String extra = data.getStringExtra("extra_single_image_path");
                    photos.add(extra);
                    break;

                case 101: // 多选图片
                    String[] multipleImages = data.getStringArrayExtra("extra_multiple_images_path");
                    List<String> imageList = Arrays.asList(multipleImages);
                    photos.clear();
                    // An empty selection leaves photos cleared, so the slot then counts as empty.
                    if (imageList.size()>0) {
                        photos.addAll( imageList);
                        String s= photos.get(0);

                        if (!s.startsWith("http") && !s.startsWith("file")){
                            s = "file://"+ s;
                        }
                        Glide.with(this).load(s).centerCrop().into(imageView);
                    }

                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivImage:
                // In delete mode a tap removes the image and leaves delete mode, without opening
                // anything else.
                if (inDeleteMode) {
                    photos.clear();
                    hideDeleteButton();
                    // Loading an empty string shows the add-image placeholder in the slot.
                    Glide.with(this).load("").placeholder(R.drawable.publish_icon_addimage).fitCenter().into(imageView);
                    break;
                }

                if (photos.size() == 0) {
                    openPhotoPicker();
                } else {

                    // The viewer opens on the first and only path.
                    AppUtils.viewImages(this, null, photos.toArray(new String[photos.size()]), 0);
                }
                break;

            default:
                // Other ids go to the base class's click handling.
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posttogather_more);
        initViews();
    }


    @Override
    public void onNavigationLeftClick() {
        super.onNavigationLeftClick();
    }


    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        AppUtils.hideKeyboard(PostTogatherMoreActivity.this);

        // The list is never null here. An empty list sends the request with an empty poster
        // instead of uploading.
        if (photos != null && photos.size() > 0) {
            uploadPhotos(photos);
        } else {
            submitEvent("");
        }
    }

}
