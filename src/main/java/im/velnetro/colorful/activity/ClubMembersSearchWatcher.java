/*
 * Runs the member search box of ClubMembersActivity after each edit. Empty text leaves search
 * mode: loading goes false, the cursor and clear button are hidden, the search label is shown, the
 * full list is copied back into pendingMembers and the keyboard is hidden. Any other text turns
 * search mode on and requests results.
 */
package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import im.velnetro.colorful.util.AppUtils;

class ClubMembersSearchWatcher implements TextWatcher {
    final ClubMembersActivity activity;

    ClubMembersSearchWatcher(ClubMembersActivity clubMembersActivity) {
        this.activity = clubMembersActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = this.activity.searchEdit.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            this.activity.loading = false;
            this.activity.searchEdit.setCursorVisible(false);
            this.activity.clearButton.setVisibility(8);
            this.activity.searchLabel.setVisibility(0);
            this.activity.pendingMembers.clear();
            this.activity.pendingMembers.addAll(this.activity.members);
            this.activity.adapter.notifyDataSetChanged();
            AppUtils.hideKeyboard(this.activity);
            return;
        }
        this.activity.loading = true;
        // Each edit sends a new request with the whole keyword. While loading is true,
        // ClubMembersCallback replaces pendingMembers with that reply.
        this.activity.loadMembers(0, keyword, null, 150);
    }
}
