package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.JsonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 发图片、视频动态，把活动（卡片）和文章（新闻，也可跨世界）分享到动态：服务器收下后它们在关注列表里
 */
@RunWith(RobolectricTestRunner.class)
public class FeedMediaJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 手指在 view 中间按下再抬起 */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    private static File file(String name, byte[] bytes) throws Exception {
        File file = new File(ColorfulApplication.getAppContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** 主界面兴趣圈右上角的发布菜单里点 item，选好的图片或视频交回主界面，它打开发布页 */
    private static CirclePublishActivity publishFromMenu(MainActivity main, int item, Intent picked) {
        main.findViewById(R.id.main_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        main.findViewById(R.id.navigationRightIcon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(main.findViewById(item));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Jobs.answer(main, picked);
        return Robolectric.buildActivity(CirclePublishActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /** 新打开的主界面关注列表里最新的那条动态（服务器的） */
    private static MyFeed newest() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = FeedActionsJobTest.follows(main, 1);
        return FeedActionsJobTest.feeds(list).get(0);
    }

    private String server() {
        return "http://127.0.0.1:" + jobs.api.getPort();
    }

    @Test
    public void aPictureFeedIsPublishedWithTheUploadedPicture() throws Exception {
        login("tok", 1L, createRole("tok", 1L, "小明"));
        File picture = file("lake.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CirclePublishActivity publish = publishFromMenu(main, R.id.rl_image,
                new Intent().putExtra("extra_multiple_images_path", new String[]{picture.getPath()}));
        ((EditText) publish.findViewById(R.id.etText)).setText("西湖的早晨");
        AtomicBoolean sent = Jobs.feedSent();
        publish.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("picture feed sent", sent::get);

        MyFeed feed = newest();
        assertEquals(2, (int) feed.getFeedType());
        assertEquals("西湖的早晨", feed.getFeedContentImage().getText());
        assertEquals(1, feed.getFeedContentImage().getImages().length);
        assertTrue(feed.getFeedContentImage().getImages()[0].startsWith(server() + "/cloud/file/"));
    }

    @Test
    public void aVideoFeedIsPublishedWithTheUploadedVideoAndCover() throws Exception {
        login("tok", 1L, createRole("tok", 1L, "小明"));
        File video = file("ride.mp4", "a ride".getBytes());
        // 手机解出的视频画面
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 2000000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CirclePublishActivity publish = publishFromMenu(main, R.id.rl_video,
                new Intent().putExtra("extra_video_path", video.getPath()).putExtra("extra_video_time", 4));
        ((EditText) publish.findViewById(R.id.etText)).setText("环湖一圈");
        AtomicBoolean sent = Jobs.feedSent();
        publish.findViewById(R.id.navigationRightTextView).performClick();
        // 不在 WiFi 下：仍然发送
        FeedActionsJobTest.confirm();
        waitFor("video feed sent", sent::get);

        MyFeed feed = newest();
        assertEquals(3, (int) feed.getFeedType());
        assertEquals("环湖一圈", feed.getFeedContentVideo().getText());
        assertTrue(feed.getFeedContentVideo().getVideoUrl().startsWith(server() + "/cloud/file/"));
        assertTrue(feed.getFeedContentVideo().getVideoImage().startsWith(server() + "/cloud/file/"));
        assertEquals(4, feed.getFeedContentVideo().getDuration());
    }

    @Test
    public void anEventSharedToTheFeedsIsACard() throws Exception {
        login("tok", 1L, createRole("tok", 1L, "小明"));
        // 活动列表点开的活动详情，右上角分享到动态
        ActivityInfo event = new ActivityInfo();
        event.setId(5L);
        event.setTitle("周末环湖骑行");
        event.setStartTime(1700000000000L);
        event.setPoster(server() + "/cloud/file/1/poster.png");
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, new Intent(ColorfulApplication.getAppContext(),
                EventDetailActivity.class).putExtra("obj", JsonUtils.toJson(event))).setup().get();
        detail.findViewById(R.id.navigationRightIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShareToFeed).performClick();
        CirclePublishActivity publish = Jobs.next(detail, CirclePublishActivity.class);
        ((EditText) publish.findViewById(R.id.etText)).setText("一起去吧");
        publish.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("card feed sent", publish::isFinishing);

        MyFeed feed = newest();
        assertEquals(8, (int) feed.getFeedType());
        assertEquals("一起去吧", feed.getFeedContentCard().getText());
        assertEquals("周末环湖骑行", feed.getFeedContentCard().getTitle());
        assertEquals(9, feed.getFeedContentCard().getType());
        assertEquals(server() + "/cloud/file/1/poster.png", feed.getFeedContentCard().getImage());
    }

    /** 打开一篇文章，从更多菜单点 label */
    private static ArticleInfoActivity shareArticle(String label) {
        Article article = new Article();
        article.setId("42");
        article.setTitle("环湖路线");
        article.setArtDesc("周末环西湖一圈");
        ArticleInfoActivity info = Robolectric.buildActivity(ArticleInfoActivity.class, new Intent(ColorfulApplication.getAppContext(),
                ArticleInfoActivity.class).putExtra("id", "42").putExtra("json", JsonUtils.toJson(article))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.ivMore).performClick();
        GridView menu = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (label.equals(((TextView) menu.getAdapter().getView(i, null, menu)).getText().toString())) {
                menu.performItemClick(null, i, 0);
                return info;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void anArticleSharedToTheFeedsIsANewsFeed() throws Exception {
        login("tok", 1L, createRole("tok", 1L, "小明"));
        ArticleInfoActivity info = shareArticle("分享到动态");
        CirclePublishActivity publish = Jobs.next(info, CirclePublishActivity.class);
        ((EditText) publish.findViewById(R.id.etText)).setText("值得一读");
        AtomicBoolean sent = Jobs.feedSent();
        publish.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("news feed sent", sent::get);

        MyFeed feed = newest();
        assertEquals(6, (int) feed.getFeedType());
        assertEquals("值得一读", feed.getFeedContentNews().getText());
        assertEquals("环湖路线", feed.getFeedContentNews().getNewsTitle());
        assertEquals("周末环西湖一圈", feed.getFeedContentNews().getNewsDigest());
    }

    @Test
    public void anArticleForwardedToAnotherWorldIsSentByTheRoleThere() throws Exception {
        UserRole rider = createRole("tok", 1L, "小明");
        UserRole runner = Jobs.localRole(12L, 1L, "跑者小明");
        runner.setInterestId(4L);
        runner.setInterestName("跑步");
        login("tok", 1L, rider);
        ColorfulApplication.saveUserRoles(Arrays.asList(rider, runner));
        ArticleInfoActivity info = shareArticle("跨世界转发");
        // 选另一个世界的角色
        ((ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        CirclePublishActivity publish = Jobs.next(info, CirclePublishActivity.class);
        ((EditText) publish.findViewById(R.id.etText)).setText("跑友也看看");
        publish.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("sent to the other world", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        MyFeed feed = newest();
        assertEquals(7, (int) feed.getFeedType());
        assertEquals(12L, (long) feed.getSenderId());
        assertEquals("环湖路线", feed.getFeedContentNews().getNewsTitle());
        assertEquals("骑行", feed.getFeedContentNews().getFromInterestName());
    }
}
