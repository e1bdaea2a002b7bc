/*
 * Reads and stores the profile text one role keeps about another role, in the user DAO session
 * keyed by the owner's role id. Both getters pass to one query that matches either the target role
 * id or, when that id is 0, the target nickname. Saving validates the bean and then inserts it, or
 * updates the row that has the same pair of role ids.
 */
package im.velnetro.colorful.db.manager;

import android.text.TextUtils;
import android.util.Log;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalRoleProfile;
import im.velnetro.colorful.db.dao.LocalRoleProfileDao;
import im.velnetro.colorful.util.LogUtil;

/**
 * 玩家信息管理类：设置昵称和简介的管理
 * <br>1.个人简介存放string字段，id+role
 *
 */
public class RoleProfileManager {

    /**
     * 通过玩家id读取玩家资料
     * @param myRoleId 用户自身id
     * @param roleId 目标用户id
     */
    public static String getRoleProfileStr(long myRoleId,long roleId){
        return queryRoleProfileStr(myRoleId,roleId,null);
    }


    /**
     * 通过玩家昵称读取玩家资料
     * @param myRoleId 用户自身id
     * @param nickName 目标用户昵称
     */
    public static String getRoleProfileStrByNick(long myRoleId,String nickName){
        // Passes 0 as the role id so that the query falls through to the nickname match.
        return queryRoleProfileStr(myRoleId,0,nickName);
    }

    /**
     * 数据库中按照id或昵称查询个人信息
     */
    private static String queryRoleProfileStr(long myRoleId,long roleId,String roleNickName) {
        LocalRoleProfile localRoleProfile = null;
        try {
            long start = System.currentTimeMillis();
            // A non-zero roleId takes precedence, and the nickname is ignored; an empty nickname
            // with roleId 0 runs no query and returns null.
            if (roleId != 0) {
            	// unique() expects at most one row; any exception from the query is printed and
            	// the method returns null.
            	localRoleProfile = ColorfulApplication.getUserDaoSession().getLocalRoleProfileDao().queryBuilder().
                        where(LocalRoleProfileDao.Properties.MyRoleId.eq(myRoleId),LocalRoleProfileDao.Properties.RoleId.eq(roleId)).unique();
            } else if (!TextUtils.isEmpty(roleNickName)) {
            	localRoleProfile = ColorfulApplication.getUserDaoSession().getLocalRoleProfileDao().queryBuilder().
                        where(LocalRoleProfileDao.Properties.MyRoleId.eq(myRoleId),LocalRoleProfileDao.Properties.RoleNickName.eq((Object) roleNickName)).unique();
            }
            LogUtil.log("DbRoleProfileManager", "getRoleProfile() cost tims "+(System.currentTimeMillis()-start));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localRoleProfile==null ? null : localRoleProfile.getProfileStr();
    }

    /**
     * 存储玩家个人信息
     * @param localRoleProfile 玩家信息的Bean
     */
    public static void saveRoleProfile2(LocalRoleProfile localRoleProfile) {

    	if (localRoleProfile == null) {
            return;
        }
    	
        // Zero ids and an empty nickname are rejected with a log entry and nothing is saved, so a
        // saved row can always be found by id or by nickname.
        if (localRoleProfile.getMyRoleId() == 0L) {
            Log.e("saveRoleProfile", "currentRoleId should not be 0L.");
            return;
        }

        if (localRoleProfile.getRoleId() == 0L) {
            Log.e("saveRoleProfile", "roleId should not be 0L.");
            return;
        }

        if (localRoleProfile.getRoleNickName()==null || localRoleProfile.getRoleNickName().equals("")) {
            Log.e("saveRoleProfile", "nickName should not be null or \"\".");
            return;
        }

        try {
            long start = System.currentTimeMillis();
            LocalRoleProfile record = ColorfulApplication.getUserDaoSession().getLocalRoleProfileDao().queryBuilder().
                    where(LocalRoleProfileDao.Properties.MyRoleId.eq(localRoleProfile.getMyRoleId()),LocalRoleProfileDao.Properties.RoleId.eq(localRoleProfile.getRoleId())).unique();
            // When a row already exists, only the nickname and profile text are copied into it and
            // the stored row is updated; other fields of the passed bean are not written.
            if (record==null) {
            	ColorfulApplication.getUserDaoSession().getLocalRoleProfileDao().insert(localRoleProfile);
            } else {
                record.setRoleNickName(localRoleProfile.getRoleNickName());
                record.setProfileStr(localRoleProfile.getProfileStr());
            	ColorfulApplication.getUserDaoSession().getLocalRoleProfileDao().update(record);
            }
            LogUtil.log("DbRoleProfileManager", "saveRoleProfile() cost time "+(System.currentTimeMillis()-start));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
