/*
 * Handles the recommended-interests reply for the side menu. On a successful, non-empty reply it
 * shows the given view, stores the list in fragment.recommendInterests and fills the
 * recommendation list from it.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.InterestRecommendlistResponse;

import im.velnetro.colorful.network.ResponseCallback;

import java.util.Iterator;

class RecommendCallback extends ResponseCallback<InterestRecommendlistResponse> {

    final SlidingMenuLeftFragment fragment;
    final View view;

    RecommendCallback(SlidingMenuLeftFragment fragment, Context context, View view) {
        super(context);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess(InterestRecommendlistResponse response) {
        super.onSuccess(response);
        if (response.isSuccess() && response.getInterests() != null && response.getInterests().size() != 0) {
            view.setVisibility(View.VISIBLE);
            fragment.recommendInterests = response.getInterests();
            // Interests the user already holds as roles are removed only when more than three were
            // recommended. Example: 5 recommended with 2 matching role names leaves 3, while
            // exactly 3 recommended are all kept.
            if (fragment.recommendInterests.size() > 3) {
                if (fragment.roles.size() > 0) {
                    Iterator<Interest> it = fragment.recommendInterests.iterator();

                    while (it.hasNext()) {
                        Interest interest = it.next();
                        for (UserRole role : fragment.roles) {
                            // Matches by exact interest name; the iterator removes from the same
                            // list the response returned, and break stops the role scan after the
                            // first match.
                            if (interest.getInterestName().equals(role.getInterestName())) {
                                it.remove();
                                break;
                            }
                        }
                    }
                }
            }
            // Filtering can empty the list; the view then stays visible but is not filled.
            if (fragment.recommendInterests.size() > 0) {
                fragment.fillRecommendList(view);
            }
        }
    }
}
