/*
 * Background step of the no-code login for accounts that have roles. doInBackground stores the
 * first-login time, the token, the roles and the avatars, then looks up the last-used role. Unless
 * that role has status 2, it activates the role and returns null. onPostExecute then either
 * reports login success or, given the full role list, offers every role not in status 2 for
 * selection. When no role qualifies, it shows a dialog that leads to role creation.
 */
package im.velnetro.colorful.activity.register;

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

class RoleLoadTask extends AsyncTask {

    final NoCodeLoginCallback callback;
    final String accessToken;
    final RegisterV2LoginResponse response;

    RoleLoadTask(NoCodeLoginCallback nocodelogincallback, String s,
                 RegisterV2LoginResponse registerv2loginresponse) {
        callback = nocodelogincallback;
        accessToken = s;
        response = registerv2loginresponse;

    }

    protected List<UserRole> loadRoles(Object aobj[]) {
        AppUtils.saveFirstLoginTime(System.currentTimeMillis());
        ColorfulApplication.setLoginToken(accessToken);
        ColorfulApplication.saveUserRoles(response.getRoles());
        ColorfulApplication.setAvatars(response.getAvatars());
        Iterator<UserRole> iterator = (response.getRoles()).iterator();
        UserRole userrole;
        // This is a linear search for the last-used role id. When no id matches, the loop ends
        // with userrole null, so no avatar is saved and null is activated below.
        while (true) {
            if (!iterator.hasNext()) {
                userrole = null;
                break;
            }
            userrole = iterator.next();
            if (userrole.getId().longValue() == (response.getLastUsedRole()).longValue()) {
                CommonPrefs.putString2("avatar_url", userrole.getImgPath());
                HistoryAccountManager.updateUserImg(CommonPrefs.getString2("login_username", null), userrole.getImgPath());
                break;
            }
        }
        // 状态为 2 的角色已被冻结，返回全部角色供重新选择
        if (userrole != null && userrole.getStatus() != null && userrole.getStatus().intValue() == 2) {
            return response.getRoles();
        }
        // This line is reached with a found role that is not in status 2, or with null when none
        // matched. Either way null is returned, which showRoles treats as success.
        ColorfulApplication.activateRole(userrole);
        return null;
    }

    protected void showRoles(List list) {
        if (list == null)
            callback.activity.onLoginSuccess();
        else {
            CommonListDialogBuilder commonlistdialogbuilder = null;
            // The active role is cleared first, so no role stays active while the user picks one.
            ColorfulApplication.activateRole(null);
            Iterator iterator = list.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                UserRole userrole = (UserRole) iterator.next();
                if (userrole.getStatus() == null || userrole.getStatus().intValue() != 2) {
                    // The list dialog is created only for the first selectable role, so no empty
                    // picker appears when every role has status 2.
                    if (commonlistdialogbuilder == null)
                        commonlistdialogbuilder = (new CommonListDialogBuilder()).show(callback.activity);
                    // Each item joins the role's nickname and interest name with the escaped
                    // separator characters, and picking it hands that role to RoleSelectListener.
                    commonlistdialogbuilder.addItem((new StringBuilder()).append(userrole.getNickname()).append("\uFF08").append(userrole.getInterestName()).append("\uFF09").toString(), new RoleSelectListener(this, commonlistdialogbuilder, userrole));
                }
            } while (true);
            if (commonlistdialogbuilder != null) {
                commonlistdialogbuilder.setTitleText("\u89D2\u8272\u88AB\u51BB\u7ED3\uFF0C\u8BF7\u9009\u62E9\u4EE5\u4E0B\u672A\u51BB\u7ED3\u89D2\u8272\u767B\u5F55");
            } else {
                TextButtonsDialog textbuttonsdialog = (new TextButtonsDialog()).show(callback.activity);
                textbuttonsdialog.setCanceledOnTouchOutside(false);
                // The header differs for a single role and for several; for several, list.size()
                // is put into the text, so three roles insert 3.
                if (list.size() == 1)
                    textbuttonsdialog.setHeader("\u4F60\u7684\u89D2\u8272\u5DF2\u88AB\u51BB\u7ED3\uFF0C\u8BF7\u91CD\u65B0\u521B\u5EFA\u89D2\u8272");
                else
                    textbuttonsdialog.setHeader((new StringBuilder()).append("\u4F60\u7684").append(list.size()).append("\u4E2A\u89D2\u8272\u5747\u5DF2\u88AB\u51BB\u7ED3\uFF0C\u8BF7\u91CD\u65B0\u521B\u5EFA\u89D2\u8272").toString());
                textbuttonsdialog.setTitle("\u5982\u679C\u8981\u4F7F\u7528\u539F\u6765\u7684\u89D2\u8272\u8BF7\u5148\u7533\u8BF7\u89E3\u51BB\u89D2\u8272");
                // The only button leads to CreateRoleActivity through CreateRoleDialogListener,
                // and outside taps were disabled above so the dialog cannot be dismissed that way.
                textbuttonsdialog.addButton("\u786E\u5B9A", new CreateRoleDialogListener(this, textbuttonsdialog));
            }
            // Progress is hidden here on both dialog paths but not on the null-result path.
            callback.activity.dismissProgress();
        }
    }

    protected Object doInBackground(Object aobj[]) {
        return loadRoles(aobj);
    }

    protected void onPostExecute(Object obj) {
        showRoles((List) obj);
    }
}
