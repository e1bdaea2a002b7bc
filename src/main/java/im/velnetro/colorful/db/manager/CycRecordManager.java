/*
 * Keeps one shared in-memory ride track and reads and writes ride records through the user DAO
 * session. Points come from addPoint, either directly or by loadPointsFromFile, which clears the
 * track first and then replays a point file. latLngs and times are parallel lists that every add
 * and clear changes together, and getPoints and getFastestKilometerTime read them. Record queries
 * are limited to the current role, and they return null, -1 or nothing when there is no role or
 * the database call throws.
 */
package im.velnetro.colorful.db.manager;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.CycRecordInfo;
import im.velnetro.colorful.db.dao.CycRecordInfoDao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 骑单
 *
 */
public class CycRecordManager {
    /**
     * Created lazily on the first getInstance call and then reused, so every caller shares the
     * same track.
     */
    private static CycRecordManager instance;
    /**
     * Track points in the map SDK's coordinate system; a null entry marks a skipped zero point and
     * breaks the track into separate segments.
     */
    private List<LatLng> latLngs;
    /**
     * Holds one time value for each entry in latLngs at the same index.
     */
    private List<Long> times;
    private CoordinateConverter converter;
    private LatLng lastLatLng;

    /**
     * Returns 0 for text that cannot be parsed, so a malformed latitude is treated like a zero
     * point.
     */
    private double parseDouble(String str) {
        double res = 0;
        try {
            res = Double.valueOf(str);
        } catch (Exception e) {

        }
        return res;
    }

    private long parseLong(String str) {
        long res = 0;
        try {
            res = Long.valueOf(str);
        } catch (Exception e) {

        }
        return res;
    }

    private CycRecordManager() {
        latLngs = new ArrayList<LatLng>();
        times = new ArrayList<Long>();
    }

    public static CycRecordManager getInstance() {
        if (instance == null) {
            instance = new CycRecordManager();
        }
        return instance;
    }

    /**
     * 保存骑行记录
     */
    public long saveRecord(CycRecordInfo cycRecordInfo) {
        // Stays -1 when the insert throws; otherwise it holds the row id returned by insert.
        long id = -1;
        try {
            id = ColorfulApplication.getUserDaoSession().getCycRecordInfoDao().insert(cycRecordInfo);
        } catch (Exception e) {

        }
        return id;
    }

    /**
     * 本地读取骑行记录
     *
     * @param id 骑行记录id
     */
    public CycRecordInfo loadRecord(long id) {
        CycRecordInfo cycRecordInfo = null;
        // Without a current role no query runs, so the result is null.
        if (ColorfulApplication.getCurrentRole() != null) {
            try {
                // Filtering on both id and role means a record that belongs to another role is not
                // found and null is returned.
                List<CycRecordInfo> res = ColorfulApplication.getUserDaoSession().getCycRecordInfoDao().queryBuilder().
                        where(CycRecordInfoDao.Properties.Id.eq(id),
                                CycRecordInfoDao.Properties.RoleId.eq(ColorfulApplication.getCurrentRole().getId())).
                        list();
                if (res != null && res.size() > 0) {
                    cycRecordInfo = res.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cycRecordInfo;
    }

    /**
     * 获取骑行路径点列表
     */
    public List<LatLng> getPoints() {
        return latLngs;
    }

    /**
     * 本地读取骑行记录
     *
     * @param limit 条数
     * @param start 起始位置
     */
    public List<CycRecordInfo> listRecords(int limit, int start) {
        List<CycRecordInfo> list = null;
        UserRole currentRole = ColorfulApplication.getCurrentRole();
        try {
            if (currentRole != null) {
                // A positive limit selects one page, newest id first, skipping start rows; zero or
                // a negative limit ignores start and returns every record of the role that is not
                // yet uploaded.
                if (limit > 0) {
                    list = ColorfulApplication.getUserDaoSession().getCycRecordInfoDao().queryBuilder()
                            .where(CycRecordInfoDao.Properties.RoleId.eq(ColorfulApplication.getCurrentRole().getId()))
                            .orderDesc(CycRecordInfoDao.Properties.Id).limit(limit).offset(start).list();
                } else {
                    //这里只查询未上传的记录
                    list = ColorfulApplication.getUserDaoSession().getCycRecordInfoDao().queryBuilder()
                            .where(CycRecordInfoDao.Properties.RoleId.eq(ColorfulApplication.getCurrentRole().getId())
                                    , CycRecordInfoDao.Properties.UpLoad.eq(false))
                            .orderDesc(CycRecordInfoDao.Properties.Id).list();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 添加骑单点
     */
    public void addPoint(LatLng latLng, long time) {
        latLngs.add(latLng);
        times.add(time);
    }

    /**
     * 从点文件中得到骑行点列表
     */
    public boolean loadPointsFromFile(File file) {
        if (converter == null) {
            converter = new CoordinateConverter();
        }
        // Input points are read as common GPS coordinates and converted into the map SDK's system
        // before they are stored.
        converter.from(CoordinateConverter.CoordType.COMMON);

        if (file != null && file.exists()) {
            // Clearing before reading means a missing file leaves the old track in place, but a
            // read error partway through leaves only the points read so far.
            CycRecordManager.getInstance().clearPoints();
            try {
                FileReader fr = new FileReader(file);
                BufferedReader bw = new BufferedReader(fr);
                String line = "";
                while ((line = bw.readLine()) != null) {
                    if (!TextUtils.isEmpty(line)) {
                        String[] temp = line.split(",");
                        // Only lines of the form latitude,longitude,time are used; lines with any
                        // other number of fields are skipped.
                        if (temp != null && temp.length == 3) {
                            if (parseDouble(temp[0]) != 0) {
                                LatLng sourceLatLng = new LatLng(parseDouble(temp[0]), parseDouble(temp[1]));
                                converter = converter.coord(sourceLatLng);
                                lastLatLng = converter.convert();
                            } else {//过滤0点
                                lastLatLng = null;
                            }
                            // A zero latitude still adds an entry, as null with its time, so the
                            // two lists stay aligned.
                            CycRecordManager.getInstance().addPoint(lastLatLng, parseLong(temp[2]));
                        }
                    }
                }
                // Reaching the end of the file returns true even if no line was usable.
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 计算最快的一公里时间
     */
    public long getFastestKilometerTime() {
        // Stays 0 when the track never covers 1000 m between non-null points.
        long fastestKMTime = 0;
        double tempDis = 0;
        long tempTime = 0;
        List<Double> distances = new ArrayList<Double>();
        List<Long> timess = new ArrayList<Long>();

        if (latLngs != null) {
            // Each step takes the segment from point i to point i+1 and adds the time stored for
            // its end point.
            for (int i = 0; i < latLngs.size() - 1; i++) {
                LatLng startLatLng = latLngs.get(i);
                LatLng endLatLng = latLngs.get(i + 1);
                long time = times.get(i + 1);
                // A segment touching a null point adds neither distance nor time, so the sums do
                // not bridge a gap.
                if (startLatLng == null || endLatLng == null) {
                    continue;
                }
                double dis = DistanceUtil.getDistance(startLatLng, endLatLng);

                distances.add(dis);
                tempDis += dis;
                timess.add(time);
                tempTime += time;

                // Example: segments of 400, 400 and 300 m with times 60, 50 and 70 reach 1100 m at
                // a total of 180, which is kept if smaller than the best so far; the 400 m and 60
                // from the oldest segment are then dropped, leaving 700 m and 120.
                if (tempDis >= 1000) {
                    if (tempTime < fastestKMTime || fastestKMTime == 0) {
                        fastestKMTime = tempTime;
                    }
                    // Only one segment is removed for each new segment added, so the window is
                    // checked again as more points arrive.
                    tempDis -= distances.remove(0);
                    tempTime -= timess.remove(0);
                }
            }
        }

        return fastestKMTime;
    }

    /**
     * 将本地骑行记录标记为已上传
     */
    public void markUploaded(long id) {
        if (ColorfulApplication.getCurrentRole() != null) {
            // Loads through loadRecord, so only a record owned by the current role can be marked.
            CycRecordInfo info = loadRecord(id);
            if (info == null) {
                return;
            }
            info.setUpLoad(true);
            try {
                ColorfulApplication.getUserDaoSession().getCycRecordInfoDao().update(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新骑行记录
     */
    public void updateRecord(CycRecordInfo info) {
        if (ColorfulApplication.getCurrentRole() != null) {
            try {
                // With no current role nothing is written.
                ColorfulApplication.getUserDaoSession().getCycRecordInfoDao().update(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clearPoints() {
        latLngs.clear();
        times.clear();
    }
}
