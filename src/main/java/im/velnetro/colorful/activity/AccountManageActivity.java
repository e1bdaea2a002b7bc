package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnetro.api.domain.AppVersion;
import com.velnetro.api.request.AppVersionCheckRequest;
import com.velnetro.api.request.AppVersionCheckTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppLogUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * Hosts the system-settings menu. It forwards row clicks to the related screens, checks for an app
 * update and offers logout. onCreate starts a silent version check with checkAllowed false. The
 * check_new_tv click reads hasNewVersion and latestVersion to decide between a new check, an
 * upgrade dialog and an "up to date" toast. The exit row opens a confirm dialog whose listeners
 * hold this activity and the dialog.
 */
public class AccountManageActivity extends NavigationBarActivity {
    AppVersion latestVersion;
    /**
     * Three states: null means no check result yet, true means an update exists, false means the
     * app is current.
     */
    Boolean hasNewVersion;

    final void exitApp() {
        // Sends a log entry tagged "app_exit" with level "1" through AppLogUploader.
        AppLogUploader.uploadAppLog(this, "1", "app_exit");
    }

    private void checkUpdate(boolean checkAllowed) {
        AppVersionCheckRequest request = new AppVersionCheckRequest(ColorfulApplication.getLoginToken());
        request.setAppName(AppUtils.getAppName(this));
        // checkAllowed is handed to the version callback so it can tell a user-started check from
        // the startup check.
        executeRequest(new AppVersionCheckTask(request, new AccountVersionCheckCallback(this, this, checkAllowed), new AccountManageErrorCallback(this, this)), false);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.role_manager:
                startActivity(new Intent(this, RoleManageActivity.class));
                break;
            case R.id.account_info:
                startActivity(new Intent(this, AccountInfoActivity.class));
                break;
            case R.id.settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(this, AboutColorfulActivity.class));
                break;
            case R.id.check_new_tv:
                // With no result yet, a click starts a new check with checkAllowed true instead of
                // showing anything.
                if (hasNewVersion == null) {
                    checkUpdate(true);
                } else if (hasNewVersion) {
                    TextButtonsDialog uploadDialog = new TextButtonsDialog();
                    uploadDialog.show(this);
                    // The dialog body shows the new version's description, so latestVersion must
                    // be set whenever hasNewVersion is true.
                    uploadDialog.setTitle(latestVersion.getDescription());
                    uploadDialog.setHeader("版本升级");
                    uploadDialog.addButton("稍后再说", new DialogButtonClickListener(this, uploadDialog));
                    uploadDialog.addButton("升级", new AccountDownloadClickListener(this, uploadDialog));
                } else {
                    AppUtils.showToastSafe(AccountManageActivity.this, "当前版本为最新版本");

                }
                break;
            case R.id.exit:
                // show returns the dialog itself, so it can be configured after it is shown.
                final TextButtonsDialog logoutDialog = new TextButtonsDialog().show(this);
                logoutDialog.setTitle("退出登录后不会删除任何历史数据");
                logoutDialog.addButton("取消", new AccountDialogDismissListener(this, logoutDialog));
                // The exit button is drawn in the red colour resource to mark it as the
                // destructive choice.
                logoutDialog.addButton("退出", new AccountManageLogoutListener(this, logoutDialog), getResources().getColor(R.color.red));

                break;
            default:
                super.onClick(v);
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        setNavigationTitle("系统设置");
        View.OnClickListener onClickListener = this;
        findViewById(R.id.role_manager).setOnClickListener(onClickListener);
        findViewById(R.id.settings).setOnClickListener(onClickListener);
        findViewById(R.id.feedback).setOnClickListener(onClickListener);
        findViewById(R.id.about).setOnClickListener(onClickListener);
        findViewById(R.id.exit).setOnClickListener(onClickListener);
        findViewById(R.id.account_info).setOnClickListener(onClickListener);
        findViewById(R.id.check_new_tv).setOnClickListener(onClickListener);
        // Runs a silent check at startup so the first click on the version row already knows the
        // answer.
        checkUpdate(false);

    }
}
