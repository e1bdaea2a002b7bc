/*
 * Plays the video named by the "path" intent extra, with "thumbUrl" as its thumbnail, by placing a
 * VideoPlayFragment in a full-screen container with the navigation bar hidden.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.VideoPlayFragment;

/**
 * 视频播放Activity
 * 
 */
public class HttpVideoPlayActivity extends NavigationBarActivity {

	private VideoPlayFragment videoFragment;

	private void showFragment(Fragment fragment, int viewPos, String tag) {
		// replace drops any fragment already in the container, so only one player is shown.
		getSupportFragmentManager().beginTransaction().replace(viewPos, fragment, tag).commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play_other);
		setNavigationBarVisible(false);
		videoFragment = VideoPlayFragment.newInstanceFromUrl(getIntent().getStringExtra("path"), getIntent().getStringExtra("thumbUrl"), true,
			false,null,true);
		showFragment(videoFragment, R.id.video_play_fl, "video_play");
	}
}
