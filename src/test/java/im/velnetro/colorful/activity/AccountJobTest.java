package im.velnetro.colorful.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.activity.forgetpassword.ForgetPasswordActivity2;
import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.activity.register.NoCodeRegisterActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * 帐号管理：退出登录后回到登录页、再启动也进登录页；忘记密码用验证码改密码后只有新密码能登录
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    private static final String PHONE = "13800138000";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0);
        server.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        BaseRequest.setBaseUrl(System.getProperty("velnetro.api.url"));
        server.stop();
    }

    /** 主线程边处理（含延时的）消息边等接口服务器回复，最多 5 秒 */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** 等页面打开下一个页面，返回其类名 */
    private static String nextScreen(Activity activity) throws InterruptedException {
        waitFor("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** 从桌面图标启动，启动页停留后打开的页面 */
    private static String launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity flash = Robolectric.buildActivity(FlashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(flash).getNextStartedActivity().getComponent().getClassName();
    }

    /** 在登录页填帐号密码并登录 */
    private static void login(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.loginUsernameEdt)).setText(PHONE);
        ((EditText) login.findViewById(R.id.loginPasswordEdt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
    }

    @Test
    public void logoutGoesToLoginAndTheNextStartDoesToo() throws Exception {
        UserRole role = new UserRole();
        role.setId(11L);
        role.setUid(1L);
        role.setInterestId(3L);
        role.setInterestName("骑行");
        role.setNickname("小明");
        ColorfulApplication.setLoginToken("tok");
        ColorfulApplication.setLoginUserId(1L);
        ColorfulApplication.saveUserRoles(Collections.singletonList(role));
        ColorfulApplication.selectRole(role, true);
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
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void forgottenPasswordIsReplacedWithACodeAndOnlyTheNewOneLogsIn() throws Exception {
        NoCodeRegisterActivity register = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.noCodeUsernameEdt)).setText(PHONE);
        ((EditText) register.findViewById(R.id.noCodePasswordEdt)).setText("secret1");
        register.findViewById(R.id.noCodeRegisterBtn).performClick();
        assertEquals(CreateRoleActivity.class.getName(), nextScreen(register));
        LoginActivity before = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(before, "secret1");
        assertEquals(CreateRoleActivity.class.getName(), nextScreen(before));

        // 帐号信息页的“修改密码”：打开即向登录帐号发验证码
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity2.class)
                .putExtra("extra_auto_send_verify_code", true);
        ForgetPasswordActivity2 forget = Robolectric.buildActivity(ForgetPasswordActivity2.class, edit).setup().get();
        waitFor("code sent", () -> ("验证码已经发送到手机：+86 " + PHONE).equals(ShadowToast.getTextOfLatestToast()));
        String code = server.getSentCode(PHONE);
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
        assertEquals(CreateRoleActivity.class.getName(), nextScreen(login));
        assertNotNull(ColorfulApplication.getLoginToken());
    }
}
