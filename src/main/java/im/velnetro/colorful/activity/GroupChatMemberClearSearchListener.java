/*
 * Empties the member search field; if GroupChatMemberSearchWatcher is attached to it, the empty
 * text then restores the full member list.
 */
package im.velnetro.colorful.activity;

import android.view.View;

/**
 * 清除搜索输入框文字
 */
class GroupChatMemberClearSearchListener implements View.OnClickListener {

    final GroupChatMemberListActivity activity;

    GroupChatMemberClearSearchListener(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.searchEdit.setText("");
    }

}
