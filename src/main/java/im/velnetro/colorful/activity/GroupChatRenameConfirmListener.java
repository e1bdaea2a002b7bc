/*
 * Checks the name typed into the rename dialog and sends it as a channel update through the
 * message service. The reply goes to a GroupChatRenameDataHandler that carries the new name.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.InputDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改群聊名称
 */
class GroupChatRenameConfirmListener implements View.OnClickListener {

    final GroupChatSettingActivity activity;
    final InputDialog dialog;

    GroupChatRenameConfirmListener(GroupChatSettingActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The request body has the form {"cid": channelId, "upsert": {"channel_name": newName}}.
        JSONObject json = new JSONObject();
        try {
            json.put("cid", this.activity.channelId);
            JSONObject upsert = new JSONObject();
            // Blank input gets a toast and the dialog stays open. The check trims, but the sent
            // name keeps its spaces, so " Team " goes out unchanged while "   " is refused.
            if (this.dialog.getInput() == null || this.dialog.getInput().trim().length() <= 0) {
                AppUtils.showToastSafe(ColorfulApplication.getAppContext(), "群聊名称不允许为空");
                return;
            } else {
                final String newName = this.dialog.getInput();
                upsert.put("channel_name", newName);
                json.put("upsert", upsert);
                ColorfulMessageService.updateChannelInfo2(json, new GroupChatRenameDataHandler(this, newName));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
