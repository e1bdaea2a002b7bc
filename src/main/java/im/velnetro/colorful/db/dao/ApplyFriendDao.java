package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.ApplyFriend;

/**
 * DAO for table APPLY_FRIEND.
 */
public class ApplyFriendDao extends AbstractDao<ApplyFriend, String> {

    public static final String TABLENAME = "APPLY_FRIEND";

    /**
     * Properties of entity ApplyFriend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property SenderId = new Property(2, long.class, "rid", false, "RID");
        public final static Property CurrentRoleId = new Property(3, long.class, "roleid", false, "ROLEID");
        public final static Property Cid = new Property(4, long.class, "cid", false, "CID");
        public final static Property ClubName = new Property(5, String.class, "clubName", false, "CLUB_NAME");
        public final static Property HeadImg = new Property(6, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property Message = new Property(8, String.class, "message", false, "MESSAGE");
        public final static Property NickName = new Property(9, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sex = new Property(10, int.class, "sex", false, "SEX");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property Syscode = new Property(12, int.class, "syscode", false, "SYSCODE");
        public final static Property VerifyCode = new Property(13, String.class, "verifyCode", false, "VERIFY_CODE");
        public final static Property ReadStatus = new Property(14, int.class, "isUnRead", false, "IS_UN_READ");
        public final static Property Updatetime = new Property(15, long.class, "updatetime", false, "UPDATETIME");
    };

    public ApplyFriendDao(DaoConfig config) {
        super(config);
    }

    public ApplyFriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APPLY_FRIEND' (" + //
                "'_id' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'UID' INTEGER NOT NULL ," + // 1: uid
                "'RID' INTEGER NOT NULL ," + // 2: rid
                "'ROLEID' INTEGER NOT NULL ," + // 3: roleid
                "'CID' INTEGER NOT NULL ," + // 4: cid
                "'CLUB_NAME' TEXT ," + // 5: clubName
                "'HEAD_IMG' TEXT ," + // 6: headImg
                "'LEVEL' INTEGER NOT NULL ," + // 7: level
                "'MESSAGE' TEXT ," + // 8: message
                "'NICK_NAME' TEXT ," + // 9: nickName
                "'SEX' INTEGER NOT NULL ," + // 10: sex
                "'STATUS' INTEGER NOT NULL ," + // 11: status
                "'SYSCODE' INTEGER NOT NULL ," + // 12: syscode
                "'VERIFY_CODE' TEXT ," + // 13: verifyCode
                "'IS_UN_READ' INTEGER NOT NULL ," + // 14: isUnRead
                "'UPDATETIME' INTEGER NOT NULL );"); // 15: updatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APPLY_FRIEND'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ApplyFriend entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        stmt.bindLong(2, entity.getUid());

        stmt.bindLong(3, entity.getRid());

        stmt.bindLong(4, entity.getRoleid());

        stmt.bindLong(5, entity.getCid());

        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(6, clubName);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(7, headImg);
        }

        stmt.bindLong(8, entity.getLevel());

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(9, message);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(10, nickName);
        }

        stmt.bindLong(11, entity.getSex());

        stmt.bindLong(12, entity.getStatus());

        stmt.bindLong(13, entity.getSyscode());

        String verifyCode = entity.getVerifyCode();
        if (verifyCode != null) {
            stmt.bindString(14, verifyCode);
        }

        stmt.bindLong(15, entity.getIsUnRead());

        stmt.bindLong(16, entity.getUpdatetime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ApplyFriend readEntity(Cursor cursor, int offset) {
        ApplyFriend entity = new ApplyFriend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.getLong(offset + 2), // rid
            cursor.getLong(offset + 3), // roleid
            cursor.getLong(offset + 4), // cid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clubName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headImg
            cursor.getInt(offset + 7), // level
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // message
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nickName
            cursor.getInt(offset + 10), // sex
            cursor.getInt(offset + 11), // status
            cursor.getInt(offset + 12), // syscode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // verifyCode
            cursor.getInt(offset + 14), // isUnRead
            cursor.getLong(offset + 15) // updatetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ApplyFriend entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setRid(cursor.getLong(offset + 2));
        entity.setRoleid(cursor.getLong(offset + 3));
        entity.setCid(cursor.getLong(offset + 4));
        entity.setClubName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setMessage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSex(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setSyscode(cursor.getInt(offset + 12));
        entity.setVerifyCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsUnRead(cursor.getInt(offset + 14));
        entity.setUpdatetime(cursor.getLong(offset + 15));
    }

    @Override
    protected String updateKeyAfterInsert(ApplyFriend entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ApplyFriend entity) {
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
