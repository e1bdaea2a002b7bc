/*
 * Brings a database stored at an older schema version up to DaoMaster.SCHEMA_VERSION by creating
 * the tables and adding the columns that each later version introduced. The blocks run in version
 * order, and each one tests whether the old-to-new range crosses its version.
 */
package im.velnetro.colorful.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DevOpenHelper extends OpenHelper {
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // A table created here is not also altered: from version 2 to 9, UPLOAD_VIDEO_TASK is
        // created and the version 6 column is skipped, while from 5 to 9 only that column is
        // added.
        if (oldVersion < 3 && newVersion >= 3) {
            UploadVideoTaskDao.createTable(db, false);
        } else if (oldVersion < 6 && newVersion >= 6) {
            db.execSQL("alter table UPLOAD_VIDEO_TASK add " + UploadVideoTaskDao.Properties.newProperty.columnName + " TEXT");
        }
        if (oldVersion < 4 && newVersion >= 4){
            CloudFileInfoDao.createTable(db, false);
            DocumentInfoDao.createTable(db, false);
        }
        if (oldVersion < 5 && newVersion >= 5) {
            db.execSQL("alter table ROLE_NEWS_COUNT add " + RoleNewsCountDao.Properties.newProperty.columnName + " INTEGER");
        }
        // Same pattern: from 7 to 9 CYC_RECORD_INFO gets the version 8 column, while from 6 to 9
        // the table is created instead and not altered.
        if (oldVersion < 7 && newVersion >= 7) {
            CycRecordInfoDao.createTable(db, false);
        } else if (oldVersion < 8 && newVersion >= 8) {
            db.execSQL("alter table CYC_RECORD_INFO add " + CycRecordInfoDao.Properties.newProperty.columnName + " LONG");
        }
        if (oldVersion < 8 && newVersion >= 8) {
            LocalActivityInfoDao.createTable(db, false);
            CycHistoryInfoDao.createTable(db, false);
            HLSUploadTaskDao.createTable(db, false);
            HLSRoomDao.createTable(db, false);
        }
        if (oldVersion < 9 && newVersion >= 9) {
            HistoryAccountDao.createTable(db, false);
            db.execSQL("alter table LOCAL_MESSAGE_OBJ add " + LocalMessageObjDao.Properties.newProperty.columnName + " TEXT");
        }
    }
}
