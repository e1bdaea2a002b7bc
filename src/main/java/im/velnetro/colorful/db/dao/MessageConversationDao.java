package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.MessageConversation;

/**
 * DAO for table MESSAGE_CONVERSATION.
 */
public class MessageConversationDao extends AbstractDao<MessageConversation, Long> {

    public static final String TABLENAME = "MESSAGE_CONVERSATION";

    /**
     * Properties of entity MessageConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoleId = new Property(1, long.class, "roleId", false, "ROLE_ID");
        public final static Property ChannelId = new Property(2, String.class, "channelId", false, "CHANNEL_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property LatestMsgTime = new Property(6, long.class, "latestMsgTime", false, "LATEST_MSG_TIME");
        public final static Property LatestMsgDesc = new Property(7, String.class, "latestMsgDesc", false, "LATEST_MSG_DESC");
        public final static Property LatestMsgType = new Property(8, int.class, "latestMsgType", false, "LATEST_MSG_TYPE");
        public final static Property UnreadNumber = new Property(9, int.class, "unreadNumber", false, "UNREAD_NUMBER");
        public final static Property IsNotify = new Property(10, boolean.class, "isNotify", false, "IS_NOTIFY");
        public final static Property TopOrder = new Property(11, int.class, "topOrder", false, "TOP_ORDER");
        public final static Property IsMentioned = new Property(12, boolean.class, "isMentioned", false, "IS_MENTIONED");
        public final static Property AtMsgIdList = new Property(13, String.class, "atMsgIdList", false, "AT_MSG_ID_LIST");
        public final static Property Draft = new Property(14, String.class, "draft", false, "DRAFT");
        public final static Property ExistInChannelStatus = new Property(15, int.class, "existInChannelStatus", false, "EXIST_IN_CHANNEL_STATUS");
        public final static Property IsGroupSavedToContactList = new Property(16, boolean.class, "isGroupSavedToContactList", false, "IS_GROUP_SAVED_TO_CONTACT_LIST");
        public final static Property ReceiveRoleId = new Property(17, Long.class, "receiveRoleId", false, "RECEIVE_ROLE_ID");
    };

    public MessageConversationDao(DaoConfig config) {
        super(config);
    }

    public MessageConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE_CONVERSATION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ROLE_ID' INTEGER NOT NULL ," + // 1: roleId
                "'CHANNEL_ID' TEXT ," + // 2: channelId
                "'NAME' TEXT ," + // 3: name
                "'AVATAR' TEXT ," + // 4: avatar
                "'TYPE' INTEGER NOT NULL ," + // 5: type
                "'LATEST_MSG_TIME' INTEGER NOT NULL ," + // 6: latestMsgTime
                "'LATEST_MSG_DESC' TEXT ," + // 7: latestMsgDesc
                "'LATEST_MSG_TYPE' INTEGER NOT NULL ," + // 8: latestMsgType
                "'UNREAD_NUMBER' INTEGER NOT NULL ," + // 9: unreadNumber
                "'IS_NOTIFY' INTEGER NOT NULL ," + // 10: isNotify
                "'TOP_ORDER' INTEGER NOT NULL ," + // 11: topOrder
                "'IS_MENTIONED' INTEGER NOT NULL ," + // 12: isMentioned
                "'AT_MSG_ID_LIST' TEXT ," + // 13: atMsgIdList
                "'DRAFT' TEXT ," + // 14: draft
                "'EXIST_IN_CHANNEL_STATUS' INTEGER NOT NULL ," + // 15: existInChannelStatus
                "'IS_GROUP_SAVED_TO_CONTACT_LIST' INTEGER NOT NULL ," + // 16: isGroupSavedToContactList
                "'RECEIVE_ROLE_ID' INTEGER );"); // 17: receiveRoleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE_CONVERSATION'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageConversation entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getRoleId());

        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(3, channelId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }

        stmt.bindLong(6, entity.getType());

        stmt.bindLong(7, entity.getLatestMsgTime());

        String latestMsgDesc = entity.getLatestMsgDesc();
        if (latestMsgDesc != null) {
            stmt.bindString(8, latestMsgDesc);
        }

        stmt.bindLong(9, entity.getLatestMsgType());

        stmt.bindLong(10, entity.getUnreadNumber());

        stmt.bindLong(11, entity.getIsNotify() ? 1L: 0L);

        stmt.bindLong(12, entity.getTopOrder());

        stmt.bindLong(13, entity.getIsMentioned() ? 1L: 0L);

        String atMsgIdList = entity.getAtMsgIdList();
        if (atMsgIdList != null) {
            stmt.bindString(14, atMsgIdList);
        }

        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(15, draft);
        }

        stmt.bindLong(16, entity.getExistInChannelStatus());

        stmt.bindLong(17, entity.getIsGroupSavedToContactList() ? 1L: 0L);

        Long receiveRoleId = entity.getReceiveRoleId();
        if (receiveRoleId != null) {
            stmt.bindLong(18, receiveRoleId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageConversation readEntity(Cursor cursor, int offset) {
        MessageConversation entity = new MessageConversation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.getInt(offset + 5), // type
            cursor.getLong(offset + 6), // latestMsgTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // latestMsgDesc
            cursor.getInt(offset + 8), // latestMsgType
            cursor.getInt(offset + 9), // unreadNumber
            cursor.getShort(offset + 10) != 0, // isNotify
            cursor.getInt(offset + 11), // topOrder
            cursor.getShort(offset + 12) != 0, // isMentioned
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // atMsgIdList
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // draft
            cursor.getInt(offset + 15), // existInChannelStatus
            cursor.getShort(offset + 16) != 0, // isGroupSavedToContactList
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // receiveRoleId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageConversation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.getLong(offset + 1));
        entity.setChannelId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setLatestMsgTime(cursor.getLong(offset + 6));
        entity.setLatestMsgDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLatestMsgType(cursor.getInt(offset + 8));
        entity.setUnreadNumber(cursor.getInt(offset + 9));
        entity.setIsNotify(cursor.getShort(offset + 10) != 0);
        entity.setTopOrder(cursor.getInt(offset + 11));
        entity.setIsMentioned(cursor.getShort(offset + 12) != 0);
        entity.setAtMsgIdList(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDraft(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExistInChannelStatus(cursor.getInt(offset + 15));
        entity.setIsGroupSavedToContactList(cursor.getShort(offset + 16) != 0);
        entity.setReceiveRoleId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
    }

    @Override
    protected Long updateKeyAfterInsert(MessageConversation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageConversation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
