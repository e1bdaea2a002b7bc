/*
 * Delayed task posted by ArticleWebViewClient that hides the article fragment's error layout when
 * it runs.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

class HideProgressRunnable implements Runnable {

    final ArticleWebViewClient host;

    HideProgressRunnable(ArticleWebViewClient host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.fragment.errorPageLayout.setVisibility(View.GONE);
    }
}
