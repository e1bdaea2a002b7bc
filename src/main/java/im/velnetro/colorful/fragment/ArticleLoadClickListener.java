package im.velnetro.colorful.fragment;

import android.text.TextUtils;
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
        fragment.enabled = true;
        if (fragment.isNote) {
            fragment.webView.loadUrl(String.format(
                    BaseRequest.toWeb("http://www.app.example/app/page?pid=note&aid=%s&rid=%s"), fragment.articleId + "", String.valueOf(ColorfulApplication.getCurrentRole().getId()))
                    + "&iname=" + ColorfulApplication.getCurrentRole().getInterestName() + "&iid=" + ColorfulApplication.getCurrentRole().getInterestId());
        } else {
            if (!TextUtils.isEmpty(fragment.interestName) && !ColorfulApplication.getCurrentRole().getInterestName().equals(fragment.interestName)) {
                fragment.url = fragment.url + "_" + fragment.interestId;
                fragment.pageUrl = fragment.url + "?iname=" + fragment.interestName;
            } else {
                fragment.url = fragment.url + "_" + ColorfulApplication.getCurrentRole().getInterestId();
                fragment.pageUrl = fragment.url;
            }
            fragment.webView.loadUrl(fragment.pageUrl);
        }
    }
}
