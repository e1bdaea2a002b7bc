/*
 * Persists the user's roles as JSON strings keyed by role id, and keeps per-role RoleNewsCount
 * counters, all in the greenDAO user session. saveUserRoleList2 replaces the whole role table,
 * saveUserRole2 and updateUserRole2 insert or rewrite a single role, and getUserRoles deserializes
 * every stored row back into UserRole objects. updateUserRoleConfig2 merges InterestConfig values
 * into the stored JSON and passes each merged role to ColorfulApplication.replaceRole. The three
 * RoleNewsCount methods each send a left-menu update broadcast before they read or write the
 * table. Errors are caught and printed.
 */
package im.velnetro.colorful.db.manager;

import android.text.TextUtils;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.InterestConfig;
import im.velnetro.colorful.db.bean.LocalUserRole;
import im.velnetro.colorful.db.bean.RoleNewsCount;
import im.velnetro.colorful.db.dao.LocalUserRoleDao;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserRoleManager {

    public static void saveUserRole2(UserRole role) {
        long startTime = System.currentTimeMillis();
        LocalUserRole localUserRole = new LocalUserRole();
        // Only the role id is kept as a separate column; everything else is stored in the JSON.
        localUserRole.setRoleId(role.getId());

        localUserRole.setUserRoleJson(JsonUtils.toJson(role));

        try {
            // Plain insert rather than insert-or-replace; use updateUserRole2 for a role that is
            // already stored.
            ColorfulApplication.getUserDaoSession().getLocalUserRoleDao().insert(localUserRole);
        } catch (Exception e) {
            e.printStackTrace();
        }


        LogUtil.log("DbAccountManager","saveUserRole() cost time "+(System.currentTimeMillis()-startTime));
    }

    public static void updateUserRole2(UserRole role) {

        long startTime = System.currentTimeMillis();
        LocalUserRole localUserRole = null;

        try {
            // Looks up the stored row by role id and rewrites only its JSON.
            localUserRole = ColorfulApplication.getUserDaoSession().getLocalUserRoleDao().queryBuilder().where(LocalUserRoleDao.Properties.RoleId.eq(role.getId())).unique();
            localUserRole.setUserRoleJson(JsonUtils.toJson(role));
            ColorfulApplication.getUserDaoSession().getLocalUserRoleDao().update(localUserRole);
            LogUtil.log("DbAccountManager","updateUserRole() cost time "+(System.currentTimeMillis()-startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void updateUserRoleConfig2(Map<Long, InterestConfig> configMap) {
        long start = System.currentTimeMillis();
        if (configMap != null && configMap.size() > 0) {

            try {
                // Each key in the map is an interest id, which is mapped to a role id through
                // ColorfulApplication.
                Iterator<Long> iterator = configMap.keySet().iterator();

                List<LocalUserRole> update = new ArrayList<>();

                while (iterator.hasNext()) {
                    Long interestId = iterator.next();
                    long roleId = ColorfulApplication.findRoleIdByInterestId(interestId);

                    LocalUserRole localUserRole = ColorfulApplication.getUserDaoSession().getLocalUserRoleDao().queryBuilder().where(LocalUserRoleDao.Properties.RoleId.eq(roleId)).unique();
                    // Interests that have no stored role are skipped.
                    if (localUserRole == null) {
                        continue;
                    }

                    update.add(localUserRole);

                    String json = localUserRole.getUserRoleJson();

                    // The stored JSON is parsed, merged field by field and serialized again;
                    // fields the config does not cover keep their stored values.
                    UserRole userRole = JsonUtils.gson.fromJson(json, UserRole.class);

                    InterestConfig interestConfig = configMap.get(interestId);
                    // A value of -1 for numeric settings, and null or empty for strings, means the
                    // setting was not provided, so only provided values overwrite stored ones. For
                    // example, a config with AndroidSwitchType 2 and ThroughTimeOut -1 changes the
                    // switch type but keeps the stored timeout.
                    if(interestConfig.getAndroidSwitchType() !=-1){
                        userRole.getInterest().setAndroidSwitchType(interestConfig.getAndroidSwitchType());
                    }
                    if(!TextUtils.isEmpty(interestConfig.getSwitchAndroid())){
                        userRole.getInterest().setAndroidThuImg(interestConfig.getSwitchAndroid());
                    }
                    if(interestConfig.getThroughShowType() !=-1){
                        userRole.getInterest().setThroughShowType(interestConfig.getThroughShowType());
                    }
                    if(interestConfig.getThroughTimeOut() !=-1){
                        userRole.getInterest().setThroughTimeOut(interestConfig.getThroughTimeOut());
                    }
                    if(!TextUtils.isEmpty(interestConfig.getMenuSort())){
                        userRole.getInterest().setMenuSort(interestConfig.getMenuSort());
                    }
                    if(interestConfig.getSlogen()!=null){
                        // The slogen value is copied into the interest's style field. An empty
                        // module list also counts as not provided.
                        userRole.getInterest().setStyle(interestConfig.getSlogen());
                    }
                    if(interestConfig.getModules()!=null && interestConfig.getModules().size()>0){
                        userRole.getInterest().setModules(interestConfig.getModules());
                    }


                    localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));

                    // The in-memory role is replaced before the batch write below, so memory and
                    // database can differ if updateInTx fails.
                    ColorfulApplication.replaceRole(userRole);

                }
                // All rows gathered in the loop are written in one transaction. An exception
                // partway through the loop skips this write entirely.
                ColorfulApplication.getUserDaoSession().getLocalUserRoleDao().updateInTx(update);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        LogUtil.log("DbAccountManager","updateUserRoleConfig() cost time "+(System.currentTimeMillis()-start));

    }

    public static List<UserRole> getUserRoles() {

        List<LocalUserRole> localRoles = getLocalRoleList2();
        List<UserRole> roles = new ArrayList<>();
        // Returns an empty list rather than null when nothing is stored or the load failed.
        if (localRoles!= null && localRoles.size() > 0) {
            for (LocalUserRole local : localRoles) {
                roles.add((UserRole) JsonUtils.fromJson(local.getUserRoleJson(), UserRole.class));
            }
        }
        return roles;
    }

    public static void clearUserRoleList2() {
        try{
            long star = System.currentTimeMillis();
            // Removes every stored role.
            ColorfulApplication.getUserDaoSession().getLocalUserRoleDao().deleteAll();
            LogUtil.log("DbAccountManager","clearUserRoleList() cost time "
                    +(System.currentTimeMillis()-star));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private static List<LocalUserRole> getLocalRoleList2() {

        long start = System.currentTimeMillis();
        List<LocalUserRole> dataList = null;

        try {
            dataList = ColorfulApplication.getUserDaoSession().getLocalUserRoleDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.log("DbAccountManager","getLocalRoleList() cost time "+(System.currentTimeMillis()-start));

        return dataList;
    }

    public static void saveUserRoleList2(List<UserRole> userRoleList) {

        long starttime = System.currentTimeMillis();

        // The table is cleared in every case, so passing null or an empty list leaves no roles
        // stored.
        clearUserRoleList2();

        if (userRoleList != null && userRoleList.size() > 0) {

            List<LocalUserRole> localUserRoleList = new ArrayList<>();

            for (UserRole userRole : userRoleList) {
                LocalUserRole localUserRole = new LocalUserRole();

                localUserRole.setRoleId(userRole.getId());

                localUserRole.setUserRoleJson(JsonUtils.toJson(userRole));
                localUserRoleList.add(localUserRole);
            }

            try {
                // Inserted in one transaction after the clear. The clear is a separate step, so a
                // failed insert leaves the table empty.
                ColorfulApplication.getUserDaoSession().getLocalUserRoleDao().insertInTx(localUserRoleList);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        LogUtil.log("DbAccountManager","saveUserRoleList() cost time "+(System.currentTimeMillis()-starttime));

    }

    public static void resetRoleNewsChatMsgCount() {
        long start = System.currentTimeMillis();

        try {
            // The broadcast is sent before the counts are changed.
            BroadcastSender.broadcastLeftMenuUpdate();
            List<RoleNewsCount> roleNewsCounts = ColorfulApplication.getUserDaoSession().getRoleNewsCountDao().queryBuilder().list();
            for (RoleNewsCount roleNewsCount : roleNewsCounts) {
                // Only the chat count is reset; the other counters in each row are kept.
                roleNewsCount.setChatCount(0);
            }

            ColorfulApplication.getUserDaoSession().getRoleNewsCountDao().updateInTx(roleNewsCounts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log("DbAccountManager","setRoleNewsChatMsgCount() cost time "+(System.currentTimeMillis()-start));

    }

    public static void saveOrUpdateRoleNewsCount2(RoleNewsCount roleNewsCount) {
        long startTime = System.currentTimeMillis();
        try {
            BroadcastSender.broadcastLeftMenuUpdate();
            // insertOrReplace writes the row whether or not a row with the same key already
            // exists.
            ColorfulApplication.getUserDaoSession().getRoleNewsCountDao().insertOrReplace(roleNewsCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log("DbAccountManager","saveOrUpdateRoleNewsCount() cost time "+(System.currentTimeMillis()-startTime));
    }

    public static RoleNewsCount getRoleNewsCount(long roleId) {
        long startTime = System.currentTimeMillis();
        RoleNewsCount roleNewsCount = null;
        BroadcastSender.broadcastLeftMenuUpdate();
        try {

            // Loaded by primary key, which is the role id; returns null if no counter row exists
            // for it.
            roleNewsCount = ColorfulApplication.getUserDaoSession().getRoleNewsCountDao().load(roleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log("DbAccountManager","getNewsCountByRoleId() cost time "+(System.currentTimeMillis()-startTime));
        return roleNewsCount;
    }
}
