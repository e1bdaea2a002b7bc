/*
 * Retries a failed profile load: it hides the error page, shows the content scroll view and
 * requests the role info again with the stored id and nickname.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    RetryClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.errorPage.setVisibility(View.GONE);
        fragment.scrollView.setVisibility(View.VISIBLE);
        fragment.requestRoleInfo(fragment.roleId, fragment.nickname, true);
    }

}
