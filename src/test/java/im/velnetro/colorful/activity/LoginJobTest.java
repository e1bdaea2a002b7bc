package im.velnetro.colorful.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.velnetro.api.base.BaseRequest;

import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.activity.register.NoCodeRegisterActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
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

    /** 填帐号密码并点按钮（按钮须已被输入监听打开） */
    private static void submit(Activity activity, int userId, int passwordId, int buttonId, String password) {
        ((EditText) activity.findViewById(userId)).setText(PHONE);
        ((EditText) activity.findViewById(passwordId)).setText(password);
        Button button = (Button) activity.findViewById(buttonId);
        assertTrue(button.isEnabled());
        button.performClick();
    }

    /** 等服务器的回答经 Volley 回到主线程 */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void registeredAccountLogsInAndWrongPasswordDoesNot() throws Exception {
        NoCodeRegisterActivity register = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        submit(register, R.id.noCodeUsernameEdt, R.id.noCodePasswordEdt, R.id.noCodeRegisterBtn, "secret1");
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        long uid = shadowOf(register).getNextStartedActivity().getLongExtra("extra_uid", 0L);
        assertNotEquals(0L, uid);
        String registerToken = ColorfulApplication.getLoginToken();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, R.id.loginUsernameEdt, R.id.loginPasswordEdt, R.id.loginBtn, "wrong12");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(registerToken, ColorfulApplication.getLoginToken());
        assertEquals(0L, ColorfulApplication.getLoginUserId().longValue());
        assertNull(shadowOf(login).getNextStartedActivity());

        submit(login, R.id.loginUsernameEdt, R.id.loginPasswordEdt, R.id.loginBtn, "secret1");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // 新帐号还没有角色：去创建第一个角色
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CreateRoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, next.getLongExtra("extra_uid", 0L));
        assertEquals(uid, ColorfulApplication.getLoginUserId().longValue());
        assertNotNull(ColorfulApplication.getLoginToken());
        assertNotEquals(registerToken, ColorfulApplication.getLoginToken());
    }
}
