package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.forgetpassword.ForgetPasswordActivity2;
import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.activity.register.NoCodeRegisterActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 登录：有角色的帐号进入上次用的角色；登录页的"忘记密码"；QQ、微博登录（第一次去创建角色，有角色后直接进入）
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {
    private static final String PHONE = "13800138000";

    @Rule
    public final Jobs jobs = new Jobs();

    @After
    public void signOutOfTheSdks() {
        com.tencent.tauth.c_2.setUserForTest(null, null);
        com.sina.weibo.sdk.a.a.a_2.setUserForTest(null, null);
    }

    /** 等 from 打开下一个页面，返回它的 Intent */
    private static Intent started(Activity from) throws InterruptedException {
        waitFor("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** 等 from 打开 type 页面并打开它 */
    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** 免验证码注册一个帐号，返回它的 uid */
    private static long register(String password) throws InterruptedException {
        NoCodeRegisterActivity register = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.noCodeUsernameEdt)).setText(PHONE);
        ((EditText) register.findViewById(R.id.noCodePasswordEdt)).setText(password);
        register.findViewById(R.id.noCodeRegisterBtn).performClick();
        return started(register).getLongExtra("extra_uid", 0L);
    }

    private static LoginActivity login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdt)).setText(PHONE);
        ((EditText) login.findViewById(R.id.loginPasswordEdt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    @Test
    public void accountWithRolesEntersTheRoleUsedLast() throws Exception {
        long uid = register("secret1");
        String token = ColorfulApplication.getLoginToken();
        createRole(token, uid, "小明");
        createRole(token, uid, "阿明");

        LoginActivity login = login("secret1");
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("阿明", ColorfulApplication.getCurrentRole().getNickname());
        assertEquals(2, ColorfulApplication.getUserRoles().size());
    }

    @Test
    public void forgottenPasswordIsReplacedFromTheLoginScreen() throws Exception {
        register("secret1");
        ColorfulApplication.setLoginToken(null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdt)).setText(PHONE);
        login.findViewById(R.id.forgetPasswordTv).performClick();
        ForgetPasswordActivity2 forget = next(login, ForgetPasswordActivity2.class);
        assertEquals(PHONE, ((TextView) forget.findViewById(R.id.forgetAccountTv)).getText().toString());
        GridPasswordView codeView = (GridPasswordView) forget.findViewById(R.id.forgetCodeView);
        codeView.getOtherView().performClick();
        waitFor("code sent", () -> jobs.api.getSentCode(PHONE) != null);
        ((EditText) ((ViewGroup) codeView.getChildAt(0)).getChildAt(1)).setText(jobs.api.getSentCode(PHONE));
        ((EditText) forget.findViewById(R.id.forgetPasswordEdt)).setText("newpass2");
        forget.findViewById(R.id.forgetOkBtn).performClick();
        waitFor("password updated", forget::isFinishing);

        assertEquals(CreateRoleActivity.class.getName(), started(login("newpass2")).getComponent().getClassName());
    }

    @Test
    public void qqUserGetsAnAccountThenSignsInWithItsRole() throws Exception {
        com.tencent.tauth.c_2.setUserForTest("qq-open-1", new JSONObject().put("nickname", "企鹅").put("gender", "女"));
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        first.findViewById(R.id.loginQqBtn).performClick();
        CreateRoleActivity create = open(first, CreateRoleActivity.class);
        assertEquals("企鹅", ((EditText) create.findViewById(R.id.createRoleNicknameEdt)).getText().toString());
        long uid = create.getIntent().getLongExtra("extra_uid", 0L);
        createRole(ColorfulApplication.getLoginToken(), uid, "企鹅");

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.loginQqBtn).performClick();
        assertEquals(MainActivity.class.getName(), started(again).getComponent().getClassName());
        assertEquals("企鹅", ColorfulApplication.getCurrentRole().getNickname());
        assertEquals(uid, ColorfulApplication.getLoginUserId().longValue());
    }

    @Test
    public void weiboUserGetsAnAccountThenSignsInWithItsRole() throws Exception {
        com.sina.weibo.sdk.a.a.a_2.setUserForTest("1001",
                new JSONObject().put("idstr", "1001").put("name", "rider1001").put("screen_name", "骑士").put("gender", "m").toString());
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        first.findViewById(R.id.loginWeiboBtn).performClick();
        CreateRoleActivity create = open(first, CreateRoleActivity.class);
        assertEquals("骑士", ((EditText) create.findViewById(R.id.createRoleNicknameEdt)).getText().toString());
        long uid = create.getIntent().getLongExtra("extra_uid", 0L);
        createRole(ColorfulApplication.getLoginToken(), uid, "骑士");

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.loginWeiboBtn).performClick();
        assertEquals(MainActivity.class.getName(), started(again).getComponent().getClassName());
        assertEquals("骑士", ColorfulApplication.getCurrentRole().getNickname());
    }
}
