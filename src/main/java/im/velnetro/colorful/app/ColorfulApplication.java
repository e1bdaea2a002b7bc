/*
 * Keeps process-wide login and role state in static fields of the Application subclass. onCreate
 * installs leak watching, stores the application context and initializes the client info, map SDK
 * and request manager; the skin setup and the database getters read that context, so they only
 * work after onCreate has run. The role list is loaded lazily from UserRoleManager, written back
 * through it, and reordered on each getUserRoles call so the role whose id is stored under
 * "current_role_id" comes first. Changing the token drops the cached roles, and changing the user
 * id drops the per-user database session.
 */
package im.velnetro.colorful.app;

import android.content.Context;
import android.support.a.e_2;

import com.baidu.mapapi.SDKInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.v7lin.android.env.EnvResourcesManager;
import com.v7lin.android.env.SharedPrefSetup;
import com.velnetro.api.base.ClientInfo;
import com.velnetro.api.domain.Avatar;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.db.dao.DaoMaster;
import im.velnetro.colorful.db.dao.DaoSession;
import im.velnetro.colorful.db.dao.DevOpenHelper;
import im.velnetro.colorful.db.dao.OpenHelper;
import im.velnetro.colorful.db.manager.LocalAvatarManager;
import im.velnetro.colorful.db.manager.UserRoleManager;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.theme.ThemeManager;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.PackageUtils;
import im.velnetro.colorful.util.upload.UploadManager;

import java.util.ArrayList;
import java.util.List;

public class ColorfulApplication extends e_2 {
    /**
     * Cached role list; null means it is loaded from UserRoleManager on next access, and
     * setLoginToken or saveUserRoles(null) set it back to null.
     */
    private static List<UserRole> userRoles;
    private static List<Avatar> avatars;
    private static Avatar currentAvatar;
	/**
	 * Zero marks the id as not cached, so getLoginUserId reads it from CommonPrefs again.
	 */
	private static long loginUserId;
	private static String loginToken;
    private static Context appContext;
    private static int roleIndex;

    public static int getRoleIndex() {
        return roleIndex;
    }

    public static void setRoleIndex(int roleIndex) {
        ColorfulApplication.roleIndex = roleIndex;
    }

    private RefWatcher refWatcher;
    /**
     * Casts the application context, so it throws ClassCastException if the process Application is
     * not this class, and returns null until onCreate has installed the watcher.
     */
    public static RefWatcher getRefWatcher(Context context) {
        ColorfulApplication application = (ColorfulApplication) context.getApplicationContext();
        return application.refWatcher;
    }

	private static DaoMaster userDatabase;
	private static DaoMaster globalDatabase;

	private static DaoSession userDaoSession;
	private static DaoSession globalDaoSession;

	@Override
	public void onCreate() {
		super.onCreate();
        refWatcher = LeakCanary.install(this);
        UploadManager.getInstance();
		// Stored before RequestManager.init receives it below, and later read by setSkin and the
		// DAO getters.
		appContext = getApplicationContext();
		ClientInfo.getInstance().setVersionCode(PackageUtils.getPackageInfo(this).versionCode);
		SDKInitializer.initialize(this);
        RequestManager.init(appContext);
	}

    /** 设置皮肤路径及皮肤是否有效 */
    private static void setSkin(String skinPath, boolean valid) {
        // The global pref setup gets the path and is installed into the global resources manager;
        // the checker added next reports the passed flag for every path rather than inspecting the
        // file.
        SharedPrefSetup setup = SharedPrefSetup.getGlobal();
        setup.setSkinPath(appContext, skinPath);
        EnvResourcesManager.getGlobal().setEnvSetup(setup);
        EnvResourcesManager.getGlobal().setSkinChecker(new ValiditySkinChecker(valid));
    }

    /** 开启或关闭皮肤 */
    public static void enableSkin(boolean enabled) {
        if (enabled) {
            setSkin(ThemeManager.getThemeApkPath(), true);
        } else {
            setSkin("", false);
        }
    }

	/** 根据兴趣ID找到用户的头像 */
    public static synchronized Avatar findAvatarByInterestId(long interestId) {
        // Reloads when the cache is null or empty, so a user without avatars reaches
        // LocalAvatarManager on every call; avatars are looked up under the logged-in user id.
        if (avatars == null || avatars.size() == 0) {
        	avatars = LocalAvatarManager.getAvatars2(getLoginUserId().longValue());
        }
        if (avatars != null) {
            for (Avatar avatar : avatars) {
                if (avatar.getInterestId().longValue() == interestId){
                    return avatar;
                }
                
            }
        }
        return null;
    }
	
	/** 根据兴趣名字找到用户拥有的角色 */
	public synchronized static UserRole findRoleByInterestName(String interestName) {
        userRoles = getUserRoles();
        if (userRoles != null) {
            for (int i = 0; i < userRoles.size(); i++) {
                if (userRoles.get(i).getInterestName().equals(interestName)) {
                    return userRoles.get(i);
                }
            }
        }
		return null;
	}
	
	/** 根据角色ID找到用户拥有的角色 */
	public synchronized static UserRole findRoleById(long id) {
        userRoles = getUserRoles();
        if (userRoles != null) {
            for (int i = 0; i < userRoles.size(); i++) {
                if (userRoles.get(i).getId().longValue() == id) {
                    return userRoles.get(i);
                }
            }
        }
        return null;
	}
	
	public synchronized static List<UserRole> getUserRoles() {
        if (userRoles == null) {
            userRoles = new ArrayList<UserRole>();
            userRoles.addAll(UserRoleManager.getUserRoles());
        }
        // Reordering runs on every call, so index 0 holds the current role whenever it is in the
        // list; with roles [A, B, C] and C current the list becomes [C, A, B].
        moveCurrentRoleFirst(userRoles);
        return userRoles;
	}

    private synchronized static void moveCurrentRoleFirst(List<UserRole> userRoles) {
        // Leaves the list untouched when there is no current role or the current role has no
        // interest object.
        if (userRoles == null || getCurrentRole() == null || getCurrentRole().getInterest() == null) {
            return;
        }
        for (int i = 0; i < userRoles.size(); i++) {
            // Matches by interest id rather than role id, moves only the first match, and keeps
            // the other roles in their relative order.
            if (userRoles.get(i).getInterestId().equals(getCurrentRole().getInterestId())) {
                if (i != 0) {
                    UserRole userRole = userRoles.get(i);
                    userRoles.remove(i);
                    userRoles.add(0, userRole);
                }
                break;
            }
        }
    }

    /**
     * Same lazy load as getUserRoles without reordering; getCurrentRole uses it because
     * moveCurrentRoleFirst calls getCurrentRole, and going through getUserRoles there would
     * recurse without end.
     */
    private synchronized static List<UserRole> loadUserRoles() {
        if (userRoles == null) {
            userRoles = new ArrayList<UserRole>();
            userRoles.addAll(UserRoleManager.getUserRoles());
        }
        return userRoles;
    }

	/** 通过兴趣id获取用户角色id */
	public synchronized static long findRoleIdByInterestId(long interestId) {
		List<UserRole> userRoleList = getUserRoles();
		if (userRoleList != null) {
			for (int i = 0; i < userRoleList.size(); i++) {
				UserRole role = userRoleList.get(i);
				if (interestId == role.getInterestId().longValue()) {
					return role.getId();
				}
			}
		}
		return 0L;
	}
	
	/** 保存角色列表 */
	public synchronized static void saveUserRoles(List<UserRole> userRoleList) {
        // The cache is loaded and the incoming list reordered before copying, so both agree on the
        // current role at index 0.
        userRoles = getUserRoles();
        moveCurrentRoleFirst(userRoleList);
        // 如果传进来的用户角色等于空，则表示用户角色已经不存在了，需要将其清空
        if (userRoleList == null) {
            userRoles.clear();
            userRoles = null;
        } else if (userRoles != userRoleList) {
            userRoles.clear();
            userRoles.addAll(userRoleList);
        }

        LogUtil.log("ii saveUserRoleList", "start");
        UserRoleManager.saveUserRoleList2(userRoleList);
        LogUtil.log("ii saveUserRoleList", "end");
    }
	
	/** 保存或更新用户角色 */
	public synchronized static void updateRole(UserRole role, boolean saveUserRoleList) {
		// Stores the role's id as current and appends the role if it is absent, without writing
		// that single role; the branch below then persists the whole list or only reorders it.
		selectRole(role, false);
        if (saveUserRoleList) {
            saveUserRoles(userRoles);
        } else {
            moveCurrentRoleFirst(userRoles);
        }
	}

	/** 保存当前角色 */
	public synchronized static void saveCurrentRole(UserRole currentRole) {
        replaceRole(currentRole);
		// 单独保存当前角色
        UserRoleManager.updateUserRole2(currentRole);
	}

    /** 用新的角色对象替换内存列表中同id的角色 */
    public synchronized static void replaceRole(UserRole role) {
        // Replaces only the first role with the same id, in place; it adds nothing when the cache
        // is null or no id matches.
        if (userRoles != null) {
            for (int i = 0; i < userRoles.size(); i++) {
                if (userRoles.get(i).getId().longValue() == role.getId().longValue()) {
                    userRoles.remove(i);
                    userRoles.add(i, role);
                    return;
                }
            }
        }
    }

    /**
     * 激活角色
     */
    public static void activateRole(UserRole userRole) {
        selectRole(userRole, true);
	}
	
	/** 激活或开启角色 */
	public synchronized static void selectRole(UserRole currentRole, boolean saveCurrentRole) {
        if (currentRole != null) {
            // The id is stored before the list is checked, so the role is current even if it is
            // appended below; a null role stores 0, which getCurrentRole treats as no current
            // role.
            CommonPrefs.putLong2("current_role_id", currentRole.getId().longValue());
        } else {
            CommonPrefs.putLong2("current_role_id", 0L);
            return;
        }

		List<UserRole> userRoleList = getUserRoles();

		boolean userRoleIsExist = false;
		for (int i = 0; i < userRoleList.size(); i++) {
			UserRole role = userRoleList.get(i);
			if (currentRole.getId().longValue() == role.getId().longValue()) {
				userRoleIsExist = true;
				break;
			}
		}

		if (userRoleIsExist) {
			if (saveCurrentRole) {
				saveCurrentRole(currentRole);
			}
		} else {
			// A role not yet in the list is appended and saved; it reaches index 0 on the next
			// getUserRoles call.
			addRole(currentRole);
		}
	}
	
	public synchronized static UserRole getCurrentRole() {
		// 获取当前角色id
        long currentRoleId = CommonPrefs.getLong2("current_role_id", 0L);
        if (currentRoleId != 0) {
            List<UserRole> userRoles = loadUserRoles();
            for (int i = 0; i < userRoles.size(); i++) {
                UserRole userRole = userRoles.get(i);
                if (currentRoleId == userRole.getId().longValue()) {
                    return userRole;
                }
            }
            LogUtil.log("Application getCurrentUserRole", "currentUserRole is null");
            return null;
        } else {
            LogUtil.log("Application getCurrentUserRole", "currentRoleId is 0");
            return null;
        }
	}
	
	/** 添加新角色到本地 */
	public synchronized static void addRole(UserRole newRole) {

        userRoles = getUserRoles();
        if (userRoles != null) {
            userRoles.add(newRole);
        }
        UserRoleManager.saveUserRole2(newRole);

	}

    /** 添加多个新角色到本地 */
    public synchronized static void addRoles(List<UserRole> newRoles) {
        userRoles = getUserRoles();
        // Skips the copy when newRoles is the cache itself, which would otherwise add every role
        // twice; each new role is then saved one by one.
        if (userRoles != null && newRoles != null && userRoles != newRoles) {
            userRoles.addAll(newRoles);
        }
        if (newRoles != null) {
            for (int i = 0; i < newRoles.size(); i++) {
                UserRoleManager.saveUserRole2(newRoles.get(i));
            }
        }
    }
	
	public synchronized static String getLoginToken() {
		if (loginToken == null) {
            loginToken = CommonPrefs.getString2("login_token", null);
		}
		return loginToken;
	}
	
	public synchronized static void setLoginToken(String token) {
        // The message client is closed before the new token is stored; resetting loginUserId to 0
        // and userRoles to null makes the next reads go to CommonPrefs and UserRoleManager again.
        ColorfulMessageService.closeClient("setAccessToken");
        CommonPrefs.putString2("login_token", token);
        loginToken = token;
        loginUserId = 0L;
        userRoles = null;
	}
	
	public synchronized static Long getLoginUserId() {
		if (loginUserId == 0L) {
            loginUserId = CommonPrefs.getLong2("login_userid", 0L);
		}
		return loginUserId;
	}
	
	public synchronized static void setLoginUserId(long userId) {
		// 每次切换登录都要重新创建 DAO 对象, 以便使用不同的数据库
		userDatabase = null;
		userDaoSession = null;
		
		loginUserId = userId;
        CommonPrefs.putLong2("login_userid", userId);
	}

	private static DaoMaster createUserDao(Context context) {
		if (userDatabase == null) {
            // The file name is built from the current user id, so user 42 opens 42_velnetro.db.
            OpenHelper helper = new DevOpenHelper(context, getLoginUserId() + "_velnetro.db", null);
			userDatabase = new DaoMaster(helper.getWritableDatabase());
		}
		return userDatabase;
	}

	public synchronized static DaoSession getUserDaoSession() {
		// The session is cached until setLoginUserId clears it; on the first call appContext must
		// already be set by onCreate.
		if (userDaoSession == null) {
			if (userDatabase == null) {
				userDatabase = createUserDao(getAppContext());
			}
			userDaoSession = userDatabase.newSession();
		}
		return userDaoSession;
	}

	private static DaoMaster createGlobalDao(Context context) {
		if (globalDatabase == null) {
            OpenHelper helper = new DevOpenHelper(context, "global_velnetro.db", null);
			globalDatabase = new DaoMaster(helper.getWritableDatabase());
		}
		return globalDatabase;
	}

	public synchronized static DaoSession getGlobalDaoSession() {
		if (globalDaoSession == null) {
			if (globalDatabase == null) {
				globalDatabase = createGlobalDao(getAppContext());
			}
			globalDaoSession = globalDatabase.newSession();
		}
		return globalDaoSession;
	}

    public synchronized static void setAvatars(List<Avatar> avatars) {
        // Null only clears the cache and leaves stored avatars alone; findAvatarByInterestId then
        // reloads them on next use.
        ColorfulApplication.avatars = avatars;
        if (ColorfulApplication.avatars != null) {
            LocalAvatarManager.saveAvatars2(ColorfulApplication.avatars);
        }
    }

    public static Avatar getCurrentAvatar() {
        // A set currentAvatar wins; otherwise the avatar is found through the current role's
        // interest id, and null is returned when there is no current role.
        if (currentAvatar != null) {
            return currentAvatar;
        } else {
            UserRole currentRole = getCurrentRole();
            return currentRole == null ? null : findAvatarByInterestId(currentRole.getInterestId().longValue());
        }
    }

	public static Context getAppContext() {
		return appContext;
	}
	
}
