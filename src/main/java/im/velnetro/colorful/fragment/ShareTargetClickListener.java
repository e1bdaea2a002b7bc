package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.app.ColorfulApplication;

import java.util.List;

/**
 * 跨世界转发：以选中的角色把文章分享到动态
 */
class ShareTargetClickListener implements AdapterView.OnItemClickListener {

    final ArticeInfoFragment fragment;

    final List<UserRole> roles;

    ShareTargetClickListener(ArticeInfoFragment fragment, List<UserRole> roles) {
        this.fragment = fragment;
        this.roles = roles;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.worldDialog != null) {
            fragment.worldDialog.dismiss();
        }
        UserRole role = roles.get(position);
        Intent intent = new Intent(fragment.getActivity(), CirclePublishActivity.class);
        intent.putExtra("from", "from_article_share");
        intent.putExtra("role_id", role.getId());
        intent.putExtra("interest_name", TextUtils.isEmpty(fragment.interestName)
                ? ColorfulApplication.getCurrentRole().getInterestName() : fragment.interestName);
        intent.putExtra("news", fragment.articleJson);
        intent.putExtra("intrest_id", fragment.interestId);
        fragment.startActivity(intent);
    }
}
