/*
 * Loads the sender's avatar in the background and then shows a chat notification with it.
 * doInBackground delegates to loadAvatar, which blocks on a Glide request sized to the normal
 * avatar dimension. onPostExecute gives the bitmap, null if loading failed, to
 * ColorfulMessageService.showChatNotification. The message, notify flag and conversation fixed at
 * construction go with it.
 */
package im.velnetro.colorful.service;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;

import java.util.concurrent.ExecutionException;

final class AvatarNotifyTask extends AsyncTask<String, Integer, Bitmap> {
    final MessageObj message;
    final boolean isNotify;
    final MessageConversation conversation;

    AvatarNotifyTask(MessageObj message, boolean isNotify, MessageConversation conversation) {
        this.message = message;
        this.isNotify = isNotify;
        this.conversation = conversation;
    }

    /**
     * Expects the image address in params[0]. The size from R.dimen.avatar_size_normal is appended
     * to the address and used for both width and height. An interrupted or failed request is
     * printed and yields null.
     */
    protected Bitmap loadAvatar(String... params) {
        Bitmap bitmap = null;
        try {
            int size = ColorfulMessageService.instance.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
            // get() blocks the calling thread until Glide delivers the bitmap, so this must stay
            // on the doInBackground path.
            bitmap = Glide.with(ColorfulMessageService.instance)
                    .load(AppUtils.appendImageSize(params[0], size, size))
                    .asBitmap().into(size, size).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    protected void onAvatarLoaded(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // Called on the main thread from onPostExecute. A null bitmap is passed on as is, so
        // showChatNotification must accept a missing avatar.
        ColorfulMessageService.showChatNotification(bitmap, message, isNotify, conversation);
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadAvatar(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        onAvatarLoaded(bitmap);
    }
}
