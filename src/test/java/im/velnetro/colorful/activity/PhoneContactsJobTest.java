package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.returnTo;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsAcceptCall;
import com.velnetro.api.request.FriendsAcceptRequest;
import com.velnetro.api.request.RegisterV2CreateUserRequest;
import com.velnetro.api.request.RegisterV2CreateUserTask;
import com.velnetro.api.response.FriendsAcceptResponse;
import com.velnetro.api.response.RegisterV2CreateUserResponse;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 从手机通讯录找朋友：通讯录里已注册的人列出来（没在通讯录里的不列），加他，他接受后显示“已添加”
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 用手机号注册帐号（注册页发出的请求） */
    private static RegisterV2CreateUserResponse register(String mobile) throws Exception {
        RegisterV2CreateUserRequest account = new RegisterV2CreateUserRequest("");
        account.setLoginName(mobile);
        account.setPassword("secret");
        account.setType(1);
        AtomicReference<RegisterV2CreateUserResponse> registered = new AtomicReference<RegisterV2CreateUserResponse>();
        RequestManager.addRequest(new RegisterV2CreateUserTask(account, registered::set, null));
        waitFor("account " + mobile, () -> registered.get() != null);
        return registered.get();
    }

    private static AddPhoneContactsActivity openPhoneContacts() {
        InsertFriendActivity insert = Robolectric.buildActivity(InsertFriendActivity.class).setup().get();
        insert.findViewById(R.id.add_phone_contacts).performClick();
        return next(insert, AddPhoneContactsActivity.class);
    }

    private static TextView text(View item, int id) {
        return (TextView) item.findViewById(id);
    }

    @Test
    public void registeredPhoneContactIsListedAndAddedAsFriend() throws Exception {
        RegisterV2CreateUserResponse friend = register("13800000001");
        createRole(friend.getToken(), friend.getUid(), "小红");
        RegisterV2CreateUserResponse other = register("13800000002");
        createRole(other.getToken(), other.getUid(), "小刚");
        RegisterV2CreateUserResponse mine = register("13800000003");
        UserRole me = createRole(mine.getToken(), mine.getUid(), "小明");
        me.setRolePublic(true);
        login(mine.getToken(), mine.getUid(), me);

        RoboCursor phoneBook = new RoboCursor();
        phoneBook.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.DATA, ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
        phoneBook.setResults(new Object[][]{
                {"王红", "+86 138-0000-0001", 0L, 1L},
                {"李四", "139 0000 0009", 0L, 2L}, // 没注册
                {"物业", "0571-88880000", 0L, 3L}}); // 不是手机号
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneBook);

        AddPhoneContactsActivity contacts = openPhoneContacts();
        ListView list = (ListView) contacts.findViewById(R.id.contact_list);
        waitFor("matches", () -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("王红", text(item, R.id.nickname_tv).getText().toString());
        assertTrue(text(item, R.id.name_tv).getText().toString().endsWith(":小红"));

        // 点“添加”：验证页发出申请，回来后这一项等待验证
        text(item, R.id.add_contact_tv).performClick();
        VerifyActivity verify = next(contacts, VerifyActivity.class);
        verify.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("request sent", verify::isFinishing);
        returnTo(contacts, verify);
        item = list.getAdapter().getView(0, null, list);
        assertEquals("等待验证", text(item, R.id.add_contact_tv).getText().toString());

        // 对方接受申请（用对方的令牌发出同一请求）后，再打开（已上传过，只取列表）显示已添加
        FriendsAcceptRequest accept = new FriendsAcceptRequest(friend.getToken());
        accept.setFriendsId(me.getId());
        accept.setVerifyCode("");
        AtomicReference<FriendsAcceptResponse> accepted = new AtomicReference<FriendsAcceptResponse>();
        RequestManager.addRequest(new FriendsAcceptCall(accept, accepted::set, null));
        waitFor("accepted", () -> accepted.get() != null);
        assertTrue(accepted.get().isSuccess());
        AddPhoneContactsActivity again = openPhoneContacts();
        ListView list2 = (ListView) again.findViewById(R.id.contact_list);
        waitFor("matches again", () -> list2.getAdapter().getCount() > 0);
        item = list2.getAdapter().getView(0, null, list2);
        assertEquals("已添加", text(item, R.id.add_contact_tv).getText().toString());
    }
}
