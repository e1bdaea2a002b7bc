/*
 * Retry action on FirmMainFragment's error page. With a non-empty url it resets pageOk and loads
 * the page again; with an empty url the click does nothing.
 */
package im.velnetro.colorful.fragment;

import android.text.TextUtils;
import android.view.View;

/**
 * 重新加载事件
 */
class ReloadClickListener implements View.OnClickListener {
    final FirmMainFragment owner;

    ReloadClickListener(FirmMainFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(owner.url)) {
            owner.pageOk = true;
            owner.webView.loadUrl(owner.url);
        }
    }
}
