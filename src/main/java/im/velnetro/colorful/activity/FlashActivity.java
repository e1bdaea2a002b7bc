package im.velnetro.colorful.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.velnetro.api.request.ConfigGetV2Call;
import com.velnetro.api.request.ConfigGetV2Request;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.PackageUtils;

/**
 * 启动页: 拉取配置, 停留片刻后进入引导页 / 主界面 / 登录页
 */
public class FlashActivity extends BaseActivity {

    /** 启动页停留时间 */
    private static final long FLASH_DURATION = 2000L;

    private Handler handler = new Handler();

    private Runnable enterRunnable = new Runnable() {
        @Override
        public void run() {
            enterApp();
        }
    };

    /**
     * 拉取配置: 只取上次保存的时间戳之后的更新; 应用升级后(配置版本与当前版本号不同)重新全部拉取
     */
    private void fetchConfig() {
        String token = ColorfulApplication.getLoginToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        long timestamp = 0L;
        int versionCode = PackageUtils.getPackageInfo(ColorfulApplication.getAppContext()).versionCode;
        if (CommonPrefs.getInt2("config_version", 0) == versionCode) {
            timestamp = CommonPrefs.getLong2("config_timestamp" + ColorfulApplication.getLoginUserId(), 0L);
        }
        ConfigGetV2Request request = new ConfigGetV2Request(token);
        request.setTimestamp(timestamp);
        // 不以本页为标签: 本页关闭后配置仍继续拉取并保存
        RequestManager.addRequest(new ConfigGetV2Call(request, new ConfigFetchCallback(this, this), new FlashErrorCallback(this, this)));
    }

    /**
     * 已登录且有当前角色时进入主界面; 否则首次使用进入引导页, 其余进入登录页
     */
    private void enterApp() {
        if (isFinishing()) {
            return;
        }
        Intent intent;
        if (!TextUtils.isEmpty(ColorfulApplication.getLoginToken()) && ColorfulApplication.getCurrentRole() != null) {
            intent = new Intent(this, MainActivity.class);
        } else if (CommonPrefs.getBoolean2("first_login", true)) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shouldStatusBarTransparent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        fetchConfig();
        handler.postDelayed(enterRunnable, FLASH_DURATION);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBarAndNavigationBar();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(enterRunnable);
        super.onDestroy();
    }
}
