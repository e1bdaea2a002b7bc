/*
 * On a successful delete response, removes the feed held by the originating listener from the
 * fragment's list, refreshes the adapter, broadcasts a profile update and increments the
 * fragment's index. An unsuccessful response gets only the base handling.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.response.FeedsUserDestroyResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.BroadcastSender;

class DeleteFeedCallback extends ResponseCallback<FeedsUserDestroyResponse> {

    final DeleteFeedClickListener2 parent;

    DeleteFeedCallback(DeleteFeedClickListener2 parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(FeedsUserDestroyResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            // remove(Object) matches by equals; if the feed is not in the list, nothing is
            // removed.
            parent.owner.feeds.remove(parent.feed);
            parent.owner.feedAdapter.notifyDataSetChanged();

            BroadcastSender.broadcastMeUpdate();
            parent.owner.index++;
        }
    }

}
