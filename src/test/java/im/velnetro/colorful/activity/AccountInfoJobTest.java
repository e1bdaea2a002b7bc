package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.returnTo;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.bindphone.BindPhoneActivity;
import im.velnetro.colorful.activity.bindphone.VerifyPhoneActivity;
import im.velnetro.colorful.activity.forgetpassword.ForgetPasswordActivity2;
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
 * 帐号信息：QQ 帐号显示"腾讯QQ"和剩余通行证，没绑手机不能改密码；绑定手机号（发验证码、填验证码和密码）后显示手机号，
 * 改密码发到这个手机号，手机号和密码也能登录这个帐号
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoJobTest {
    private static final String PHONE = "13900139000";

    @Rule
    public final Jobs jobs = new Jobs();

    @After
    public void signOutOfQq() {
        com.tencent.tauth.c_2.setUserForTest(null, null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void qqAccountBindsAPhoneThenChangesItsPasswordAndLogsInWithIt() throws Exception {
        // QQ 登录得到帐号，建好角色
        com.tencent.tauth.c_2.setUserForTest("qq-open-2", new JSONObject().put("nickname", "企鹅").put("gender", "男"));
        LoginActivity qqLogin = Robolectric.buildActivity(LoginActivity.class).setup().get();
        qqLogin.findViewById(R.id.loginQqBtn).performClick();
        waitFor("create role", () -> shadowOf(qqLogin).peekNextStartedActivity() != null);
        long uid = shadowOf(qqLogin).getNextStartedActivity().getLongExtra("extra_uid", 0L);
        String token = ColorfulApplication.getLoginToken();
        UserRole role = createRole(token, uid, "企鹅");
        login(token, uid, role);

        // 系统设置 → 帐号信息
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        manage.findViewById(R.id.account_info).performClick();
        AccountInfoActivity info = next(manage, AccountInfoActivity.class);
        waitFor("account info", () -> text(info, R.id.weibo_type_tv).length() > 0 && text(info, R.id.residue_roles_tv).length() > 0);
        assertEquals("腾讯QQ", text(info, R.id.weibo_type_tv));
        assertEquals("0个", text(info, R.id.residue_roles_tv));
        assertEquals(View.VISIBLE, info.findViewById(R.id.bind_account_tv).getVisibility());
        info.findViewById(R.id.edit_pwd_tv).performClick();
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());

        // 绑定手机号：发验证码，填验证码和密码
        info.findViewById(R.id.account_info).performClick();
        BindPhoneActivity bind = next(info, BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.phoneNumEdt)).setText(PHONE);
        bind.findViewById(R.id.registerBtn).performClick();
        waitFor("verify screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        VerifyPhoneActivity verify = next(bind, VerifyPhoneActivity.class);
        GridPasswordView code = (GridPasswordView) verify.findViewById(R.id.gpv_passwordType);
        ((EditText) ((ViewGroup) code.getChildAt(0)).getChildAt(1)).setText(jobs.api.getSentCode(PHONE));
        ((EditText) verify.findViewById(R.id.passwordEdt)).setText("phonepw1");
        assertTrue(verify.findViewById(R.id.okBtn).isEnabled());
        verify.findViewById(R.id.okBtn).performClick();
        waitFor("bound", verify::isFinishing);
        returnTo(bind, verify);
        assertTrue(bind.isFinishing());
        returnTo(info, bind);
        assertEquals(PHONE, text(info, R.id.account_tv));
        assertEquals(View.GONE, info.findViewById(R.id.bind_account_tv).getVisibility());

        // 改密码：验证码发到绑定的手机号
        info.findViewById(R.id.edit_pwd_tv).performClick();
        ForgetPasswordActivity2 forget = next(info, ForgetPasswordActivity2.class);
        assertEquals(PHONE, text(forget, R.id.forgetAccountTv));

        // 手机号和绑定时的密码登录同一个帐号、同一个角色
        LoginActivity phoneLogin = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) phoneLogin.findViewById(R.id.loginUsernameEdt)).setText(PHONE);
        ((EditText) phoneLogin.findViewById(R.id.loginPasswordEdt)).setText("phonepw1");
        phoneLogin.findViewById(R.id.loginBtn).performClick();
        waitFor("logged in", () -> shadowOf(phoneLogin).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(phoneLogin).getNextStartedActivity().getComponent().getClassName());
        assertEquals(uid, ColorfulApplication.getLoginUserId().longValue());
        assertEquals("企鹅", ColorfulApplication.getCurrentRole().getNickname());
    }
}
