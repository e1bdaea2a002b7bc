/*
 * Lets the user write a message, pick a lifetime of one to seven days on a wheel, and post it tied
 * to a location. Pressing send checks the text, shows progress and starts a location lookup with a
 * LocationReceiver bound to this activity. sendRequest builds the create call from the fields
 * msgContent, latitude, longitude and leaveDays, so those must hold the intended values before it
 * runs. Closing the screen always reports RESULT_OK to the caller.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velnetro.api.request.LbsPigeonsCreateCall;
import com.velnetro.api.request.LbsPigeonsCreateRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.wheels.adapter.ArrayWheelAdapter;
import im.velnetro.colorful.widget.wheels.wheel.WheelView;

/**
 * @Description 发送信鸽消息
 */
public class SendBirdMsgActivity extends NavigationBarActivity {
    private final int unusedFlag = 0;
    private final String TAG = "SendBirdMsgActivity";
    /**
     * Created with a reference to this activity; onCreate posts one empty message to it, which is
     * the only use of it in this class.
     */
    private Handler handler = new SendBirdMsgHandler(this);

    private WheelView wheelView;
    private Button sendBtn;
    TextView leaveTimeTv;
    /**
     * Coordinates read by sendRequest; as doubles they start at 0.0, so a request built before
     * they are assigned carries 0,0.
     */
    double latitude;
    double longitude;
    EditText msgContentEt;
    /**
     * Lifetime in days sent as the interval; it starts at 1 to match the "1天" label set in
     * initViews and the first wheel entry.
     */
    int leaveDays = 1;
    private String msgContent;


    /**
     * Binds the input, lifetime label, send button and wheel, and registers this activity as click
     * listener on the first three so onClick receives them. It has to run after setContentView,
     * because findViewById only finds views in the inflated layout.
     */
    final void initViews() {
        msgContentEt = (EditText) findViewById(R.id.bird_msg_content_et);
        msgContentEt.setOnClickListener(this);
        msgContentEt.addTextChangedListener(new MessageTextWatcher(this));
        leaveTimeTv = (TextView) findViewById(R.id.leave_time_tv);
        leaveTimeTv.setText("存活时间     1天");
        leaveTimeTv.setOnClickListener(this);
        sendBtn = (Button) findViewById(R.id.msg_send_btn);
        sendBtn.setOnClickListener(this);
        wheelView = (WheelView) findViewById(R.id.wheel_view);
        initWheel();
    }

    private void initWheel() {
        // Seven entries, so the wheel offers lifetimes of 1 to 7 days only.
        String[] days = new String[]{"1", "2", "3", "4", "5", "6", "7"};
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, days, R.layout.wheel_item, R.id.wheel_tv, R.id.wheel_selected);
        adapter.setTextColor(getResources().getColor(R.color.black));
        adapter.setTextSize(90f);
        adapter.setItemHeight(100);
        wheelView.setViewAdapter(adapter);
        // LifeTimeWheelListener receives both this activity and the adapter, so changes on the
        // wheel are handled outside this class.
        wheelView.addChangingListener(new LifeTimeWheelListener(this, adapter));

    }

    private void sendMessage() {
        msgContent = msgContentEt.getText().toString();
        // Only ordinary spaces are removed before the emptiness check, so input such as "   "
        // shows the toast and sends nothing.
        if (TextUtils.isEmpty(msgContent.replaceAll(" ", ""))) {
            AppUtils.showToastSafe(getApplicationContext(), getString(R.string.please_enter_msg));
        } else {
            // Progress appears before the location lookup starts; no request is sent from this
            // method.
            showProgress();
            LocationHelper.startLocation(new LocationReceiver(this));
        }

    }

    /**
     * Uses msgContent as saved by the last sendMessage, not the current text box, so edits made
     * after pressing send are not included. The request carries the login token from
     * ColorfulApplication.
     */
    final void sendRequest() {
        LbsPigeonsCreateRequest request = new LbsPigeonsCreateRequest(ColorfulApplication.getLoginToken());
        request.setLat(latitude);
        request.setLng(longitude);
        request.setContent(msgContent);
        request.setIntervalDay(leaveDays);
        LbsPigeonsCreateCall rpcCall = new LbsPigeonsCreateCall(request, new
                PigeonCreateCallback(this, this), new PigeonErrorCallback(this, this));
        executeRequest(rpcCall, false);
    }

    @Override
    public void finish() {
        // Every close, including a back press, sets RESULT_OK, so the caller cannot tell a sent
        // message from a left screen by the result code.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Ids not matched here fall through to NavigationBarActivity.onClick.
        switch (v.getId()) {
            case R.id.bird_msg_content_et:
                msgContentEt.setCursorVisible(true);
                break;

            case R.id.msg_send_btn:
                sendMessage();
                break;
            case    R.id.leave_time_tv:
                AppUtils.hideKeyboard(this);
                break;
            default:
                super.onClick(v);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_bird_msg);
        setNavigationTitle(getString(R.string.let_bird_fly));
        setNavigationRightText("我的信鸽");
        handler.sendEmptyMessage(unusedFlag);
    }

    @Override
    protected void onDestroy() {
        // Stops the location lookup that sendMessage may have started, before the base teardown
        // runs.
        LocationHelper.stopLocation();
        super.onDestroy();
    }

    @Override
    public void onNavigationRightClick() {
        // The right navigation text set in onCreate opens MyBirdMsgActivity.
        startActivity(new Intent(this, MyBirdMsgActivity.class));
    }
}
