/*
 * Confirms deleting one notification. It removes the notification at the position captured when
 * the dialog was built, refreshes the adapter, and deletes the stored row by the removed item's
 * id.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.manager.FeedNotifyManager;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DeleteNotifyClickListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    final int position;
    final TextButtonsDialog dialog;

    DeleteNotifyClickListener(FeedNotifyCenterActivity activity, int position, TextButtonsDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The bean is read before removal so its id is still at hand for the database delete after
        // the list shifts.
        FeedNotifyBean notify = activity.notifications.get(position);
        activity.notifications.remove(position);
        activity.notifyAdapter.notifyDataSetChanged();
        // Once the list is empty, the right navigation button is disabled.
        if(activity.notifications.size() == 0)
            activity.setNavigationRightEnable(false);
        FeedNotifyManager.getInstance().deleteFeedNotify2(notify.getId());
        dialog.dismiss();
    }
}
