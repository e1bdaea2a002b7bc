package im.velnetro.colorful.activity.register;

import static im.velnetro.colorful.Jobs.started;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.GuideActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 新用户的一件事：从引导页注册，起昵称、选世界创建第一个角色，带着这个角色进入主页
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndCreateRoleJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Test
    public void newUserRegistersChoosesAWorldAndArrivesWithTheRole() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }

        NoCodeRegisterActivity register = Robolectric.buildActivity(NoCodeRegisterActivity.class, started(guide)).setup().get();
        ((EditText) register.findViewById(R.id.noCodeUsernameEdt)).setText("rider@example.com");
        ((EditText) register.findViewById(R.id.noCodePasswordEdt)).setText("secret1");
        register.findViewById(R.id.noCodeRegisterBtn).performClick();

        Intent createIntent = started(register);
        CreateRoleActivity create = Robolectric.buildActivity(CreateRoleActivity.class, createIntent).setup().get();
        ((EditText) create.findViewById(R.id.createRoleNicknameEdt)).setText("小明");
        create.findViewById(R.id.createRoleConfirmBtn).performClick();

        Intent chooseIntent = started(create);
        ChooseInterestActivity choose = Robolectric.buildActivity(ChooseInterestActivity.class, chooseIntent).setup().get();
        waitFor("worlds", () -> choose.groups.size() > 0);
        assertEquals("运动", choose.groups.get(0).getInterestType().getTypeName());
        choose.searchEdit.setText("摄");
        waitFor("search result", () -> choose.searchResults.size() > 0);
        View row = choose.searchAdapter.getChildView(0, 0, true, null, choose.searchListView);
        TextView photo = (TextView) row.findViewById(R.id.textView);
        assertEquals("摄影", photo.getText().toString());
        photo.performClick();
        choose.findViewById(R.id.chooseInterestConfirmBtn).performClick();

        Intent main = started(choose);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(choose.isFinishing());
        // 选世界、创建角色、注册三页依次带着结果关闭
        shadowOf(create).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), null);
        assertTrue(create.isFinishing());
        shadowOf(register).receiveResult(createIntent, shadowOf(create).getResultCode(), null);
        assertTrue(register.isFinishing());
        UserRole role = ColorfulApplication.getCurrentRole();
        assertEquals("小明", role.getNickname());
        assertEquals("摄影", role.getInterestName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("摄影", ((TextView) home.findViewById(R.id.navigationTitle)).getText().toString());
    }

    @Test
    public void registeringNeedsAWellFormedAccountNotYetTaken() throws Exception {
        NoCodeRegisterActivity register = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        EditText username = (EditText) register.findViewById(R.id.noCodeUsernameEdt);
        EditText password = (EditText) register.findViewById(R.id.noCodePasswordEdt);
        View button = register.findViewById(R.id.noCodeRegisterBtn);
        username.setText("1380013800");
        password.setText("secret1");
        assertFalse("手机号不是 11 位", button.isEnabled());
        username.setText("13800138000");
        assertTrue(button.isEnabled());
        password.setText("12345");
        assertFalse("密码少于 6 位", button.isEnabled());
        password.setText("secret1");
        button.performClick();
        assertEquals(CreateRoleActivity.class.getName(), started(register).getComponent().getClassName());

        NoCodeRegisterActivity again = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.noCodeUsernameEdt)).setText("13800138000");
        ((EditText) again.findViewById(R.id.noCodePasswordEdt)).setText("secret2");
        again.findViewById(R.id.noCodeRegisterBtn).performClick();
        waitFor("account taken", () -> ShadowDialog.getLatestDialog() != null);
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
        assertEquals(again.getString(R.string.account_exist_alert), title.getText().toString());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
