/*
 * Confirm-button listener for deleting a feed. It closes the dialog, builds a destroy request with
 * the login token and the feed id, and runs it through the host. Both callbacks receive this
 * listener, which gives them the feed and the owning fragment.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import com.velnetro.api.domain.Feed;
import com.velnetro.api.request.FeedsUserDestroyCall;
import com.velnetro.api.request.FeedsUserDestroyRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DeleteFeedClickListener2 implements View.OnClickListener {

    final InterestingCirclesFragment owner;

    final TextButtonsDialog dialog;

    final Feed feed;

    DeleteFeedClickListener2(InterestingCirclesFragment owner, TextButtonsDialog dialog, Feed feed) {
        this.owner = owner;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the request is sent, so the dialog closes whatever the result.
        dialog.dismiss();
        FeedsUserDestroyRequest request = new FeedsUserDestroyRequest(ColorfulApplication.getLoginToken());
        request.setFeedId(feed.getFeedId());
        FeedsUserDestroyCall call = new FeedsUserDestroyCall(request,
                new DeleteFeedCallback(this, owner.host), new DeleteFeedErrorCallback(this,
                        owner.host));

        owner.host.executeRequest(call);
    }
}
