/*
 * Binds the activity's shared collects list to list rows. Each row shows the creator's masked
 * avatar, the creator's name and a day label for the collect time, plus a body built from the
 * bean's numeric type. The adapter keeps no list of its own and reads activity.collects on every
 * call, so whoever changes that list must call notifyDataSetChanged afterwards. The row shell is
 * inflated once and its child views are cached in a CollectViewHolder tag, while the type-specific
 * body is rebuilt on every bind.
 */
package im.velnetro.colorful.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.velnetro.emojilibrary.EmojiconTextView;

import im.velnetro.colorful.bean.CollectBean;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;

class CollectAdapter extends BaseAdapter {

    final CollectActivity activity;

    CollectAdapter(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count always reflects the activity's current list, so an item removed there
        // disappears only after the next notifyDataSetChanged.
        return activity.collects.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.collects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when earlier items are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The raw collect type is used as the view type; the bodies drawn below cover types 1, 2,
        // 3, 4, 5, 8 and 12.
        CollectBean bean = activity.collects.get(position);
        return bean.getType();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectViewHolder holder;
        CollectBean bean = activity.collects.get(position);
        // A recycled row keeps its tagged holder, so the findViewById lookups run only when a new
        // row is inflated.
        if (convertView == null) {
            convertView = activity.mLayoutInflater.inflate(R.layout.item_collect, null);
            holder = new CollectViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.collect_avatar);
            holder.title = (TextView) convertView.findViewById(R.id.collect_name);
            holder.container = (LinearLayout) convertView.findViewById(R.id.collect_content);
            holder.content = (TextView) convertView.findViewById(R.id.collect_time);
            convertView.setTag(holder);
        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }
        // Body views are added on each bind, so a recycled row must be emptied first; otherwise a
        // row reused from a text item would still show that text beside the new body.
        holder.container.removeAllViews();
        // The avatar URL gets the avatar_size_smallest pixel size appended for both width and
        // height. The image is center-cropped and then shaped by the mask96 drawable, and
        // default_avatar96 shows while it loads.
        Glide.with(activity).load(AppUtils.appendImageSize(
                bean.getCreatorHeadImg(),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_smallest),
                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_smallest)))
                .placeholder(R.drawable.default_avatar96).centerCrop()
                .bitmapTransform(new Transformation[]{new MaskTransformation(activity, R.drawable.mask96)}).into(holder.image);
        holder.title.setText(bean.getCreatorName());
        holder.content.setText(TimeUtils.formatDayLabel(bean.getCollectTime()));
        // Each case adds one body view to the emptied container; any other type leaves the
        // container empty, so the row shows only avatar, name and date.
        switch (getItemViewType(position)) {
            case 2: {
                // Type 2 is an image: a fixed 103 by 58 dp thumbnail stretched with FIT_XY, with
                // the same size appended to the requested URL.
                ImageView imageView = new ImageView(activity.getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DisplayUtils.dpToPx(103.0f), DisplayUtils.dpToPx(58.0f));
                holder.container.addView(imageView, layoutParams);
                // An empty image URL skips the load and leaves the new ImageView blank.
                if (!TextUtils.isEmpty(bean.getImageUrl())) {
                    Glide.with(activity).load(AppUtils.appendImageSizeDp(bean.getImageUrl(), 103.0f, 58.0f))
                            .placeholder(R.drawable.default_picture).centerCrop().into(imageView);
                }
                break;
            }
            case 1: {
                // Type 1 is text, shown in an emoji-capable view with links highlighted in
                // blue_link_color and cut to two lines ending in an ellipsis.
                TextView content = new EmojiconTextView(activity.getApplicationContext());
                content.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                        .getDimensionPixelSize(R.dimen.new_text_size_small));
                content.setTextColor(activity.getResources().getColor(R.color.new_black));
                content.setText(TextUtil.highlightLinks(bean.getText(), R.color.blue_link_color));
                content.setMaxLines(2);
                content.setEllipsize(TextUtils.TruncateAt.END);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, here for both width and height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                holder.container.addView(content, layoutParams);
                break;
            }
            case 3: {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // Type 3 is voice: only the length is shown, as a seconds count after a fixed 00:
                // prefix.
                View container = activity.mLayoutInflater.inflate(R.layout.collect_voice, null);
                TextView tvVoiceLength = (TextView) container.findViewById(R.id.tvVoiceLength);
                int voiceLength = bean.getVoiceLength();
                // Lengths below 10 get a leading zero, so 7 becomes 00:07 while 42 becomes 00:42.
                if (voiceLength >= 10) {
                    tvVoiceLength.setText("00:" + voiceLength);
                } else {
                    tvVoiceLength.setText("00:0" + voiceLength);
                }
                holder.container.addView(container, layoutParams);
                break;
            }
            case 4: {
                // Type 4 is video: a 103 by 58 dp cover image loaded from videoImageUrl, with
                // default_video shown while it loads.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(103.0f), DisplayUtils.dpToPx(58.0f));
                View container = activity.mLayoutInflater.inflate(R.layout.collect_video, null);
                ImageView videoImageIv = (ImageView) container.findViewById(R.id.video_iv);
                Glide.with(activity)
                        .load(AppUtils.appendImageSizeDp(bean.getVideoImageUrl(), 103.0f, 58.0f))
                        .placeholder(R.drawable.default_video).centerCrop().into(videoImageIv);
                holder.container.addView(container, layoutParams);
                break;
            }
            case 5: {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // Type 5 is a location: it reuses the article layout with a fixed location icon
                // and puts the location's address in the text.
                View container = activity.mLayoutInflater.inflate(R.layout.collect_article, null);
                ImageView articleIv = (ImageView) container.findViewById(R.id.collect_article_iv);
                Glide.with(activity).load(Integer.valueOf(R.drawable.collect_location)).centerCrop().into(articleIv);
                TextView address = (TextView) container.findViewById(R.id.collect_article_tv);
                address.setText(bean.getLocation().address);
                holder.container.addView(container, layoutParams);
                break;
            }
            case 8: {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // Type 8 is an article: its thumbnail is requested at 51 by 51 dp and its title
                // fills the text.
                View container = activity.mLayoutInflater.inflate(R.layout.collect_article, null);
                ImageView articleIv = (ImageView) container.findViewById(R.id.collect_article_iv);
                // Without a thumbnail URL, the image view keeps whatever the collect_article
                // layout gives it.
                if (!TextUtils.isEmpty(bean.getArticle_thumbnail())) {
                    Glide.with(activity)
                            .load(AppUtils.appendImageSizeDp(bean.getArticle_thumbnail(), 51.0f, 51.0f))
                            .placeholder(R.drawable.default_picture).centerCrop().into(articleIv);
                }
                TextView address = (TextView) container.findViewById(R.id.collect_article_tv);
                address.setText(bean.getArticle_title());
                holder.container.addView(container, layoutParams);
                break;
            }
            case 12: {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // Type 12 is a card, drawn with the same article layout from the card's image and
                // title.
                View container = activity.mLayoutInflater.inflate(R.layout.collect_article, null);
                ImageView articleIv = (ImageView) container.findViewById(R.id.collect_article_iv);
                CommonCard commonCard = bean.getCommonCard();
                Glide.with(activity)
                        .load(AppUtils.appendImageSizeDp(commonCard.getCardImage(), 51.0f, 51.0f))
                        .placeholder(R.drawable.default_picture).centerCrop().into(articleIv);
                TextView address = (TextView) container.findViewById(R.id.collect_article_tv);
                address.setText(commonCard.getCardTitle());
                holder.container.addView(container, layoutParams);
                break;
            }
        }
        return convertView;
    }
}
