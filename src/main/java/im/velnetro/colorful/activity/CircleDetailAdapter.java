/*
 * Backs the circle detail list with a pinned header row plus one list chosen by the activity's
 * currentTab: 3 shows comments, 2 shows favorites, and any other value shows the general actions
 * list. getCount, getItem and bindView all switch on that same field. showComments, showFavorites
 * and showAll change the field and call notifyDataSetChanged, so the list redraws from the new
 * source. Position 0 always renders the tab header, which writes its views into activity fields
 * and routes their clicks to the activity; other positions reuse a CircleFeedViewHolder stored as
 * the row's tag.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.api.domain.FeedAction;
import com.velnetro.api.domain.FeedComment;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.lib.pinnedsectionlistview.PinnedSectionListAdapter;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

class CircleDetailAdapter extends BaseAdapter implements PinnedSectionListAdapter {

    /**
     * Source for tab 3; each element is cast to FeedComment when bound.
     */
    private List<FeedComment> comments;

    /**
     * Source for tab 2; each element is cast to FeedAction when bound.
     */
    private List<FeedAction> favorites;

    /**
     * Source for any tab other than 2 or 3, including the 1 set by showAll.
     */
    private List<FeedAction> actions;

    final CircleDetailActivity activity;

    /**
     * Keeps the caller's list objects by reference, so items the activity adds to them appear
     * after notifyDataSetChanged.
     */
    public CircleDetailAdapter(CircleDetailActivity activity, List comments, List favorites,
            List actions) {
        this.activity = activity;
        this.comments = comments;
        this.favorites = favorites;
        this.actions = actions;
    }

    // Tab modes: 3 = comments, 2 = favorites, anything else = all
    private void bindView(CircleFeedViewHolder holder, int position) {
        // Must match the branch in getItem, because each binder casts getItem's result to its own
        // type; a FeedComment reaching a FeedAction binder would throw ClassCastException.
        switch (activity.currentTab) {
            case 2:
                bindFavoriteView(holder, position);
                break;
            case 3:
                bindCommentView(holder, position);
                break;
            default:
                bindDefaultView(holder, position);
                break;

        }
    }

    /**
     * Loads the sender avatar at avatar_size_small on both axes and crops it to a circle, then
     * fills in the name, the relative time and the content.
     */
    private void bindCommentView(CircleFeedViewHolder holder, int position) {
        final FeedComment item = (FeedComment) getItem(position);
        Glide
                .with(activity)
                .load(
                        AppUtils.appendImageSize(item.getSenderImg(), activity.getResources()
                                .getDimensionPixelSize(R.dimen.avatar_size_small), activity.getResources()
                                .getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_circle_head_image).centerCrop()
                .bitmapTransform(new Transformation[] {new CropCircleTransformation(Glide.get((Context) activity).getBitmapPool())})
                .into(holder.avatar);

        // The sender id rides on the avatar tag because the activity is the single click listener
        // for every row's avatar.
        holder.avatar.setTag(item.getSenderId());
        holder.avatar.setOnClickListener(activity);
        holder.nameView.setText(item.getSenderName());
        holder.timeView.setText(TimeUtils.formatRelativeDate(item.getActionTime()));

        Spanned commentContent = null;
        // A null reply id and a zero reply id both mean a plain comment; any other id gets the
        // reply target's name and id formatted into the text.
        if (item.getReplyId() != null && item.getReplyId() != 0) {
            commentContent = TextUtil.formatReply(item.getContent(), item.getReplyName(), item.getReplyId());
            holder.contentView.setText(commentContent);
        } else {
            final String comment_content = item.getContent();
            holder.contentView.setText(comment_content);
        }
        // Rows are recycled across tabs and bindDefaultView hides these two views, so they are
        // shown again explicitly here.
        holder.timeView.setVisibility(View.VISIBLE);
        holder.contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same row layout as a comment, but the avatar is shaped with the mask120 drawable
     * and the content goes through TextUtil.formatContent.
     */
    private void bindFavoriteView(CircleFeedViewHolder holder, int position) {
        final FeedAction item = (FeedAction) getItem(position);
        Glide
                .with(activity)
                .load(
                        AppUtils.appendImageSize(item.getSenderImg(), activity.getResources()
                                .getDimensionPixelSize(R.dimen.avatar_size_small), activity.getResources()
                                .getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_avatar120).centerCrop()
                .bitmapTransform(new Transformation[] {new MaskTransformation(activity, R.drawable.mask120)}).into(holder.avatar);
        holder.avatar.setTag(item.getSenderId());
        holder.avatar.setOnClickListener(activity);
        holder.nameView.setText(item.getSenderName());
        holder.timeView.setText(TimeUtils.formatRelativeDate(item.getActionTime()));

        final Spanned commentContent = TextUtil.formatContent(item.getContent());
        holder.contentView.setText(commentContent);
        holder.timeView.setVisibility(View.VISIBLE);
        holder.contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the avatar and the name; time and content are set to GONE, which is why the other
     * binders reset them to VISIBLE.
     */
    private void bindDefaultView(CircleFeedViewHolder holder, int position) {
        final FeedAction item = (FeedAction) getItem(position);
        Glide
                .with(activity)
                .load(
                        AppUtils.appendImageSize(item.getSenderImg(), activity.getResources()
                                .getDimensionPixelSize(R.dimen.avatar_size_small), activity.getResources()
                                .getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_avatar120).centerCrop()
                .bitmapTransform(new Transformation[] {new MaskTransformation(activity, R.drawable.mask120)}).into(holder.avatar);
        holder.avatar.setTag(item.getSenderId());
        holder.avatar.setOnClickListener(activity);
        holder.nameView.setText(item.getSenderName());
        holder.timeView.setVisibility(View.GONE);
        holder.contentView.setVisibility(View.GONE);
    }

    public int getMode() {
        return activity.currentTab;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Only the header is pinned, so it stays at the top while the rows scroll.
     */
    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == 0;
    }

    public void showComments() {
        activity.currentTab = 3;
        notifyDataSetChanged();
    }

    public void showFavorites() {
        activity.currentTab = 2;
        notifyDataSetChanged();
    }

    /**
     * The value 1 is not checked anywhere; it falls to the default branch and selects the actions
     * list.
     */
    public void showAll() {
        activity.currentTab = 1;
        notifyDataSetChanged();
    }

    /**
     * Uses the active list's size with no extra slot for the header, so the header takes position
     * 0 in place of element 0. For example, 5 comments on tab 3 give the header plus elements 1 to
     * 4. An empty list gives 0 rows, so the header disappears too.
     */
    public int getCount() {
        int count = 0;
        switch (activity.currentTab) {
            case 2:
                count = favorites.size();
                break;
            case 3:
                count = comments.size();
                break;
            default:
                count = actions.size();
                break;
        }
        return count;
    }

    public Object getItem(int position) {
        Object object = null;
        switch (activity.currentTab) {
            case 2:
                object = favorites.get(position);
                break;
            case 3:
                object = comments.get(position);
                break;
            default:
                object = actions.get(position);
                break;
        }
        return object;
    }

    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header is inflated anew on each call and never reuses convertView, and every call
        // repoints the activity's tab fields at the new views.
        if (position == 0) {
            convertView =
                    activity.mLayoutInflater.inflate(R.layout.activity_circle_detail_actionbar, parent,
                            false);
            activity.favoriteTab = (FrameLayout) convertView.findViewById(R.id.flFavoriteSwitch);
            activity.repostTab = (FrameLayout) convertView.findViewById(R.id.fltvRepostSwitch);
            activity.commentTab = (FrameLayout) convertView.findViewById(R.id.flCommentSwitch);

            activity.favoriteText = (TextView) convertView.findViewById(R.id.tvFavoriteSwitch);
            activity.repostText = (TextView) convertView.findViewById(R.id.tvRepostSwitch);
            activity.commentText = (TextView) convertView.findViewById(R.id.tvCommentSwitch);
            activity.commentText.setOnClickListener(activity);
            activity.favoriteText.setOnClickListener(activity);
            activity.repostText.setOnClickListener(activity);
            // Reapplies the current tab's highlight to the freshly inflated tab views.
            activity.highlightTab(activity.currentTab);
            // Counts and praise state are filled in only after the feed has loaded; until then the
            // header keeps its layout text.
            if(activity.feed != null){
                activity.refreshPraiseView();
                activity.repostText.setText("转发  " + activity.feed.getForwardNum());
                activity.commentText.setText("评论  " + activity.feed.getRelpyNum());
            }
        } else {
            CircleFeedViewHolder holder = null;
            // A view with no tag, such as the untagged header, is not reused as a row; a new row
            // is inflated and its holder is stored as the tag.
            if (convertView == null || convertView.getTag() == null) {
                convertView =
                        activity.mLayoutInflater.inflate(R.layout.item_circle_feed_comment_list, parent, false);
                holder = new CircleFeedViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
                holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
                holder.contentView = (TextView) convertView.findViewById(R.id.tvContent);
                holder.bottomDividerLine = convertView.findViewById(R.id.bottomDividerLine);
                convertView.setTag(holder);
            } else {
                holder = (CircleFeedViewHolder) convertView.getTag();
            }

            // The divider is hidden on the last row only: with getCount 5, position 4 hides it and
            // positions 1 to 3 show it.
            if (position == getCount() - 1) {
                holder.bottomDividerLine.setVisibility(View.INVISIBLE);
            } else {
                holder.bottomDividerLine.setVisibility(View.VISIBLE);
            }
            bindView(holder, position);
        }
        return convertView;
    }
}
