/*
 * Handles the server's reply to a request to remove a collect. On success the bean is dropped from
 * the activity's list, the list redraws, the local database row with the bean's id is deleted and
 * the activity's counter is incremented. On failure only the message and error code are logged.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.CollectDelResponse;

import im.velnetro.colorful.bean.CollectBean;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.db.manager.DbCollectManager;
import im.velnetro.colorful.util.LogUtil;

class CollectDeleteCallback extends ResponseCallback<CollectDelResponse> {

    final CollectActivity activity;
    final CollectBean bean;

    CollectDeleteCallback(CollectActivity activity, Context context, CollectBean bean) {
        super(context);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onResponse(CollectDelResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.collects.remove(bean);
            activity.adapter.notifyDataSetChanged();
            DbCollectManager.deleteCollect(bean.getId());
            activity.incrementCount();
        } else {
            LogUtil.log("mm",
                    "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
