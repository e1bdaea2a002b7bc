/*
 * Touch listener that reacts when the finger lifts: it collapses the emotion and input panels,
 * resets the emotion button icon and hides the soft keyboard.
 */
package im.velnetro.colorful.activity;

import android.view.MotionEvent;
import android.view.View;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

class HideInputTouchListener
        implements
        View.OnTouchListener {
    private final ChatActivity activity;

    HideInputTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            activity.emotionPanel.setVisibility(View.GONE);
            activity.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
            activity.inputPanel.setVisibility(View.GONE);
            AppUtils.hideKeyboard(activity);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
