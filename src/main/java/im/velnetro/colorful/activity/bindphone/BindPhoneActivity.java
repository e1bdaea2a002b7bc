/*
 * First screen of phone binding, where the user enters a phone number and the register button asks
 * the server to send a verification code to it. BindPhoneWatcher enables that button only for
 * 11-character input. On a successful send, BindPhoneSendListener opens VerifyPhoneActivity for a
 * result using verifyRequestCode. When that screen returns RESULT_OK with data, this activity
 * passes the same result up and closes.
 */
package im.velnetro.colorful.activity.bindphone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velnetro.api.request.UsersBindmobileSendRequest;
import com.velnetro.api.request.UsersBindmobileSendWrapper;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

public class BindPhoneActivity extends NavigationBarActivity {
    ImageView clearImage;
    EditText phoneInput;
    Button registerButton;
    /**
     * Request code shared with BindPhoneSendListener, which starts the verify screen with it, and
     * matched again in onActivityResult.
     */
    int verifyRequestCode = 4353;

    private void initViews() {
        setNavigationTitle(getString(R.string.bind_phone));
        phoneInput = ((EditText) findViewById(R.id.phoneNumEdt));
        clearImage = ((ImageView) findViewById(R.id.phoneNumClearImg));
        registerButton = (Button) findViewById(R.id.registerBtn);
        registerButton.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        this.phoneInput.addTextChangedListener(new BindPhoneWatcher(this));
    }

    private void sendVerifyCode() {
        UsersBindmobileSendRequest request = new UsersBindmobileSendRequest(ColorfulApplication.getLoginToken());
        // The number is read when the request is sent; BindPhoneSendListener reads the field again
        // when the reply arrives.
        request.setMobile(this.phoneInput.getText().toString());
        executeRequest(new UsersBindmobileSendWrapper(request, new BindPhoneSendListener(this, this),
                new BindPhoneSendErrorListener(this, this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, any other request code, or a result without data leaves this screen
        // open so the user can retry.
        if ((resultCode == RESULT_OK) && (requestCode == this.verifyRequestCode) && (data != null)) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                return;
            case R.id.registerBtn:
                sendVerifyCode();
                return;
            case R.id.phoneNumClearImg:
                this.phoneInput.getText().clear();
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initViews();
    }

    @Override
    public void onNavigationLeftClick() {
        super.onNavigationLeftClick();
    }
}
