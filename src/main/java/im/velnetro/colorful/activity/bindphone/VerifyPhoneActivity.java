/*
 * Second screen of phone binding: the user enters the received code in a grid view and a password,
 * then OK sends a bind request with the phone number and the encrypted password. The number comes
 * from the starting intent's "phone" extra. A resend view inside the grid runs a 120-second
 * countdown: a single-thread scheduled executor fires CountdownTask each second, and CountdownTask
 * posts tick or finish runnables to the UI thread, so countdownSeconds is shared between the two
 * threads. The listener classes read and change this activity's package-private fields directly.
 */
package im.velnetro.colorful.activity.bindphone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.velnetro.api.request.UsersBindmobileSendRequest;
import com.velnetro.api.request.UsersBindmobileSendWrapper;
import com.velnetro.api.request.UsersMobileBindRequest;
import com.velnetro.api.request.UsersMobileBindWrapper;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CryptoUtil;
import im.velnetro.colorful.util.PhoneUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VerifyPhoneActivity extends NavigationBarActivity implements View.OnFocusChangeListener {
    ImageView clearPasswordImage;
    /**
     * The starting intent, kept so BindMobileSuccessListener can return it with RESULT_OK;
     * BindPhoneActivity needs that data to be non-null before it forwards the result.
     */
    Intent hostIntent;
    Button okButton;
    String phone;
    TextView phoneInfoText;
    EditText passwordEdit;
    /**
     * True only until initViews starts the first countdown; SendCodeSuccessListener shows its
     * toast only once this is false.
     */
    boolean firstSend = true;
    GridPasswordView passwordView;
    TextView resendView;
    /**
     * Seconds left in the countdown; set to 120 before each countdown, read on the executor thread
     * and decremented on the UI thread.
     */
    int countdownSeconds;
    ScheduledExecutorService countdownExecutor;

    private void initViews() {
        setNavigationTitle(getString(R.string.verify_phone));
        this.passwordView = ((GridPasswordView) findViewById(R.id.gpv_passwordType));
        this.passwordView.b();
        this.hostIntent = getIntent();
        this.phone = this.hostIntent.getStringExtra("phone");
        this.phoneInfoText = ((TextView) findViewById(R.id.infoTv));
        // The resend control is the grid view's extra text view and not a view found by id, so
        // onClick matches it by reference.
        this.resendView = this.passwordView.getOtherView();
        this.resendView.setBackgroundResource(R.drawable.btn_rounded_rect_selector);
        this.resendView.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.text_size_micro));
        this.resendView.setTextColor(getResources().getColorStateList(R.color.verify_text_selector));
        this.resendView.setClickable(true);
        this.resendView.setOnClickListener(this);
        this.resendView.setTransformationMethod(null);
        this.passwordEdit = ((EditText) findViewById(R.id.passwordEdt));
        this.okButton = ((Button) findViewById(R.id.okBtn));
        this.okButton.setOnClickListener(this);
        this.clearPasswordImage = ((ImageView) findViewById(R.id.passwordClearImg));
        this.clearPasswordImage.setOnClickListener(this);
        findViewById(R.id.scrollContent).setOnTouchListener(new KeyboardHideTouchListener(this));
        this.passwordView.setEditOnFocusChangeListener(this);
        this.passwordView.setOnPasswordChangedListener(new PasswordChangedListener(this));
        this.passwordEdit.addTextChangedListener(new CodeTextWatcher(this));
        findViewById(R.id.scrollContent).setOnTouchListener(new ScrollViewTouchListener(this));
        this.passwordEdit.setOnFocusChangeListener(this);
        // The code was already sent by the previous screen, so only the countdown starts here.
        if (this.firstSend) {
            this.phoneInfoText.setText("+86    " + PhoneUtil.formatPhone(this.phone));
            this.firstSend = false;
            this.countdownSeconds = 120;
            startCountdown();
        }
    }

    /**
     * Builds the bind request from the login token, the phone as login name, and the password
     * joined with the phone by a fixed separator, then encrypted with a key from resources. If
     * encryption throws, a toast is shown and nothing is sent.
     */
    private void submitBindMobile(String phone, String verifyCode, String password) {
        UsersMobileBindRequest request = new UsersMobileBindRequest(ColorfulApplication.getLoginToken());
        request.setLoginName(phone);
        try {
            String encryptedPassword = CryptoUtil.encrypt(phone + "&ACME&" + password, getString(R.string.password_encrypt_key));
            request.setPassWord(encryptedPassword);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "密码加密失败！", 0);
            return;
        }
        request.setVerifyCode(verifyCode);
        executeRequest(new UsersMobileBindWrapper(request, new BindMobileSuccessListener(this, this),
                new BindMobileErrorListener(this, this)));
    }

    private void scrollToBottom() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.postDelayed(new ScrollToBottomRunnable(this, scrollView), 180L);
    }

    private void resendCode() {
        // Reset before the request so that the countdown started by either send listener counts
        // down from 120.
        this.countdownSeconds = 120;
        // Disabled at once so the view cannot be tapped again while the request is in flight; the
        // later countdown enables it again.
        this.resendView.setEnabled(false);
        UsersBindmobileSendRequest request = new UsersBindmobileSendRequest(ColorfulApplication.getLoginToken());
        request.setMobile(this.phone);
        executeRequest(new UsersBindmobileSendWrapper(request, new SendCodeSuccessListener(this, this),
                new SendCodeErrorListener(this, this)));
    }

    /**
     * Called from initViews and from both send listeners; it creates a new single-thread executor
     * and schedules CountdownTask at once and then every 1000 ms.
     */
    final void startCountdown() {
        this.countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        this.countdownExecutor.scheduleAtFixedRate(new CountdownTask(this), 0L, 1000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onClick(View view) {

        // The resend view is matched by identity before the switch. It and OK return without
        // calling super.onClick, while other views reach it.
        if (this.resendView == view) {
            resendCode();
            return;
        }

        switch (view.getId()) {
            default:
                break;
            case R.id.okBtn:
                AppUtils.hideKeyboard(this);
                String password = this.passwordEdit.getText().toString();
                String verifyCode = this.passwordView.getPassWord();
                // A missing or empty phone extra blocks the request and shows an error toast
                // instead.
                if (!TextUtils.isEmpty(this.phone)) {
                    submitBindMobile(this.phone, verifyCode, password);
                    return;
                }
                AppUtils.showToastSafe(this, "手机号码错误");
                return;
            case R.id.passwordClearImg:
                // Clearing fires CodeTextWatcher, which hides the icon and disables OK.
                this.passwordEdit.getText().clear();
                break;
        }
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verfy_phone);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            scrollToBottom();
    }
}
