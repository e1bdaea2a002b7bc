package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 资讯页签：发布的资讯出现在模块列表里，点开后收藏，收藏页里有它，删除后没有了
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleCollectJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 以某类型的角色登录，兴趣下有一个图文资讯模块 */
    private static void login(int roleType) {
        UserRole role = Jobs.localRole(11L, 1L, "小明");
        role.setType(roleType);
        Jobs.login("tok", 1L, role);
    }

    private static int items(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View item(ListView list, int index) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    /** 最新弹出的对话框里的内容 */
    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static CollectActivity openCollects() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class);
        return Robolectric.buildActivity(CollectActivity.class, intent).setup().get();
    }

    /** 主界面切到资讯页签 */
    private MainActivity openInformationTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.main_tab3).performClick();
        waitFor("information tab", () -> main.findViewById(R.id.info_list) != null);
        return main;
    }

    /** 在写资讯页填好标题和内容发布 */
    private void publish(Intent writeInfo, String title) throws InterruptedException {
        WriteInfoActivity writer = Robolectric.buildActivity(WriteInfoActivity.class, writeInfo).setup().get();
        ((EditText) writer.findViewById(R.id.titleEdt)).setText(title);
        ((EditText) writer.findViewById(R.id.contentEdt)).setText("周末环西湖一圈");
        writer.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("published", writer::isFinishing);
    }

    @Test
    public void onlyAnEditorRoleGetsTheWriteEntry() throws Exception {
        login(1);
        publish(new Intent(RuntimeEnvironment.getApplication(), WriteInfoActivity.class).putExtra("extra_module_id", 1), "环湖路线");
        MainActivity main = openInformationTab();
        final ListView list = ((PullToRefreshListView) main.findViewById(R.id.info_list)).getRefreshableView();
        waitFor("article listed", () -> items(list) == 1);
        assertFalse(main.findViewById(R.id.writeInfoBtn).isShown());
    }

    @Test
    public void publishedArticleIsListedOpenedCollectedAndItsCollectDeleted() throws Exception {
        login(3);
        MainActivity main = openInformationTab();
        final ListView list = ((PullToRefreshListView) main.findViewById(R.id.info_list)).getRefreshableView();
        final View write = main.findViewById(R.id.writeInfoBtn);
        waitFor("write entry", write::isShown);
        assertNull(list.getEmptyView());

        // 发布一篇资讯，回到列表后它在第一条
        write.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        publish(started.intent, "环湖路线");
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        waitFor("article listed", () -> items(list) == 1);
        assertEquals("环湖路线", ((TextView) item(list, 0).findViewById(R.id.title)).getText().toString());

        // 点开文章，从更多菜单收藏
        int position = list.getHeaderViewsCount();
        list.performItemClick(item(list, 0), position, list.getAdapter().getItemId(position));
        ArticleInfoActivity article = next(main, ArticleInfoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        article.findViewById(R.id.ivMore).performClick();
        GridView menu = (GridView) dialogView();
        assertEquals("收藏", ((TextView) menu.getAdapter().getView(0, null, menu)).getText().toString());
        menu.performItemClick(null, 0, 0);
        waitFor("collected", () -> "已保存到我的收藏".equals(ShadowToast.getTextOfLatestToast()));

        // 收藏页里有这篇文章，长按删除后列表空了，再打开也没有
        CollectActivity collects = openCollects();
        final ListView collectList = (ListView) collects.findViewById(R.id.collect_list);
        waitFor("collect listed", () -> items(collectList) == 1);
        assertEquals("环湖路线", ((TextView) item(collectList, 0).findViewById(R.id.collect_article_tv)).getText().toString());
        collectList.getOnItemLongClickListener().onItemLongClick(collectList, item(collectList, 0), 0, 0);
        dialogView().performClick();
        waitFor("collect deleted", () -> items(collectList) == 0);
        CollectActivity again = openCollects();
        final ListView againList = (ListView) again.findViewById(R.id.collect_list);
        waitFor("empty view", () -> againList.getEmptyView() != null);
        assertEquals(0, items(againList));
    }
}
