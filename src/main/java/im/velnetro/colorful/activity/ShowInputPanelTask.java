package im.velnetro.colorful.activity;

import android.view.View;

class ShowInputPanelTask
        implements
        Runnable {
    private final ChatActivity activity;

    ShowInputPanelTask(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Runnable that shows the input panel when run.
     */
    @Override
    public void run() {
        activity.inputPanel.setVisibility(View.VISIBLE);
    }
}
