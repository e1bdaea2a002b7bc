/*
 * Lets the user write the verification text of a friend request and send it. onCreate fills the
 * input with "我是" plus a nickname, taken from the "Nickname" extra or, if that is empty, from the
 * current role. The right navigation button sends a FriendsApplyRequest for the "role_id" and
 * "interest_id" extras, which default to -1. The clear button empties the input.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velnetro.api.request.FriendsApplyCall;
import com.velnetro.api.request.FriendsApplyRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

/**
 * 好友申请验证界面
 */
public class VerifyActivity extends NavigationBarActivity {

    private ImageView clearButton;
    private EditText contentInput;
    private long roleId = -1;
    private long interestId;
    private final String TAG = "VerifyActivity";

    private void sendVerifyRequest(long roleId, long interestId) {
        // The request carries the login token, the target role id and the current input text.
        FriendsApplyRequest request = new FriendsApplyRequest(ColorfulApplication.getLoginToken());
        request.setApplyId(roleId);
        request.setMessage(contentInput.getText().toString());
        // An interest id of -1, the default when the extra is missing, leaves the world rid unset.
        if (interestId != -1) {
            request.setWorldRid(interestId);
        }
		// executeRequest runs the call, with FriendApplyCallback2 and FriendApplyErrorCallback2 as
		// its two callbacks.
		executeRequest(new FriendsApplyCall(request, new FriendApplyCallback2(
				VerifyActivity.this, VerifyActivity.this),
				new FriendApplyErrorCallback2(VerifyActivity.this,
						VerifyActivity.this)));
	}

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this override only adds the clear button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_iv:
                contentInput.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        setNavigationTitle("好友申请验证");
        setNavigationLeftIcon(R.drawable.title_back_with_text_selector);
        setNavigationLeftText("返回");
        setNavigationRightText("发送");

        contentInput = (EditText) findViewById(R.id.verify_content_et);
        String nickname = getIntent().getStringExtra("Nickname");
        if (TextUtils.isEmpty(nickname)) {
            nickname = ColorfulApplication.getCurrentRole().getNickname();
        }
        contentInput.setText("我是" + nickname);
        // Places the cursor after the prefilled text so the user can type straight on.
        contentInput.setSelection(contentInput.length());

        clearButton = (ImageView) findViewById(R.id.clear_iv);
        clearButton.setOnClickListener(this);

        // Read after the view setup; a missing extra leaves -1, which is still sent as the target
        // id.
        roleId = getIntent().getLongExtra("role_id", -1);
        interestId = getIntent().getLongExtra("interest_id", -1);
    }

    @Override
    public void onNavigationRightClick() {
        sendVerifyRequest(roleId, interestId);
    }

}
