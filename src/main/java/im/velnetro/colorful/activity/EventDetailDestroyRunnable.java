/*
 * Tears down the event page: clears every view from the window's decor view, then destroys the
 * WebView and nulls the field so later null checks skip it.
 */
package im.velnetro.colorful.activity;

import android.view.ViewGroup;

class EventDetailDestroyRunnable implements Runnable {
    final EventDetailActivity activity;

    EventDetailDestroyRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup rootVg = (ViewGroup) activity.getWindow().getDecorView();
        if(rootVg != null) {
            rootVg.removeAllViews();
        }
        if(activity.webView != null){
            activity.webView.destroy();
            activity.webView = null;
        }
    }
}
