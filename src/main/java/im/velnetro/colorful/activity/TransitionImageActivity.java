/*
 * Shows a full-screen image for a fixed time and then runs TransitionFinishRunnable. The image is
 * the file named by "extra_image_path", center-cropped, or a default drawable when that extra is
 * absent. The delay comes from "extra_duration", 1000 ms by default. Back presses are ignored, and
 * the system bars are hidden on every resume.
 */
package im.velnetro.colorful.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.company.R;

import java.io.File;

public class TransitionImageActivity extends NavigationBarActivity {

    @Override
    public void onBackPressed() {
        // the back key is ignored while the transition image is shown
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar tinting, fitting to system windows and the navigation bar are all turned off
        // so that the image fills the whole screen.
        shouldKitkatStatusBarTint(false);
        setContentView(R.layout.activity_transition_image);
        setFitsSystemWindows(false);
        setNavigationBarVisible(false);
        ImageView iv = (ImageView) findViewById(R.id.imageView);
        String imagePath = getIntent().getStringExtra("extra_image_path");
        if (imagePath != null) {
            Glide.with(this)
                    .load(new File(imagePath)).centerCrop().into(iv);
        } else {
            iv.setImageResource(R.drawable.default_transition);
        }
        // The runnable is posted once from onCreate, after the extra's delay in milliseconds.
        new Handler().postDelayed(new TransitionFinishRunnable(this),
                getIntent().getLongExtra("extra_duration", 1000));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onResume() {
        super.onResume();
        // Called on each resume so that the system bars are hidden again whenever the screen
        // returns to the foreground.
        hideStatusBarAndNavigationBar();
    }
}
