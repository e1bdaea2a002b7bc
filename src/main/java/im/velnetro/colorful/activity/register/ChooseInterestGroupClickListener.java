/*
 * Toggles an interest group in the activity's expandable list when its header is tapped: an open
 * group collapses and a closed one expands with animation.
 */
package im.velnetro.colorful.activity.register;

import android.view.View;
import android.widget.ExpandableListView;

class ChooseInterestGroupClickListener implements
        ExpandableListView.OnGroupClickListener {

    final ChooseInterestActivity activity;

    ChooseInterestGroupClickListener(ChooseInterestActivity chooseInterestActivity) {
        this.activity = chooseInterestActivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // 如果已经展开则收起，如果收起则展开
        if (activity.expandableListView.isGroupExpanded(groupPosition)) {
            activity.expandableListView.collapseGroup(groupPosition);
        }
        else {
            activity.expandableListView.expandGroup(groupPosition, true);
        }
        // Returning true marks the click as handled, so the list's own default toggle does not
        // also run and undo this one.
        return true;
    }
}
