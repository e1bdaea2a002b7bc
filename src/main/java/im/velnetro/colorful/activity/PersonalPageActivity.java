/*
 * Hosts ProfileFragment for one role, with a transparent status bar and navigation bar. It reads
 * the nickname, role id, source and wheat flag from the intent and passes them to the fragment as
 * arguments.
 */
package im.velnetro.colorful.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ProfileFragment;
import im.velnetro.colorful.util.LogUtil;

/**
 * @see ProfileFragment
 */
public class PersonalPageActivity extends NavigationBarActivity {

    private long roleId;
    private int fromSource = 0;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of the base class's own creation steps.
        shouldStatusBarTransparent(true); // 设置状态栏透明
        super.onCreate(savedInstanceState);
        // 使导航栏能与页面内容融合
        setNavigationBarTransparent();
        adjustNavigationBehindStatusBar();

        setContentView(R.layout.activity_personal_page);

        String name = getIntent().getStringExtra("extra_nickname");
        fromSource = getIntent().getIntExtra("from", 0);
        boolean isWheat = getIntent().getBooleanExtra("extra_wheat",false);
        LogUtil.log("PersonalPageActivity","isWheat="+isWheat);
        // A role id is required only when no nickname is given; a missing id reads as -1 and
        // throws IllegalArgumentException. With a nickname, roleId stays 0 and 0 is passed on.
        if (name == null) { //从roleId获取数据
            roleId = getIntent().getLongExtra("extra_role_id", -1);
            if (roleId == -1) {
                throw new IllegalArgumentException("please set role id, or role id must not be -1L.");
            }
        }

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another one would stack two profiles.
        if (savedInstanceState == null) {
            ProfileFragment fragment = new ProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("roleId", roleId);
            bundle.putString("nickname", name);
            bundle.putBoolean("wheat",isWheat);
            // The from key is left out when the source is 0, the same value as the default read
            // above.
            if (fromSource != 0)  {
                bundle.putInt("from", fromSource);
            }
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

}
