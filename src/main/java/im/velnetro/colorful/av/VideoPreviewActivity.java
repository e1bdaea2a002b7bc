/*
 * Plays back a recorded video and lets the user accept it. The path arrives in the "video_path"
 * extra and plays in a VideoPlayFragment; the choose button returns RESULT_OK with the same
 * intent, so the caller gets that extra back, while the navigation bar's left action is labelled
 * for retaking.
 */
package im.velnetro.colorful.av;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.VideoPlayFragment;

public class VideoPreviewActivity extends NavigationBarActivity {

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        // setStatusBarColor exists only from Lollipop on, hence the SDK check and TargetApi; the
        // dark color is also applied through the KitKat tint helper after super.onCreate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            getWindow().setStatusBarColor(getResources().getColor(
                    R.color.navigation_bg_dark));
        super.onCreate(savedInstanceState);
        setKitkatStatusBarTintColor(getResources().getColor(
                R.color.navigation_bg_dark));
        setContentView(R.layout.activity_video_preview);
        setNavigationTitle("拍摄");
        setNavigationLeftText("重新拍摄");
        setNavigationBarBackgroundColor(getResources().getColor(
                R.color.navigation_bg_dark));

        findViewById(R.id.chooseBtn).setOnClickListener(this);

        // The fragment is added only on first creation, because the fragment manager restores it
        // after recreation and adding again would stack a second player.
        if (savedInstanceState == null) {
            VideoPlayFragment videoPlayFragment = VideoPlayFragment.newInstanceFromUrl(getIntent().getStringExtra("video_path"), null, false, false, null, true);
            getSupportFragmentManager().beginTransaction().add(R.id.videoContainer, videoPlayFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.chooseBtn:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            default:
                super.onClick(v);
        }
    }
}
