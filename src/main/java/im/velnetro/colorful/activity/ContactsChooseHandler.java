package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Restores the contact chooser after a socket request ends. Any message, whatever its what value,
 * hides the progress indicator and re-enables the confirm button.
 */
class ContactsChooseHandler extends Handler {

    private final ContactsChooseActivity activity;

    ContactsChooseHandler(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        activity.dismissProgress();
        activity.confirmButton.setEnabled(true);
    }

}
