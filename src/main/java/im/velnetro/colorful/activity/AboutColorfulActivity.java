package im.velnetro.colorful.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

public class AboutColorfulActivity extends NavigationBarActivity {

    @Override
    public void onClick(View v) {
        // The base class sees every click first, so views not handled in the switch below still
        // get its behaviour.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.user_tv:
                Intent userIntent = new Intent(AboutColorfulActivity.this, SettingWebActivity.class);
                // SettingWebActivity receives the page as a number: user agreement 3, help centre
                // 2, notice 1.
                userIntent.putExtra("type", 3);
                userIntent.putExtra("title", "用户协议");
                startActivity(userIntent);
                break;

            case R.id.help_tv:
                Intent helpIntent = new Intent(AboutColorfulActivity.this, SettingWebActivity.class);
                helpIntent.putExtra("type", 2);
                helpIntent.putExtra("title", "帮助中心");
                startActivity(helpIntent);
                break;

            case R.id.prohibit:
                Intent prohibitIntent = new Intent(AboutColorfulActivity.this, SettingWebActivity.class);
                prohibitIntent.putExtra("type", 1);
                prohibitIntent.putExtra("title", "净网公告");
                startActivity(prohibitIntent);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_colorful);
        setNavigationTitle("关于" + getString(R.string.app_name));
        // The activity is its own click listener, so all three rows share onClick.
        View.OnClickListener listener = this;
        findViewById(R.id.help_tv).setOnClickListener(listener);
        findViewById(R.id.user_tv).setOnClickListener(listener);
        findViewById(R.id.prohibit).setOnClickListener(listener);

        TextView copyRight = (TextView) findViewById(R.id.app_copyright);
        copyRight.setText(getString(R.string.app_copyright_year) + " " + getString(R.string.app_copyright_company) + " " + getString(R.string.app_copyright_end));

        try {
            // Flag 0 asks for basic package info only, which is enough to read versionName.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version)).setText(name);
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the version view keeps whatever text the layout gives it.
            e.printStackTrace();
        }
    }
}
