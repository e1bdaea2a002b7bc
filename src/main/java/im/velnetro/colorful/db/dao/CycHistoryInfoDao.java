package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.CycHistoryInfo;

/**
 * DAO for table CYC_HISTORY_INFO.
 */
public class CycHistoryInfoDao extends AbstractDao<CycHistoryInfo, Long> {

    public static final String TABLENAME = "CYC_HISTORY_INFO";

    /**
     * Properties of entity CycHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "RECORD_ID");
        public final static Property RoleId = new Property(1, Long.class, "rid", false, "RID");
        public final static Property TDist = new Property(2, float.class, "tDist", false, "T_DIST");
        public final static Property MaxSpeed = new Property(3, float.class, "maxSpeed", false, "MAX_SPEED");
        public final static Property AveSpeed = new Property(4, float.class, "aveSpeed", false, "AVE_SPEED");
        public final static Property TTime = new Property(5, long.class, "tTime", false, "T_TIME");
        public final static Property EndTime = new Property(6, long.class, "endTime", false, "END_TIME");
        public final static Property UpLoad = new Property(7, boolean.class, "upLoad", false, "UP_LOAD");
    };

    public CycHistoryInfoDao(DaoConfig config) {
        super(config);
    }

    public CycHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CYC_HISTORY_INFO' (" + //
                "'RECORD_ID' INTEGER PRIMARY KEY ," + // 0: recordId
                "'RID' INTEGER ," + // 1: rid
                "'T_DIST' REAL NOT NULL ," + // 2: tDist
                "'MAX_SPEED' REAL NOT NULL ," + // 3: maxSpeed
                "'AVE_SPEED' REAL NOT NULL ," + // 4: aveSpeed
                "'T_TIME' INTEGER NOT NULL ," + // 5: tTime
                "'END_TIME' INTEGER NOT NULL ," + // 6: endTime
                "'UP_LOAD' INTEGER NOT NULL );"); // 7: upLoad
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CYC_HISTORY_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CycHistoryInfo entity) {
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(2, rid);
        }

        stmt.bindDouble(3, entity.getTDist());

        stmt.bindDouble(4, entity.getMaxSpeed());

        stmt.bindDouble(5, entity.getAveSpeed());

        stmt.bindLong(6, entity.getTTime());

        stmt.bindLong(7, entity.getEndTime());

        stmt.bindLong(8, entity.getUpLoad() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CycHistoryInfo readEntity(Cursor cursor, int offset) {
        CycHistoryInfo entity = new CycHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rid
            cursor.getFloat(offset + 2), // tDist
            cursor.getFloat(offset + 3), // maxSpeed
            cursor.getFloat(offset + 4), // aveSpeed
            cursor.getLong(offset + 5), // tTime
            cursor.getLong(offset + 6), // endTime
            cursor.getShort(offset + 7) != 0 // upLoad
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CycHistoryInfo entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTDist(cursor.getFloat(offset + 2));
        entity.setMaxSpeed(cursor.getFloat(offset + 3));
        entity.setAveSpeed(cursor.getFloat(offset + 4));
        entity.setTTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setUpLoad(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(CycHistoryInfo entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CycHistoryInfo entity) {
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
