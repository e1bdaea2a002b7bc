package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.launch;
import static im.velnetro.colorful.Jobs.started;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.forgetpassword.ForgetPasswordActivity2;
import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.activity.register.NoCodeRegisterActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 帐号管理：退出登录后回到登录页、再启动也进登录页；忘记密码用验证码改密码后只有新密码能登录
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    private static final String PHONE = "13800138000";
    @Rule
    public final Jobs jobs = new Jobs();

    /** 在登录页填帐号密码并登录 */
    private static void login(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.loginUsernameEdt)).setText(PHONE);
        ((EditText) login.findViewById(R.id.loginPasswordEdt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
    }

    @Test
    public void logoutGoesToLoginAndTheNextStartDoesToo() throws Exception {
        UserRole role = Jobs.localRole(11L, 1L, "小明");
        Jobs.login("tok", 1L, role);
        CommonPrefs.putBoolean2("first_login", false); // 登录成功时登录页记下的

        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        manage.findViewById(R.id.exit).performClick();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        TextView quit = (TextView) buttons.getChildAt(buttons.getChildCount() - 1);
        assertEquals("退出", quit.getText().toString());
        quit.performClick();

        assertTrue(manage.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
        assertNull(ColorfulApplication.getLoginToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeCanBeAskedForAgainWhenSendingItFails() throws Exception {
        CommonPrefs.putString2("login_username", PHONE);
        jobs.api.stop();
        ForgetPasswordActivity2 forget = Robolectric.buildActivity(ForgetPasswordActivity2.class).setup().get();
        final TextView send = ((GridPasswordView) forget.findViewById(R.id.forgetCodeView)).getOtherView();
        send.performClick();
        assertFalse(send.isEnabled());
        waitFor("send button enabled again", send::isEnabled);
    }

    @Test
    public void forgottenPasswordIsReplacedWithACodeAndOnlyTheNewOneLogsIn() throws Exception {
        NoCodeRegisterActivity register = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.noCodeUsernameEdt)).setText(PHONE);
        ((EditText) register.findViewById(R.id.noCodePasswordEdt)).setText("secret1");
        register.findViewById(R.id.noCodeRegisterBtn).performClick();
        assertEquals(CreateRoleActivity.class.getName(), started(register).getComponent().getClassName());
        LoginActivity before = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(before, "secret1");
        assertEquals(CreateRoleActivity.class.getName(), started(before).getComponent().getClassName());

        // 帐号信息页的“修改密码”：打开即向登录帐号发验证码
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity2.class)
                .putExtra("extra_auto_send_verify_code", true);
        ForgetPasswordActivity2 forget = Robolectric.buildActivity(ForgetPasswordActivity2.class, edit).setup().get();
        waitFor("code sent", () -> ("验证码已经发送到手机：+86 " + PHONE).equals(ShadowToast.getTextOfLatestToast()));
        String code = jobs.api.getSentCode(PHONE);
        ViewGroup codeView = (ViewGroup) forget.findViewById(R.id.forgetCodeView);
        EditText codeEdit = (EditText) ((ViewGroup) codeView.getChildAt(0)).getChildAt(1);
        ((EditText) forget.findViewById(R.id.forgetPasswordEdt)).setText("newpass2");

        // 错的验证码不改密码
        codeEdit.setText(code.equals("1234") ? "4321" : "1234");
        forget.findViewById(R.id.forgetOkBtn).performClick();
        waitFor("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());

        codeEdit.setText(code);
        forget.findViewById(R.id.forgetOkBtn).performClick();
        waitFor("password updated", forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, "secret1");
        waitFor("old password refused", () -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        login(login, "newpass2");
        assertEquals(CreateRoleActivity.class.getName(), started(login).getComponent().getClassName());
        assertNotNull(ColorfulApplication.getLoginToken());
    }
}
