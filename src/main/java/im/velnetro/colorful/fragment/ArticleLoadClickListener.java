/*
 * Click handler that reloads ArticeInfoFragment's web view. It sets the fragment's enabled flag,
 * then loads either a note page built from the article id and the current role's id, interest name
 * and interest id, or the fragment's stored pageUrl.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import com.velnetro.api.base.BaseRequest;

import im.velnetro.colorful.app.ColorfulApplication;

class ArticleLoadClickListener implements View.OnClickListener {

    final ArticeInfoFragment fragment;

    ArticleLoadClickListener(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This is set before loading so that ArticleWebViewClient.onPageFinished schedules hiding
        // the error layout; onReceivedError clears it again.
        fragment.enabled = true;
        if (fragment.isNote) {
            fragment.webView.loadUrl(String.format(
                    BaseRequest.toWeb("http://www.app.example/app/page?pid=note&aid=%s&rid=%s"), fragment.articleId + "", String.valueOf(ColorfulApplication.getCurrentRole().getId()))
                    + "&iname=" + ColorfulApplication.getCurrentRole().getInterestName() + "&iid=" + ColorfulApplication.getCurrentRole().getInterestId());
        } else {
            fragment.webView.loadUrl(fragment.pageUrl);
        }
    }
}
