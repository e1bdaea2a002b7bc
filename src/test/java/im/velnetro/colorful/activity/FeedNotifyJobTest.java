package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.publishText;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FeedsCheerCall;
import com.velnetro.api.request.FeedsCheerRequest;
import com.velnetro.api.request.FeedsCommentCall;
import com.velnetro.api.request.FeedsCommentRequest;
import com.velnetro.api.response.FeedsCheerResponse;
import com.velnetro.api.response.FeedsCommentResponse;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.widget.CollapsibleTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 别人评论、赞了我的动态：消息推送到应用，关注列表顶上提示新消息，消息页列出它们，点开是那条动态
 */
@RunWith(RobolectricTestRunner.class)
public class FeedNotifyJobTest {
    @Rule
    public final Jobs jobs = new Jobs().withGateway();

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** 列表头部里的新消息提示（null: 没有） */
    private static View notifyHeader(ListView list) {
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View header = list.getAdapter().getView(i, null, list);
            if (header.findViewById(R.id.tvNotifyCount) != null) {
                return header;
            }
        }
        return null;
    }

    @Test
    public void anotherRolesCommentAndCheerAreListedAndOpenTheFeed() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        createRole("tok2", 2L, "小红");
        login("tok", 1L, me);
        publishText("今天骑了五十公里");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.startChat();
        final ListView list = FeedActionsJobTest.follows(main, 1);
        long feedId = FeedActionsJobTest.feeds(list).get(0).getFeedId();

        // 小红在她的应用里评论、赞（用她的令牌发出同样的请求）
        FeedsCommentRequest comment = new FeedsCommentRequest("tok2");
        comment.setFeedId(feedId);
        comment.setComment("厉害");
        AtomicReference<FeedsCommentResponse> commented = new AtomicReference<FeedsCommentResponse>();
        RequestManager.addRequest(new FeedsCommentCall(comment, commented::set, null));
        waitFor("commented", () -> commented.get() != null);
        FeedsCheerRequest cheer = new FeedsCheerRequest("tok2");
        cheer.setFeedId(feedId);
        AtomicReference<FeedsCheerResponse> cheered = new AtomicReference<FeedsCheerResponse>();
        RequestManager.addRequest(new FeedsCheerCall(cheer, cheered::set, null));
        waitFor("cheered", () -> cheered.get() != null);

        // 关注列表顶上提示两条新消息，点开消息页
        waitFor("notified", () -> notifyHeader(list) != null && "2条新消息".equals(text(notifyHeader(list), R.id.tvNotifyCount)));
        notifyHeader(list).performClick();
        FeedNotifyCenterActivity center = Jobs.next(main, FeedNotifyCenterActivity.class);
        ListView notes = (ListView) center.findViewById(R.id.lvFeedNotify);
        assertEquals(2, center.notifications.size());
        View cheerNote = notes.getAdapter().getView(0, null, notes);
        View commentNote = notes.getAdapter().getView(1, null, notes);
        assertEquals(Arrays.asList("小红", "小红"), Arrays.asList(text(cheerNote, R.id.name_tv), text(commentNote, R.id.name_tv)));
        assertEquals("厉害", text(commentNote, R.id.content_tv));
        assertEquals("今天骑了五十公里", text(commentNote, R.id.des_tv));

        // 点开评论的消息：从服务器取来那条动态和它的评论
        notes.performItemClick(commentNote, 1, 0);
        CircleDetailActivity detail = Jobs.next(center, CircleDetailActivity.class);
        waitFor("feed", () -> detail.feed != null && !detail.isCommentsLoading);
        View head = detail.commentList.getAdapter().getView(0, null, detail.commentList);
        assertEquals("今天骑了五十公里", ((CollapsibleTextView) head.findViewById(R.id.collapsibleTextView)).getText().toString());
        assertEquals("小明", text(head, R.id.tvUserName));
        assertEquals(Arrays.asList("厉害"), FeedActionsJobTest.rows(detail, R.id.tvContent));
    }
}
