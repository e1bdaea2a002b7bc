package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.HLSUploadTask;

/**
 * DAO for table HLSUPLOAD_TASK.
 */
public class HLSUploadTaskDao extends AbstractDao<HLSUploadTask, Long> {

    public static final String TABLENAME = "HLSUPLOAD_TASK";

    /**
     * Properties of entity HLSUploadTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SourceType = new Property(1, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property RoomNo = new Property(3, String.class, "roomNo", false, "ROOM_NO");
        public final static Property FilePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
        public final static Property ProgressEndOfFile = new Property(6, int.class, "progressEndOfFile", false, "PROGRESS_END_OF_FILE");
    };

    public HLSUploadTaskDao(DaoConfig config) {
        super(config);
    }

    public HLSUploadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HLSUPLOAD_TASK' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'SOURCE_TYPE' INTEGER NOT NULL ," + // 1: sourceType
                "'INDEX' INTEGER NOT NULL ," + // 2: index
                "'ROOM_NO' TEXT ," + // 3: roomNo
                "'FILE_PATH' TEXT ," + // 4: filePath
                "'DURATION' INTEGER NOT NULL ," + // 5: duration
                "'PROGRESS_END_OF_FILE' INTEGER NOT NULL );"); // 6: progressEndOfFile
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HLSUPLOAD_TASK'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HLSUploadTask entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getSourceType());

        stmt.bindLong(3, entity.getIndex());

        String roomNo = entity.getRoomNo();
        if (roomNo != null) {
            stmt.bindString(4, roomNo);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }

        stmt.bindLong(6, entity.getDuration());

        stmt.bindLong(7, entity.getProgressEndOfFile());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HLSUploadTask readEntity(Cursor cursor, int offset) {
        HLSUploadTask entity = new HLSUploadTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sourceType
            cursor.getInt(offset + 2), // index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roomNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filePath
            cursor.getInt(offset + 5), // duration
            cursor.getInt(offset + 6) // progressEndOfFile
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HLSUploadTask entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceType(cursor.getInt(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setRoomNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setProgressEndOfFile(cursor.getInt(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(HLSUploadTask entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HLSUploadTask entity) {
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
