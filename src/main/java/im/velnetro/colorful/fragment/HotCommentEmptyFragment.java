/*
 * Shows a placeholder layout when there are no hot comments. Its button asks the parent
 * ArticeInfoFragment to show its first page.
 */
package im.velnetro.colorful.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import im.velnetro.colorful.company.R;

/**
 * 热门评论为空时显示的页面。
 *
 */
public class HotCommentEmptyFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // With any other type of parent, the click does nothing.
        if (getParentFragment() instanceof ArticeInfoFragment) ((ArticeInfoFragment) getParentFragment()).showFirstPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the inherited inflater field, not the parameter, with attachToRoot
        // false because the container adds the returned view itself.
        View content = this.inflater.inflate(R.layout.fragment_emptyhot, container, false);
        content.findViewById(R.id.show_hot_comment).setOnClickListener(this);
        return content;
    }

}
