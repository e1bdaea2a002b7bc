package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.UploadVideoTask;

/**
 * DAO for table UPLOAD_VIDEO_TASK.
 */
public class UploadVideoTaskDao extends AbstractDao<UploadVideoTask, Long> {

    public static final String TABLENAME = "UPLOAD_VIDEO_TASK";

    /**
     * Properties of entity UploadVideoTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property TaskId = new Property(0, Long.class, "taskId", true, "TASK_ID");
        public final static Property RoleId = new Property(1, Long.class, "roleId", false, "ROLE_ID");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property ThumbnailUrl = new Property(4, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property AccessKey = new Property(5, String.class, "accessKey", false, "ACCESS_KEY");
        public final static Property SourceType = new Property(6, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property PlayTime = new Property(7, long.class, "playTime", false, "PLAY_TIME");
        public final static Property FloderId = new Property(8, Long.class, "floderId", false, "FLODER_ID");
        public final static Property Flag = new Property(9, int.class, "flag", false, "FLAG");
        public final static Property FileId = new Property(10, Long.class, "fileId", false, "FILE_ID");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property Progress = new Property(12, String.class, "progress", false, "PROGRESS");
        public final static Property Limit = new Property(13, Long.class, "limit", false, "LIMIT");
        public final static Property newProperty = new Property(14, String.class, "roomNo", false, "ROOM_NO");
    };

    public UploadVideoTaskDao(DaoConfig config) {
        super(config);
    }

    public UploadVideoTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'UPLOAD_VIDEO_TASK' (" + //
                "'TASK_ID' INTEGER PRIMARY KEY ," + // 0: taskId
                "'ROLE_ID' INTEGER ," + // 1: roleId
                "'UID' TEXT ," + // 2: uid
                "'FILE_PATH' TEXT ," + // 3: filePath
                "'THUMBNAIL_URL' TEXT ," + // 4: thumbnailUrl
                "'ACCESS_KEY' TEXT ," + // 5: accessKey
                "'SOURCE_TYPE' INTEGER NOT NULL ," + // 6: sourceType
                "'PLAY_TIME' INTEGER NOT NULL ," + // 7: playTime
                "'FLODER_ID' INTEGER ," + // 8: floderId
                "'FLAG' INTEGER NOT NULL ," + // 9: flag
                "'FILE_ID' INTEGER ," + // 10: fileId
                "'STATUS' INTEGER NOT NULL ," + // 11: status
                "'PROGRESS' TEXT ," + // 12: progress
                "'LIMIT' INTEGER ," + // 13: limit
                "'ROOM_NO' TEXT );"); // 14: roomNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'UPLOAD_VIDEO_TASK'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UploadVideoTask entity) {
        stmt.clearBindings();

        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(1, taskId);
        }

        Long roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindLong(2, roleId);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }

        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(5, thumbnailUrl);
        }

        String accessKey = entity.getAccessKey();
        if (accessKey != null) {
            stmt.bindString(6, accessKey);
        }

        stmt.bindLong(7, entity.getSourceType());

        stmt.bindLong(8, entity.getPlayTime());

        Long floderId = entity.getFloderId();
        if (floderId != null) {
            stmt.bindLong(9, floderId);
        }

        stmt.bindLong(10, entity.getFlag());

        Long fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindLong(11, fileId);
        }

        stmt.bindLong(12, entity.getStatus());

        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(13, progress);
        }

        Long limit = entity.getLimit();
        if (limit != null) {
            stmt.bindLong(14, limit);
        }

        String roomNo = entity.getRoomNo();
        if (roomNo != null) {
            stmt.bindString(15, roomNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UploadVideoTask readEntity(Cursor cursor, int offset) {
        UploadVideoTask entity = new UploadVideoTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // taskId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnailUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // accessKey
            cursor.getInt(offset + 6), // sourceType
            cursor.getLong(offset + 7), // playTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // floderId
            cursor.getInt(offset + 9), // flag
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // fileId
            cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // progress
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // limit
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // roomNo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadVideoTask entity, int offset) {
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumbnailUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccessKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceType(cursor.getInt(offset + 6));
        entity.setPlayTime(cursor.getLong(offset + 7));
        entity.setFloderId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setFlag(cursor.getInt(offset + 9));
        entity.setFileId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setProgress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLimit(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setRoomNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected Long updateKeyAfterInsert(UploadVideoTask entity, long rowId) {
        entity.setTaskId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UploadVideoTask entity) {
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
