package im.velnetro.colorful.av.hls.task;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.HLSRoom;
import im.velnetro.colorful.db.dao.HLSRoomDao;

public class DbHLSRoomUtils {
    public static long countRooms() {
        long count = 0L;
        try {
            final HLSRoomDao dao = ColorfulApplication.getUserDaoSession().getHLSRoomDao();
            return dao.i();
        } catch (Exception e) {
            e.printStackTrace();
            return count;
        }
    }

    public static void insertRoom(final HLSRoom hlsRoom) {
        try {
            final HLSRoomDao dao = ColorfulApplication.getUserDaoSession().getHLSRoomDao();
            dao.b(hlsRoom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HLSRoom findRoom() {
        HLSRoom hlsRoom = null;
        try {
            final HLSRoomDao dao = ColorfulApplication.getUserDaoSession().getHLSRoomDao();
            hlsRoom = (HLSRoom) dao.g().a(1).e();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hlsRoom;
    }

    public static void clearRooms() {
        try {
            final HLSRoomDao dao = ColorfulApplication.getUserDaoSession().getHLSRoomDao();
            dao.f();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
