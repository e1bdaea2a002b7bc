package im.velnetro.colorful.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsAcceptCall;
import com.velnetro.api.request.FriendsAcceptRequest;
import com.velnetro.api.request.RegisterV2CreateUserRequest;
import com.velnetro.api.request.RegisterV2CreateUserTask;
import com.velnetro.api.request.RolesV2CreateRequest;
import com.velnetro.api.request.RolesV2CreateWrapper;
import com.velnetro.api.response.FriendsAcceptResponse;
import com.velnetro.api.response.RegisterV2CreateUserResponse;
import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * 从手机通讯录找朋友：通讯录里已注册的人列出来（没在通讯录里的不列），加他，他接受后显示“已添加”
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsJobTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0);
        server.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        BaseRequest.setBaseUrl(System.getProperty("velnetro.api.url"));
        server.stop();
    }

    /** 主线程边处理消息边等接口服务器回复，最多 5 秒 */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** 用手机号注册帐号，在“骑行”世界建角色（注册页、建角色页发出的请求） */
    private static UserRole register(String mobile, String nickname) throws Exception {
        RegisterV2CreateUserRequest account = new RegisterV2CreateUserRequest("");
        account.setLoginName(mobile);
        account.setPassword("secret");
        account.setType(1);
        AtomicReference<RegisterV2CreateUserResponse> registered = new AtomicReference<RegisterV2CreateUserResponse>();
        RequestManager.addRequest(new RegisterV2CreateUserTask(account, registered::set, null));
        waitFor("account " + mobile, () -> registered.get() != null);
        RolesV2CreateRequest role = new RolesV2CreateRequest(registered.get().getToken());
        role.setUid(registered.get().getUid());
        role.setNickname(nickname);
        role.setSex(1);
        role.setInterestIds("3");
        AtomicReference<RolesV2CreateResponse> created = new AtomicReference<RolesV2CreateResponse>();
        RequestManager.addRequest(new RolesV2CreateWrapper(role, created::set, null));
        waitFor("role " + nickname, () -> created.get() != null);
        ColorfulApplication.setLoginToken(registered.get().getToken());
        ColorfulApplication.setLoginUserId(registered.get().getUid());
        return created.get().getRolesList().get(0);
    }

    private static AddPhoneContactsActivity openPhoneContacts() {
        InsertFriendActivity insert = Robolectric.buildActivity(InsertFriendActivity.class).setup().get();
        insert.findViewById(R.id.add_phone_contacts).performClick();
        Intent open = shadowOf(insert).getNextStartedActivity();
        return Robolectric.buildActivity(AddPhoneContactsActivity.class, open).setup().get();
    }

    private static TextView text(View item, int id) {
        return (TextView) item.findViewById(id);
    }

    @Test
    public void registeredPhoneContactIsListedAndAddedAsFriend() throws Exception {
        register("13800000001", "小红");
        String friendToken = ColorfulApplication.getLoginToken();
        register("13800000002", "小刚");
        UserRole me = register("13800000003", "小明");
        me.setRolePublic(true);
        ColorfulApplication.saveUserRoles(Collections.singletonList(me));
        ColorfulApplication.selectRole(me, true);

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
        ShadowActivity.IntentForResult verifyIntent = shadowOf(contacts).getNextStartedActivityForResult();
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, verifyIntent.intent).setup().get();
        verify.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("request sent", verify::isFinishing);
        shadowOf(contacts).receiveResult(verifyIntent.intent, Activity.RESULT_OK, null);
        item = list.getAdapter().getView(0, null, list);
        assertEquals("等待验证", text(item, R.id.add_contact_tv).getText().toString());

        // 对方接受申请（用对方的令牌发出同一请求）后，再打开（已上传过，只取列表）显示已添加
        FriendsAcceptRequest accept = new FriendsAcceptRequest(friendToken);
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
