package im.velnetro.colorful.activity.register;

import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.LoginActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 用短信验证码注册：登录页"注册帐号"，填手机号发验证码，填收到的验证码和密码，帐号建好去创建第一个角色；
 * 已注册的手机号不发验证码，提示去登录
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterWithCodeJobTest {
    private static final String PHONE = "13700137000";

    @Rule
    public final Jobs jobs = new Jobs();

    /** 登录页"注册帐号"，填手机号点下一步 */
    private static RegisterActivity sendCode(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginRegisterTv).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.registerUsernameEdt)).setText(phone);
        register.findViewById(R.id.registerNextBtn).performClick();
        return register;
    }

    @Test
    public void accountIsCreatedWithTheCodeSentToThePhone() throws Exception {
        RegisterActivity register = sendCode(PHONE);
        waitFor("code screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        RegisterActivity2 second = next(register, RegisterActivity2.class);
        assertEquals(PHONE, ((TextView) second.findViewById(R.id.register2InfoTv)).getText().toString());
        GridPasswordView code = (GridPasswordView) second.findViewById(R.id.register2CodeView);
        ((EditText) ((ViewGroup) code.getChildAt(0)).getChildAt(1)).setText(jobs.api.getSentCode(PHONE));
        ((EditText) second.findViewById(R.id.register2PasswordEdt)).setText("secret1");
        assertTrue(second.findViewById(R.id.register2SubmitBtn).isEnabled());
        second.findViewById(R.id.register2SubmitBtn).performClick();

        waitFor("create role", () -> shadowOf(second).peekNextStartedActivity() != null);
        CreateRoleActivity create = next(second, CreateRoleActivity.class);
        assertNotEquals(0L, create.getIntent().getLongExtra("extra_uid", 0L));
        assertEquals(true, create.getIntent().getBooleanExtra("extra_first_role", false));
        assertTrue(ColorfulApplication.getLoginToken().startsWith("token-"));
    }

    @Test
    public void codeCanBeSentAgainWhenResendingItFails() throws Exception {
        RegisterActivity register = sendCode(PHONE);
        waitFor("code screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        RegisterActivity2 second = next(register, RegisterActivity2.class);
        TextView send = ((GridPasswordView) second.findViewById(R.id.register2CodeView)).getOtherView();
        second.countdownSeconds = 0; // 一分钟的倒计时走完
        waitFor("resend offered", send::isEnabled);

        jobs.api.stop();
        send.performClick();
        assertFalse(send.isEnabled());
        waitFor("resend offered again", send::isEnabled);
    }

    @Test
    public void aRegisteredPhoneIsSentNoCodeButAskedToLogIn() throws Exception {
        NoCodeRegisterActivity noCode = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        ((EditText) noCode.findViewById(R.id.noCodeUsernameEdt)).setText(PHONE);
        ((EditText) noCode.findViewById(R.id.noCodePasswordEdt)).setText("secret1");
        noCode.findViewById(R.id.noCodeRegisterBtn).performClick();
        waitFor("registered", () -> shadowOf(noCode).peekNextStartedActivity() != null);
        shadowOf(noCode).getNextStartedActivity();

        RegisterActivity again = sendCode(PHONE);
        waitFor("account exists", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(again.getString(R.string.account_exist),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertNull(jobs.api.getSentCode(PHONE));
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        LoginActivity login = next(again, LoginActivity.class);
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.loginUsernameEdt)).getText().toString());
    }
}
