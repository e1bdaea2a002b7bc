/*
 * Exits the player when the finger lifts: pauses the video, sets RESULT_OK, starts MainActivity
 * when "extra_after_to_main" is true, then finishes.
 */
package im.velnetro.colorful.video;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.activity.MainActivity;

class ExitOnTouchListener implements View.OnTouchListener {
    final VideoPlayerActivity activity;

    ExitOnTouchListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The finishing flag is shared with PlaybackErrorListener, so only the first of
                // the two exit paths runs and later touches do nothing.
                if (!activity.finishing) {
                    activity.finishing = true;

                    activity.videoView.pause();
                    activity.setResult(Activity.RESULT_OK);
                    if (activity.getIntent().getBooleanExtra("extra_after_to_main", false)) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                    }
                    activity.finish();
                }
                break;

            default:
        }
        // Returning true consumes every event, including ACTION_DOWN, which is what lets the
        // ACTION_UP reach this listener.
        return true;
    }
}
