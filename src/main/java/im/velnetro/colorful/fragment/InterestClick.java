/*
 * Click listener bound to one Interest; a click asks the fragment to switch role using that
 * interest's id, name and operate type.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import com.velnetro.api.domain.Interest;

class InterestClick implements View.OnClickListener {

    final SlidingMenuLeftFragment fragment;
    final Interest interest;

    InterestClick(SlidingMenuLeftFragment fragment, Interest interest) {
        this.fragment = fragment;
        this.interest = interest;
    }

    @Override
    public void onClick(View v) {
        fragment.switchRoleByInterest(interest.getInterestId(), interest.getInterestName(), interest.getOperateType());
    }
}
