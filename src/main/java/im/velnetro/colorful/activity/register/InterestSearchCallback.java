/*
 * Handles an interest search result for ChooseInterestActivity: unless the field was emptied
 * meanwhile, it replaces searchResults with the hits split into rows of three and refreshes the
 * adapter. It then clears the requesting flag and, if the field now holds a different non-empty
 * text than the searched keyword, searches again so typing during a request is not lost.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.velnetro.api.domain.Interest;
import com.velnetro.api.response.InterestSearchResponse;

import im.velnetro.colorful.bean.LocalInterest;
import im.velnetro.colorful.network.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class InterestSearchCallback extends ResponseCallback<InterestSearchResponse> {

    final ChooseInterestActivity activity;
    final String keyword;

    InterestSearchCallback(ChooseInterestActivity activity, Context context, String keyword) {
        super(context);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(InterestSearchResponse response) {
        super.onSuccess(response);

        if (response.isSuccess() && !activity.searchEdit.getText().toString().equals("")) {
            activity.searchResults.clear();

            List<Interest> interests = response.getInterests();
            List<LocalInterest> row = new ArrayList<LocalInterest>();
            for (int i = 0; i < interests.size(); i++) {
                Interest interest = interests.get(i);

                // The first row is added only once a hit exists, so zero hits leave searchResults
                // empty and five hits give rows of 3 and 2.
                if (i == 0) {
                    activity.searchResults.add(row);
                }

                if (row.size() == 3) {
                    row = new ArrayList<LocalInterest>();
                    activity.searchResults.add(row);
                }
                row.add(new LocalInterest(interest));
            }
            activity.searchAdapter.notifyDataSetChanged();
        }
        // requesting is cleared whatever the outcome of the check above.
        activity.requesting = false;

        // The text changed while the request was running: search again
        if (!keyword.equals(activity.searchEdit.getText().toString()) && !activity.searchEdit.getText().toString().equals("")) {
            activity.loadInterests(activity.searchEdit.getText().toString());
        }
    }
}
