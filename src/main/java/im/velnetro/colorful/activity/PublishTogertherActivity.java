/*
 * Lets the current user compose and publish a meetup invitation. Four single-choice icon groups
 * (type, head count, target, payment) hold their numeric codes as Integer view tags, and text
 * fields hold title, time, place, details and an optional organizer phone. A poster image is also
 * required. Pressing publish in onNavigationRightClick validates the form, stores title, time and
 * place in fields, and uploads the chosen image through ImageUploader. submitEvent then builds the
 * creation request from those stored fields, the selected tags and an image path. It depends on
 * that validation step having run first.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.request.ActivityCreateCall;
import com.velnetro.api.request.ActivityCreateRequest;
import com.velnetro.emojilibrary.EmojiconEditText;
import com.velnetro.emojilibrary.EmojiconTextView;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.track.DateUtil;
import im.velnetro.colorful.util.PhoneUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import im.velnetro.colorful.widget.dialog.DateTimePicker;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.Arrays;
import java.util.List;

public class PublishTogertherActivity extends NavigationBarActivity {

    /*选择的文件地址*/
    private List<String> imagePaths;
    /*选择的主题照片*/
    private ImageView imageShow;

    /*相约类型1餐饮2KTV3户外4电影5其它*/
    ImageView repastIcon, ktvIcon, outdoorIcon, moveIcon, otherIcon;
    /*相约人数1二人2约人*/
    ImageView twoIcon, peopleIcon;
    /*相约对象1所有2男3女*/
    ImageView allIcon, manIcon, womanIcon;
    /*付费方式2AA制3邀请方自己4被邀请方自己*/
    ImageView aaIcon, iIcon, hisIcon;

    /*相约主题*/
    EditText eventNameInput;
    /*相约时间*/
    TextView eventTimeText;
    /*相约时间*/
    LinearLayout eventTimeLayout;
    /*相约地点*/
    EmojiconEditText eventLocationInput;
    /*相约地点*/
    ImageView eventLocationIcon;
    /*相约描述*/
    EditText eventDetailsInput;
    /*发起人*/
    CircleImageView loaderAvatar;
    EmojiconTextView loaderName;
    EditText loaderPhone;

    /**
     * Filled from the location screen's result (request 103). Both stay 0 until that screen
     * returns.
     */
    private double latitude;
    private double longitude;
    /**
     * Stored by the publish validation and read later by submitEvent, so they reflect the form as
     * it was when publish was pressed.
     */
    private String eventTitle;
    private long eventTime;
    private String eventLocation;


    /**
     * Currently selected view in each choice group, whose tag is the code sent to the server. Null
     * means nothing is chosen. Payment can return to null when the many-person option is picked.
     */
    private View selectedType, selectedAmount, selectedTarget, selectedPayment;

    TextButtonsDialog discardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_togerther);
        // Must follow initViews, because it registers listeners on the fields initViews assigns.
        initViews();
        bindClickListeners();
    }


    private void initViews() {
        //相约类型1餐饮2KTV3户外4电影5其它
        repastIcon = (ImageView) findViewById(R.id.publish_icon_repast);
        // Tags are boxed Integers because submitEvent casts getTag() to Integer. A non-Integer tag
        // would throw there.
        repastIcon.setTag(1);
        ktvIcon = (ImageView) findViewById(R.id.publish_icon_ktv);
        ktvIcon.setTag(2);
        outdoorIcon = (ImageView) findViewById(R.id.publish_icon_outdoor);
        outdoorIcon.setTag(3);
        moveIcon = (ImageView) findViewById(R.id.publish_icon_move);
        moveIcon.setTag(4);
        otherIcon = (ImageView) findViewById(R.id.publish_icon_other);
        otherIcon.setTag(5);
        // Each group starts with a default choice, so the null checks in publish only fail after a
        // choice is cleared.
        selectType(repastIcon);
        //相约人数1二人2约人
        twoIcon = (ImageView) findViewById(R.id.publish_icon_two);
        twoIcon.setTag(1);
        peopleIcon = (ImageView) findViewById(R.id.publish_icon_people);
        peopleIcon.setTag(2);
        selectAmount(twoIcon);
        //相约对象1所有2男3女
        manIcon = (ImageView) findViewById(R.id.publish_icon_man);
        manIcon.setTag(2);
        womanIcon = (ImageView) findViewById(R.id.publish_icon_woman);
        womanIcon.setTag(3);
        allIcon = (ImageView) findViewById(R.id.publish_icon_all);
        allIcon.setTag(1);
        // The default target is "man" (tag 2), not "all" (tag 1), even though allIcon is tagged
        // last.
        selectTarget(manIcon);
        //付费方式2AA制3邀请方自己4被邀请方自己
        aaIcon = (ImageView) findViewById(R.id.publish_icon_aa);
        aaIcon.setTag(2);
        iIcon = (ImageView) findViewById(R.id.publish_icon_i);
        iIcon.setTag(3);
        hisIcon = (ImageView) findViewById(R.id.publish_icon_his);
        hisIcon.setTag(4);
        selectPayment(aaIcon);

        //主题
        eventNameInput = (EditText) findViewById(R.id.input_event_name);
        //时间
        eventTimeText = (TextView) findViewById(R.id.event_time);
        eventTimeLayout = (LinearLayout) findViewById(R.id.click_event_time);
        //地点
        eventLocationInput = (EmojiconEditText) findViewById(R.id.event_location);
        eventLocationIcon = (ImageView) findViewById(R.id.click_event_location);
        //描述
        eventDetailsInput = (EditText) findViewById(R.id.input_event_details);
        //发起人
        loaderAvatar = (CircleImageView) findViewById(R.id.event_loder_avatar);
        loaderName = (EmojiconTextView) findViewById(R.id.event_loder_name);
        loaderPhone = (EditText) findViewById(R.id.event_loder_phone);
        // 主题图片
        imageShow = (ImageView) findViewById(R.id.iamge_show);
        // The image's click listener is set here rather than in bindClickListeners. A click opens
        // the picker through onClick.
        imageShow.setOnClickListener(this);

        // Requests the role's avatar at a 60x60 dp size and crops it to a circle. The placeholder
        // shows until it loads.
        Glide.with(this).load(AppUtils.appendImageSizeDp(ColorfulApplication.getCurrentRole().getImgPath(), 60.0F, 60.0F))
                .placeholder(R.drawable.default_me_avatar).centerCrop().bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) this).getBitmapPool())}).into(loaderAvatar);
        loaderName.setText(ColorfulApplication.getCurrentRole().getNickname());
        // Prefills the phone from the stored login name only when it passes PhoneUtil's check.
        // Otherwise the field stays empty, which publish accepts.
        String loaderPhoneNumber = CommonPrefs.getString2("login_username", null);
        if (PhoneUtil.isValidPhone(loaderPhoneNumber)) {
            loaderPhone.setText(loaderPhoneNumber);
        }

        // The left button becomes a "取消" text that routes to confirmDiscard. The right "发布" button
        // triggers onNavigationRightClick.
        setNavigationLeftIconVisible(false);
        setNavigationLeftText("取消", 0, 0);
        setNavigationTitle("发起相约");
        //右侧发布
        setNavigationRightEnable(true);
        setNavigationRightText("发布");
    }

    private void bindClickListeners() {
        repastIcon.setOnClickListener(this);
        ktvIcon.setOnClickListener(this);
        outdoorIcon.setOnClickListener(this);
        moveIcon.setOnClickListener(this);
        otherIcon.setOnClickListener(this);

        twoIcon.setOnClickListener(this);
        peopleIcon.setOnClickListener(this);

        manIcon.setOnClickListener(this);
        womanIcon.setOnClickListener(this);
        allIcon.setOnClickListener(this);

        aaIcon.setOnClickListener(this);
        iIcon.setOnClickListener(this);
        hisIcon.setOnClickListener(this);

        eventTimeLayout.setOnClickListener(this);
        eventLocationIcon.setOnClickListener(this);
    }


    /**
     * Moves the selected state within the group. Tapping the already selected view changes
     * nothing, so a group cannot be emptied by tapping.
     */
    private void selectType(View v) {
        if (v != selectedType) {
            if (selectedType != null) {
                selectedType.setSelected(false);
            }
            selectedType = v;
            selectedType.setSelected(true);
        }
    }

    /**
     * Same pattern as selectType, for the head-count group.
     */
    private void selectAmount(View v) {
        if (v != selectedAmount) {
            if (selectedAmount != null) {
                selectedAmount.setSelected(false);
            }
            selectedAmount = v;
            selectedAmount.setSelected(true);
        }
    }

    /**
     * Same pattern as selectType, for the target group.
     */
    private void selectTarget(View v) {
        if (v != selectedTarget) {
            if (selectedTarget != null) {
                selectedTarget.setSelected(false);
            }
            selectedTarget = v;
            selectedTarget.setSelected(true);
        }
    }

    /**
     * Same pattern as selectType. It also works after onClick has reset selectedPayment to null.
     */
    private void selectPayment(View v) {
        if (v != selectedPayment) {
            if (selectedPayment != null) {
                selectedPayment.setSelected(false);
            }
            selectedPayment = v;
            selectedPayment.setSelected(true);
        }
    }

    private void openImagePicker() {
        // 100 is the request code that onActivityResult matches to read the chosen paths.
        AppUtils.pickMultipleImages(this, 1, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or location screen leaves earlier state
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    try {
                        imagePaths = Arrays.asList(data.getStringArrayExtra("extra_multiple_images_path"));
                        if (imagePaths != null && imagePaths.size() > 0) {
                            String imagePath = imagePaths.get(0);
                            if (!imagePath.startsWith("file"))
                                imagePath = "file://" + imagePath;
                            Glide.with(this).load(imagePath).centerCrop().into(imageShow);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 103:
                    try {
                        // A missing extra gives 0. Both coordinates are overwritten before the
                        // empty-location check below returns.
                        latitude = data.getDoubleExtra("lat", 0);
                        longitude = data.getDoubleExtra("lng", 0);
                        String locationInfo = data.getStringExtra("location");
                        if (TextUtils.isEmpty(locationInfo)) {
                            AppUtils.showToastSafe(getApplicationContext(), getString(R.string.get_location_failed));
                            return;
                        }
                        eventLocationInput.setText(locationInfo);
                        // Places the cursor after the inserted address.
                        eventLocationInput.setSelection(locationInfo.length());
                    } catch (Exception e) {
                    }
                    break;
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Back and the left navigation button share the same discard check.
        confirmDiscard();
    }

    @Override
    public void onNavigationLeftClick() {
        confirmDiscard();
    }

    @Override
    public void onNavigationRightClick() {
        // Checks run in order, and the first failure shows a toast and stops publishing. The image
        // check comes last, after the time has been parsed.
        super.onNavigationRightClick();
        //验证必填字段
        if (selectedType == null) {
            AppUtils.showToastSafe(this, "请选择相约类型");
            return;
        }
        if (selectedAmount == null) {
            AppUtils.showToastSafe(this, "请选择相约名额");
            return;
        }
        if (selectedTarget == null) {
            AppUtils.showToastSafe(this, "请选择相约对象");
            return;
        }
        if (selectedPayment == null) {
            AppUtils.showToastSafe(this, "请选择收费方式");
            return;
        }

        String loaderUserNameText = loaderPhone.getText().toString();
        // The phone is optional: empty text passes, and non-empty text must pass PhoneUtil.
        if (!TextUtils.isEmpty(loaderUserNameText) && (!PhoneUtil.isValidPhone(loaderUserNameText))) {
            AppUtils.showToastSafe(this, "请输入正确的手机号码");
            return;
        }

        eventTitle = eventNameInput.getText().toString();
        if (TextUtils.isEmpty(eventTitle)) {
            AppUtils.showToastSafe(this, "请输入相约主题");
            return;
        }
        final String eventTimeString = eventTimeText.getText().toString();
        if (TextUtils.isEmpty(eventTimeString)) {
            AppUtils.showToastSafe(this, "请设置相约时间");
            return;
        }
        // Parses the string that DateTimePicker wrote into eventTimeText, so both must use
        // DateUtil's format.
        eventTime = DateUtil.parseDateTime(eventTimeString);
        eventLocation = eventLocationInput.getText().toString();
        if (TextUtils.isEmpty(eventLocation)) {
            AppUtils.showToastSafe(this, "请输入相约地点");
            return;
        }

        // Publishing continues asynchronously once the upload starts, with a progress indicator
        // shown in uploadImages.
        if (imagePaths != null && imagePaths.size() > 0) {
            uploadImages(imagePaths);
        } else {
            AppUtils.showToastSafe(this, "请选择主题图片");
            return;
        }
    }


    /**
     * Returns early if the screen is already finishing, so no request is sent after leaving. The
     * activity type, cost, top flag, id-code flag and number are fixed values.
     */
    void submitEvent(String imagePath) {
        if (isFinishing()) return;
        ActivityCreateRequest request = new ActivityCreateRequest(ColorfulApplication.getLoginToken());
        request.setActivityType(3);
        request.setTitle(eventTitle);
        request.setAddress(eventLocation);
        request.setLeaderSex(ColorfulApplication.getCurrentRole().getSex());
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setRid(ColorfulApplication.getCurrentRole().getId());
        request.setUid(ColorfulApplication.getCurrentRole().getUid());
        request.setLeaderHead(ColorfulApplication.getCurrentRole().getImgPath());
        request.setLeaderName(ColorfulApplication.getCurrentRole().getNickname());
        request.setLeaderPhone(loaderPhone.getText().toString());
        request.setStartTime(eventTime);
        request.setPoster(imagePath);
        // Payment, target and count are sent as their Integer tags. The type tag is sent as text,
        // for example KTV's tag 2 becomes "2".
        request.setCostType((Integer) selectedPayment.getTag());
        request.setCost(0.00);
        request.setIsTop(0);
        request.setIsIdCode(0);
        request.setNumber(1);
        request.setMateType((Integer) selectedTarget.getTag());
        request.setMateNum((Integer) selectedAmount.getTag());
        request.setTags(selectedType.getTag().toString());
        request.setIntroduce(eventDetailsInput.getText().toString());
        // Coordinates are sent only when latitude is above 0. The untouched default of 0 therefore
        // leaves them unset.
        if (latitude > 0) {
            request.setLat(String.valueOf(latitude));
            request.setLng(String.valueOf(longitude));
        }
        ActivityCreateCall apiCall = new ActivityCreateCall(request, new PublishTogertherCreateCallback(this, this), new PublishTogertherErrorHandler(this, this));

        executeRequest(apiCall);
    }


    private void uploadImages(List<String> mediaPaths) {
        showProgress();
        // Shows progress before the upload. The callbacks receive this activity and the original
        // path list.
        ImageUploader.upload(mediaPaths, new PublishTogertherErrorCallback(this),
                new PublishTogertherUploadCallback(this, mediaPaths), 0, 2, 0, null);
    }


    /**
     * Closes immediately when title, time and location are all blank after trimming. Details,
     * phone, image and selections are not considered. Otherwise it asks for confirmation first.
     */
    private void confirmDiscard() {
        if (eventNameInput.getText().toString().trim().equals("")
                && eventTimeText.getText().toString().trim().equals("")
                && eventLocationInput.getText().toString().trim().equals("")) {
            finish();
            return;
        }

        discardDialog = new TextButtonsDialog().show(this);
        discardDialog.setTitle("放弃此次编辑？");
        discardDialog.addButton("取消", new PublishTogertherBackListener(this));
        discardDialog.addButton("确定", new PublishTogertherCancelListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_icon_repast:
            case R.id.publish_icon_ktv:
            case R.id.publish_icon_outdoor:
            case R.id.publish_icon_move:
            case R.id.publish_icon_other:
                selectType(v);
                break;
            // Picking many people disables "invitee pays". If that option was selected, it is
            // unselected and selectedPayment becomes null, so publish asks for a payment choice
            // again.
            case R.id.publish_icon_people:
                selectAmount(v);
                //多人相约时不能选择被邀请方付费
                findViewById(R.id.publish_icon_his).setEnabled(false);
                if(findViewById(R.id.publish_icon_his).isSelected()){
                    findViewById(R.id.publish_icon_his).setSelected(false);
                    selectedPayment=null;
                }
                break;
            case R.id.publish_icon_two:
                selectAmount(v);
                // Re-enables "invitee pays" but does not reselect it.
                findViewById(R.id.publish_icon_his).setEnabled(true);
                break;
            case R.id.publish_icon_man:
            case R.id.publish_icon_woman:
            case R.id.publish_icon_all:
                selectTarget(v);
                break;
            case R.id.publish_icon_aa:
            case R.id.publish_icon_i:
            case R.id.publish_icon_his:
                selectPayment(v);
                break;
            case R.id.iamge_show:
                openImagePicker();
                break;
            case R.id.click_event_time:
                AppUtils.hideKeyboard(this);
                String dateTimeString = eventTimeText.getText().toString();
                if (TextUtils.isEmpty(dateTimeString)) {
                    // With no time set yet, the picker starts two days ahead. 1000*60*60*24*2L =
                    // 172,800,000 ms, and the L makes the product long.
                    long sendTime = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2L);
                    dateTimeString = DateUtil.formatDateTime(sendTime);
                }

                DateTimePicker dateTimePicker = new DateTimePicker(this, dateTimeString);
                // The picker writes the chosen value back into eventTimeText.
                dateTimePicker.showPicker(eventTimeText);
                break;
            case R.id.click_event_location:
                Intent sendLocationIntent = new Intent(this, LocationSendActivity.class);
                // 103 is the request code whose result fills the coordinates and the address
                // field.
                startActivityForResult(sendLocationIntent, 103);
                break;
            default:
                // Other ids, such as the navigation buttons, go to the base class.
                super.onClick(v);
        }
    }
}
