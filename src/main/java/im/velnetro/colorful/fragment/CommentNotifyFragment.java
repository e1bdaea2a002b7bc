package im.velnetro.colorful.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.util.AppUtils;

public class CommentNotifyFragment extends AbstractCommentListFragment {

    private View rootView6;
    public View commentNotifyLayout;
    TextView countView;
    private ImageView iconView;

    private Handler handler = new Handler(); 

    @Override
    public void onLocationChanged(final double latitude, final double longitude) {

    }

    /**
     * 主界面点赞评论入口动态
     */
    @Override
    public void onCommentNotifyChanged(final ArticleCommentNotify notify) {
        final long count = ArticleCommentNotifyManager.getUnreadCount2(ColorfulApplication.getCurrentRole().getId());
        handler.post(new CommentNotifyUpdater(this, count, notify));

    }

    public void loadAvatar(String url) {
       Glide.with(this).load(AppUtils.appendImageSizeDp(url, 27.0F, 27.0F)).placeholder(R.drawable.default_circle_head_image_small).centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get((Context) getActivity()).getBitmapPool())).into(iconView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        commentNotifyLayout.setOnClickListener(new CommentNotifyClickListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView6 = this.inflater.inflate(R.layout.fragment_other, null);

        commentNotifyLayout = rootView6.findViewById(R.id.llCommentNofity);
        countView = (TextView)rootView6.findViewById(R.id.article_msg_count_tv);
        iconView = (ImageView)rootView6.findViewById(R.id.article_msg_icon);
        if (pageIndex == 0) {
            loadCommentNotify();
        }
        if (commentNotify != null) {
            onCommentNotifyChanged(commentNotify);
        }
        return rootView6;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
