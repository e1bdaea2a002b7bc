/*
 * First step of starting a meetup. The user fills in a name, start time, optional leader phone,
 * location, head count and cost. On "next" the fields are validated in order, and the first
 * failure shows a toast and stops. The values then go as intent extras to
 * PostTogatherMoreActivity, started for REQ_FINISH. When that screen returns RESULT_OK, this one
 * sets RESULT_OK too and finishes. The location and coordinates come back from
 * LocationSendActivity under REQ_LOCATION_SEND. Back and cancel ask for confirmation when anything
 * was typed.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.PhoneUtil;
import im.velnetro.colorful.util.track.DateUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import im.velnetro.colorful.widget.dialog.DateTimePicker;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

public class PostTogatherActivity extends NavigationBarActivity {

    private static final int REQ_LOCATION_SEND = 103;
    private static final int REQ_FINISH = 104;

    private EditText eventName;
    private TextView eventTime;
    private View timeClickArea;
    private CircleImageView loaderAvatar;
    private TextView loaderName;
    private EditText loaderPhone;
    private EditText location;
    private ImageView locationButton;
    private EditText number;
    private EditText cost;
    /**
     * These stay 0 until a location is picked. The next screen then omits the coordinates from its
     * request.
     */
    private double latitude, longitude;

    TextButtonsDialog confirmDialog;

    private void initViews() {
        setNavigationLeftIconVisible(false);
        setNavigationLeftText("取消", 0, 0);
        setNavigationTitle("发起相约");
        setNavigationRightEnable(true);
        setNavigationRightText("下一步");

        eventName = ((EditText) findViewById(R.id.event_name));
        eventTime = ((TextView) findViewById(R.id.event_time));
        timeClickArea = findViewById(R.id.click_event_time);
        loaderAvatar = ((CircleImageView) findViewById(R.id.event_loder_avatar));
        loaderName = ((TextView) findViewById(R.id.event_loder_name));
        loaderPhone = ((EditText) findViewById(R.id.event_loder_phone));
        location = ((EditText) findViewById(R.id.event_location));
        locationButton = (ImageView) findViewById(R.id.click_event_location);
        number = ((EditText) findViewById(R.id.event_number));
        this.cost = ((EditText) findViewById(R.id.event_cost));

        // Both views send their clicks to this activity's onClick, which switches on the view id.
        timeClickArea.setOnClickListener(this);
        locationButton.setOnClickListener(this);

        // The current role's avatar is requested at 60x60 dp, center-cropped and clipped to a
        // circle. The default avatar shows while it loads.
        Glide.with(this)
                .load(AppUtils.appendImageSizeDp(ColorfulApplication.getCurrentRole().getImgPath(), 60.0F, 60.0F))
                .placeholder(R.drawable.default_me_avatar)
                .centerCrop()
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) this).getBitmapPool())})
                .into(loaderAvatar);
        loaderName.setText(ColorfulApplication.getCurrentRole().getNickname());

    }


    @Override
    public void onBackPressed() {
        // The back key goes through the same unsaved-input check as the cancel button.
        confirmExit();
    }


    private void confirmExit() {
        if (hasInput()) {
            // Shown only when hasInput finds typed content. The button listeners receive this
            // activity.
            confirmDialog = new TextButtonsDialog().show(this);
            confirmDialog.setTitle("放弃此次编辑？");
            confirmDialog.addButton("取消", new PostTogatherBackListener(this));
            confirmDialog.addButton("确定", new PostTogatherCancelListener(this));
        } else {
            finish();
        }
    }


    private boolean hasInput() {
        // Returns true when any of name, time, location or head count is non-empty. Phone and cost
        // are not checked, so a form with only a cost typed closes without a prompt.
        return !(TextUtils.isEmpty(eventName.getText().toString())
                && TextUtils.isEmpty(eventTime.getText().toString())
                && TextUtils.isEmpty(location.getText().toString())
                && TextUtils.isEmpty(number.getText().toString()));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Any exception here is swallowed, including a null data intent, and the result is
            // then simply ignored.
            try {
                switch (requestCode) {
                    case REQ_LOCATION_SEND:
                        // The coordinates are stored before the address is checked, so they are
                        // updated even when the address comes back empty.
                        latitude = data.getDoubleExtra("lat", 0);
                        longitude = data.getDoubleExtra("lng", 0);
                        String addr = data.getStringExtra("location");
                        if (TextUtils.isEmpty(addr)) {

                            AppUtils.showToastSafe(getApplicationContext(),
                                    getString(R.string.get_location_failed));
                        } else {
                            location.setText(addr);
                            // The cursor is moved to the end of the inserted address.
                            location.setSelection(addr.length());
                        }
                        break;

                    case REQ_FINISH:
                        // The second step finished with success, so this screen reports success to
                        // its own caller and closes.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.click_event_time:
                AppUtils.hideKeyboard(this);

                // An empty time field falls back to now plus two days, 2*24*60*60*1000 =
                // 172,800,000 ms. The 1000L makes the product a long.
                String timeString = eventTime.getText().toString();
                if (TextUtils.isEmpty(timeString)) {
                    timeString = DateUtil.formatDateTime(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000L);
                }

                // The picker opens at the existing value or the default, and receives eventTime as
                // its target view.
                new DateTimePicker(this, timeString).showPicker(eventTime);
                break;
            case R.id.click_event_location:

                // The result is handled under REQ_LOCATION_SEND in onActivityResult.
                startActivityForResult(new Intent(this, LocationSendActivity.class), REQ_LOCATION_SEND);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posttogather);
        initViews();
    }


    @Override
    public void onNavigationLeftClick() {
        confirmExit();
    }


    @Override
    public void onNavigationRightClick() {
        AppUtils.hideKeyboard(PostTogatherActivity.this);

        String title = this.eventName.getText().toString();
        if (TextUtils.isEmpty(title)) {
            AppUtils.showToastSafe(this, "请输入相约名称");
            return;
        }

        String timeString = eventTime.getText().toString();
        if (TextUtils.isEmpty(timeString)) {
            AppUtils.showToastSafe(this, "请设置相约开始时间");
            return;
        }

        String loaderPhone = this.loaderPhone.getText().toString();
        // The phone is optional. It is checked with PhoneUtil only when something was entered.
        if (!TextUtils.isEmpty(loaderPhone) && !PhoneUtil.isValidPhone(loaderPhone)) {
            AppUtils.showToastSafe(this, "请输入正确的手机号码");
            return;
        }

        String address = location.getText().toString();
        if (TextUtils.isEmpty(address)) {
            AppUtils.showToastSafe(this, "请输入相约地点");
            return;
        }

        String number = this.number.getText().toString();
        if (TextUtils.isEmpty(number)) {
            AppUtils.showToastSafe(this, "请输入参加人数");
            return;
        }
        // Any count starting with "0" is rejected, so both "0" and "05" fail. Non-digit text is
        // not checked here.
        if (number.startsWith("0")) {
            AppUtils.showToastSafe(this, "请输入正确的参加人数");
            return;
        }

        String cost = this.cost.getText().toString();
        if (TextUtils.isEmpty(cost)) {
            AppUtils.showToastSafe(this, "人均费用不能为空");
            return;
        }
        // The extra keys, including the "loderphone" spelling, are the exact keys the next screen
        // reads. The start time is passed as the displayed string.
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("startTime", timeString);
        intent.putExtra("address", address);
        intent.putExtra("number", number);
        intent.putExtra("cost", cost);
        intent.putExtra("loderphone", loaderPhone);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.setClass(this, PostTogatherMoreActivity.class);
        // REQ_FINISH makes a successful publish on the next screen close this one as well.
        startActivityForResult(intent, REQ_FINISH);
    }


}
