/*
 * Caches avatar objects in the local database as JSON text, one row per avatar keyed by its id and
 * tagged with a uid. saveAvatars2 serializes the list, clears the whole table through deleteAll2,
 * then bulk-inserts in one transaction. getAvatars2 reads back the rows for one uid and
 * deserializes them. Each operation logs its elapsed time and logs any exception rather than
 * throwing it.
 */
package im.velnetro.colorful.db.manager;

import com.velnetro.api.domain.Avatar;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalAvatar;
import im.velnetro.colorful.db.dao.LocalAvatarDao;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalAvatarManager {
    private static final String TAG = "DbLocalAvatarManager";

    /**
     * Returns an empty list when no row's Uid equals the argument, and null if the query or any
     * JSON parse throws, so callers must tell those two apart. A single malformed content string
     * makes the whole load return null.
     */
    public static List<Avatar> getAvatars2(long countryId) {

        long startTime = System.currentTimeMillis();
        List<Avatar> avatarList = null;
        try {
            LocalAvatarDao avatarDao = ColorfulApplication.getUserDaoSession().getLocalAvatarDao();
            List<LocalAvatar> cityAvatars = avatarDao.queryBuilder()
                    .where(LocalAvatarDao.Properties.Uid.eq(countryId))
                    .list();
            avatarList = new ArrayList<Avatar>();

            for (LocalAvatar avatar : cityAvatars) {
                avatarList.add(JsonUtils.gson.fromJson(avatar.getContent(), Avatar.class));
            }
            LogUtil.log(TAG, "getAvatars() cost time " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            LogUtil.log(TAG, "message = " + e.getMessage());
            avatarList = null;
        }
        return avatarList;
    }

    public static void deleteAll2() {

        long startTime = System.currentTimeMillis();
        try {
            LocalAvatarDao avatarDao = ColorfulApplication.getUserDaoSession().getLocalAvatarDao();
            avatarDao.deleteAll();
            LogUtil.log(TAG, "deleteAll() cost time " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            LogUtil.log(TAG, "message = " + e.getMessage());
        }
    }

    public static void saveAvatars2(List<Avatar> avatars) {

        long startTime = System.currentTimeMillis();
        List<LocalAvatar> avatarList = new ArrayList<LocalAvatar>();

        LocalAvatar localAvatar;
        for (Avatar avatar : avatars) {
            localAvatar = new LocalAvatar();
            localAvatar.setId(avatar.getId());
            // Every row gets the logged-in user id as its Uid; getAvatars2 matches against that
            // column.
            localAvatar.setUid(ColorfulApplication.getLoginUserId());
            localAvatar.setContent(JsonUtils.gson.toJson(avatar));
            avatarList.add(localAvatar);
        }

        // Clears the table for all users before inserting, so only the latest saved list remains.
        // If the insert then fails, the table is left empty.
        deleteAll2();
        try {
            LocalAvatarDao avatarDao = ColorfulApplication.getUserDaoSession().getLocalAvatarDao();
            avatarDao.insertInTx(avatarList);
        } catch (Exception e) {
            LogUtil.log(TAG, "message = " + e.getMessage());
        }
        LogUtil.log(TAG, "saveAvatars() cost time " + (System.currentTimeMillis() - startTime));
    }
}
