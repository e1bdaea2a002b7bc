package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.LocalUserRole;

/**
 * DAO for table LOCAL_USER_ROLE.
 */
public class LocalUserRoleDao extends AbstractDao<LocalUserRole, Long> {

    public static final String TABLENAME = "LOCAL_USER_ROLE";

    /**
     * Properties of entity LocalUserRole.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoleId = new Property(1, Long.class, "roleId", false, "ROLE_ID");
        public final static Property UserRoleJson = new Property(2, String.class, "userRoleJson", false, "USER_ROLE_JSON");
    };

    public LocalUserRoleDao(DaoConfig config) {
        super(config);
    }

    public LocalUserRoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_USER_ROLE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ROLE_ID' INTEGER ," + // 1: roleId
                "'USER_ROLE_JSON' TEXT );"); // 2: userRoleJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_USER_ROLE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalUserRole entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindLong(2, roleId);
        }

        String userRoleJson = entity.getUserRoleJson();
        if (userRoleJson != null) {
            stmt.bindString(3, userRoleJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalUserRole readEntity(Cursor cursor, int offset) {
        LocalUserRole entity = new LocalUserRole( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userRoleJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalUserRole entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserRoleJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalUserRole entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalUserRole entity) {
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
