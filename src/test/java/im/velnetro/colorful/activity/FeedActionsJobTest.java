package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.publishText;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.DynamicFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 动态上的操作：赞和取消赞、转发、举报、删除自己的动态和评论，"我的评论"
 */
@RunWith(RobolectricTestRunner.class)
public class FeedActionsJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 主界面兴趣圈的"关注"列表，等它从服务器加载出 count 条动态 */
    /** 小明发一条文字动态，小红登录打开主界面 */
    public static MainActivity otherSeesMyFeed() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        UserRole other = createRole("tok2", 2L, "小红");
        login("tok", 1L, me);
        publishText("今天骑了五十公里");
        login("tok2", 2L, other);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ListView follows(MainActivity main, int count) throws InterruptedException {
        main.findViewById(R.id.main_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((DynamicFragment) main.getFragmentAt(2)).getMainFragment().getView();
        final ListView list = ((PullToRefreshListView) page.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        waitFor(count + " feeds", () -> feeds(list).size() == count && feeds(list).stream().noneMatch(MyFeed::isLocalFeed));
        return list;
    }

    static List<MyFeed> feeds(ListView list) {
        List<MyFeed> feeds = new ArrayList<MyFeed>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            feeds.add((MyFeed) list.getAdapter().getItem(i));
        }
        return feeds;
    }

    /** 点开列表的第 index 条动态 */
    static CircleDetailActivity open(MainActivity main, ListView list, int index) {
        int position = list.getHeaderViewsCount() + index;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        return Robolectric.buildActivity(CircleDetailActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /** 详情页下方列表（评论、赞或转发）各行 textId 的文字，不算顶上的切换栏 */
    static List<String> rows(CircleDetailActivity detail, int textId) {
        List<String> rows = new ArrayList<String>();
        for (int i = 1; i < detail.commentAdapter.getCount(); i++) {
            rows.add(((TextView) detail.commentAdapter.getView(i, null, detail.commentList).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    /** 点最近弹出的列表框里写着 text 的一项 */
    static void choose(String text) {
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle).getParent();
        for (int i = 1; i < items.getChildCount(); i++) {
            if (text.equals(((TextView) items.getChildAt(i).findViewById(R.id.tvText)).getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** 最近的确认框点"确定" */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.llButtons)).getChildAt(2).performClick();
    }

    @Test
    public void aCheerIsCountedAndListedUntilCancelled() throws Exception {
        MainActivity main = otherSeesMyFeed();
        CircleDetailActivity detail = open(main, follows(main, 1), 0);
        detail.findViewById(R.id.tvFavorite).performClick();
        waitFor("cheered", () -> !detail.isPraiseInFlight);
        assertEquals("赞  1", detail.favoriteText.getText().toString());

        // 再打开：服务器数着这个赞，"赞"一栏列出小红
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleDetailActivity again = open(later, follows(later, 1), 0);
        assertEquals("赞  1", again.favoriteText.getText().toString());
        again.favoriteText.performClick();
        waitFor("cheers", () -> !again.isCheersLoading);
        assertEquals(Collections.singletonList("小红"), rows(again, R.id.tvName));

        // 取消赞：再打开时是 0，没有人
        again.findViewById(R.id.tvFavorite).performClick();
        waitFor("cancelled", () -> !again.isPraiseInFlight);
        assertEquals("赞  0", again.favoriteText.getText().toString());
        MainActivity last = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleDetailActivity none = open(last, follows(last, 1), 0);
        assertEquals("赞  0", none.favoriteText.getText().toString());
        none.favoriteText.performClick();
        waitFor("cheers", () -> !none.isCheersLoading);
        assertEquals(Collections.emptyList(), rows(none, R.id.tvName));
    }

    @Test
    public void aForwardIsPublishedAndListedOnTheForwardedFeed() throws Exception {
        MainActivity main = otherSeesMyFeed();
        final ListView list = follows(main, 1);
        CircleDetailActivity detail = open(main, list, 0);
        detail.findViewById(R.id.tvRepost).performClick();
        CirclePublishActivity publish = Robolectric.buildActivity(CirclePublishActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) publish.findViewById(R.id.etText)).setText("转给大家");
        publish.findViewById(R.id.navigationRightTextView).performClick();
        Jobs.returnTo(detail, publish);
        assertEquals("转发  1", detail.repostText.getText().toString());
        // 转发先出现在关注列表最前，服务器收下后不再是本地的
        waitFor("forward sent", () -> feeds(list).size() == 2 && feeds(list).get(0).getFeedType() == 5 && !feeds(list).get(0).isLocalFeed());

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView again = follows(later, 2);
        assertEquals(5, (int) feeds(again).get(0).getFeedType());
        assertEquals("今天骑了五十公里", feeds(again).get(0).getFeedContentText().getText());
        CircleDetailActivity forwarded = open(later, again, 1);
        assertEquals("转发  1", forwarded.repostText.getText().toString());
        forwarded.repostText.performClick();
        waitFor("forwards", () -> !forwarded.isForwardsLoading);
        assertEquals(Collections.singletonList("小红"), rows(forwarded, R.id.tvName));
        assertEquals(Collections.singletonList("转给大家"), rows(forwarded, R.id.tvContent));
    }

    @Test
    public void anotherRolesFeedIsReportedFromItsDetail() throws Exception {
        MainActivity main = otherSeesMyFeed();
        CircleDetailActivity detail = open(main, follows(main, 1), 0);
        detail.findViewById(R.id.navigationRightIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareReport).performClick();
        ReportActivity report = Jobs.next(detail, ReportActivity.class);
        report.findViewById(R.id.lieTv).performClick();
        waitFor("reported", report::isFinishing);
        assertEquals(report.getString(R.string.post_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOwnFeedDeletedFromTheListIsGone() throws Exception {
        login("tok", 1L, createRole("tok", 1L, "小明"));
        publishText("今天骑了五十公里");
        publishText("明天爬山");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = follows(main, 2);
        int first = list.getHeaderViewsCount();
        list.getAdapter().getView(first, null, list).findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareDelCircle).performClick();
        confirm();
        waitFor("deleted", () -> feeds(list).size() == 1);
        assertEquals("今天骑了五十公里", feeds(list).get(0).getFeedContentText().getText());

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("今天骑了五十公里", feeds(follows(later, 1)).get(0).getFeedContentText().getText());
    }

    @Test
    public void anOwnCommentDeletedWithALongPressIsGone() throws Exception {
        login("tok", 1L, createRole("tok", 1L, "小明"));
        publishText("今天骑了五十公里");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleDetailActivity detail = open(main, follows(main, 1), 0);
        detail.findViewById(R.id.tvComment).performClick();
        ((EditText) detail.findViewById(R.id.etComment)).setText("厉害");
        detail.findViewById(R.id.btnSend).performClick();
        waitFor("comment posted", () -> ((EditText) detail.findViewById(R.id.etComment)).length() == 0);
        assertEquals(Collections.singletonList("厉害"), rows(detail, R.id.tvContent));

        // 长按自己的评论，删除并确定
        ListView comments = detail.commentList;
        int position = comments.getHeaderViewsCount() + 1;
        comments.getOnItemLongClickListener().onItemLongClick(comments, null, position, 0);
        choose("删除");
        confirm();
        waitFor("deleted", () -> rows(detail, R.id.tvContent).isEmpty());
        assertEquals("评论  0", detail.commentText.getText().toString());

        CircleDetailActivity again = Robolectric.buildActivity(CircleDetailActivity.class, detail.getIntent()).setup().get();
        waitFor("comments", () -> !again.isCommentsLoading);
        assertEquals(Collections.emptyList(), rows(again, R.id.tvContent));
    }

    @Test
    public void myCommentsListTheCommentsTheRolePosted() throws Exception {
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
        // 给文章发评论（文章的评论页）
        Intent article = new Intent(ColorfulApplication.getAppContext(), ArticleInfoActivity.class)
                .putExtra("id", "42").putExtra("onlycomment", true);
        ArticleInfoActivity comments = Robolectric.buildActivity(ArticleInfoActivity.class, article).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) comments.findViewById(R.id.etComment)).setText("路线很棒");
        comments.findViewById(R.id.btnSend).performClick();
        waitFor("comment posted", () -> ((EditText) comments.findViewById(R.id.etComment)).length() == 0);

        // "我"的主页点"评论"
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rlNewsComment).performClick();
        FeedCommentListActivity mine = Jobs.next(main, FeedCommentListActivity.class);
        final ListView list = ((PullToRefreshListView) mine.findViewById(R.id.lvFeedComment)).getRefreshableView();
        waitFor("my comments", () -> mine.comments.size() == 1);
        int first = list.getHeaderViewsCount();
        assertEquals("路线很棒", ((TextView) list.getAdapter().getView(first, null, list).findViewById(R.id.tvContent)).getText().toString());
    }
}
