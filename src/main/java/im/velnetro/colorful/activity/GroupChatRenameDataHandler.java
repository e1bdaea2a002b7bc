/*
 * Handles the socket reply to a rename request. On code 200 it posts a success task to the
 * activity's refreshHandler and closes the dialog. On any other code it posts a failure task and
 * leaves the dialog open for another try. Both tasks run on the refreshHandler's thread.
 */
package im.velnetro.colorful.activity;

import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.OnDataHandler;

class GroupChatRenameDataHandler implements OnDataHandler {

    final GroupChatRenameConfirmListener parent;
    final String newName;

    GroupChatRenameDataHandler(GroupChatRenameConfirmListener parent, String newName) {
        this.parent = parent;
        this.newName = newName;
    }

    @Override
    public void onData(Message message) {
        if (message.getBodyJson().optInt("code") == 200) {
            this.parent.activity.refreshHandler.post(new GroupChatRenameSuccessTask(this));
            this.parent.dialog.dismiss();
        } else {
            this.parent.activity.refreshHandler.post(new GroupChatRenameFailureTask(this));
        }
    }

}
