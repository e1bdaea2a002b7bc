/*
 * On a click, hides the reply-notice banner and opens ReplyArticleCommentActivity.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import im.velnetro.colorful.activity.ReplyArticleCommentActivity;

class ReplyNotifyClickListener2 implements View.OnClickListener {
    final ActivityListFragment2 fragment;

    ReplyNotifyClickListener2(ActivityListFragment2 activitylistfragment) {
        fragment = activitylistfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.bannerView.setllCommentNofityVisible(false);
        fragment.startActivity(new Intent(fragment.getActivity(), ReplyArticleCommentActivity.class));
        // The hidden notice no longer counts as content. With no title and no rows, the empty
        // layout is shown (0 is View.VISIBLE).
        if (TextUtils.isEmpty(fragment.pageTitle) && fragment.activities.size() == 0)
            fragment.emptyLayout.setVisibility(0);
    }
}
