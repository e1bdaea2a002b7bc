package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.activity.register.NoCodeRegisterActivity;
import im.velnetro.colorful.company.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * 360 x 740 dp 的手机上，从桌面图标起一路点过去（引导、注册、登录、创建角色，主界面的页签、侧边菜单、更多菜单）：
 * 每一页上代码用到的控件（能点的、有字的、输入框）不是 0 px、不在屏幕外、点得到。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @Rule
    public final Jobs jobs = new Jobs().withGateway();

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartIsUsable() throws Exception {
        // 第一次启动：启动页、引导（滑到最后一页，点它）、注册
        Activity splash = Jobs.launch();
        Activity guide = open(shadowOf(splash).getNextStartedActivity());
        assertUsable(guide.findViewById(R.id.root), "guide");
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_pager);
        for (int i = 0; i < 3; i++) {
            swipeLeft(pages);
        }
        assertEquals(3, pages.getCurrentItem());
        tap(currentPage(pages));
        Activity register = open(shadowOf(guide).getNextStartedActivity());
        assertTrue(register instanceof NoCodeRegisterActivity);
        assertUsable(register.findViewById(R.id.root), "register");
        type(register, R.id.noCodeUsernameEdt, "13800138000");
        type(register, R.id.noCodePasswordEdt, "secret1");
        tap(register.findViewById(R.id.noCodeRegisterBtn));
        Activity create = open(started(register));
        assertTrue(create instanceof CreateRoleActivity);
        assertUsable(create.findViewById(R.id.root), "create role");

        // 登录页（注册页右上角）
        register = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        tap(register.findViewById(R.id.navigationRightTextView));
        Activity login = open(shadowOf(register).getNextStartedActivity());
        assertTrue(login instanceof LoginActivity);
        assertUsable(login.findViewById(R.id.root), "login");

        // 有角色的用户：主界面、它的四个页签、消息页签里的三页、侧边菜单、更多菜单
        Jobs.login("tok", 1L, Jobs.createRole("tok", 1L, "小明"));
        splash = Jobs.launch();
        MainActivity main = (MainActivity) open(shadowOf(splash).getNextStartedActivity());
        Jobs.startChat();
        int[] tabs = {R.id.main_tab, R.id.main_tab2, R.id.main_tab3, R.id.main_tab4};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertTrue("tab " + (i + 1), main.getFragmentAt(i + 1).isVisible());
            assertUsable(main.findViewById(R.id.root), "main tab " + (i + 1));
            if (i == 0) {
                ViewGroup titles = (ViewGroup) main.getFragmentAt(1).getView().findViewById(R.id.tab_layout);
                for (int page = 1; page < titles.getChildCount(); page++) {
                    tap(titles.getChildAt(page));
                    assertUsable(main.findViewById(R.id.root), "main tab 1 page " + (page + 1));
                }
            }
        }
        tap(main.findViewById(R.id.main_tab));
        tap(main.findViewById(R.id.navigationRightIcon));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("more menu", more);
        assertTrue(more.isShowing());
        assertUsable(more.getContentView(), "more menu");
        more.dismiss();
        tap(main.findViewById(R.id.navigationLeftIcon));
        assertTrue(main.getSlidingMenu().c());
        assertUsable(main.sideMenuFragment.getView(), "sliding menu");
    }

    private static Activity open(Intent intent) throws Exception {
        assertNotNull("no screen opened", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    private static void type(Activity activity, int id, String text) {
        EditText edit = (EditText) activity.findViewById(id);
        tap(edit);
        edit.setText(text);
    }

    /** 手指按在控件露出来、最上层又是它的地方再抬起；找不到这样的地方就是点不到 */
    private static void tap(View control) {
        float[] point = touchPoint(control);
        if (point == null) {
            fail(name(control) + " is not reached by a touch");
        }
        long down = SystemClock.uptimeMillis();
        send(control.getRootView(), MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        send(control.getRootView(), MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        idle();
    }

    /** 手指从右往左划过翻页控件 */
    private static void swipeLeft(View pager) {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        float y = at[1] + pager.getHeight() / 2f;
        float from = at[0] + pager.getWidth() * 0.9f;
        float to = at[0] + pager.getWidth() * 0.1f;
        long down = SystemClock.uptimeMillis();
        send(pager.getRootView(), MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            send(pager.getRootView(), MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * step / 10, y, 0));
        }
        send(pager.getRootView(), MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        // 翻页的滚动在每一帧的绘制里前进
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    private static void send(View root, MotionEvent event) {
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** 控件里一个手指按下去会落到它身上的点（窗口坐标）：在它的范围里按 5 x 5 的格子找 */
    private static float[] touchPoint(View control) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        View root = control.getRootView();
        for (int i = 0; i < 25; i++) {
            float x = at[0] + control.getWidth() * (0.5f + (i % 5 - 2) * 0.2f);
            float y = at[1] + control.getHeight() * (0.5f + (i / 5 - 2) * 0.2f);
            if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
                continue;
            }
            View taker = takerAt(root, x, y);
            for (View v = taker; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v == control) {
                    return new float[] {x, y};
                }
            }
            if (taker != null && control instanceof ViewGroup && isInside(taker, control)) {
                return new float[] {x, y};
            }
        }
        return null;
    }

    private static boolean isInside(View view, View group) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) {
                return true;
            }
        }
        return false;
    }

    /** 窗口里 (x, y) 处接下这次按下的控件：像分发触摸那样，从最上层的子控件往下找第一个会接的 */
    private static View takerAt(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || !contains(view, x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View taker = takerAt(group.getChildAt(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        boolean takes = view.isClickable() || view.isLongClickable() || view instanceof EditText
                || view instanceof AbsListView || view.getClass().getSimpleName().equals("ActionBarContainer");
        return takes ? view : null;
    }

    private static boolean contains(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return x >= at[0] && y >= at[1] && x < at[0] + view.getWidth() && y < at[1] + view.getHeight();
    }

    /** 页面上代码用到的控件：能点的、有字的、输入框，都要有大小、在屏幕上、点得到 */
    private static void assertUsable(View root, String screen) {
        assertNotNull(screen, root);
        check(root, screen, false);
    }

    private static void check(View view, String screen, boolean scrolled) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = view.hasOnClickListeners() || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                fail(screen + ": " + name(view) + " is " + view.getWidth() + " x " + view.getHeight() + " px");
            }
            if (!scrolled) {
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                DisplayMetrics screenSize = view.getResources().getDisplayMetrics();
                if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > screenSize.widthPixels
                        || at[1] + view.getHeight() > screenSize.heightPixels) {
                    fail(screen + ": " + name(view) + " is off the screen at " + at[0] + "," + at[1]);
                }
                if (view.hasOnClickListeners() && touchPoint(view) == null) {
                    fail(screen + ": " + name(view) + " is not reached by a touch");
                }
            }
        }
        // 翻页标题条自己的标题（第一页之前的那个是空的）不是页面的控件
        if (view instanceof ViewGroup && !(view instanceof PagerTitleStrip)) {
            ViewGroup group = (ViewGroup) view;
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof HorizontalScrollView
                    || view instanceof AbsListView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // 翻页控件只看翻到的那一页
                if (view instanceof ViewPager && child.getLeft() != view.getScrollX()
                        && ((ViewPager.LayoutParams) child.getLayoutParams()).isDecor == false) {
                    continue;
                }
                check(child, screen, scrolls);
            }
        }
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }
}
