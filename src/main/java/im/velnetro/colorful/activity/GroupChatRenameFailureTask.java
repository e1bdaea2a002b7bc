/*
 * Runnable posted after a failed rename; it shows a retry toast using the application context
 * rather than the activity.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.AppUtils;

class GroupChatRenameFailureTask implements Runnable {

    final GroupChatRenameDataHandler handler;

    GroupChatRenameFailureTask(GroupChatRenameDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        AppUtils.showToastSafe(ColorfulApplication.getAppContext(), "修改失败请重试");
    }

}
