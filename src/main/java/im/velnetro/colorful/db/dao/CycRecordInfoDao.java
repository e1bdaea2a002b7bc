package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.CycRecordInfo;

/**
 * DAO for table CYC_RECORD_INFO.
 */
public class CycRecordInfoDao extends AbstractDao<CycRecordInfo, Long> {

    public static final String TABLENAME = "CYC_RECORD_INFO";

    /**
     * Properties of entity CycRecordInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "recordId", true, "RECORD_ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property RoleId = new Property(2, Long.class, "rid", false, "RID");
        public final static Property TDist = new Property(3, float.class, "tDist", false, "T_DIST");
        public final static Property MaxSpeed = new Property(4, float.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property AveSpeed = new Property(5, float.class, "aveSpeed", false, "AVE_SPEED");
        public final static Property TTime = new Property(6, long.class, "tTime", false, "T_TIME");
        public final static Property EndTime = new Property(7, long.class, "endTime", false, "END_TIME");
        public final static Property UpLoad = new Property(8, boolean.class, "upLoad", false, "UP_LOAD");
        public final static Property newProperty = new Property(9, long.class, "minTime", false, "MIN_TIME");
    };

    public CycRecordInfoDao(DaoConfig config) {
        super(config);
    }

    public CycRecordInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CYC_RECORD_INFO' (" + //
                "'RECORD_ID' INTEGER PRIMARY KEY ," + // 0: recordId
                "'UID' TEXT ," + // 1: uid
                "'RID' INTEGER ," + // 2: rid
                "'T_DIST' REAL NOT NULL ," + // 3: tDist
                "'MAX_SPEED' REAL NOT NULL ," + // 4: maxSpeed
                "'AVE_SPEED' REAL NOT NULL ," + // 5: aveSpeed
                "'T_TIME' INTEGER NOT NULL ," + // 6: tTime
                "'END_TIME' INTEGER NOT NULL ," + // 7: endTime
                "'UP_LOAD' INTEGER NOT NULL ," + // 8: upLoad
                "'MIN_TIME' INTEGER NOT NULL );"); // 9: minTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CYC_RECORD_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CycRecordInfo entity) {
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(3, rid);
        }

        stmt.bindDouble(4, entity.getTDist());

        stmt.bindDouble(5, entity.getMaxSpeed());

        stmt.bindDouble(6, entity.getAveSpeed());

        stmt.bindLong(7, entity.getTTime());

        stmt.bindLong(8, entity.getEndTime());

        stmt.bindLong(9, entity.getUpLoad() ? 1L: 0L);

        stmt.bindLong(10, entity.getMinTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CycRecordInfo readEntity(Cursor cursor, int offset) {
        CycRecordInfo entity = new CycRecordInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // rid
            cursor.getFloat(offset + 3), // tDist
            cursor.getFloat(offset + 4), // maxSpeed
            cursor.getFloat(offset + 5), // aveSpeed
            cursor.getLong(offset + 6), // tTime
            cursor.getLong(offset + 7), // endTime
            cursor.getShort(offset + 8) != 0, // upLoad
            cursor.getLong(offset + 9) // minTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CycRecordInfo entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTDist(cursor.getFloat(offset + 3));
        entity.setMaxSpeed(cursor.getFloat(offset + 4));
        entity.setAveSpeed(cursor.getFloat(offset + 5));
        entity.setTTime(cursor.getLong(offset + 6));
        entity.setEndTime(cursor.getLong(offset + 7));
        entity.setUpLoad(cursor.getShort(offset + 8) != 0);
        entity.setMinTime(cursor.getLong(offset + 9));
    }

    @Override
    protected Long updateKeyAfterInsert(CycRecordInfo entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CycRecordInfo entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
