/*
 * Click handler that asks the info screen to open the displayed interest, passing its id, its name
 * and its operate type.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.Interest;

class InterestJoinListener implements View.OnClickListener {
    final ScanInterestInfoActivity activity;
    final Interest interest;

    InterestJoinListener(ScanInterestInfoActivity activity, Interest interest) {
        this.activity = activity;
        this.interest = interest;
    }

    @Override
    public void onClick(View v) {
        // The operate type is unboxed with intValue(), so a null value throws here.
        activity.openInterest(interest.getInterestId(), interest.getInterestName(),interest.getOperateType().intValue());
    }
}
