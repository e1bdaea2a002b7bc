package im.velnetro.colorful.fragment;

import android.view.View;

import com.velnetro.api.domain.Feed;
import com.velnetro.api.request.FavoritesDestroyCall;
import com.velnetro.api.request.FavoritesDestroyRequest;
import com.velnetro.api.response.FavoritesDestroyResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 确定取消收藏
 */
class CancelCollectConfirmListener implements View.OnClickListener {

    final InterestingCirclesFragment owner;

    final TextButtonsDialog dialog;

    final Feed feed;

    CancelCollectConfirmListener(InterestingCirclesFragment owner, TextButtonsDialog dialog, Feed feed) {
        this.owner = owner;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        FavoritesDestroyRequest request = new FavoritesDestroyRequest(ColorfulApplication.getLoginToken());
        request.setFeedId(feed.getFeedId());
        FavoritesDestroyCall call = new FavoritesDestroyCall(request,
                new ResponseCallback<FavoritesDestroyResponse>(owner.host) {
                    @Override
                    public void onSuccess(FavoritesDestroyResponse response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            owner.feeds.remove(feed);
                            owner.feedAdapter.notifyDataSetChanged();
                            owner.showEmptyView();
                            AppUtils.showToastSafe(owner.host, "已取消收藏");
                        }
                    }
                }, new ErrorCallback(owner.host));
        owner.sendRequest(call);
    }
}
