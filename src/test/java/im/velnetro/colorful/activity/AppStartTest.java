package im.velnetro.colorful.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.ArticleModule;
import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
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

    /** 从桌面图标启动：启动页停留后打开的下一个页面 */
    private Intent launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launcher);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> flash = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(flash, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesFromTheSplashToTheGuide() throws Exception {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(GuideActivity.class, next).setup();
    }

    @Test
    public void loggedInUserGoesToTheMainScreenWhereEachTabOpens() throws Exception {
        UserRole role = new UserRole();
        role.setId(11L);
        role.setUid(1L);
        role.setInterestId(3L);
        role.setInterestName("骑行");
        role.setNickname("小明");
        role.setType(1);
        Interest interest = new Interest();
        interest.setInterestId(3L);
        interest.setInterestName("骑行");
        interest.setThroughShowType(0L);
        interest.setThroughTimeOut(0L);
        interest.setOperateType(0);
        ArticleModule module = new ArticleModule();
        module.setModuleId(1);
        module.setModuleName("资讯");
        module.setModuleType(1);
        interest.setModules(Collections.singletonList(module));
        role.setInterest(interest);
        ColorfulApplication.setLoginToken("tok");
        ColorfulApplication.setLoginUserId(1L);
        ColorfulApplication.saveUserRoles(Collections.singletonList(role));
        ColorfulApplication.selectRole(role, true);

        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] tabs = {R.id.main_tab, R.id.main_tab2, R.id.main_tab3, R.id.main_tab4};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("tab " + (i + 1), ((RadioButton) main.findViewById(tabs[i])).isChecked());
            assertTrue("tab " + (i + 1), main.getFragmentAt(i + 1).isVisible());
        }
    }
}
