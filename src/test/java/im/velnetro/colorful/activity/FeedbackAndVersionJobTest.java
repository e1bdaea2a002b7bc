package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.localRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/**
 * 系统设置里的意见反馈和检查新版本（主页面每天启动时也检查），以及退出登录、主页面切到后台时上传的应用日志
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndVersionJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Before
    public void setUp() {
        login("tok", 1L, localRole(11L, 1L, "小明"));
    }

    /** "我"的页面右上角的设置：系统设置 */
    private static AccountManageActivity openSettings(MainActivity main) {
        main.findViewById(R.id.main_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.navigationRightIcon).performClick();
        return next(main, AccountManageActivity.class);
    }

    @Test
    public void feedbackIsSentWithThanks() throws Exception {
        AccountManageActivity settings = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        settings.findViewById(R.id.feedback).performClick();
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("骑行记录能导出就好了");
        feedback.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals("感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("骑行记录能导出就好了"), jobs.api.getAppReports("tok"));
    }

    @Test
    public void blankFeedbackIsNotSent() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_et)).setText("   ");
        feedback.findViewById(R.id.navigationRightTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feedback.isFinishing());
        assertEquals(Collections.emptyList(), jobs.api.getAppReports("tok"));
    }

    @Test
    public void theRunningVersionIsTheLatest() throws Exception {
        // 主页面当天第一次启动时检查：没有新版本，记下检查的日期
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor("checked today", () -> today.equals(CommonPrefs.getString2("date", "")));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // 系统设置里"检查新版本"
        AccountManageActivity settings = openSettings(main);
        settings.findViewById(R.id.check_new_tv).performClick();
        waitFor("answered", () -> "当前版本为最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hidingTheMainScreenAndLoggingOutAreLogged() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountManageActivity settings = openSettings(main);
        main.onBackPressed();
        waitFor("hide logged", () -> jobs.api.getAppLogs("tok").contains("6:app_hide"));

        settings.findViewById(R.id.exit).performClick();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        waitFor("logout logged", () -> jobs.api.getAppLogs("tok").contains("1:app_exit"));
    }
}
