package im.velnetro.colorful.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * 用户的两件事：创建俱乐部后能搜到它；给文章发的评论再打开评论页时在列表里
 */
@RunWith(RobolectricTestRunner.class)
public class ClubAndCommentJobsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0);
        server.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + server.getPort());
        UserRole role = new UserRole();
        role.setId(11L);
        role.setUid(1L);
        role.setInterestId(3L);
        role.setInterestName("骑行");
        role.setNickname("小明");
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
    }

    @After
    public void tearDown() {
        BaseRequest.setBaseUrl(System.getProperty("velnetro.api.url"));
        server.stop();
    }

    /** 主线程边处理消息边等接口服务器回复，最多 5 秒 */
    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** 列表第一项显示的文字 */
    private static String firstItemText(ListView list, int textId) {
        View item = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        return ((TextView) item.findViewById(textId)).getText().toString();
    }

    /** 点开的页面（选图、选位置）带着结果回来 */
    private static void answer(Activity activity, Intent result) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void createdClubIsFoundBySearch() throws Exception {
        CreateClubActivity create = Robolectric.buildActivity(CreateClubActivity.class).setup().get();
        File logo = new File(create.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        create.findViewById(R.id.add_club_logo).performClick();
        answer(create, new Intent().putExtra("extra_single_image_path", logo.getPath()));
        create.findViewById(R.id.club_position_tv).performClick();
        answer(create, new Intent().putExtra("location", "西湖").putExtra("lat", 30.25).putExtra("lng", 120.15));
        ((EditText) create.findViewById(R.id.club_name_et)).setText("西湖骑行团");
        View confirm = create.findViewById(R.id.navigationRightTextView);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        waitFor("club created", create::isFinishing);

        SearchClubActivity search = Robolectric.buildActivity(SearchClubActivity.class).setup().get();
        final ListView list = (ListView) search.findViewById(R.id.club_list);
        ((EditText) search.findViewById(R.id.insert_search_et)).setText("骑行");
        waitFor("search result", () -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("西湖骑行团", firstItemText(list, R.id.club_name_tv));
        // the progress the search showed is gone with the answer
        assertEquals(View.GONE, search.getProgressContainer().getVisibility());
    }

    @Test
    public void postedCommentIsInTheListWhenTheCommentsOpenAgain() throws Exception {
        Intent comments = new Intent(RuntimeEnvironment.getApplication(), ArticleInfoActivity.class)
                .putExtra("id", "42").putExtra("onlycomment", true);
        ArticleInfoActivity article = Robolectric.buildActivity(ArticleInfoActivity.class, comments).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) article.findViewById(R.id.etComment)).setText("路线很棒");
        final View send = article.findViewById(R.id.btnSend);
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor("comment posted", () -> ((EditText) article.findViewById(R.id.etComment)).length() == 0);
        article.finish();

        ArticleInfoActivity again = Robolectric.buildActivity(ArticleInfoActivity.class, comments).setup().get();
        final ListView list = ((PullToRefreshListView) again.findViewById(R.id.lvComment)).getRefreshableView();
        waitFor("comment list", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals("路线很棒", firstItemText(list, R.id.tvText));
    }
}
