/*
 * Stores the hot comments returned for ArticeInfoFragment and, when the pager adapter exists,
 * passes them to the comment flipper at position 0.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.response.ComponentCommentHotResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class HotCommentCallback extends ResponseCallback<ComponentCommentHotResponse> {

    final ArticeInfoFragment fragment;

    HotCommentCallback(ArticeInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void a(ComponentCommentHotResponse response) {
        super.a(response);
        if (response.isSuccess() && response.getComments() != null) {
            // Any exception here, such as page 0 being absent or of another type, is logged and
            // then swallowed.
            try {

                // The list is stored on the fragment even when pagerAdapter is null and nothing is
                // added to the flipper.
                fragment.comments = response.getComments();
                if (fragment.pagerAdapter != null) {
                    ((CommentFlipperFragment) fragment.pagerAdapter.getCachedFragment(0)).addComments(fragment.comments);
                }
            } catch (Exception e) {
                LogUtil.log(ArticeInfoFragment.class.getSimpleName(), e.getMessage());
            }
        }
    }
}
