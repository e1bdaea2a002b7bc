/*
 * Handles a click on ActivityListFragment3's header notification. The notification row is hidden
 * first, then the reply comment screen is opened for the fragment's activity.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.ReplyArticleCommentActivity;

class ReplyClickListener3 implements View.OnClickListener {

    final ActivityListFragment3 fragment;

    ReplyClickListener3(ActivityListFragment3 activityListFragment) {
        fragment = activityListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.headerView.setllCommentNofityVisible(false);
        fragment.startActivity(new Intent(fragment.getActivity(), ReplyArticleCommentActivity.class));
    }
}
