package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.HLSRoom;

/**
 * DAO for table HLSROOM.
 */
public class HLSRoomDao extends AbstractDao<HLSRoom, String> {

    public static final String TABLENAME = "HLSROOM";

    /**
     * Properties of entity HLSRoom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RoomNo = new Property(0, String.class, "roomNo", true, "ROOM_NO");
        public final static Property CoverPath = new Property(1, String.class, "coverPath", false, "COVER_PATH");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    };

    public HLSRoomDao(DaoConfig config) {
        super(config);
    }

    public HLSRoomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HLSROOM' (" + //
                "'ROOM_NO' TEXT PRIMARY KEY NOT NULL ," + // 0: roomNo
                "'COVER_PATH' TEXT ," + // 1: coverPath
                "'TITLE' TEXT );"); // 2: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HLSROOM'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HLSRoom entity) {
        stmt.clearBindings();

        String roomNo = entity.getRoomNo();
        if (roomNo != null) {
            stmt.bindString(1, roomNo);
        }

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(2, coverPath);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HLSRoom readEntity(Cursor cursor, int offset) {
        HLSRoom entity = new HLSRoom( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // roomNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // coverPath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HLSRoom entity, int offset) {
        entity.setRoomNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCoverPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected String updateKeyAfterInsert(HLSRoom entity, long rowId) {
        return entity.getRoomNo();
    }

    @Override
    public String getKey(HLSRoom entity) {
        if(entity != null) {
            return entity.getRoomNo();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
