package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.started;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.activity.register.NoCodeRegisterActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static final String PHONE = "13800138000";
    @Rule
    public final Jobs jobs = new Jobs();

    /** 填帐号密码并点按钮（按钮须已被输入监听打开） */
    private static void submit(Activity activity, int userId, int passwordId, int buttonId, String password) {
        ((EditText) activity.findViewById(userId)).setText(PHONE);
        ((EditText) activity.findViewById(passwordId)).setText(password);
        Button button = (Button) activity.findViewById(buttonId);
        assertTrue(button.isEnabled());
        button.performClick();
    }

    @Test
    public void registeredAccountLogsInAndWrongPasswordDoesNot() throws Exception {
        NoCodeRegisterActivity register = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        submit(register, R.id.noCodeUsernameEdt, R.id.noCodePasswordEdt, R.id.noCodeRegisterBtn, "secret1");
        long uid = started(register).getLongExtra("extra_uid", 0L);
        assertNotEquals(0L, uid);
        String registerToken = ColorfulApplication.getLoginToken();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, R.id.loginUsernameEdt, R.id.loginPasswordEdt, R.id.loginBtn, "wrong12");
        waitFor("login answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(registerToken, ColorfulApplication.getLoginToken());
        assertEquals(0L, ColorfulApplication.getLoginUserId().longValue());
        assertNull(shadowOf(login).getNextStartedActivity());

        submit(login, R.id.loginUsernameEdt, R.id.loginPasswordEdt, R.id.loginBtn, "secret1");
        // 新帐号还没有角色：去创建第一个角色
        Intent next = started(login);
        assertEquals(CreateRoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, next.getLongExtra("extra_uid", 0L));
        assertEquals(uid, ColorfulApplication.getLoginUserId().longValue());
        assertNotNull(ColorfulApplication.getLoginToken());
        assertNotEquals(registerToken, ColorfulApplication.getLoginToken());
    }
}
