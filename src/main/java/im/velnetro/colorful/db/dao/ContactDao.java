package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.Contact;

/**
 * DAO for table CONTACT.
 */
public class ContactDao extends AbstractDao<Contact, Long> {

    public static final String TABLENAME = "CONTACT";

    /**
     * Properties of entity Contact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MyRoleId = new Property(1, Long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property Nickename = new Property(3, String.class, "nickename", false, "NICKENAME");
        public final static Property ImgPath = new Property(4, String.class, "imgPath", false, "IMG_PATH");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property InterestId = new Property(6, Long.class, "interestId", false, "INTEREST_ID");
        public final static Property Level = new Property(7, Integer.class, "level", false, "LEVEL");
        public final static Property Sex = new Property(8, Integer.class, "sex", false, "SEX");
        public final static Property Source = new Property(9, Integer.class, "source", false, "SOURCE");
        public final static Property Addtime = new Property(10, Long.class, "addtime", false, "ADDTIME");
        public final static Property Birthdate = new Property(11, Long.class, "birthdate", false, "BIRTHDATE");
        public final static Property IsChecked = new Property(12, int.class, "isChecked", false, "IS_CHECKED");
    };

    public ContactDao(DaoConfig config) {
        super(config);
    }

    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CONTACT' (" + //
                "'_id' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "'MY_ROLE_ID' INTEGER ," + // 1: myRoleId
                "'USER_ID' INTEGER ," + // 2: userId
                "'NICKENAME' TEXT ," + // 3: nickename
                "'IMG_PATH' TEXT ," + // 4: imgPath
                "'TITLE' TEXT ," + // 5: title
                "'INTEREST_ID' INTEGER ," + // 6: interestId
                "'LEVEL' INTEGER ," + // 7: level
                "'SEX' INTEGER ," + // 8: sex
                "'SOURCE' INTEGER ," + // 9: source
                "'ADDTIME' INTEGER ," + // 10: addtime
                "'BIRTHDATE' INTEGER ," + // 11: birthdate
                "'IS_CHECKED' INTEGER NOT NULL );"); // 12: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CONTACT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Contact entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        Long myRoleId = entity.getMyRoleId();
        if (myRoleId != null) {
            stmt.bindLong(2, myRoleId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        String nickename = entity.getNickename();
        if (nickename != null) {
            stmt.bindString(4, nickename);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(5, imgPath);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        Long interestId = entity.getInterestId();
        if (interestId != null) {
            stmt.bindLong(7, interestId);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(8, level);
        }

        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(9, sex);
        }

        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(10, source);
        }

        Long addtime = entity.getAddtime();
        if (addtime != null) {
            stmt.bindLong(11, addtime);
        }

        Long birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindLong(12, birthdate);
        }

        stmt.bindLong(13, entity.getIsChecked());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        Contact entity = new Contact( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // myRoleId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickename
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // interestId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // level
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // sex
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // source
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // addtime
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // birthdate
            cursor.getInt(offset + 12) // isChecked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setMyRoleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNickename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInterestId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSource(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAddtime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setBirthdate(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIsChecked(cursor.getInt(offset + 12));
    }

    @Override
    protected Long updateKeyAfterInsert(Contact entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Contact entity) {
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
