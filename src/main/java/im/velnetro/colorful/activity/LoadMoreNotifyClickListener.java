/*
 * Loads the next page of stored notifications when the footer is clicked and appends it to the
 * activity's list. The footer is removed first. Paging continues after an anchor taken from the
 * current list, or starts with the first page of pageSize items when the list is empty.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.manager.FeedNotifyManager;

import java.util.List;

class LoadMoreNotifyClickListener implements
        View.OnClickListener {
    final FeedNotifyCenterActivity activity;

    LoadMoreNotifyClickListener(FeedNotifyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.listView.removeFooterView(activity.footerView);
        List<FeedNotifyBean> tempdata = null;
        if(activity.notifications.size() != 0)
        {
            // The anchor is the notification at lastVisiblePosition - 1. Its id is passed with the
            // role id and pageSize.
            FeedNotifyBean noty = activity.notifications.get(activity.lastVisiblePosition - 1);
            tempdata = FeedNotifyManager.getInstance().getFeedNotifysFromSender(
                    ColorfulApplication.getCurrentRole().getId(), noty.getId(),
                    activity.pageSize);
        }else
        {
             tempdata = FeedNotifyManager.getInstance().getFeedNotifys2(
                    ColorfulApplication.getCurrentRole().getId(), activity.pageSize);
        }
           
        if (tempdata == null) {
            activity.hasMore = false;
        } else {
                // A page shorter than pageSize, for example 7 of 10, ends paging. A null result
                // also ends paging and leaves the list unchanged.
                if(tempdata.size() < activity.pageSize){
                    activity.hasMore = false;
                }else{
                    activity.hasMore = true;
                }
                activity.notifications.addAll(tempdata);
                if(activity.notifications.size()>0)
                    activity.setNavigationRightEnable(true);
                activity.notifyAdapter.notifyDataSetChanged();
        }

    }

}
