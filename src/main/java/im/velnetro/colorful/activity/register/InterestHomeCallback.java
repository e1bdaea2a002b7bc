/*
 * Handles the interest home response for ChooseInterestActivity in one of two modes fixed at
 * construction. With surplusOnly set it only refreshes the remaining passport count. Otherwise it
 * builds the grouped list: neighbouring interests of the same type form one ChooseInterestGroup
 * whose children are rows of up to three LocalInterest items, then it attaches the adapter,
 * expands each group and updates the confirm button. For the first role the passport panel is
 * hidden and the first interest preselected; otherwise the passport count is shown.
 */
package im.velnetro.colorful.activity.register;

import android.content.Context;
import android.view.View;

import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.InterestType;
import com.velnetro.api.response.InterestV2HomeResponse;

import im.velnetro.colorful.bean.ChooseInterestGroup;
import im.velnetro.colorful.bean.LocalInterest;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

class InterestHomeCallback extends ResponseCallback<InterestV2HomeResponse> {

    final ChooseInterestActivity activity;
    final boolean surplusOnly;

    InterestHomeCallback(ChooseInterestActivity activity, Context context, boolean surplusOnly) {
        super(context);
        this.activity = activity;
        this.surplusOnly = surplusOnly;
    }

    @Override
    public void onSuccess(InterestV2HomeResponse response) {
        super.onSuccess(response);

        if (response.isSuccess()) {
            if (surplusOnly) {
                activity.passportLimit = response.getSurplusNum();
                activity.passportCountText.setText("剩余通行证：" + activity.passportLimit + "个");
            } else {
                activity.initSearchPanel();

                // Group interests by type, three per row
                List<Interest> interests = response.getInterests();
                // -1 stands for no type yet, so the first interest opens a group.
                int lastType = -1;
                ChooseInterestGroup group = null;
                List<List<LocalInterest>> children = null;
                List<LocalInterest> row = null;
                for (int i = 0; i < interests.size(); i++) {
                    Interest interest = interests.get(i);

                    // A new group starts only where the type differs from the previous interest,
                    // so order matters: types A, A, B, A give three groups, with the last A on its
                    // own.
                    if (lastType != interest.getType()) {
                        group = new ChooseInterestGroup();
                        activity.groups.add(group);

                        InterestType type = new InterestType();
                        type.setTypeName(interest.getTypeName());
                        group.setInterestType(type);

                        children = new ArrayList<List<LocalInterest>>();
                        group.setChildren(children);

                        row = new ArrayList<LocalInterest>();
                        children.add(row);
                        row.add(new LocalInterest(interest));
                    } else {
                        // A row is full at three items; seven interests of one type give rows of
                        // 3, 3 and 1.
                        if (row.size() == 3) {
                            row = new ArrayList<LocalInterest>();
                            children.add(row);
                        }
                        row.add(new LocalInterest(interest));
                    }

                    lastType = interest.getType();
                }
                activity.expandableListView.setAdapter(activity.groupAdapter);

                // Groups are expanded only after the adapter is set on the list.
                for (int i = 0; i < activity.groups.size(); i++) {
                    activity.expandableListView.expandGroup(i);
                }

                activity.groupAdapter.notifyDataSetChanged();
                activity.updateConfirmButton();

                if (activity.firstRole) {
                    activity.findViewById(R.id.passportPanel).setVisibility(View.GONE);
                    activity.findViewById(R.id.passportBottomDivider).setVisibility(View.GONE);
                    // With the passport panel gone, both lists get their own top and bottom
                    // padding, given in dp and converted to pixels.
                    activity.expandableListView.setPadding(0, DisplayUtils.dpToPx(43.33f), 0, DisplayUtils.dpToPx(70.0f));
                    activity.searchListView.setPadding(0, DisplayUtils.dpToPx(43.33f), 0, DisplayUtils.dpToPx(70.0f));
                    activity.selectFirstInterest();
                } else {
                    activity.passportLimit = response.getSurplusNum();
                    activity.passportCountText.setText("剩余通行证：" + activity.passportLimit + "个");
                }
            }
        }
    }
}
