/*
 * Watches the chat input box. In chat types 2 and 3, typing a single @ opens the member picker for
 * a mention. After each edit, the send button replaces the more button whenever the box holds
 * text.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;

class InputTextWatcher
        implements
        TextWatcher {
    private final ChatActivity activity;

    InputTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * count == 1 means exactly one character was inserted, so pasting "a@" in one edit does not
     * open the picker.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //	群聊输入@
        if (count == 1 && "@".equals(String.valueOf(s.charAt(start)))
                && (activity.chatType == 2 || activity.chatType == 3)) {
            // Type 2 passes the channel id and type 3 passes the group's numeric id; the chat type
            // is passed as well.
            Intent intent = new Intent(activity, GroupChatMemberListActivity.class);
            switch (activity.chatType) {
                case 2: {
                    intent.putExtra("channel_id", activity.channelId);
                    break;
                }
                case 3: {
                    intent.putExtra("id", activity.group.getId().longValue());
                    break;
                }
            }
            intent.putExtra("type", activity.chatType);
            // The role id is the chat role's when this is a role chat with a role set; otherwise
            // it is the current application role's.
            intent.putExtra("role_id",
                    activity.isRoleChat && null != activity.chatRole ? activity.chatRole.getRoleId()
                            : ColorfulApplication.getCurrentRole().getId());
            // The picked member comes back through the screen's onActivityResult under request
            // code 108.
            activity.startActivityForResult(intent, 108);
        }
    }

    /**
     * Reads the edit text itself rather than s, so the check sees the box's full current content.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 有输入时显示发送按钮，否则显示更多按钮
        if (!TextUtils.isEmpty(activity.inputEditText.getText().toString())) {
            activity.moreButton.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
        } else {
            activity.moreButton.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.GONE);
        }
    }
}
