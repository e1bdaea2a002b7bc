/*
 * Opens the reply-comment screen from the header's comment-notify banner, hiding the banner first.
 * If that leaves no banners and no articles, the inline empty view is shown in its place.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.ReplyArticleCommentActivity;

class ReplyBannerClickListener implements View.OnClickListener {
    final LatestInfoFragment2 fragment;

    ReplyBannerClickListener(LatestInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.headerView.setllCommentNofityVisible(false);
        fragment.startActivity(new Intent(fragment.getActivity(), ReplyArticleCommentActivity.class));
        if ((fragment.banners == null || fragment.banners.size() == 0) && fragment.articles.size() == 0) {
            fragment.emptyView4.setVisibility(View.VISIBLE);
        }
    }

}
