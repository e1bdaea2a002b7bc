package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.DocumentInfo;

/**
 * DAO for table DOCUMENT_INFO.
 */
public class DocumentInfoDao extends AbstractDao<DocumentInfo, Long> {

    public static final String TABLENAME = "DOCUMENT_INFO";

    /**
     * Properties of entity DocumentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property FolderId = new Property(0, Long.class, "folderId", true, "FOLDER_ID");
        public final static Property FolderName = new Property(1, String.class, "folderName", false, "FOLDER_NAME");
        public final static Property FolderType = new Property(2, int.class, "folderType", false, "FOLDER_TYPE");
        public final static Property FileNum = new Property(3, int.class, "fileNum", false, "FILE_NUM");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property CreateUserId = new Property(5, Long.class, "createUserId", false, "CREATE_USER_ID");
    };

    public DocumentInfoDao(DaoConfig config) {
        super(config);
    }

    public DocumentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DOCUMENT_INFO' (" + //
                "'FOLDER_ID' INTEGER PRIMARY KEY ," + // 0: folderId
                "'FOLDER_NAME' TEXT ," + // 1: folderName
                "'FOLDER_TYPE' INTEGER NOT NULL ," + // 2: folderType
                "'FILE_NUM' INTEGER NOT NULL ," + // 3: fileNum
                "'IMG_URL' TEXT ," + // 4: imgUrl
                "'CREATE_USER_ID' INTEGER );"); // 5: createUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOCUMENT_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DocumentInfo entity) {
        stmt.clearBindings();

        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(1, folderId);
        }

        String folderName = entity.getFolderName();
        if (folderName != null) {
            stmt.bindString(2, folderName);
        }

        stmt.bindLong(3, entity.getFolderType());

        stmt.bindLong(4, entity.getFileNum());

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }

        Long createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindLong(6, createUserId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DocumentInfo readEntity(Cursor cursor, int offset) {
        DocumentInfo entity = new DocumentInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // folderId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // folderName
            cursor.getInt(offset + 2), // folderType
            cursor.getInt(offset + 3), // fileNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // createUserId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DocumentInfo entity, int offset) {
        entity.setFolderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFolderName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFolderType(cursor.getInt(offset + 2));
        entity.setFileNum(cursor.getInt(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateUserId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(DocumentInfo entity, long rowId) {
        entity.setFolderId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DocumentInfo entity) {
        if(entity != null) {
            return entity.getFolderId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
