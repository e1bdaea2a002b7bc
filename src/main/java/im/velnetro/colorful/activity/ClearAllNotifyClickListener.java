/*
 * Confirms the "clear all" dialog. It empties the in-memory notification list first, then deletes
 * the current role's stored notifications through FeedNotifyManager.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.FeedNotifyManager;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ClearAllNotifyClickListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    final TextButtonsDialog dialog;

    ClearAllNotifyClickListener(FeedNotifyCenterActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The list is cleared before the adapter is notified, so the screen redraws empty at once.
        // The right navigation button is disabled because nothing is left to clear.
        activity.notifications.clear();
        activity.setNavigationRightEnable(false);
        activity.notifyAdapter.notifyDataSetChanged();
        // The footer that LoadMoreNotifyClickListener also removes is taken off only when a footer
        // is attached.
        if (activity.listView.getFooterViewsCount() > 0)
                activity.listView.removeFooterView(activity.footerView);
        FeedNotifyManager.getInstance().deleteFeedNotifyAll2(
                ColorfulApplication.getCurrentRole().getId());
        dialog.dismiss();
    }
}
