package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.GroupChatListItem;

/**
 * DAO for table GROUP_CHAT_LIST_ITEM.
 */
public class GroupChatListItemDao extends AbstractDao<GroupChatListItem, String> {

    public static final String TABLENAME = "GROUP_CHAT_LIST_ITEM";

    /**
     * Properties of entity GroupChatListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Cid = new Property(0, String.class, "cid", true, "CID");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupDefaultName = new Property(2, String.class, "groupDefaultName", false, "GROUP_DEFAULT_NAME");
        public final static Property GroupImgPath = new Property(3, String.class, "groupImgPath", false, "GROUP_IMG_PATH");
        public final static Property MyRoleId = new Property(4, Long.class, "rid", false, "RID");
    };

    public GroupChatListItemDao(DaoConfig config) {
        super(config);
    }

    public GroupChatListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'GROUP_CHAT_LIST_ITEM' (" + //
                "'CID' TEXT PRIMARY KEY NOT NULL ," + // 0: cid
                "'GROUP_NAME' TEXT ," + // 1: groupName
                "'GROUP_DEFAULT_NAME' TEXT ," + // 2: groupDefaultName
                "'GROUP_IMG_PATH' TEXT ," + // 3: groupImgPath
                "'RID' INTEGER );"); // 4: rid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GROUP_CHAT_LIST_ITEM'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GroupChatListItem entity) {
        stmt.clearBindings();

        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(1, cid);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }

        String groupDefaultName = entity.getGroupDefaultName();
        if (groupDefaultName != null) {
            stmt.bindString(3, groupDefaultName);
        }

        String groupImgPath = entity.getGroupImgPath();
        if (groupImgPath != null) {
            stmt.bindString(4, groupImgPath);
        }

        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(5, rid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public GroupChatListItem readEntity(Cursor cursor, int offset) {
        GroupChatListItem entity = new GroupChatListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupDefaultName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupImgPath
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // rid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupChatListItem entity, int offset) {
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupDefaultName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupImgPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected String updateKeyAfterInsert(GroupChatListItem entity, long rowId) {
        return entity.getCid();
    }

    @Override
    public String getKey(GroupChatListItem entity) {
        if(entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
