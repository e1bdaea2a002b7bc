package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.CloudFileInfo;

/**
 * DAO for table CLOUD_FILE_INFO.
 */
public class CloudFileInfoDao extends AbstractDao<CloudFileInfo, Long> {

    public static final String TABLENAME = "CLOUD_FILE_INFO";

    /**
     * Properties of entity CloudFileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property FileId = new Property(0, Long.class, "fileId", true, "FILE_ID");
        public final static Property FileUrl = new Property(1, String.class, "fileUrl", false, "FILE_URL");
        public final static Property ImgUrl = new Property(2, String.class, "imgUrl", false, "IMG_URL");
        public final static Property FolderId = new Property(3, Long.class, "folderId", false, "FOLDER_ID");
        public final static Property CreateUserId = new Property(4, Long.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property Ts = new Property(5, Long.class, "ts", false, "TS");
    };

    public CloudFileInfoDao(DaoConfig config) {
        super(config);
    }

    public CloudFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CLOUD_FILE_INFO' (" + //
                "'FILE_ID' INTEGER PRIMARY KEY ," + // 0: fileId
                "'FILE_URL' TEXT ," + // 1: fileUrl
                "'IMG_URL' TEXT ," + // 2: imgUrl
                "'FOLDER_ID' INTEGER ," + // 3: folderId
                "'CREATE_USER_ID' INTEGER ," + // 4: createUserId
                "'TS' INTEGER );"); // 5: ts
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLOUD_FILE_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CloudFileInfo entity) {
        stmt.clearBindings();

        Long fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindLong(1, fileId);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(2, fileUrl);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }

        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(4, folderId);
        }

        Long createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindLong(5, createUserId);
        }

        Long ts = entity.getTs();
        if (ts != null) {
            stmt.bindLong(6, ts);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CloudFileInfo readEntity(Cursor cursor, int offset) {
        CloudFileInfo entity = new CloudFileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // fileId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgUrl
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // folderId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // createUserId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // ts
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CloudFileInfo entity, int offset) {
        entity.setFileId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFolderId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCreateUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTs(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(CloudFileInfo entity, long rowId) {
        entity.setFileId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CloudFileInfo entity) {
        if(entity != null) {
            return entity.getFileId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
