package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsAcceptCall;
import com.velnetro.api.request.FriendsAcceptRequest;
import com.velnetro.api.response.FriendsAcceptResponse;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ContactsListFragment;
import im.velnetro.colorful.fragment.ContactsPagerFragment;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.service.ColorfulMessageService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 加好友：按昵称搜到对方，发好友申请，对方接受后，对方出现在通讯录里
 */
@RunWith(RobolectricTestRunner.class)
public class AddFriendJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 列表里（表头之后）每一项显示的名字 */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            names.add(((TextView) item.findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    @Test
    public void userFoundByNicknameIsInTheContactsOnceTheyAcceptTheRequest() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        UserRole friend = createRole("tok2", 2L, "小红");
        login("tok", 1L, me);

        // 主页面通讯录页签：右上角“+” → 添加朋友
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView contacts = ((ContactsListFragment) ((ContactsPagerFragment) main.getFragmentAt(1)).fragments[1]).listView;
        waitFor("contacts loaded", () -> contacts.getAdapter() != null);
        assertFalse(names(contacts).contains("小红"));
        main.findViewById(R.id.navigationRightIcon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.add_friend_v).performClick();
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        InsertFriendActivity insert = Robolectric.buildActivity(InsertFriendActivity.class, add).setup().get();

        // 按昵称搜：没有这个人时说没有匹配，有时列出来
        EditText search = (EditText) insert.findViewById(R.id.insert_search_at);
        TextView result = (TextView) insert.findViewById(R.id.search_result_tv);
        search.setText("小刚");
        waitFor("no match", () -> result.length() > 0);
        assertEquals(insert.getString(R.string.no_match_data), result.getText().toString());
        final ListView found = (ListView) insert.findViewById(R.id.friends_list);
        search.setText("小红");
        waitFor("search result", () -> found.getAdapter().getCount() > 0);
        assertEquals(Collections.singletonList("小红"), names(found));
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        long roleId = shadowOf(insert).getNextStartedActivity().getLongExtra("extra_role_id", -1);
        assertEquals(friend.getId().longValue(), roleId);

        // 个人主页“加好友”打开的验证页：发送申请
        Intent verifyIntent = new Intent(insert, VerifyActivity.class).putExtra("role_id", roleId);
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, verifyIntent).setup().get();
        assertEquals("我是小明", ((EditText) verify.findViewById(R.id.verify_content_et)).getText().toString());
        verify.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("request sent", verify::isFinishing);

        // 对方在“新的朋友”里接受（用对方的令牌发出同一请求）
        FriendsAcceptRequest accept = new FriendsAcceptRequest("tok2");
        accept.setFriendsId(me.getId());
        accept.setVerifyCode("");
        AtomicReference<FriendsAcceptResponse> accepted = new AtomicReference<FriendsAcceptResponse>();
        RequestManager.addRequest(new FriendsAcceptCall(accept, accepted::set, null));
        waitFor("accepted", () -> accepted.get() != null);
        assertTrue(accepted.get().getIsFriend());
        assertEquals("小明", accepted.get().getRoleFriend().getRole().getNickname());

        // 服务器通知刷新好友列表（聊天推送的系统消息 30012）：通讯录里有了对方
        Method push = ColorfulMessageService.class.getDeclaredMethod("handleSystemMessage2", String.class, boolean.class);
        push.setAccessible(true);
        push.invoke(null, "{\"id\":1,\"content\":{\"syscode\":30012,\"arguments\":{\"refreshFriendList\":{\"rid\":"
                + me.getId() + "}}}}", false);
        waitFor("friend in contacts", () -> names(contacts).contains("小红"));
    }
}
