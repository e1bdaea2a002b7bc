/*
 * Click handler that opens a chat with the role shown on the scan screen, then closes that screen.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.db.bean.Contact;

class RoleChatListener implements View.OnClickListener {

    final ScanRoleInfoActivity activity;

    RoleChatListener(ScanRoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The contact is built from the scanned role's id, owner user id, image and nickname, and
        // is passed whole as the contact extra.
        Contact contact = new Contact();
        contact.setId(activity.scanInfo.getId());
        contact.setUserId(activity.scanInfo.getUid());
        contact.setImgPath(activity.scanInfo.getImgPath());
        contact.setNickename(activity.scanInfo.getNickname());

        Intent intent = new Intent(activity, ChatActivity.class);
        // This entry point sends from 1 and type 1.
        intent.putExtra("from", 1);
        intent.putExtra("contact", contact);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        // Finishing removes the scan screen, so going back from the chat does not return to it.
        activity.finish();
    }
}
