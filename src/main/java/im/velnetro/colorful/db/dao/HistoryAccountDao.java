package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.HistoryAccount;

/**
 * DAO for table HISTORY_ACCOUNT.
 */
public class HistoryAccountDao extends AbstractDao<HistoryAccount, String> {

    public static final String TABLENAME = "HISTORY_ACCOUNT";

    /**
     * Properties of entity HistoryAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Username = new Property(0, String.class, "phone", true, "PHONE");
        public final static Property Password = new Property(1, long.class, "password", false, "PASSWORD");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property UserImg = new Property(3, String.class, "userImg", false, "USER_IMG");
    };

    public HistoryAccountDao(DaoConfig config) {
        super(config);
    }

    public HistoryAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HISTORY_ACCOUNT' (" + //
                "'PHONE' TEXT PRIMARY KEY NOT NULL ," + // 0: phone
                "'PASSWORD' INTEGER NOT NULL ," + // 1: password
                "'NAME' TEXT ," + // 2: name
                "'USER_IMG' TEXT );"); // 3: userImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HISTORY_ACCOUNT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryAccount entity) {
        stmt.clearBindings();

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }

        stmt.bindLong(2, entity.getPassword());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(4, userImg);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HistoryAccount readEntity(Cursor cursor, int offset) {
        HistoryAccount entity = new HistoryAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
            cursor.getLong(offset + 1), // password
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // userImg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryAccount entity, int offset) {
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPassword(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected String updateKeyAfterInsert(HistoryAccount entity, long rowId) {
        return entity.getPhone();
    }

    @Override
    public String getKey(HistoryAccount entity) {
        if(entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
