/*
 * Click handler for a fan's relation icon: a bilateral follower is unfollowed, and any other is
 * followed.
 */
package im.velnetro.colorful.adapter;

import android.view.View;

import com.velnetro.api.domain.RolesFollower;

class FansItemClickListener implements View.OnClickListener {
    final RolesFollower follower;
    final FansAdapter adapter;

    FansItemClickListener(FansAdapter fansAdapter, RolesFollower follower) {
        this.adapter = fansAdapter;
        this.follower = follower;
    }

    @Override
    public void onClick(View view) {
        // The flag is read at click time, so after a successful callback flips it, the next click
        // does the opposite.
        if(this.follower.getIsBilateralFollow()) {
            adapter.unfollow(this.follower);
        } else {
            adapter.follow(this.follower);
        }

    }
}
