package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.LocalFeed;

/**
 * DAO for table LOCAL_FEED.
 */
public class LocalFeedDao extends AbstractDao<LocalFeed, Long> {

    public static final String TABLENAME = "LOCAL_FEED";

    /**
     * Properties of entity LocalFeed.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedId = new Property(1, Long.class, "feedId", false, "FEED_ID");
        public final static Property MyRoleId = new Property(2, Long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property FeedType = new Property(3, Integer.class, "feedType", false, "FEED_TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
    };

    public LocalFeedDao(DaoConfig config) {
        super(config);
    }

    public LocalFeedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_FEED' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'FEED_ID' INTEGER ," + // 1: feedId
                "'MY_ROLE_ID' INTEGER ," + // 2: myRoleId
                "'FEED_TYPE' INTEGER ," + // 3: feedType
                "'CONTENT' TEXT );"); // 4: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_FEED'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalFeed entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindLong(2, feedId);
        }

        Long myRoleId = entity.getMyRoleId();
        if (myRoleId != null) {
            stmt.bindLong(3, myRoleId);
        }

        Integer feedType = entity.getFeedType();
        if (feedType != null) {
            stmt.bindLong(4, feedType);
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
    public LocalFeed readEntity(Cursor cursor, int offset) {
        LocalFeed entity = new LocalFeed( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // feedId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // myRoleId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // feedType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalFeed entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMyRoleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFeedType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalFeed entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalFeed entity) {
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
