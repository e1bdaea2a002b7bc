/*
 * Static helpers over the HLSRoom table. Each call fetches the DAO from
 * ColorfulApplication.getUserDaoSession() and catches any exception, printing its stack trace and
 * returning 0, null or nothing instead of throwing.
 */
package im.velnetro.colorful.av.hls.task;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.HLSRoom;
import im.velnetro.colorful.db.dao.HLSRoomDao;

public class DbHLSRoomUtils {
    public static long countRooms() {
        long count = 0L;
        try {
            final HLSRoomDao dao = ColorfulApplication.getUserDaoSession().getHLSRoomDao();
            return dao.count();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure returns 0, the same value as an empty table.
            return count;
        }
    }

    public static void insertRoom(final HLSRoom hlsRoom) {
        try {
            final HLSRoomDao dao = ColorfulApplication.getUserDaoSession().getHLSRoomDao();
            dao.insert(hlsRoom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HLSRoom findRoom() {
        HLSRoom hlsRoom = null;
        try {
            final HLSRoomDao dao = ColorfulApplication.getUserDaoSession().getHLSRoomDao();
            // limit(1) with no ordering returns at most one row, picked by the database, or null
            // when the table is empty.
            hlsRoom = (HLSRoom) dao.queryBuilder().limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hlsRoom;
    }

    public static void clearRooms() {
        try {
            final HLSRoomDao dao = ColorfulApplication.getUserDaoSession().getHLSRoomDao();
            dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
