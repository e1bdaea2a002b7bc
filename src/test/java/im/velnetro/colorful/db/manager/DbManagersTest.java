package im.velnetro.colorful.db.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.FriendsAllResponse;

import de.greenrobot.dao.AbstractDao;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.bean.MessageContent;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.bean.MessageSender;
import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.dao.DaoMaster;
import im.velnetro.colorful.db.dao.DaoSession;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DbManagersTest {
    private static final long MY_UID = 1L, MY_ROLE = 11L, OTHER_ROLE = 12L, FRIEND_UID = 2L, FRIEND_ROLE = 21L;
    private static final String CID = ChatActivity.buildChannelId(FRIEND_UID, FRIEND_ROLE, MY_UID, MY_ROLE);

    /** 登录回调的做法：记下令牌和用户id，两个角色，当前角色 MY_ROLE */
    @Before
    public void logIn() {
        ColorfulApplication.setLoginToken("tok");
        ColorfulApplication.setLoginUserId(MY_UID);
        List<UserRole> roles = Arrays.asList(role(MY_ROLE, 3L), role(OTHER_ROLE, 4L));
        ColorfulApplication.saveUserRoles(new ArrayList<UserRole>(roles));
        ColorfulApplication.selectRole(roles.get(0), true);
    }

    private static UserRole role(long id, long interestId) {
        UserRole role = new UserRole();
        role.setId(id);
        role.setUid(MY_UID);
        role.setInterestId(interestId);
        role.setNickname("我" + id);
        return role;
    }

    /** 收到的单聊文字消息（服务器消息id即时间顺序） */
    private static MessageObj incoming(long id, long roleId, String cid, long senderRole, String text) {
        MessageObj message = new MessageObj();
        message.id = id;
        message.date = 1000L * id;
        message.scope = 1;
        message.myRoleId = roleId;
        message.content = new MessageContent();
        message.content.cid = cid;
        message.content.tempID = 1000L * id;
        message.content.sender = new MessageSender();
        message.content.sender.uid = senderRole == roleId ? MY_UID : FRIEND_UID;
        message.content.sender.roleID = senderRole;
        message.content.sender.nick_name = "小红";
        message.content.body = new MessageBody();
        message.content.body.type = 1;
        message.content.body.text = text;
        message.content.body.time = message.date;
        return message;
    }

    /** 重新登录同一用户：丢掉会话缓存，之后读到的是库里存下的 */
    private static void reopen() {
        ColorfulApplication.setLoginUserId(MY_UID);
    }

    private static List<Long> ids(List<MessageObj> messages) {
        List<Long> ids = new ArrayList<Long>();
        for (MessageObj message : messages) {
            ids.add(message.id);
        }
        return ids;
    }

    private static List<Long> range(long from, long to) {
        List<Long> ids = new ArrayList<Long>();
        for (long id = from; id <= to; id++) {
            ids.add(id);
        }
        return ids;
    }

    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new HashSet<String>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        return names;
    }

    @Test
    public void bothDatabasesOpenWithEveryDaoTableAndEachUserHasHisOwn() throws Exception {
        for (DaoSession session : new DaoSession[] {ColorfulApplication.getUserDaoSession(),
                ColorfulApplication.getGlobalDaoSession()}) {
            Set<String> daoTables = new HashSet<String>();
            for (Field field : DaoSession.class.getDeclaredFields()) {
                if (AbstractDao.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    AbstractDao<?, ?> dao = (AbstractDao<?, ?>) field.get(session);
                    assertNotNull(dao.getTablename(), dao.loadAll()); // 每个属性都有对应的列
                    daoTables.add(dao.getTablename());
                }
            }
            assertEquals(daoTables, tables(session.getDatabase()));
            assertEquals(DaoMaster.SCHEMA_VERSION, session.getDatabase().getVersion());
        }
        assertTrue(ColorfulApplication.getUserDaoSession().getDatabase().getPath().endsWith("/1_velnetro.db"));
        assertTrue(ColorfulApplication.getGlobalDaoSession().getDatabase().getPath().endsWith("/global_velnetro.db"));

        MessageConversation conversation = new MessageConversation();
        conversation.setRoleId(MY_ROLE);
        conversation.setChannelId(CID);
        ConversationManager.saveConversation2(conversation);
        ColorfulApplication.setLoginUserId(5L);
        assertNull(ConversationManager.getConversationByChannelId2(MY_ROLE, CID));
        assertTrue(ColorfulApplication.getUserDaoSession().getDatabase().getPath().endsWith("/5_velnetro.db"));
        ColorfulApplication.setLoginUserId(MY_UID);
        assertNotNull(ConversationManager.getConversationByChannelId2(MY_ROLE, CID));
    }

    @Test
    public void messagesComeBackInTimeOrderPagedBackwardsAndDeletingTheLatestShowsThePrevious() {
        // 离线消息一批存入，顺序打乱；另有别的会话、别的角色的消息
        List<MessageObj> batch = new ArrayList<MessageObj>();
        for (long id : new long[] {108, 101, 115, 103, 112, 106, 110, 102, 114, 105, 109, 104, 113, 107, 111}) {
            batch.add(incoming(id, MY_ROLE, CID, FRIEND_ROLE, "m" + id));
        }
        batch.add(incoming(200, MY_ROLE, "1_11_3_31", 31L, "elsewhere"));
        batch.add(incoming(201, OTHER_ROLE, CID, FRIEND_ROLE, "other role"));
        DbMessageManager.saveMessageList2(batch);

        // 聊天页打开：最新10条，按时间先后
        List<MessageObj> latest = DbMessageManager.getMessageObjListByChannelId2(MY_ROLE, CID, -1, 10,
                new ArrayList<Long>());
        assertEquals(range(106, 115), ids(latest));
        assertEquals("m115", latest.get(9).content.body.text);
        assertTrue(latest.get(0).isUnRead);
        // 滚到顶部：比已显示的最早一条更早的（排除已显示的）
        List<Long> shown = new ArrayList<Long>();
        for (MessageObj message : latest) {
            shown.add(message.autoID);
            DbMessageManager.markMessageObjRead(message);
        }
        reopen();
        List<MessageObj> older = DbMessageManager.getMessageObjListByChannelId2(MY_ROLE, CID, latest.get(0).id, 10,
                shown);
        assertEquals(range(101, 105), ids(older));
        assertTrue(older.get(0).isUnRead);
        assertFalse(DbMessageManager.getMessageObjListByChannelId2(MY_ROLE, CID, -1, 10, shown).get(0).isUnRead);

        // 删除最新一条：会话显示前一条
        MessageConversation conversation = new MessageConversation();
        conversation.setRoleId(MY_ROLE);
        conversation.setChannelId(CID);
        conversation.setLatestMsgDesc("m115");
        ConversationManager.saveConversation2(conversation);
        DbMessageManager.deleteMessageObjById2(MY_ROLE, CID, latest.get(9).content.tempID);
        reopen();
        assertEquals(range(105, 114), ids(DbMessageManager.getMessageObjListByChannelId2(MY_ROLE, CID, -1, 10,
                new ArrayList<Long>())));
        MessageConversation shownConversation = ConversationManager.getConversationByChannelId2(MY_ROLE, CID);
        assertEquals("m114", shownConversation.getLatestMsgDesc());
        assertEquals(114000L, shownConversation.getLatestMsgTime());
    }

    @Test
    public void incomingMessagesRaiseTheConversationUnreadCountAndReadingClearsIt() {
        // 第一条消息：没有会话则新建，未读1（服务 saveNewConversation 的做法）
        MessageObj first = incoming(1, MY_ROLE, CID, FRIEND_ROLE, "你好");
        DbMessageManager.saveMessage2(first);
        assertNull(ConversationManager.getConversationByChannelId2(MY_ROLE, CID));
        MessageConversation created = new MessageConversation();
        created.setRoleId(MY_ROLE);
        created.setChannelId(CID);
        created.setType(1);
        created.setIsNotify(true);
        created.setUnreadNumber(1);
        created.setLatestMsgTime(first.date);
        created.setLatestMsgDesc("你好");
        ConversationManager.saveConversation2(created);
        // 别的会话里更早的一条
        MessageConversation older = new MessageConversation();
        older.setRoleId(MY_ROLE);
        older.setChannelId("club_7");
        older.setUnreadNumber(2);
        older.setLatestMsgTime(500L);
        ConversationManager.saveConversation2(older);

        // 再来一条：未读数在原有基础上加一，会话排到最前
        MessageObj second = incoming(2, MY_ROLE, CID, FRIEND_ROLE, "在吗");
        DbMessageManager.saveMessage2(second);
        MessageConversation conversation = ConversationManager.getConversationByChannelId2(MY_ROLE, CID);
        ConversationManager.updateConversationLatestInfo2(MY_ROLE, CID, second.date, "在吗", 1,
                conversation.getUnreadNumber() + 1, false, null, MY_ROLE);
        DbMessageManager.saveMessage2(incoming(3, MY_ROLE, CID, MY_ROLE, "我发的"));
        reopen();
        List<MessageConversation> list = ConversationManager.getConversationListOrderByLatestTime2(MY_ROLE);
        assertEquals(2, list.size());
        assertEquals(CID, list.get(0).getChannelId());
        assertEquals(2, list.get(0).getUnreadNumber());
        assertEquals("在吗", list.get(0).getLatestMsgDesc());
        assertEquals(2, DbMessageManager.getUnReadMessageCount2(MY_ROLE, CID));
        assertTrue(ConversationManager.getConversationListOrderByLatestTime2(OTHER_ROLE).isEmpty());
        assertTrue(ConversationManager.isConversationNotify(MY_ROLE, CID));
        ConversationManager.updateConversationNotify2(MY_ROLE, CID, false);
        reopen();
        assertFalse(ConversationManager.isConversationNotify(MY_ROLE, CID));

        // 打开聊天页即清零，其他会话不变；读过的消息不再算未读
        ConversationManager.updateConversationUnreadNumber(MY_ROLE, CID, 0);
        for (MessageObj message : DbMessageManager.getMessageObjListByChannelId2(MY_ROLE, CID, -1, 10,
                new ArrayList<Long>())) {
            DbMessageManager.markMessageObjRead(message);
        }
        assertEquals(0, DbMessageManager.getUnReadMessageCount2(MY_ROLE, CID));
        reopen();
        assertEquals(0, ConversationManager.getConversationByChannelId2(MY_ROLE, CID).getUnreadNumber());
        assertEquals(2, ConversationManager.getConversationByChannelId2(MY_ROLE, "club_7").getUnreadNumber());
    }

    @Test
    public void friendRequestsAndFeedNotificationsCountUnreadUntilMarkedRead() {
        ApplyFriendManager applies = ApplyFriendManager.getInstance();
        ApplyFriend apply = new ApplyFriend();
        apply.setUid(FRIEND_UID);
        apply.setRid(FRIEND_ROLE);
        apply.setRoleid(MY_ROLE);
        apply.setStatus(1);
        apply.setSyscode(30001);
        apply.setMessage("加个好友");
        apply.setId("APPLYFRIEND" + FRIEND_UID + FRIEND_ROLE + MY_ROLE);
        applies.saveFriend2(apply);
        ApplyFriend toOtherRole = new ApplyFriend();
        toOtherRole.setRoleid(OTHER_ROLE);
        toOtherRole.setId("APPLYFRIEND3" + "31" + OTHER_ROLE);
        applies.saveFriend2(toOtherRole);
        assertEquals(1, applies.getCountUnread2());
        applies.markAllApplyFriendsRead();
        assertEquals(0, applies.getCountUnread2());
        // 同一人再次申请：又成未读，留言换成新的，列表里仍只有一条
        apply.setMessage("再加一次");
        applies.saveFriend2(apply);
        reopen();
        assertEquals(1, applies.getCountUnread2());
        List<ApplyFriend> list = applies.getApplyFriends2(MY_ROLE);
        assertEquals(1, list.size());
        assertEquals("再加一次", list.get(0).getMessage());
        // 对方同意后状态变为已添加
        applies.updateStatus2(FRIEND_UID, FRIEND_ROLE, MY_ROLE);
        reopen();
        assertEquals(2, applies.getApplyFriends2(MY_ROLE).get(0).getStatus());

        FeedNotifyManager notifies = FeedNotifyManager.getInstance();
        assertTrue(notifies.saveFeedNotify2(feedNotify(2, 9L)));
        assertTrue(notifies.saveFeedNotify2(feedNotify(4, 9L)));
        assertFalse(notifies.saveFeedNotify2(feedNotify(4, 9L))); // 同一人对同一动态只记一次
        assertTrue(notifies.saveFeedNotify2(feedNotify(4, 10L)));
        FeedNotifyBean otherRole = feedNotify(1, 9L);
        otherRole.setRid(OTHER_ROLE);
        notifies.saveFeedNotify2(otherRole);
        assertEquals(3, notifies.getUnReadCount2(MY_ROLE));
        List<FeedNotifyBean> recent = notifies.getFeedNotifys2(MY_ROLE, 2);
        assertEquals(10L, recent.get(0).getFeedId()); // 最新的在前
        assertEquals(1, notifies.getFeedNotifysFromSender(MY_ROLE, recent.get(1).getId(), 10).size());
        notifies.updateMsgRead2(MY_ROLE);
        reopen();
        assertEquals(0, notifies.getUnReadCount2(MY_ROLE));
        assertEquals(1, notifies.getUnReadCount2(OTHER_ROLE));
        assertEquals(3, notifies.getFeedNotifys2(MY_ROLE, 10).size());
    }

    private static FeedNotifyBean feedNotify(int type, long feedId) {
        FeedNotifyBean notify = new FeedNotifyBean();
        notify.setType(type);
        notify.setRid(MY_ROLE);
        notify.setFeedId(feedId);
        notify.setSenderId(FRIEND_ROLE);
        notify.setNotifyDesc("");
        return notify;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void contactsSyncReplacesTheRolesOldList() throws Exception {
        DbContactManager contacts = DbContactManager.getInstance();
        Contact old = new Contact();
        old.setId(41L);
        old.setMyRoleId(MY_ROLE);
        old.setNickename("旧好友");
        contacts.saveContact2(old);
        Contact otherRoles = new Contact();
        otherRoles.setId(42L);
        otherRoles.setMyRoleId(OTHER_ROLE);
        contacts.saveContact2(otherRoles);
        assertEquals(1, contacts.getContacts2().size());

        // 刷新好友列表（系统消息 30012）的应答
        FriendsAllResponse response = JsonUtils.fromJson("{\"success\":true,\"friends\":["
                + "{\"role\":{\"id\":21,\"uid\":2,\"nickname\":\"小红\",\"interest_id\":3,\"level\":5,\"sex\":2},\"add_time\":100,\"source\":1},"
                + "{\"role\":{\"id\":22,\"uid\":3,\"nickname\":\"bob\",\"interest_id\":3}}]}", FriendsAllResponse.class);
        Constructor<?> constructor = Class.forName("im.velnetro.colorful.service.FriendsAllSuccessCallback")
                .getDeclaredConstructor(Context.class, boolean.class, long.class);
        constructor.setAccessible(true);
        ((ResponseCallback<FriendsAllResponse>) constructor.newInstance(RuntimeEnvironment.getApplication(), false,
                MY_ROLE)).onResponse(response);
        reopen();

        List<Contact> list = contacts.getContacts2();
        Set<Long> ids = new HashSet<Long>();
        for (Contact contact : list) {
            ids.add(contact.getId());
            if (contact.getId() == FRIEND_ROLE) {
                assertEquals("X", contact.getTitle());
                assertEquals(Long.valueOf(FRIEND_UID), contact.getUserId());
                assertEquals(Integer.valueOf(5), contact.getLevel());
            }
        }
        assertEquals(new HashSet<Long>(Arrays.asList(21L, 22L)), ids);
        ColorfulApplication.selectRole(ColorfulApplication.findRoleById(OTHER_ROLE), false);
        assertEquals(42L, contacts.getContacts2().get(0).getId());
    }
}
