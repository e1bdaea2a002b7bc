/*
 * Watches the member search field and switches GroupChatMemberListActivity between the full list
 * and filtered results. Only afterTextChanged acts, and it reads the field's current text. Empty
 * text restores the member adapter, shows the search label, and hides the clear button and the
 * keyboard. Non-empty text shows the clear button and, unless the activity's searching flag is
 * set, filters the members and shows the search adapter.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import im.velnetro.colorful.util.AppUtils;

class GroupChatMemberSearchWatcher implements TextWatcher {

    final GroupChatMemberListActivity activity;

    GroupChatMemberSearchWatcher(GroupChatMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String keyword = this.activity.searchEdit.getText().toString();
        if(TextUtils.isEmpty(keyword)) {
            this.activity.searchLabel.setVisibility(View.VISIBLE);
            this.activity.clearButton.setVisibility(View.GONE);
            this.activity.memberList.setAdapter(this.activity.memberAdapter);
            AppUtils.hideKeyboard(this.activity);
        } else {
            this.activity.clearButton.setVisibility(View.VISIBLE);
            // While searching is true, typing only updates the clear button; no new filter runs
            // and the adapter is not swapped.
            if(!this.activity.searching) {
                this.activity.filterMembers(keyword);
                this.activity.memberList.setAdapter(this.activity.searchAdapter);
                this.activity.searchEdit.requestFocus();
                this.activity.searchEdit.setFocusable(true);
            }
        }
    }

}
