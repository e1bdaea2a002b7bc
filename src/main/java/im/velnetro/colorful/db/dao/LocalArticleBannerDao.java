package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.LocalArticleBanner;

/**
 * DAO for table LOCAL_ARTICLE_BANNER.
 */
public class LocalArticleBannerDao extends AbstractDao<LocalArticleBanner, Long> {

    public static final String TABLENAME = "LOCAL_ARTICLE_BANNER";

    /**
     * Properties of entity LocalArticleBanner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ArticleId = new Property(0, Long.class, "id", true, "_id");
        public final static Property Moduleid = new Property(1, Integer.class, "moduleid", false, "MODULEID");
        public final static Property Roleid = new Property(2, Long.class, "roleid", false, "ROLEID");
        public final static Property MyRoleId = new Property(3, Long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    };

    public LocalArticleBannerDao(DaoConfig config) {
        super(config);
    }

    public LocalArticleBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_ARTICLE_BANNER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MODULEID' INTEGER ," + // 1: moduleid
                "'ROLEID' INTEGER ," + // 2: roleid
                "'MY_ROLE_ID' INTEGER ," + // 3: myRoleId
                "'CONTENT' TEXT );"); // 4: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_ARTICLE_BANNER'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalArticleBanner entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer moduleid = entity.getModuleid();
        if (moduleid != null) {
            stmt.bindLong(2, moduleid);
        }

        Long roleid = entity.getRoleid();
        if (roleid != null) {
            stmt.bindLong(3, roleid);
        }

        Long myRoleId = entity.getMyRoleId();
        if (myRoleId != null) {
            stmt.bindLong(4, myRoleId);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalArticleBanner readEntity(Cursor cursor, int offset) {
        LocalArticleBanner entity = new LocalArticleBanner( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // moduleid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // roleid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // myRoleId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalArticleBanner entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModuleid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRoleid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMyRoleId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalArticleBanner entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalArticleBanner entity) {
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
