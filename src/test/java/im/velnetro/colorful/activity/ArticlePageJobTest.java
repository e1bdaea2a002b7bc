package im.velnetro.colorful.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读资讯：文章页（接口服务器提供的网页）和它旁边的评论；在评论页长按删除自己的评论；
 * 在评论网页（PostActivity）点一条评论的链接回复它；从文章页的链接举报文章
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlePageJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Before
    public void logIn() throws Exception {
        Jobs.login("tok", 1L, Jobs.createRole("tok", 1L, "小明"));
    }

    /** 网页视图打开的地址上服务器给出的网页 */
    private static String page(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int items(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** 文章详情里含 id 这个视图的那一页（第1页文章，第2页评论） */
    private static View pageWith(ArticleInfoActivity article, int id) {
        ViewGroup pager = (ViewGroup) article.findViewById(R.id.vpArticle);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page with " + id);
    }

    /** 写一篇资讯，在资讯页签的列表里点开它 */
    private static ArticleInfoActivity openArticle(String title) throws InterruptedException {
        WriteInfoActivity writer = Robolectric.buildActivity(WriteInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteInfoActivity.class).putExtra("extra_module_id", 1)).setup().get();
        ((EditText) writer.findViewById(R.id.titleEdt)).setText(title);
        ((EditText) writer.findViewById(R.id.contentEdt)).setText("周末环西湖一圈");
        writer.findViewById(R.id.navigationRightTextView).performClick();
        Jobs.waitFor("published", writer::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab3).performClick();
        Jobs.waitFor("information tab", () -> main.findViewById(R.id.info_list) != null);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.info_list)).getRefreshableView();
        Jobs.waitFor("article listed", () -> items(list) == 1);
        int position = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        ArticleInfoActivity article = Jobs.next(main, ArticleInfoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return article;
    }

    @Test
    public void articlePageComesFromTheApiServerAndItsCommentIsShownBesideIt() throws Exception {
        ArticleInfoActivity article = openArticle("环湖路线");
        View info = pageWith(article, R.id.info_webview);
        String address = shadowOf((WebView) info.findViewById(R.id.info_webview)).getLastLoadedUrl();
        assertTrue(address, address.startsWith("http://127.0.0.1:" + jobs.api.getPort() + "/v1/views/article_"));
        String page = page(address);
        assertTrue(page, page.contains("<h1>环湖路线</h1>") && page.contains("周末环西湖一圈"));

        info.findViewById(R.id.ivComment).performClick();
        EditText box = (EditText) info.findViewById(R.id.etComment);
        box.setText("路线很棒");
        info.findViewById(R.id.btnSend).performClick();
        Jobs.waitFor("commented", () -> box.length() == 0);

        // 再打开这篇文章，评论在文章旁轮播
        ArticleInfoActivity again = Robolectric.buildActivity(ArticleInfoActivity.class, article.getIntent()).setup().get();
        ViewFlipper flipper = (ViewFlipper) again.findViewById(R.id.comment_flipper);
        Jobs.waitFor("comments beside the article", () -> flipper.getChildCount() == 1);
        assertEquals("路线很棒", ((TextView) flipper.getChildAt(0).findViewById(R.id.tvText)).getText().toString());

        // 评论页列出服务器的评论和评论的人；点它回复，再打开时回复那一行写着回复谁
        again.selectPage(2);
        View comments = pageWith(again, R.id.lvComment);
        ListView list = ((PullToRefreshListView) comments.findViewById(R.id.lvComment)).getRefreshableView();
        Jobs.waitFor("comment listed", () -> items(list) == 1);
        assertEquals("小明", rowText(list, R.id.tvName));
        int position = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        EditText reply = (EditText) comments.findViewById(R.id.etComment);
        assertEquals("回复小明:", reply.getHint().toString());
        reply.setText("同意");
        comments.findViewById(R.id.btnSend).performClick();
        Jobs.waitFor("replied", () -> reply.length() == 0);
        ArticleInfoActivity third = Robolectric.buildActivity(ArticleInfoActivity.class, article.getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        third.selectPage(2);
        ListView replies = ((PullToRefreshListView) pageWith(third, R.id.lvComment).findViewById(R.id.lvComment)).getRefreshableView();
        Jobs.waitFor("reply listed", () -> items(replies) == 2);
        assertEquals("小明", rowText(replies, R.id.tvName));
        assertEquals("回复 小明 :同意", rowText(replies, R.id.tvText));
    }

    /** 列表第一项里 id 这个文字 */
    private static String rowText(ListView list, int id) {
        return ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void ownCommentIsDeletedWithALongPress() throws Exception {
        ArticleInfoActivity article = openArticle("环湖路线");
        article.selectPage(2);
        View comments = pageWith(article, R.id.lvComment);
        ((EditText) comments.findViewById(R.id.etComment)).setText("路线很棒");
        comments.findViewById(R.id.btnSend).performClick();
        ListView list = ((PullToRefreshListView) comments.findViewById(R.id.lvComment)).getRefreshableView();
        Jobs.waitFor("comment listed", () -> items(list) == 1);

        int position = list.getHeaderViewsCount();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, 0);
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle).getParent();
        assertEquals("删除", ((TextView) menu.getChildAt(2).findViewById(R.id.tvText)).getText().toString());
        menu.getChildAt(2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) confirm.findViewById(R.id.llButtons);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        Jobs.waitFor("comment deleted", () -> items(list) == 0);

        ArticleInfoActivity again = Robolectric.buildActivity(ArticleInfoActivity.class, article.getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        again.selectPage(2);
        ListView againList = ((PullToRefreshListView) pageWith(again, R.id.lvComment).findViewById(R.id.lvComment)).getRefreshableView();
        Jobs.waitFor("no comments", () -> againList.getEmptyView() != null);
        assertEquals(0, items(againList));
    }

    @Test
    public void replyFromACommentsLinkIsPostedUnderThatComment() throws Exception {
        ArticleInfoActivity article = openArticle("环湖路线");
        // 没有页面打开推文评论页：以文章的 id 打开它
        PostActivity post = Robolectric.buildActivity(PostActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostActivity.class)
                .putExtra("id", article.getIntent().getStringExtra("id")).putExtra("name", "环湖路线")).setup().get();
        WebView web = (WebView) post.findViewById(R.id.post_wv);
        EditText input = (EditText) post.findViewById(R.id.post_et);
        input.setText("路线很棒");
        post.findViewById(R.id.send_post_tv).performClick();
        Jobs.waitFor("commented", () -> input.length() == 0);

        String address = shadowOf(web).getLastLoadedUrl();
        assertTrue(address, address.startsWith("http://127.0.0.1:" + jobs.api.getPort() + "/v1/views/article_comment?"));
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">小明</a>：路线很棒").matcher(page(address));
        assertTrue(link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:" + jobs.api.getPort() + link.group(1));
        assertEquals("回复小明:", input.getHint().toString());
        input.setText("同意");
        post.findViewById(R.id.send_post_tv).performClick();
        Jobs.waitFor("replied", () -> input.length() == 0);
        assertTrue(page(address).contains(">小明</a> 回复 小明：同意"));
    }

    @Test
    public void emptyCommentIsNotSent() {
        PostActivity post = Robolectric.buildActivity(PostActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostActivity.class)
                .putExtra("id", "1")).setup().get();
        post.findViewById(R.id.send_post_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(post.getString(R.string.comment_is_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleIsReportedFromItsPagesLink() throws Exception {
        ArticleInfoActivity article = openArticle("环湖路线");
        WebView web = (WebView) article.findViewById(R.id.info_webview);
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">举报</a>").matcher(page(shadowOf(web).getLastLoadedUrl()));
        assertTrue(link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        ReportActivity report = Jobs.next(article, ReportActivity.class);
        report.findViewById(R.id.lieTv).performClick();
        Jobs.waitFor("reported", report::isFinishing);
        assertEquals(report.getString(R.string.post_success), ShadowToast.getTextOfLatestToast());
    }
}
