package im.velnetro.colorful.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.Comment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章页底部轮播的热门评论，点一条评论即回复它
 */
public class CommentFlipperFragment extends BaseFragment implements View.OnClickListener {

    ViewFlipper flipper;

    final List<Comment> comments = new ArrayList<Comment>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_comment_flipper, container, false);
        flipper = (ViewFlipper) rootView.findViewById(R.id.comment_flipper);
        showComments();
        return rootView;
    }

    public void addComments(List<Comment> list) {
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
        showComments();
    }

    public void addComment(Comment comment) {
        comments.add(0, comment);
        showComments();
    }

    public void restartFlipping() {
        if (flipper == null) {
            return;
        }
        flipper.stopFlipping();
        flipper.setDisplayedChild(0);
        if (comments.size() > 1) {
            flipper.startFlipping();
        }
    }

    void stopFlipping() {
        if (flipper != null) {
            flipper.stopFlipping();
        }
    }

    private void showComments() {
        if (flipper == null || host == null) {
            return;
        }
        boolean flipping = flipper.isFlipping();
        flipper.stopFlipping();
        flipper.removeAllViews();
        for (Comment comment : comments) {
            View item = inflater.inflate(R.layout.item_video_comment, flipper, false);
            ImageView avatar = (ImageView) item.findViewById(R.id.ivAvatar);
            Glide.with(this)
                    .load(AppUtils.appendImageSizeDp(comment.getImgPath(), 40.0F, 40.0F))
                    .placeholder(R.drawable.default_circle_head_image_small)
                    .centerCrop()
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get((Context) host).getBitmapPool())})
                    .into(avatar);
            ((TextView) item.findViewById(R.id.tvName)).setText(comment.getNickName());
            if (comment.getReplyId() != null && comment.getReplyId() != 0) {
                ((TextView) item.findViewById(R.id.tvText)).setText(
                        TextUtil.formatReply(comment.getComment(), comment.getReplyname(), comment.getReplyId()));
            } else {
                ((TextView) item.findViewById(R.id.tvText)).setText(comment.getComment());
            }
            item.findViewById(R.id.tvDate).setVisibility(View.GONE);
            item.setTag(comment);
            item.setOnClickListener(this);
            flipper.addView(item);
        }
        if (flipping && comments.size() > 1) {
            flipper.startFlipping();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Comment && getParentFragment() instanceof ArticeInfoFragment) {
            ((ArticeInfoFragment) getParentFragment()).replyToComment((Comment) v.getTag());
        }
    }
}
