/*
 * Runnable posted after a successful rename; it applies the new name, captured when the request
 * was sent, to the settings screen.
 */
package im.velnetro.colorful.activity;

class GroupChatRenameSuccessTask implements Runnable {

    final GroupChatRenameDataHandler handler;

    GroupChatRenameSuccessTask(GroupChatRenameDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.parent.activity.updateGroupName(this.handler.newName);
    }

}
