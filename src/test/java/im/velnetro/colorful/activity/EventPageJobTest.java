package im.velnetro.colorful.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 活动：活动详情（网页地址设置上的活动页）里报名，报名的人在报名列表里、活动列表计数；
 * 活动模块和相约的详情页也从网页地址设置打开；手记列表和手记页
 */
@RunWith(RobolectricTestRunner.class)
public class EventPageJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        Jobs.login("tok", 1L, Jobs.createRole("tok", 1L, "小明"));
    }

    /** 运营后台（不是应用）在接口服务器上发布 */
    private String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + jobs.api.getPort() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** 网页视图打开的地址上服务器给出的网页（地址里的中文像浏览器一样编码） */
    private static String page(WebView web) throws Exception {
        try (InputStream in = new URL(new URI(shadowOf(web).getLastLoadedUrl()).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** 页面那一侧：调用注入的 JsBridge 对象的 send(handlerName, data, callbackId) */
    private static void sendFromPage(WebView web, String handler, String data) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridge");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 主界面资讯页签里骑行世界的模块 module 的列表，等它列出 count 项 */
    private ListView openList(String module, int listId, int count) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) Jobs.module(main, module).findViewById(listId)).getRefreshableView();
        Jobs.waitFor("listed", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count);
        return list;
    }

    private static View firstItem(ListView list) {
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    private static void clickFirst(ListView list) {
        int position = list.getHeaderViewsCount();
        list.performItemClick(firstItem(list), position, list.getAdapter().getItemId(position));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void joinedOnTheEventPageAndListedAsJoined() throws Exception {
        post("/v1/activity/create", "iid=3&activityType=2&number=20&title=" + URLEncoder.encode("千岛湖两日游", "UTF-8")
                + "&startTime=" + System.currentTimeMillis());
        ListView events = openList("活动", R.id.info_list, 1);
        assertEquals("暂时没有人报名", text(firstItem(events), R.id.event_number));
        clickFirst(events);
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, opened).setup().get();
        WebView web = (WebView) detail.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:" + jobs.api.getPort() + "/app/page?pid=gfact&aid="));
        String page = page(web);
        assertTrue(page, page.contains("<h1>千岛湖两日游</h1>"));

        // 用户填好页面的报名表提交：页面把表单发到它的 action，成功后经 JS 桥告诉应用
        Matcher form = Pattern.compile("<form id=\"join\" action=\"([^\"]+)\" method=\"post\"><input type=\"hidden\" name=\"activityId\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(form.find());
        JSONObject joined = new JSONObject(post(form.group(1), "activityId=" + form.group(2) + "&name=" + URLEncoder.encode("小明", "UTF-8")
                + "&phone=13800138000&joinNum=1"));
        assertTrue(joined.toString(), joined.getBoolean("success"));
        sendFromPage(web, "setJoinState", "{\"state\":1}");
        assertTrue(page(web).contains("<li>小明 ×1</li>"));
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("join_state", -1));

        // 报名列表（没有页面打开它：以这个活动打开）
        ActivityMemberListActivity members = Robolectric.buildActivity(ActivityMemberListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityMemberListActivity.class).putExtra("obj", opened.getStringExtra("obj"))).setup().get();
        ListView joiners = (ListView) members.findViewById(R.id.lvActivityMember);
        Jobs.waitFor("joined listed", () -> joiners.getAdapter() != null && joiners.getAdapter().getCount() - joiners.getFooterViewsCount() == 1);
        assertEquals("小明", text(firstItem(joiners), R.id.tvName));
        assertEquals("13800138000", text(firstItem(joiners), R.id.tvPhoneNumber));

        ListView again = openList("活动", R.id.info_list, 1);
        Jobs.waitFor("join counted", () -> "已有1人报名".equals(text(firstItem(again), R.id.event_number)));
    }

    @Test
    public void activityAndGetTogetherDetailsOpenTheEventsPageOnTheWebAddress() throws Exception {
        post("/v1/activity/create", "iid=3&activityType=3&title=" + URLEncoder.encode("周五夜骑", "UTF-8") + "&startTime=" + System.currentTimeMillis());
        // 俱乐部活动模块（类型 4）和相约（类型 10）
        String[] modules = {"俱乐部活动", "相约"};
        int[] lists = {R.id.activity_list, R.id.info_list};
        Class<?>[] screens = {ActivityDetailActivity.class, TogatherDetailActivity.class};
        for (int i = 0; i < modules.length; i++) {
            clickFirst(openList(modules[i], lists[i], 1));
            Activity detail = Jobs.next(main, screens[i].asSubclass(Activity.class));
            WebView web = (WebView) detail.findViewById(R.id.webView);
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:" + jobs.api.getPort() + "/app/page?pid=act&aid="));
            assertTrue(page(web).contains("<h1>周五夜骑</h1>"));
        }
    }

    @Test
    public void notesAreListedAndOpenTheirPage() throws Exception {
        // 发在骑行世界的手记模块（id 4）
        post("/v1/articles/add", "moduleId=4&title=" + URLEncoder.encode("千岛湖骑行手记", "UTF-8") + "&content=" + URLEncoder.encode("第一天到淳安", "UTF-8"));
        ListView notes = openList("手记", R.id.info_list, 1);
        assertEquals("千岛湖骑行手记", text(firstItem(notes), R.id.event_theme));
        clickFirst(notes);
        ArticleInfoActivity note = Jobs.next(main, ArticleInfoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) note.findViewById(R.id.info_webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:" + jobs.api.getPort() + "/app/page?pid=note&aid="));
        String page = page(web);
        assertTrue(page, page.contains("<h1>千岛湖骑行手记</h1>") && page.contains("第一天到淳安"));
    }
}
