/*
 * Shows the logged-in user's account details, remaining role count and cloud storage, and lets the
 * user bind a phone or change the password. onCreate requests the account settings once. Every
 * onResume requests the role count and cloud space again. Requests go through executeRequest with
 * callbacks that receive this activity. Clicks on the account row, the password row and the cloud
 * row all go through onClick. A phone bound in BindPhoneActivity comes back through
 * onActivityResult, which updates the views and the stored login name. The visibility of weiboInfo
 * and bindAccountTv doubles as state that onClick later reads.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velnetro.api.domain.Account;
import com.velnetro.api.request.RolesNumRequest;
import com.velnetro.api.request.RolesNumTask;
import com.velnetro.api.request.UsersAccountsGetRequest;
import com.velnetro.api.request.UsersAccountsGetWrapper;

import im.velnetro.colorful.activity.bindphone.BindPhoneActivity;
import im.velnetro.colorful.activity.forgetpassword.ForgetPasswordActivity2;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoRequest;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoResponse.Data;
import im.velnetro.colorful.request.cloud.CloudSpaceInfoParam;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;

public class AccountInfoActivity extends NavigationBarActivity {
    private TextView accountTv;
    private TextView bindAccountTv;
    private TextView weiboTypeTv;
    private TextView accountTypeTv;
    private View weiboInfo;
    TextView residueRolesTv;
    private View topOfRolesView;
    /**
     * True only until the first onResume; it decides the flag passed to the first role-count
     * request.
     */
    private boolean firstLoad = true;
    private int pendingState = 1;
    private boolean refreshing = false;
    /**
     * Request code sent to BindPhoneActivity; onActivityResult acts only on results that carry
     * this code.
     */
    private int bindPhoneRequestCode = 4353;

    /**
     * Cloud usage shown on the storage row; while null, clicking that row retries the load instead
     * of opening CloudInfoActivity.
     */
    Data cloudSpaceData;

    private void loadCloudSpace() {
        final TextView spaceInfoTv = (TextView) findViewById(R.id.tv_cloud_space);
        // The request is scoped by login token, current role id and user id, so a current role and
        // a logged-in user must exist.
        CloudSpaceInfoParam param = new CloudSpaceInfoParam(ColorfulApplication.getLoginToken());
        param.setRoleId(ColorfulApplication.getCurrentRole().getId().toString());
        param.setUserId(ColorfulApplication.getLoginUserId().toString());

        // Success and error callbacks both get the same text view to write the space info into.
        executeRequest(new CloudDocumentInfoRequest(param, new SpaceInfoCallback(this, this, spaceInfoTv), new AccountInfoErrorCallback2(this, this, spaceInfoTv)), false);
    }

    /**
     * Lays out the account row by account type. Type "1" is a direct login whose name is shown as
     * email or phone. Types "2" to "4" are third-party logins. An unknown type leaves the
     * third-party label unchanged but still shows the third-party rows.
     */
    final void showAccountInfo(Account account, int bindState) {
        if (account.getAccountType().equals("1")) {
            this.accountTypeTv.setText(account.getLoginName() != null && account.getLoginName().contains("@") ? "邮箱" : "手机号");
            this.accountTv.setText(account.getLoginName());
            findViewById(R.id.account_info).setBackgroundColor(0);
        } else {
            if (account.getAccountType().equals("2")) {
                this.weiboTypeTv.setText("新浪微博");
            } else if (account.getAccountType().equals("3")) {
                this.weiboTypeTv.setText("腾讯QQ");
            } else if (account.getAccountType().equals("4")) {
                this.weiboTypeTv.setText("微信");
            }
            // bindState 1 means no phone is bound yet. The account row then becomes clickable, and
            // onClick sends it to BindPhoneActivity.
            if (bindState == 1) {
                this.bindAccountTv.setVisibility(View.VISIBLE);
                findViewById(R.id.account_info).setClickable(true);
                findViewById(R.id.account_info).setOnClickListener(this);
            }
            // Making weiboInfo visible also marks the account as third-party for the password
            // check in onClick.
            this.weiboInfo.setVisibility(View.VISIBLE);
            this.topOfRolesView.setVisibility(View.VISIBLE);
        }
    }

    private void loadAccountInfo(boolean z) {
        RolesNumRequest request = new RolesNumRequest(ColorfulApplication.getLoginToken());
        request.setUid(ColorfulApplication.getLoginUserId());
        LogUtil.info("AccountInfoActivity", "uid = " + ColorfulApplication.getLoginUserId());
        RolesNumTask task = new RolesNumTask(request, new RolesNumCallback(this, this), new AccountInfoErrorCallback(this, this));
        // z is passed through unchanged to executeRequest; onResume sets it to true only on the
        // first resume.
        executeRequest(task, z);
    }

    private void loadAccountSettings() {
        UsersAccountsGetRequest usersAccountsGetRequest = new UsersAccountsGetRequest(ColorfulApplication.getLoginToken());
        UsersAccountsGetWrapper usersAccountsGetWrapper = new UsersAccountsGetWrapper(usersAccountsGetRequest, new AccountInfoLoadCallback(this, this), new AccountInfoErrorCallback3(this, this));

        executeRequest(usersAccountsGetWrapper, false);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled bind changes nothing.
        if (resultCode == -1) {
            if (requestCode == bindPhoneRequestCode && data != null) {
                String phone = data.getStringExtra("phone");
                this.accountTv.setText(phone);
                // Hiding the bind prompt is what lets the password row proceed for third-party
                // accounts.
                this.bindAccountTv.setVisibility(View.GONE);
                findViewById(R.id.account_info).setClickable(false);
                findViewById(R.id.account_info).setBackgroundColor(0);
                // The newly bound phone replaces the stored login username, so later logins can
                // use it.
                CommonPrefs.putString2("login_username", phone);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.residue_roles_view:
                Intent intent = new Intent(AccountInfoActivity.this, BuyRolesActivity.class);
                intent.putExtra("goods_type", 1);
                startActivity(intent);
                break;
            case R.id.account_info:
                Intent intent5 = new Intent(AccountInfoActivity.this, BindPhoneActivity.class);
                startActivityForResult(intent5, this.bindPhoneRequestCode);
                break;
            case R.id.edit_pwd_tv:
                Intent intent6 = new Intent(AccountInfoActivity.this, ForgetPasswordActivity2.class);
                intent6.putExtra("extra_auto_send_verify_code", true);
                // Third-party accounts must have a bound phone before changing the password. While
                // the bind prompt is still shown, only a toast appears and no screen opens.
                if (weiboInfo.getVisibility() == View.VISIBLE) {
                    if (this.bindAccountTv.getVisibility() != View.GONE) {
                        AppUtils.showToastSafe(AccountInfoActivity.this, "请先绑定手机号");

                        break;
                    }
                    // The shown account name, which is now the bound phone, is passed on so the
                    // reset screen can send the code to it automatically.
                    intent6.putExtra("extra_username", accountTv.getText());
                }
                startActivity(intent6);
                break;
            case R.id.buy_cloud_space:
                if (cloudSpaceData != null) {
                    Intent intent7 = new Intent(AccountInfoActivity.this, CloudInfoActivity.class);
                    intent7.putExtra("cloud_info_total_space", cloudSpaceData.getTotalSpace());
                    intent7.putExtra("cloud_info_use_space", cloudSpaceData.getTotalUsedSpace());
                    startActivity(intent7);
                } else {
                    Toast.makeText(AccountInfoActivity.this, "云存储数据获取失败", Toast.LENGTH_SHORT).show();
                    // Retries the cloud request right away, so a later click can succeed once
                    // cloudSpaceData is set.
                    loadCloudSpace();
                }
                break;
            default:
                // Clicks not handled above, including navigation clicks, fall back to the base
                // class.
                super.onClick(v);
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        setNavigationTitle("帐号信息");
        this.accountTv = (TextView) findViewById(R.id.account_tv);
        this.bindAccountTv = (TextView) findViewById(R.id.bind_account_tv);
        this.weiboTypeTv = (TextView) findViewById(R.id.weibo_type_tv);
        // The roles row is hidden in interest-guide mode but still gets its listener.
        if (AppUtils.shouldShowInterestGuide()) {
            findViewById(R.id.residue_roles_view).setVisibility(View.GONE);
        }
        findViewById(R.id.residue_roles_view).setOnClickListener(this);
        findViewById(R.id.edit_pwd_tv).setOnClickListener(this);
        findViewById(R.id.buy_cloud_space).setOnClickListener(this);
        this.weiboInfo = findViewById(R.id.weibo_info);
        this.residueRolesTv = (TextView) findViewById(R.id.residue_roles_tv);
        this.accountTypeTv = (TextView) findViewById(R.id.account_type_tv);
        this.topOfRolesView = findViewById(R.id.topOfRolesView);
        // Account settings are fetched once per creation, unlike role count and cloud space, which
        // reload on every resume.
        loadAccountSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both branches send the current firstLoad value. The first resume passes true, and every
        // later resume passes false.
        if (firstLoad) {
            loadAccountInfo(firstLoad);
            firstLoad = false;
        } else {
            loadAccountInfo(firstLoad);
        }
        loadCloudSpace();
    }
}
