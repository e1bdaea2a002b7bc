/*
 * Click handler for a followed role's relation icon: it unfollows when the list entry at its
 * position is followed and follows otherwise.
 */
package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.bean.LocalRolesFollow;

class FollowersItemClickListener implements View.OnClickListener {
    final FollowersAdapter adapter;
    final int position;
    final LocalRolesFollow follow;

    FollowersItemClickListener(FollowersAdapter adapter, int position, LocalRolesFollow follow) {
        this.adapter = adapter;
        this.position = position;
        this.follow = follow;
    }

    @Override
    public void onClick(View view) {
        // This reads the list at click time, while the request uses the wrapper captured at bind;
        // the two can differ if the list was replaced or changed since.
        if(adapter.followers.get(position).isFollowed()) {
            adapter.unfollow(follow);
        } else {
            adapter.follow(follow);
        }
    }
}
