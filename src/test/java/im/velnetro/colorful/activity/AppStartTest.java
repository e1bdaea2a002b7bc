package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 从桌面图标启动：启动页停留后打开的下一个页面 */
    private static Intent launch() throws Exception {
        Activity splash = Jobs.launch();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesFromTheSplashToTheGuide() throws Exception {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(GuideActivity.class, next).setup();
    }

    @Test
    public void loggedInUserGoesToTheMainScreenWhereEachTabOpens() throws Exception {
        UserRole role = Jobs.localRole(11L, 1L, "小明");
        role.setType(1);
        login("tok", 1L, role);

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
