/*
 * Turns link taps in the comments web view into reply targets instead of page loads.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;

class ReplyWebViewClient extends WebViewClient {
    final PostActivity activity;

    ReplyWebViewClient(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // For a URL like ".../abc#name", the text between the last '/' and the last '#'
            // becomes replyTarget, and the URL-decoded part after '#' fills the hint as "回复name:".
            activity.replyTarget = url.substring(url.lastIndexOf("/") + 1,
                    url.lastIndexOf("#"));
            String name = url.substring(url.lastIndexOf("#") + 1,
                    url.length());
            activity.commentInput.requestFocus();
            activity.commentInput.setHint("回复" + URLDecoder.decode(name) + ":");
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is only requested when the input method reports the comment input as
            // active.
            if (imm.isActive(activity.commentInput)) {
                imm.showSoftInput(activity.commentInput, 0);
            }
        } catch (Exception e) {
        }
        return true;
    }
}
