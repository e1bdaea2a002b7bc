/*
 * Turns a list of MyFeed entries into list rows with 27 view types, chosen from the feed type,
 * from the inner feed type for reposts, and from the picture count. getItemViewType picks the type
 * and getView inflates a layout for new rows. getView then binds the shared header and hands off
 * to one per-type bind method, reusing a FeedItemHolder stored in the row's tag. Header buttons
 * route through onClick, which first loads the tapped item into currentFeed. Later actions such as
 * praise, comments, share, forward and delete read that shared field. Praise updates the count
 * before its network request is sent.
 */
package im.velnetro.colorful.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.Feed;
import com.velnetro.api.request.FeedsCheerCall;
import com.velnetro.api.request.FeedsCheerDestroyCall;
import com.velnetro.api.request.FeedsCheerDestroyRequest;
import com.velnetro.api.request.FeedsCheerRequest;

import im.velnetro.colorful.activity.ArticleInfoActivity;
import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.activity.WebActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.bean.FeedContentNews;
import im.velnetro.colorful.bean.Location;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.InterestingCirclesFragment;
import im.velnetro.colorful.callback.ClickableSpanTouchListener;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CardNavigator;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.widget.dialog.ShareDialog;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.io.File;
import java.util.List;

/**
 * The adapter is itself the click listener for most header controls, and each control finds its
 * list item through the position stored in its tag.
 */
public class CircleListAdapter extends ArrayAdapter<MyFeed> implements View.OnClickListener {

    /**
     * Used as the Glide lifecycle owner for every image load and as the target for opening feed
     * details, resending feeds and starting the forward screen.
     */
    private InterestingCirclesFragment fragment;
    private LayoutInflater inflater;
    /**
     * The constructor's context cast to BaseActivity, so the adapter can start activities, run
     * network requests, read resources and log analytics events.
     */
    BaseActivity activity;

    /**
     * Shared Gson instance, used here only to parse each feed's location JSON string.
     */
    private com.google.gson.Gson gson = JsonUtils.gson;
    /**
     * The feed of the most recently clicked header control. onClick sets it before any handler
     * runs, and addPraise, cancelPraise, togglePraise, forwardFeed and showComments all act on it
     * rather than taking a parameter.
     */
    MyFeed currentFeed;

    /**
     * shareType and shareEnabled are only stored by their setters and passed unchanged to
     * ShareDialog when the share icon is tapped.
     */
    private int shareType;
    private boolean shareEnabled = false;
    /**
     * While true, togglePraise returns at once, which blocks a second praise request from a double
     * tap.
     */
    boolean praiseInProgress;

    /**
     * Creates the holder once per row view and caches it in the row's tag. ListView recycles rows
     * within a view type, so a reused row carries a holder built for the same type.
     */
    private FeedItemHolder getViewHolder(int type, View row) {
        FeedItemHolder holder = (FeedItemHolder) row.getTag();
        if (holder == null) {
            holder = new FeedItemHolder(this, type, row);
            row.setTag(holder);
        }

        return holder;
    }

    /**
     * The ImageView tag must be a "width,height" string; for example, a tag of "100,80" asks
     * appendImageSizeDp for a 100 by 80 dp version of the URL. A missing tag, a tag without a
     * comma or a non-numeric part throws.
     */
    private String resizeImageUrl(final ImageView imageView, final String url) {
        String size = (String) imageView.getTag();
        String[] wh = size.split(",");
        return AppUtils.appendImageSizeDp(url, Float.parseFloat(wh[0]), Float.parseFloat(wh[1]));
    }

    /**
     * Opens the detail of the feed chosen by the last onClick.
     */
    private void showComments() {
        fragment.openFeedDetail(currentFeed, true);
    }

    /**
     * The type comes from getItemViewType, which derives it from the picture count, so every index
     * loaded here exists. For example, type 6 (three pictures) loads indices 2 and 1, then binds
     * the text and index 0.
     */
    private void bindPictureItem(int type, final FeedItemHolder holder, MyFeed feed) {
        // view types 4..12 hold 1..9 pictures; each case falls through to load the lower ones
        switch (type) {
            case 12:
                loadImage(holder, feed.getFeedContentImage().getImages(), 8, true);

            case 11:
                loadImage(holder, feed.getFeedContentImage().getImages(), 7, true);
            case 10:
                loadImage(holder, feed.getFeedContentImage().getImages(), 6, true);
            case 9:
                loadImage(holder, feed.getFeedContentImage().getImages(), 5, true);
            case 8:
                loadImage(holder, feed.getFeedContentImage().getImages(), 4, true);
            case 7:
                loadImage(holder, feed.getFeedContentImage().getImages(), 3, true);
            case 6:
                loadImage(holder, feed.getFeedContentImage().getImages(), 2, true);
            case 5:
                loadImage(holder, feed.getFeedContentImage().getImages(), 1, true);
            case 4:
                // Empty text is hidden and also cleared, so a recycled row never keeps the
                // previous feed's caption.
                if (feed.getFeedContentImage() != null && !TextUtils.isEmpty(feed.getFeedContentImage().getText())) {
                    holder.text.setText(TextUtil.toSpanned(feed.getFeedContentImage().getText()));
                    holder.text.setOnTouchListener(new ClickableSpanTouchListener());
                    holder.text.setVisibility(View.VISIBLE);
                } else {
                    holder.text.setVisibility(View.GONE);
                    holder.text.setText("");
                }
                // Picture 0 is loaded for every type from 4 to 12, and each loadImage call also
                // sets that picture's click listener.
                loadImage(holder, feed.getFeedContentImage().getImages(), 0, true);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the clicked feed to the publish screen as JSON with the repost marker. When the feed
     * is a picture feed (type 2), or a repost (type 5) whose inner feed is a picture feed, it also
     * passes the first picture of the outer feed's image content. That picture is resized to the
     * size in ivFeedThumb's tag, so that view must carry a "width,height" tag in those cases.
     */
    void forwardFeed(ImageView ivFeedThumb) {
        com.umeng.analytics.MobclickAgent.onEvent(activity, "ForwardFeed", null, 1);
        Intent forwardIntent = new Intent(activity, CirclePublishActivity.class);
        forwardIntent.putExtra("from", "from_repost");
        forwardIntent.putExtra("feed_string", JsonUtils.toJson(currentFeed));
        int feedType = currentFeed.getFeedType();
        int repostFeedChildType = 0;
        if (feedType == 5) {
            //转发的转发的新鲜事第一张图片
            repostFeedChildType = currentFeed.getFeedContentRepost().getFeed().getFeedType();
        }
        if (feedType == 2 || repostFeedChildType == 2) {
            forwardIntent.putExtra("extra_repost_image_url", resizeImageUrl(ivFeedThumb, currentFeed.getFeedContentImage().getImages()[0]));
        }
        fragment.startActivity(forwardIntent);
    }

    /**
     * Binds the part that all repost layouts share. It sets the container click, shows the repost
     * comment only when non-empty, and fills holder.text with the inner sender's formatted name
     * joined to the content text. That name is made a link to the sender's id. The content text
     * comes from the outer feed's content getter that matches the inner feed type: 1 text, 2
     * image, 3 video, 6 and 7 news, 8 card.
     */
    private void bindRepostContent(final FeedItemHolder holder, final MyFeed feed) {

        holder.repostContainer.setOnClickListener(new RepostFeedClickListener(this, feed));

        if (TextUtils.isEmpty(feed.getFeedContentRepost().getText())) {
            holder.repostText.setVisibility(View.GONE);
        } else {
            holder.repostText.setVisibility(View.VISIBLE);
            holder.repostText.setText(TextUtil.toSpanned(feed.getFeedContentRepost().getText()));
            holder.repostText.setOnTouchListener(new ClickableSpanTouchListener());
        }
        Feed repostContent = feed.getFeedContentRepost().getFeed();
        //转发的新鲜事发送人名称
        String target = TextUtil.formatSenderName(repostContent.getSenderName());
        // The micro text size is applied on every bind, because repost rows show the quoted
        // content in smaller text.
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_micro));
        int type = feed.getFeedContentRepost().getFeed().getFeedType();
        if (type == 1) {
            String text = TextUtil.joinSenderText(target, feed.getFeedContentText().getText());
            holder.text.setText(TextUtil.linkSender(text, repostContent.getSenderName(), repostContent.getSenderId()));
        } else if (type == 2) {
            String text = TextUtil.joinSenderText(target, feed.getFeedContentImage().getText());
            holder.text.setText(TextUtil.linkSender(text, repostContent.getSenderName(), repostContent.getSenderId()));
        } else if (type == 3) {
            String text = TextUtil.joinSenderText(target, feed.getFeedContentVideo().getText());
            holder.text.setText(TextUtil.linkSender(text, repostContent.getSenderName(), repostContent.getSenderId()));
        } else if (type == 6 || type == 7) {
            String text = TextUtil.joinSenderText(target, feed.getFeedContentNews().getText());
            holder.text.setText(TextUtil.linkSender(text, repostContent.getSenderName(), repostContent.getSenderId()));
        } else if (type == 8) {
            String text = TextUtil.joinSenderText(target, feed.getFeedContentCard().getText());
            holder.text.setText(TextUtil.linkSender(text, repostContent.getSenderName(), repostContent.getSenderId()));
        }

    }

    /**
     * Fills the header that every non-blank row has. It covers the avatar, the mark, name, level,
     * sex, time, location and the praise, comment and repost counters, then wires the action
     * controls. A null holder or feed leaves the row untouched.
     */
    private void bindFeedHeader(final FeedItemHolder holder, MyFeed feed, final int position) {
        if (holder == null || feed == null)
            return;
        // The avatar is requested at the medium avatar dimension in both directions, then drawn
        // through the mask transformation over a default-avatar placeholder.
        String imagePath = AppUtils.appendImageSizeWithStyle(feed.getSenderImg(),
                getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_medium),
                getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_medium), true);
        Glide.with(fragment).load(imagePath).placeholder(R.drawable.default_avatar126).centerCrop()
                .bitmapTransform(new Transformation[]{new MaskTransformation(fragment.getActivity(), R.drawable.mask126)}).into(holder.avatar);
        // The mark is shown only when a current role exists and its id equals the sender id;
        // otherwise it is hidden, which also resets recycled rows.
        if (ColorfulApplication.getCurrentRole() != null && ColorfulApplication.getCurrentRole().getId() == feed.getSenderId()) {
            holder.officialMark.setVisibility(View.VISIBLE);
        } else {
            holder.officialMark.setVisibility(View.GONE);
        }

        //名字最大宽度
        if (DisplayUtils.getScreenWidth() <= 480) {
            // Narrow screens (a width of 480 or less) get the small name width resource and wider
            // screens the large one.
            holder.name.setMaxWidth(activity.getResources().getDimensionPixelSize(R.dimen.feed_name_width_small));
        } else {
            holder.name.setMaxWidth(activity.getResources().getDimensionPixelSize(R.dimen.feed_name_width_large));
        }
        holder.name.setText(feed.getSenderName());
        holder.level.setText(feed.getSenderLevel() + "级");
        holder.sex.setText(feed.getSenderSex() == 1 ? "男" : "女");
        holder.time.setText(TimeUtils.formatTimeAgo(feed.getFeedTime()));
        // The location arrives as a JSON string. A null string, or JSON that parses to null, hides
        // the location line.
        Location location = null;
        if (feed.getLocation() != null) {
            location = gson.fromJson(feed.getLocation(), Location.class);
        }
        if (location != null) {
            holder.location.setText(location.address);
            holder.location.setVisibility(View.VISIBLE);
        } else {
            holder.location.setVisibility(View.GONE);
        }
        // The digg control's selected state shows whether the user has already praised the feed,
        // and the counts are turned into text by concatenating them with an empty string.
        holder.digg.setSelected(feed.getIsPraiseByMe());
        holder.digg.setText("" + feed.getPraiseNum());
        holder.comment.setText("" + feed.getRelpyNum());
        holder.repost.setText("" + feed.getForwardNum());

        // Tags are reset on every bind, because a recycled row's views move to a new position.
        // onClick turns the tag back into the list item.
        holder.digg.setTag(position);
        holder.comment.setTag(position);
        holder.repost.setTag(position);
        holder.share.setTag(position);
        holder.avatar.setTag(position);
        holder.resend.setTag(position);
        holder.sendFailView.setTag(position);
        holder.delete.setTag(position);
        holder.digg.setOnClickListener(this);
        holder.comment.setOnClickListener(this);
        holder.share.setOnClickListener(this);
        holder.avatar.setOnClickListener(this);
        holder.resend.setOnClickListener(this);
        holder.delete.setOnClickListener(this);

        // Unlike the other controls, the repost control gets a fresh listener holding this feed
        // and holder, so its clicks do not go through onClick and do not set currentFeed.
        holder.repost.setOnClickListener(new FeedPraiseClickListener(this, feed, holder));
        // A feed that failed to send swaps the share icon for the failure view.
        if (feed.isSendingFailure()) {
            holder.share.setVisibility(View.GONE);
            holder.sendFailView.setVisibility(View.VISIBLE);
        } else {
            holder.share.setVisibility(View.VISIBLE);
            holder.sendFailView.setVisibility(View.GONE);
        }
    }

    private void loadImage(final FeedItemHolder holder, String[] images, int index, boolean initImageListener) {
        final ImageView[] imageViews = new ImageView[]{
                holder.picture, holder.picture2, holder.picture3,
                holder.picture4, holder.picture5, holder.picture6,
                holder.picture7, holder.picture8, holder.picture9
        };
        if (images[index].startsWith("http")) {
            String url = resizeImageUrl(imageViews[index], images[index]);
            Glide.with(fragment).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.default_img).centerCrop().into(imageViews[index]);
        } else {
            Glide.with(fragment).load("file://" + images[index]).placeholder(R.color.default_img).centerCrop().into(imageViews[index]);
        }
        // Every caller here passes true, so each loaded picture also gets its gallery click
        // listener.
        if (initImageListener) {
            setImageClickListeners(imageViews, index, images);
        }
    }

    /**
     * 转换为文章对象以供跳转
     */
    void openNews(FeedContentNews feedContentNews, boolean from_other_chat) {
        // Splits the news URL on underscores. When there are at least three parts, the first
        // equals the fixed article base URL and the third is "1", it opens the article screen with
        // the second part as the article id. For example, "<base>_123_1" opens article "123",
        // while "<base>_123_0" or a URL with no underscores opens the web screen instead.
        String newsUrl = feedContentNews.getNewsUrl();
        String[] split = newsUrl.split("_");
        if (split.length >= 3) {
            if ("http://api.newsfeed.example/v1/views/article".equals(split[0]) && "1".equals(split[2])) {
                Article article = new Article();
                article.setTitle(feedContentNews.getNewsTitle());
                article.setArtDesc(feedContentNews.getNewsDigest());
                article.setThumbnail(feedContentNews.getNewsImage());
                article.setId(split[1]);
                Intent intent = new Intent(activity, ArticleInfoActivity.class);
                intent.putExtra("name", article.getTitle());
                intent.putExtra("id", article.getId());
                intent.putExtra("json", JsonUtils.gson.toJson(article));
                intent.putExtra("extra_is_from_other_chat_world", from_other_chat);
                // An empty interest name on the feed falls back to the current role's interest
                // name, which requires a current role to be set.
                intent.putExtra("interest_name", !TextUtils.isEmpty(feedContentNews.getFromInterestName()) ? feedContentNews.getFromInterestName() : ColorfulApplication.getCurrentRole().getInterestName());
                LogUtil.d("CircleListAdapter", "goToNewsDetailPage +  interestName:" + feedContentNews.getFromInterestName());
                activity.startActivity(intent);
            } else {
                openWeb(newsUrl);
            }
        } else {
            openWeb(newsUrl);
        }
    }

    /**
     * The parameter shadows the field. The confirm button's listener receives the feed passed
     * here, and the cancel listener receives only the dialog.
     */
    private void confirmDelete(MyFeed currentFeed) {
        final TextButtonsDialog dialog = new TextButtonsDialog();
        dialog.show(activity).setTitle("删除此动态？").
                addButton("取消", new DeleteCancelClickListener(this, dialog)).
                addButton("确定", new DeleteConfirmClickListener(this, dialog, currentFeed));
    }

    /**
     * NEW_TASK is added to the intent, which is then started from the activity.
     */
    private void openWeb(final String url) {
        final Intent webIntent = new Intent(activity, WebActivity.class);
        webIntent.putExtra("url", url);
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(webIntent);
    }

    private void setImageClickListeners(ImageView[] images, int position, String[] urlArray) {
        String[] newArray = new String[urlArray.length];
        String[] localArray = urlArray.clone();
        for (int i = 0; i < urlArray.length; i++) {
            if (urlArray[i].startsWith("http")) {
                newArray[i] = resizeImageUrl(images[i], urlArray[i]);
            } else {
                localArray[i] = "file://" + urlArray[i];
            }
        }

        // The listener is attached only to the picture at position, but it receives the full
        // arrays and that position.
        images[position].setOnClickListener(new ImageGalleryClickListener(this, newArray, localArray, position));
    }

    /**
     * Updates the count before the server answers. notifyDataSetChanged rebinds the visible rows,
     * so the header shows the new state and count at once.
     */
    final void cancelPraise() {
        currentFeed.setIsPraiseByMe(false);
        currentFeed.setPraiseNum(currentFeed.getPraiseNum() - 1);
        notifyDataSetChanged();
    }

    /**
     * Same fallthrough pattern as bindPictureItem, but the repost content is bound before picture
     * 0. The pictures come from the outer feed's image content, which is also what getItemViewType
     * counts.
     */
    private void bindRepostPictureItem(final int type, final FeedItemHolder holder, final MyFeed feed) {
        // view types 14..22 hold 1..9 reposted pictures; each case falls through to load the lower ones
        switch (type) {
            case 22:
                loadImage(holder, feed.getFeedContentImage().getImages(), 8, true);
            case 21:
                loadImage(holder, feed.getFeedContentImage().getImages(), 7, true);
            case 20:
                loadImage(holder, feed.getFeedContentImage().getImages(), 6, true);
            case 19:
                loadImage(holder, feed.getFeedContentImage().getImages(), 5, true);
            case 18:
                loadImage(holder, feed.getFeedContentImage().getImages(), 4, true);
            case 17:
                loadImage(holder, feed.getFeedContentImage().getImages(), 3, true);
            case 16:
                loadImage(holder, feed.getFeedContentImage().getImages(), 2, true);
            case 15:
                loadImage(holder, feed.getFeedContentImage().getImages(), 1, true);
            case 14:
                bindRepostContent(holder, feed);
                loadImage(holder, feed.getFeedContentImage().getImages(), 0, true);
                break;

            default:
                break;
        }
    }

    /**
     * The inner video thumbnail is requested at 333 by 158 dp. Tapping it goes to a listener
     * holding the feed.
     */
    private void bindRepostVideoItem(FeedItemHolder holder, MyFeed feed) {
        bindRepostContent(holder, feed);
        final String videoUrl = AppUtils.appendImageSizeDp(feed.getFeedContentVideo().getVideoImage(), 333, 158);
        Glide.with(fragment).load(videoUrl).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        holder.picture.setOnClickListener(new VideoClickListener(this, feed));
    }

    /**
     * Copies type, title, description, image and click target from the feed's card content into a
     * CommonCard, and lets CardNavigator decide where to go.
     */
    final void openCard(final MyFeed feed) {
        CommonCard commonCard = new CommonCard();
        commonCard.setCardType(feed.getFeedContentCard().getType());
        commonCard.setCardTitle(feed.getFeedContentCard().getTitle());
        commonCard.setCardDescr(feed.getFeedContentCard().getDescr());
        commonCard.setCardImage(feed.getFeedContentCard().getImage());
        commonCard.setCardClick(feed.getFeedContentCard().getClick());
        CardNavigator.openCard(activity, commonCard);
    }

    /**
     * The counterpart of cancelPraise: marks the feed as praised, adds one to the count and
     * rebinds at once.
     */
    final void addPraise() {
        currentFeed.setIsPraiseByMe(true);
        currentFeed.setPraiseNum(currentFeed.getPraiseNum() + 1);
        notifyDataSetChanged();
    }

    /**
     * The news thumbnail is requested at 96.67 dp square. When the sized URL is empty, the default
     * color is loaded explicitly, so a recycled row does not keep the previous feed's image.
     */
    private void bindRepostNewsItem(final FeedItemHolder holder, MyFeed feed) {
        bindRepostContent(holder, feed);
        final String smallImage = AppUtils.appendImageSizeDp(feed.getFeedContentNews().getNewsImage(), 96.67f, 96.67f);
        if (!TextUtils.isEmpty(smallImage)) {
            Glide.with(fragment).load(smallImage).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        } else {
            Glide.with(fragment).load(R.color.default_img).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        }

        holder.title.setText(feed.getFeedContentNews().getNewsTitle());
        holder.content.setText(feed.getFeedContentNews().getNewsDigest());
        holder.newsContent.setOnClickListener(new NewsClickListener(this, feed));
    }

    /**
     * Flips the praise state of currentFeed. The local state and count change first, then a cheer
     * or cheer-destroy request is sent with the login token and the feed id. The guard flag is set
     * before either branch, so taps that come while it is set are ignored. The analytics event is
     * logged only when adding a praise.
     */
    private void togglePraise() {
        if (praiseInProgress) {
            return;
        }
        praiseInProgress = true;
        if (currentFeed.getIsPraiseByMe()) {
            cancelPraise();
            final FeedsCheerDestroyRequest fcdr = new FeedsCheerDestroyRequest(ColorfulApplication.getLoginToken());
            fcdr.setFeedId(currentFeed.getFeedId());
            final FeedsCheerDestroyCall fcdc = new FeedsCheerDestroyCall(fcdr, new CircleActivity(this,activity),
                    new PraiseErrorListener(this,activity));
            activity.executeRequest(fcdc, false);
        } else {
            addPraise();
            com.umeng.analytics.MobclickAgent.onEvent(activity, "CheerFeed", null, 1);
            final FeedsCheerRequest fcr = new FeedsCheerRequest(ColorfulApplication.getLoginToken());
            fcr.setFeedId(currentFeed.getFeedId());
            final FeedsCheerCall fcc = new FeedsCheerCall(fcr, new CheerSuccessListener(this,activity),
                    new CheerErrorListener(this,activity));
            activity.executeRequest(fcc, false);
        }


    }

    /**
     * Same thumbnail and fallback handling as bindRepostNewsItem, but reads the card content and
     * opens it through CardClickListener.
     */
    private void bindRepostCardItem(FeedItemHolder holder, MyFeed feed) {
        bindRepostContent(holder, feed);
        final String url = AppUtils.appendImageSizeDp(feed.getFeedContentCard().getImage(), 96.67f, 96.67f);
        if (!TextUtils.isEmpty(url)) {
            //如果有图片，则应用 imageUrl
            Glide.with(fragment).load(url).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        } else {
            Glide.with(fragment).load(R.color.default_img).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        }

        holder.title.setText(feed.getFeedContentCard().getTitle());
        holder.content.setText(feed.getFeedContentCard().getDescr());
        holder.newsContent.setOnClickListener(new CardClickListener(this, feed));
    }

    /**
     * The caption shows only when non-empty and is cleared otherwise. A thumbnail starting with
     * "http" is sized to 333 by 158 dp and cached on disk. Any other value is loaded as a local
     * File.
     */
    private void bindVideoItem(FeedItemHolder holder, MyFeed feed) {
        if (!TextUtils.isEmpty(feed.getFeedContentVideo().getText())) {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(TextUtil.toSpanned(feed.getFeedContentVideo().getText()));
            holder.text.setOnTouchListener(new ClickableSpanTouchListener());
        } else {
            holder.text.setVisibility(View.GONE);
            holder.text.setText("");
        }

        if (feed.getFeedContentVideo().getVideoImage().startsWith("http")) {
            final String videoUrl = AppUtils.appendImageSizeDp(feed.getFeedContentVideo().getVideoImage(), 333, 158);
            Glide.with(fragment).load(videoUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        } else {
            Glide.with(fragment).load(new File(feed.getFeedContentVideo().getVideoImage())).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        }

        holder.picture.setOnClickListener(new VideoPlayClickListener(this, feed));
    }

    /**
     * Loads a 96.67 dp square thumbnail, or the default color when the sized URL is empty. The
     * optional comment text is shown or hidden, and the news title and digest are filled in. A tap
     * on the news block goes to NewsOpenClickListener.
     */
    private void bindNewsItem(FeedItemHolder holder, MyFeed feed) {
        final String smallImage = AppUtils.appendImageSizeDp(feed.getFeedContentNews().getNewsImage(), 96.67f, 96.67f);
        if (!TextUtils.isEmpty(smallImage)) {
            Glide.with(fragment).load(smallImage).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        } else {
            Glide.with(fragment).load(R.color.default_img).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        }

        if (TextUtils.isEmpty(feed.getFeedContentNews().getText())) {
            holder.text.setVisibility(View.GONE);
        } else {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(TextUtil.toSpanned(feed.getFeedContentNews().getText()));
            holder.text.setOnTouchListener(new ClickableSpanTouchListener());
        }

        holder.title.setText(feed.getFeedContentNews().getNewsTitle());
        holder.content.setText(feed.getFeedContentNews().getNewsDigest());
        holder.newsContent.setOnClickListener(new NewsOpenClickListener(this,feed));
    }

    /**
     * Mirrors bindNewsItem for card feeds, using the card's image, text, title and description.
     */
    private void bindCardItem(final FeedItemHolder holder, final MyFeed feed) {
        final String smallImage = AppUtils.appendImageSizeDp(feed.getFeedContentCard().getImage(), 96.67f, 96.67f);
        if (!TextUtils.isEmpty(smallImage)) {
            Glide.with(fragment).load(smallImage).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        } else {
            Glide.with(fragment).load(R.color.default_img).placeholder(R.color.default_img).centerCrop().into(holder.picture);
        }

        if (TextUtils.isEmpty(feed.getFeedContentCard().getText())) {
            holder.text.setVisibility(View.GONE);
        } else {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(TextUtil.toSpanned(feed.getFeedContentCard().getText()));
            holder.text.setOnTouchListener(new ClickableSpanTouchListener());
        }

        holder.title.setText(feed.getFeedContentCard().getTitle());
        holder.content.setText(feed.getFeedContentCard().getDescr());
        holder.newsContent.setOnClickListener(new CardOpenClickListener(this, feed));
    }

    /**
     * ListView requires every value from getItemViewType to be below this count, so a new view
     * type means raising it.
     */
    @Override
    public int getViewTypeCount() {
        // view types 0..26
        return 27;
    }

    /**
     * The context must be a BaseActivity, or the cast throws. The inflater is taken from that
     * activity.
     */
    public CircleListAdapter(InterestingCirclesFragment fragment, final Context context, int layoutResourceId, List<MyFeed> dataList) {
        super(context, layoutResourceId, dataList);

        this.activity = (BaseActivity) context;
        inflater = activity.getLayoutInflater();
        this.fragment = fragment;
    }


    /**
     * Takes effect on the next tap of the share icon.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Like shareType, this is read only when the share dialog is opened.
     */
    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    /**
     * Direct feeds map as 1 to 1, 3 to 2, 6 and 7 to 3, 8 to 26, and type 2 with 1 to 9 pictures
     * to 4 to 12. Reposts (type 5) map by inner feed type: 1 to 13, 3 to 23, 6 and 7 to 24, 8 to
     * 25, and 2 with 1 to 9 pictures to 14 to 22. For example, a repost of a picture feed whose
     * outer image content holds 4 pictures becomes 17. Anything else stays 0.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        MyFeed feed = getItem(position);

        switch (feed.getFeedType()) {
            case 1:
                viewType = 1;
                break;
            case 2:
                FeedContentImage item = getItem(position).getFeedContentImage();
                // A missing or empty picture list leaves the type at 0, and so does a list longer
                // than nine, since the inner switch has no default.
                if (item == null || item.getImages() == null || item.getImages().length <= 0) {
                    break;
                }

                switch (item.getImages().length) {
                    case 1:
                        viewType = 4;
                        break;
                    case 2:
                        viewType = 5;
                        break;
                    case 3:
                        viewType = 6;
                        break;
                    case 4:
                        viewType = 7;
                        break;
                    case 5:
                        viewType = 8;
                        break;
                    case 6:
                        viewType = 9;
                        break;
                    case 7:
                        viewType = 10;
                        break;
                    case 8:
                        viewType = 11;
                        break;
                    case 9:
                        viewType = 12;
                        break;
                }

                break;
            case 3:
                viewType = 2;
                break;
            case 6:
            case 7:
                viewType = 3;
                break;
            case 8:
                viewType = 26;
                break;
            case 5:
                // repost: the view type depends on the reposted feed's type
                int type = feed.getFeedContentRepost().getFeed().getFeedType();
                switch (type) {
                    case 1:
                        viewType = 13;
                        break;
                    case 2:
                        // The picture count is read from the outer feed's image content, not from
                        // the inner feed.
                        FeedContentImage ci = getItem(position).getFeedContentImage();
                        if (ci == null || ci.getImages() == null || ci.getImages().length <= 0) {
                            break;
                        }
                        switch (ci.getImages().length) {
                            case 1:
                                viewType = 14;
                                break;
                            case 2:
                                viewType = 15;
                                break;
                            case 3:
                                viewType = 16;
                                break;
                            case 4:
                                viewType = 17;
                                break;
                            case 5:
                                viewType = 18;
                                break;
                            case 6:
                                viewType = 19;
                                break;
                            case 7:
                                viewType = 20;
                                break;
                            case 8:
                                viewType = 21;
                                break;
                            case 9:
                                viewType = 22;
                                break;
                        }
                        break;
                    case 6:
                    case 7:
                        viewType = 24;
                        break;
                    case 3:
                        viewType = 23;
                        break;
                    case 8:
                        viewType = 25;
                        break;
                }

                break;
            default:
                // Unknown feed types are logged and fall through as type 0, which getView renders
                // as an empty View without a header.
                LogUtil.e("feed", "type = " + feed.getFeedType());
                break;
        }
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when no convertView is given. A reused row keeps its layout
        // because ListView passes rows of the same type. Types 24 and 25 share the repost news
        // layout, and 3 and 26 share the news layout. Rows are inflated without a parent.
        final int type = getItemViewType(position);
        View row = convertView;
        if (row == null) {
            if (type == 0) {
                row = new View(activity);
            } else if (type == 1) {
                row = inflater.inflate(R.layout.circle_item_text, null);
            } else if (type == 2) {
                row = inflater.inflate(R.layout.circle_item_video, null);
            } else if (type == 3) {
                row = inflater.inflate(R.layout.circle_item_news, null);
            } else if (type == 4) {
                row = inflater.inflate(R.layout.circle_item_picture1, null);
            } else if (type == 5) {
                row = inflater.inflate(R.layout.circle_item_picture2, null);
            } else if (type == 6) {
                row = inflater.inflate(R.layout.circle_item_picture3, null);
            } else if (type == 7) {
                row = inflater.inflate(R.layout.circle_item_picture4, null);
            } else if (type == 8) {
                row = inflater.inflate(R.layout.circle_item_picture5, null);
            } else if (type == 9) {
                row = inflater.inflate(R.layout.circle_item_picture6, null);
            } else if (type == 10) {
                row = inflater.inflate(R.layout.circle_item_picture7, null);
            } else if (type == 11) {
                row = inflater.inflate(R.layout.circle_item_picture8, null);
            } else if (type == 12) {
                row = inflater.inflate(R.layout.circle_item_picture9, null);
            } else if (type == 13) {
                row = inflater.inflate(R.layout.circle_item_repost_text, null);
            } else if (type == 14) {
                row = inflater.inflate(R.layout.circle_item_repost_picture1, null);
            } else if (type == 15) {
                row = inflater.inflate(R.layout.circle_item_repost_picture2, null);
            } else if (type == 16) {
                row = inflater.inflate(R.layout.circle_item_repost_picture3, null);
            } else if (type == 17) {
                row = inflater.inflate(R.layout.circle_item_repost_picture4, null);
            } else if (type == 18) {
                row = inflater.inflate(R.layout.circle_item_repost_picture5, null);
            } else if (type == 19) {
                row = inflater.inflate(R.layout.circle_item_repost_picture6, null);
            } else if (type == 20) {
                row = inflater.inflate(R.layout.circle_item_repost_picture7, null);
            } else if (type == 21) {
                row = inflater.inflate(R.layout.circle_item_repost_picture8, null);
            } else if (type == 22) {
                row = inflater.inflate(R.layout.circle_item_repost_picture9, null);
            } else if (type == 23) {
                row = inflater.inflate(R.layout.circle_item_repost_video, null);
            } else if (type == 24) {
                row = inflater.inflate(R.layout.circle_item_repost_news, null);
            } else if (type == 25) {
                row = inflater.inflate(R.layout.circle_item_repost_news, null);
            } else if (type == 26) {
                row = inflater.inflate(R.layout.circle_item_news, null);
            }
        }

        // The holder is created even for the blank type-0 row, but that row gets no binding, since
        // the header is skipped and no case below matches 0.
        FeedItemHolder holder = getViewHolder(type, row);
        MyFeed feed = getItem(position);
        if (type != 0) {
            bindFeedHeader(holder, feed, position);
        }

        switch (type) {
            case 2:
                bindVideoItem(holder, feed);
                break;
            case 1:
                Spanned text = TextUtil.toSpanned(feed.getFeedContentText().getText());
                holder.text.setText(text);
                holder.text.setOnTouchListener(new ClickableSpanTouchListener());
                break;
            case 3:
                bindNewsItem(holder, feed);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                bindPictureItem(type, holder, feed);
                break;
            case 13:
                bindRepostContent(holder, feed);
                break;
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                bindRepostPictureItem(type, holder, feed);
                break;
            case 23:
                bindRepostVideoItem(holder, feed);
                break;
            case 24:
                bindRepostNewsItem(holder, feed);
                break;
            case 25:
                bindRepostCardItem(holder, feed);
                break;
            case 26:
                bindCardItem(holder, feed);
                break;
        }

        return row;
    }

    /**
     * The position tag set in bindFeedHeader picks the item, and it becomes currentFeed before any
     * branch runs. Resend and delete are handled before the local-feed check, so they still work
     * for feeds that have not reached the server. Other actions on a local feed only show a toast:
     * one for a failed send, another while the feed is still sending.
     */
    @Override
    public void onClick(View v) {
        currentFeed = getItem((Integer) v.getTag());
        if (v.getId() == R.id.tvReSend) {
            fragment.sendFeed(currentFeed);
            return;
        }

        if (v.getId() == R.id.tvDelete) {
            confirmDelete(currentFeed);
            return;
        }

        if (currentFeed.isLocalFeed()) {
            if (currentFeed.isSendingFailure()) {
                AppUtils.showToastSafe(activity, "请重发");
            } else {
                AppUtils.showToastSafe(activity, "动态发送中");
            }
            return;
        }
        switch (v.getId()) {
            case R.id.ivAvatar:
                AppUtils.openPersonalPage(activity, currentFeed.getSenderId());
                break;
            case R.id.tvDigg:
                //点赞事件
                togglePraise();
                break;
            case R.id.tvComment:
                showComments();
                break;
            case R.id.ivShare:

                // The share dialog receives the fragment, the activity, the clicked feed and the
                // two share settings stored by the setters.
                ShareDialog.getInstance().showShareDialog(fragment, activity, currentFeed, shareType, shareEnabled);
                break;

            default:
                break;
        }
    }

}
