/*
 * Background step of a login that returned roles. doInBackground stores the token, roles and
 * avatars, then finds the last used role. It either activates that role or, if the role is frozen
 * (status 2), returns the full role list. onPostExecute then calls fetchUserRoles in the normal
 * case, or shows a picker of unfrozen roles, or a recreate-role notice when every role is frozen.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RegisterV2LoginResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.Iterator;
import java.util.List;

class RoleLoadTask extends AsyncTask{
    final LoginResponseCallback parent;
    final String accessToken;
    final RegisterV2LoginResponse response;

    RoleLoadTask(LoginResponseCallback cb, String token, RegisterV2LoginResponse response) {
        super();
        this.parent = cb;
        this.accessToken = token;
        this.response = response;
    }

    protected List<UserRole> loadRoles(Object... params) {
        List roles;
        UserRole lastUsedRole = null;
        AppUtils.saveFirstLoginTime(System.currentTimeMillis());
        ColorfulApplication.setLoginToken(this.accessToken);
        ColorfulApplication.saveUserRoles(this.response.getRoles());
        ColorfulApplication.setAvatars(this.response.getAvatars());
        Iterator iterator = this.response.getRoles().iterator();
        while (iterator.hasNext()) {
            UserRole candidate = (UserRole) iterator.next();
            // Roles are matched by id against getLastUsedRole. The first match also updates the
            // saved avatar URL and the history entry's image. With no match, lastUsedRole stays
            // null.
            if (candidate.getId().longValue() == this.response.getLastUsedRole().longValue()) {
                CommonPrefs.putString2("avatar_url", candidate.getImgPath());
                HistoryAccountManager.updateUserImg(CommonPrefs.getString2("login_username", null), candidate.getImgPath());
                lastUsedRole = candidate;
                break;
            }
        }
        // 状态2表示角色已冻结
        if (lastUsedRole == null || lastUsedRole.getStatus() == null || lastUsedRole.getStatus().intValue() != 2) {
            roles = null;
            ColorfulApplication.activateRole(lastUsedRole);
        } else {
            roles = this.response.getRoles();

        }

        return roles;
    }

    protected void showRoleDialog(List<UserRole> roles) {
        CommonListDialogBuilder builder = null;
        if (roles == null) {
            parent.activity.fetchUserRoles();
        } else {
            // On the frozen path the active role is cleared first, so nothing is active until the
            // user picks a role.
            ColorfulApplication.activateRole(null);
            for (UserRole localRole : roles) {
                if (localRole.getStatus() != null && localRole.getStatus().intValue() == 2) {
                    continue;
                }
                // The list dialog is created only when the first unfrozen role appears, so a null
                // builder afterwards means every role was frozen. Each item reads as the nickname
                // followed by the interest name in brackets.
                if (builder == null)
                    builder = new CommonListDialogBuilder().show(parent.activity);
                builder.addItem(localRole.getNickname() + "（" + localRole.getInterestName() + "）",
                        new RoleSelectClickListener(this, builder, localRole));
            }
            if (builder != null)
                builder.setTitleText("角色被冻结，请选择以下未冻结角色登录");
            else {
                TextButtonsDialog tbs = new TextButtonsDialog().show(parent.activity);
                tbs.setCanceledOnTouchOutside(false);
                // The header names the count when more than one role is frozen, for example 3.
                if (roles.size() == 1)
                    tbs.setHeader("你的角色已被冻结，请重新创建角色");
                else
                    tbs.setHeader("你的" + roles.size() + "个角色均已被冻结，请重新创建角色");
                tbs.setTitle("如果要使用原来的角色请先申请解冻角色");
                tbs.addButton("确定", new CreateRoleClickListener(this, tbs));
            }
            parent.activity.dismissProgress();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadRoles(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showRoleDialog((List<UserRole>) result);
    }
}
