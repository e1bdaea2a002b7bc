/*
 * Turns a list of chat message records into ListView rows, choosing one of 25 view types per
 * message from its body type and from whether the logged-in user sent it. getItemViewType maps
 * each message through resolveItemType, and getView inflates or recycles a row for that type,
 * fills a view holder with bindBaseViews and binds the type-specific content. It then applies the
 * shared avatar, nickname, send-time, send-status and selection widgets. Clicks and long clicks
 * are handed to the hosting activity when it is a ChatActivity. Multi-selection lives in the
 * static selectMode flag, each body's isChecked flag and checkedCount; onTouch and
 * setCheckedExclusive update them, and removeChecked deletes whatever is flagged.
 */
package im.velnetro.colorful.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.Feed;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.base.ExifUtils;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.FeedContentCard;
import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.bean.FeedContentNews;
import im.velnetro.colorful.bean.FeedContentRepost;
import im.velnetro.colorful.bean.FeedContentText;
import im.velnetro.colorful.bean.FeedContentVideo;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.bean.News;
import im.velnetro.colorful.bean.OperateCard;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.share.FeedSummaryUtil;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LinkMovement;
import im.velnetro.colorful.widget.VoiceImageView;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * The adapter is its own View.OnTouchListener, so in select mode getView can install it on whole
 * rows and onTouch can toggle the check state of the touched row.
 */
public class ChatListAdapter extends BaseAdapter implements View.OnTouchListener {
    /**
     * Static, so the flag is shared by every instance of the adapter; getView reads it on each
     * bind to decide whether rows show the check icon and route touches to onTouch.
     */
    public static boolean selectMode = false;
    /**
     * onTouch raises or lowers this count on each toggle and setCheckedExclusive raises it;
     * getView and removeChecked leave it unchanged.
     */
    public int checkedCount;
    /**
     * The list reference is stored without a copy, so removeChecked shrinks the caller's list and
     * getView always reads its current contents.
     */
    private List<MessageObj> messages;// 消息记录List
    private LayoutInflater inflater;// 动态加载布局
    /**
     * Serves as the Context for inflation, resources and Glide; when it is a ChatActivity it also
     * receives the row listeners and supplies cached image sizes, the current temp id and the
     * multi-select state.
     */
    private Activity activity;

    public ChatListAdapter(Activity activity, List<MessageObj> messages) {
        this.activity = activity;
        this.messages = messages;
        inflater = LayoutInflater.from(activity);
    }

    // 发送时间、头像、选择、发送进度 的view
    private void bindBaseViews(BaseHolder holder, View convertView, long tempId) {
        // The holder's generic field names do not match the views they hold: icon is the check
        // mark, badge the avatar, divider the sending progress, footer the failure icon and
        // subtitle the nickname. The shared block at the end of getView depends on exactly this
        // mapping.
        holder.title = (TextView) convertView.findViewById(R.id.tvSendTime);
        holder.icon = (ImageView) convertView.findViewById(R.id.ivCheck);
        holder.badge = (ImageView) convertView.findViewById(R.id.ivAvatar);
        holder.divider = convertView.findViewById(R.id.ivIsSuccessSend);
        // This tag reflects the message the row was first inflated for; getView sets it again on
        // every bind because recycled rows carry the previous message's tempID.
        holder.divider.setTag("progress" + tempId);
        holder.footer = convertView.findViewById(R.id.ivShowFailureIcon);
        holder.subtitle = (TextView) convertView.findViewById(R.id.tvNickName);
    }

    /**
     * Fits a picture bubble between 80dp and two fifths of the screen width while keeping the
     * aspect ratio, then clamps the height. For example, on a 1080px wide screen maxWidth is 432,
     * and a 1000x500 image (ratio 2.0) becomes 432x216. A width already inside the range keeps
     * both raw dimensions.
     */
    private int[] scaleSize(int rawWidth, int rawHeight) {
        int maxWidth = DisplayUtils.getScreenSize(activity)[0] * 2 / 5;
        int minWidth = DisplayUtils.dpToPx(80F);

        int[] size = new int[2];
        // Float division keeps the fractional ratio. A raw height of 0 gives Infinity or NaN here;
        // the computed height then casts to 0 and is raised to minHeight below.
        float ratio = rawWidth / (float) rawHeight;
        if (rawWidth > maxWidth) {
            size[0] = maxWidth;
            size[1] = (int) (maxWidth / ratio);
        } else if (rawWidth < minWidth) {
            size[0] = minWidth;
            size[1] = (int) (minWidth / ratio);
        } else {
            size[0] = rawWidth;
            size[1] = rawHeight;
        }
        // The height is clamped only after the width is chosen, so a very wide, thin image keeps
        // its width but gets a taller, distorted bubble of at least 50dp.
        int minHeight = DisplayUtils.dpToPx(50F);
        if (size[1] < minHeight) {
            size[1] = minHeight;
        }
        // This upper bound is in raw pixels, unlike the dp-based minimums above.
        int maxHeight = 4000;
        if (size[1] > maxHeight) {
            size[1] = maxHeight;
        }
        return size;
    }

    /**
     * Returns the scaled display size, or null when no size can be found. A remote URL must carry
     * its dimensions in the last dot-separated segment as WxH: a URL ending in ".640x480" gives
     * "640x480", which splits into 640 and 480 and goes through scaleSize. A URL ending in ".jpg"
     * has no "x" part, so the result stays null.
     */
    private int[] getImageSize(String src) {
        int[] size = null;
        if (src.startsWith("http")) {
            String[] strings = src.split("\\.");
            try {
                if (strings.length > 1) {
                    String[] strings1 = strings[strings.length - 1].split("x");
                    if (strings1.length > 1) {
                        size = scaleSize(Integer.parseInt(strings1[0]), Integer.parseInt(strings1[1]));
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // Local paths count only when they name an existing regular file; a missing file or a
            // directory yields null.
            File file = new File(src);
            if (file.exists() && file.isFile()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight
                // without allocating the bitmap, so measuring a large photo stays cheap.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(src, opts);
                int rawWidth = opts.outWidth;
                int rawHeight = opts.outHeight;
                try {
                    // A 90 or 270 degree EXIF rotation means the picture is displayed turned
                    // sideways, so width and height are swapped before scaling. If reading EXIF
                    // fails, the unrotated size is used.
                    int degree = ExifUtils.getRotationDegrees(Uri.fromFile(file));
                    if (degree == 90 || degree == 270) {
                        return scaleSize(rawHeight, rawWidth);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                size = scaleSize(rawWidth, rawHeight);
            }
        }
        return size;
    }

    // incoming messages use their message type, outgoing ones the type + 12; 9 is a system message, 0 unsupported
    public int resolveItemType(MessageObj item) {
        // Results always fall in 0..24, the range getViewTypeCount declares. Body type 2 gives 2
        // when incoming and 14 when outgoing. Type 9 gives 9 in both directions, so 21 is never
        // produced. Types 13 or -1 give 0, which getView renders as the unsupported-message text.
        int itemType = 0;
        if (item.content.body.type > 12 || item.content.body.type <= 0) {
            itemType = 0;
        } else if (item.content.body.type == 9) {
            itemType = 9;
        } else if (this.isIncoming(item)) {
            itemType = item.content.body.type;
        } else if (!this.isIncoming(item)) {
            itemType = item.content.body.type + 12;
        }
        return itemType;
    }

    /**
     * Removing through the iterator lets elements be dropped mid-walk without a
     * ConcurrentModificationException. Each removed message is also deleted from the database by
     * its myRoleId, cid and tempID. A null isChecked counts as unchecked. checkedCount is not
     * touched here.
     */
    public void removeChecked() {
        Iterator<MessageObj> iter = messages.iterator();
        while (iter.hasNext()) {
            MessageObj msg = iter.next();
            if (msg.content.body.isChecked != null && msg.content.body.isChecked) {
                iter.remove();

                DbMessageManager.deleteMessageObjById2(msg.myRoleId, msg.content.cid, msg.content.tempID);
            }
        }
    }

    /**
     * A message counts as incoming whenever its sender uid differs from the logged-in user id;
     * every row's layout, colours and listeners branch on this.
     */
    public boolean isIncoming(MessageObj item) {
        return ColorfulApplication.getLoginUserId() != item.content.sender.uid;
    }

    /**
     * Walks the whole list, sets isChecked true on each message whose tempID equals msg's and
     * false on all others. checkedCount is raised by one per match; clearing the others does not
     * change it.
     */
    public void setCheckedExclusive(MessageObj msg) {
        Iterator<MessageObj> iter = messages.iterator();
        while (iter.hasNext()) {
            MessageObj mes = iter.next();
            if (mes.content.tempID == msg.content.tempID) {
                this.checkedCount++;
                mes.content.body.isChecked = true;
            } else {
                mes.content.body.isChecked = false;
            }
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes whenever items are inserted or removed
        // above a row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is recomputed from the message on every call; getView calls this several times
        // per bind and gets the same answer each time.
        MessageObj item = messages.get(position);
        return this.resolveItemType(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView only hands back a recycled convertView of the same view type, which is why each
        // case can cast getTag() to that case's holder class.
        final MessageObj item = messages.get(position);
        // Only the system-message case leaves holder null, which together with the type check
        // below keeps the shared avatar, time and status block away from system rows.
        BaseHolder holder = null;
        switch (getItemViewType(position)) {
            case 1:
            case 0:
            case 10:
            case 13:
            // View type 0 shares this branch and layout with plain and link text, but it is given
            // the upgrade prompt instead of message text.
            case 22: { // 文本
                TextHolder txtHolder = null;
                if (convertView == null) {
                    // get view
                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_text, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_text, null);
                    }
                    // create holder
                    txtHolder = new TextHolder();
                    // The new row's base views are looked up once here and then reused from the
                    // tag on later binds.
                    bindBaseViews(txtHolder, convertView, item.content.tempID);
                    txtHolder.text = (TextView) convertView
                            .findViewById(R.id.tv_chatcontent);

                    // bind holder as convertView's tag
                    convertView.setTag(txtHolder);
                } else {
                    // get holder
                    txtHolder = (TextHolder) convertView.getTag();
                }
                //字体
                switch (CommonPrefs.getInt2("textsize", 1)) {
                    // The text size preference defaults to 1 when unset; 1, 2 and 3 pick the
                    // small, large and larger dimensions. Any other stored value leaves whatever
                    // size the recycled TextView already had.
                    case 1:
                        txtHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                        break;
                    case 2:
                        txtHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_large));
                        break;
                    case 3:
                        txtHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_larger));
                        break;
                    default:
                        break;
                }
                final int type = getItemViewType(position);

                // A recycled TextView may still carry a click listener or link movement from the
                // message it showed before; both are cleared so the branches below install only
                // what this message needs.
                txtHolder.text.setOnClickListener(null);
                txtHolder.text.setMovementMethod(null);

                // set tag
                txtHolder.text.setTag(item);

                // Long clicks on text rows go to ChatActivity, which finds the message through the
                // tag set just above.
                if (activity instanceof ChatActivity) {
                    //set long click listener
                    txtHolder.text
                            .setOnLongClickListener((ChatActivity) activity);
                }

                // Type 0 is the only text view type not listed here and falls to the
                // unsupported-message text.
                if (type == 1 || type == 13 || type == 10 || type == 22) {
                    Spanned spannedMsg;
                    if (type == 10 || type == 22) {
                        // Types 10 and 22 use the linkify overload that takes the activity. Link
                        // colour depends on direction: blue_link_color for incoming, color_bg_link
                        // for outgoing.
                        spannedMsg = TextUtil.linkifyText(item.content.body.text, activity, this.isIncoming(item) ? R.color.blue_link_color : R.color.color_bg_link);
                        // Outside multi-select, LinkMovement makes the links tappable. In
                        // multi-select the links get no movement method, and a tap instead reaches
                        // ChatActivity's OnClickListener with the message as tag. The cast in the
                        // else branch holds because it is reached only when activity is a
                        // ChatActivity.
                        if (!(activity instanceof ChatActivity) || !((ChatActivity) activity).isMultiSelectMode()) {
                            //添加文本超链接
                            txtHolder.text.setMovementMethod(LinkMovement.getInstance());
                        } else {
                            //set tag
                            txtHolder.text.setTag(item);
                            txtHolder.text.setOnClickListener((ChatActivity) activity);
                        }
                    } else {
                        // Types 1 and 13 use the linkify overload without the activity and always
                        // make links tappable, whatever the select state.
                        spannedMsg = TextUtil.linkifyText(item.content.body.text, this.isIncoming(item) ? R.color.blue_link_color : R.color.color_bg_link);
                        //添加文本超链接
                        txtHolder.text.setMovementMethod(LinkMovement.getInstance());
                    }
                    txtHolder.text.setText(spannedMsg);
                } else {
                    // Shown for view type 0, which resolveItemType produces for body types outside
                    // 1..12.
                    txtHolder.text.setText("当前版本不支持此消息类型，请尽快升级版本。");
                }
                holder = txtHolder;
                break;
            }

            case 2:
            case 14: {// 图片
                // Image rows share one holder class for both directions; the progress views and
                // the overlay badge3 are looked up in both layouts.
                ImageProgressHolder imgHolder = null;
                if (convertView == null) {
                    // get view
                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_picture, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_picture, null);
                    }
                    // create holder
                    imgHolder = new ImageProgressHolder();
                    bindBaseViews(imgHolder, convertView, item.content.tempID);
                    imgHolder.image = (ImageView) convertView
                            .findViewById(R.id.ivImg);
                    imgHolder.badge3 = (ImageView) convertView.findViewById(R.id.ivImg2);
                    imgHolder.progress = (ProgressBar) convertView
                            .findViewById(R.id.upload_ivImg);
                    imgHolder.text = (TextView) convertView.findViewById(R.id.progress_tv);
                    // bind holder as convertView's tag
                    convertView.setTag(imgHolder);
                } else {
                    // get holder
                    imgHolder = (ImageProgressHolder) convertView.getTag();
                }

                // The progress bar and progress text get tags unique to this message's tempID.
                // They are set on every bind, not only at inflation, because recycled rows would
                // otherwise keep the previous message's tags.
                imgHolder.progress.setTag("upload" + item.content.tempID);
                imgHolder.text.setTag("progress_tv" + item.content.tempID);

                //如果发送状态是发送中，设置进度可见
                if ((item.content.body.isFileUploadSuccess != null && item.content.body.isFileUploadSuccess) || (item.content.body.isShowFailureIcon != null && item.content.body.isShowFailureIcon)
                        || (item.content.body.isSendingSuccess != null && item.content.body.isSendingSuccess)) {
                    // The upload overlay is hidden once any of three flags is true: file uploaded,
                    // failure icon shown, or message sent. A null flag counts as false, so a
                    // message with all three null shows the overlay.
                    imgHolder.progress.setVisibility(View.GONE);
                    imgHolder.text.setVisibility(View.GONE);
                    imgHolder.badge3.setVisibility(View.GONE);
                } else {
                    imgHolder.progress.setVisibility(View.VISIBLE);
                    imgHolder.text.setVisibility(View.VISIBLE);
                    imgHolder.badge3.setVisibility(View.VISIBLE);
                }

                // In a ChatActivity the size comes from the activity's cache; elsewhere it is
                // measured from the URL or file. Both paths fall back to a 100dp square.
                int[] showSize = new int[2];
                if (activity instanceof ChatActivity) {
                    // The cached value is a "WxH" string split at the last "x": "320x240" gives
                    // 320 and 240. A null or empty value falls back to 100dp by 100dp.
                    String imageSize = ((ChatActivity) activity).getCachedImageSize(item.content.tempID);
                    if (TextUtils.isEmpty(imageSize)) {
                        showSize[0] = DisplayUtils.dpToPx(100.0F);
                        showSize[1] = DisplayUtils.dpToPx(100.0F);
                    } else {
                        showSize[0] = Integer.parseInt(imageSize.substring(0, imageSize.lastIndexOf("x")));
                        showSize[1] = Integer.parseInt(imageSize.substring(imageSize.lastIndexOf("x") + 1));
                    }
                } else {
                    // getImageSize returns a size already passed through scaleSize, or null, in
                    // which case the 100dp square is used.
                    int[] imageSize = getImageSize(item.content.body.imageUrl);
                    if (imageSize == null) {
                        showSize[0] = DisplayUtils.dpToPx(100.0F);
                        showSize[1] = DisplayUtils.dpToPx(100.0F);
                    } else {
                        showSize[0] = imageSize[0];
                        showSize[1] = imageSize[1];
                    }
                }


                // The image's layout params are taken as FrameLayout params, so both picture
                // layouts need ivImg inside a FrameLayout. Resizing the view before loading makes
                // the bubble take its final size while the placeholder shows.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imgHolder.image.getLayoutParams();
                lp.width = showSize[0];
                lp.height = showSize[1];
                imgHolder.image.setLayoutParams(lp);

                // Incoming pictures are always fetched remotely, with the display size appended to
                // the URL and all disk caching enabled, then cut with the incoming bubble mask.
                if (isIncoming(item)) {
                    Glide.with(activity)
                            .load(AppUtils.appendImageSize(item.content.body.imageUrl, showSize[0], showSize[1]))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .placeholder(activity.getResources().getDrawable(R.drawable.chat_from_n))
                            .override(showSize[0], showSize[1])
                            .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.chat_from_n_mask)})
                            .into(imgHolder.image);
                } else {
                    // The overlay shares the image's params object, so it covers the picture with
                    // exactly the same width and height.
                    imgHolder.badge3.setLayoutParams(lp);
                    String uri;
                    // A null URL becomes "" so the startsWith checks below cannot fail; "" is not
                    // http, so it reaches the local-file branch.
                    if (item.content.body.imageUrl == null) {
                        uri = "";
                    } else {
                        uri = item.content.body.imageUrl;
                    }
                    // For a server URL, a locally stored copy found through DbServerUrlManager
                    // takes priority and sends the load to the file branch; with no stored path
                    // the URL stays remote.
                    if (uri.startsWith("http")) {
                        String imagePath = DbServerUrlManager.getLocalPathByServerUrl2(item.content.body.imageUrl);
                        uri = TextUtils.isEmpty(imagePath) ? item.content.body.imageUrl : imagePath;
                    }
                    if (uri.startsWith("http")) {
                        // This remote branch is reached only when no local copy was found, so
                        // imageUrl still equals uri here.
                        Glide.with(activity)
                                .load(AppUtils.appendImageSize(item.content.body.imageUrl, showSize[0], showSize[1]))
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .placeholder(activity.getResources().getDrawable(R.drawable.chat_to_n))
                                .override(showSize[0], showSize[1])
                                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.chat_to_n_mask)})
                                .into(imgHolder.image);
                    } else {
                        // Local files are center-cropped before the mask, so the photo first fills
                        // the override size and only then is clipped to the outgoing bubble shape;
                        // swapping the two would mask an uncropped bitmap.
                        Glide.with(activity)
                                .load(new File(uri))
                                .placeholder(activity.getResources().getDrawable(R.drawable.chat_to_n))
                                .override(showSize[0], showSize[1])
                                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(Glide.get((Context) activity).getBitmapPool()), new MaskTransformation(activity, R.drawable.chat_to_n_mask)})
                                .into(imgHolder.image);
                    }
                }
                // set tag and OnClickListener
                imgHolder.image.setTag(item);
                // Both the picture and its overlay carry the message so the ChatActivity listeners
                // can tell which message was pressed.
                imgHolder.badge3.setTag(item);

                // The picture gets both click and long-click, but the overlay gets only
                // long-click, so a tap on a picture still uploading reaches no click listener.
                if (activity instanceof ChatActivity) {
                    imgHolder.image.setOnClickListener((ChatActivity) activity);
                    imgHolder.image
                            .setOnLongClickListener((ChatActivity) activity);
                    imgHolder.badge3
                            .setOnLongClickListener((ChatActivity) activity);
                }
                holder = imgHolder;
                break;
            }
            case 3:
            case 15: {// 音频
                VoiceHolder voiceHolder = null;
                if (convertView == null) {
                    // Unlike the other cases, the holder is created before inflation; the order
                    // has no effect because it is filled only after inflate.
                    voiceHolder = new VoiceHolder();
                    // get view
                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_voice, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_voice, null);
                    }
                    bindBaseViews(voiceHolder, convertView, item.content.tempID);
                    voiceHolder.duration = (TextView) convertView
                            .findViewById(R.id.tvVoiceLength);
                    voiceHolder.voice = (VoiceImageView) convertView
                            .findViewById(R.id.voice_ivImg);
                    // The unread and avatar fields hold different views than their names say:
                    // unread is the msg_view container that takes clicks, avatar the unread_iv
                    // indicator.
                    voiceHolder.unread = convertView.findViewById(R.id.msg_view);
                    voiceHolder.avatar = (ImageView) convertView
                            .findViewById(R.id.unread_iv);
                    // bind holder as convertView's tag
                    convertView.setTag(voiceHolder);
                } else {
                    // get holder
                    voiceHolder = (VoiceHolder) convertView.getTag();
                }


                if (isIncoming(item)) {
                    // setType tells the voice image which direction it belongs to: 0 for incoming,
                    // 1 for outgoing.
                    voiceHolder.voice.setType(0);
                } else {
                    voiceHolder.voice.setType(1);
                }

                // The indicator view may be missing from a layout, in which case findViewById
                // returned null; it is reset to GONE first so a recycled row does not keep another
                // message's unread state. Its tempID tag is set only when the view exists.
                if (voiceHolder.avatar != null) {
                    voiceHolder.avatar.setVisibility(View.GONE);
                    if (item.isUnRead) {
                        voiceHolder.avatar.setVisibility(View.VISIBLE);
                    }
                    voiceHolder.avatar.setTag("unread" + item.content.tempID);
                }

                // set tag and OnClickListener
                voiceHolder.voice.setTag(item.content.tempID);
                int voiceLength = item.content.body.voiceLength;
                // Lengths are shown as seconds after a fixed "00:" prefix, padded to two digits: 7
                // gives "00:07", 25 gives "00:25".
                if (voiceLength >= 10) {
                    voiceHolder.duration.setText("00:" + voiceLength);
                } else {
                    voiceHolder.duration.setText("00:0" + voiceLength);
                }
                // Clicks and long clicks are taken on the msg_view container, which carries the
                // message object for ChatActivity.
                voiceHolder.unread.setTag(item);
                if (activity instanceof ChatActivity) {
                    voiceHolder.unread
                            .setOnClickListener((ChatActivity) activity);
                    voiceHolder.unread
                            .setOnLongClickListener((ChatActivity) activity);
                }
                holder = voiceHolder;
                break;
            }
            case 4:
            case 16: {// 视频
                ImageProgressTextHolder videoProgressTextHolder = null;
                if (convertView == null) {
                    // get view
                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_video, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_video, null);
                    }
                    // create holder
                    videoProgressTextHolder = new ImageProgressTextHolder();
                    bindBaseViews(videoProgressTextHolder, convertView, item.content.tempID);
                    videoProgressTextHolder.image = (ImageView) convertView
                            .findViewById(R.id.ivImg);
                    videoProgressTextHolder.text = (TextView) convertView
                            .findViewById(R.id.tvVideoLength);
                    videoProgressTextHolder.progress = (ProgressBar) convertView
                            .findViewById(R.id.video_progress_bar);

                    // badge4 is the cancel_upload button; it carries the message and is visible
                    // only while the upload is running.
                    videoProgressTextHolder.badge4 = (ImageView) convertView.findViewById(R.id.cancel_upload);
                    // bind holder as convertView's tag
                    convertView.setTag(videoProgressTextHolder);
                } else {
                    // get holder
                    videoProgressTextHolder = (ImageProgressTextHolder) convertView.getTag();
                }

                //如果发送状态是发送中，设置进度可见
                videoProgressTextHolder.progress.setTag("video_progress" + item.content.tempID);
                videoProgressTextHolder.badge4.setTag(item);
                // While a video is uploading, the progress bar and cancel button show and the
                // duration is hidden. Once it has uploaded, failed or been sent, this is reversed.
                // Null flags count as false.
                if ((item.content.body.isFileUploadSuccess != null && item.content.body.isFileUploadSuccess) || (item.content.body.isShowFailureIcon != null && item.content.body.isShowFailureIcon) || (item.content.body.isSendingSuccess != null && item.content.body.isSendingSuccess)) {
                    videoProgressTextHolder.progress.setVisibility(View.GONE);
                    videoProgressTextHolder.badge4.setVisibility(View.GONE);
                    videoProgressTextHolder.text.setVisibility(View.VISIBLE);
                } else {
                    //显示上传进度
                    videoProgressTextHolder.progress.setVisibility(View.VISIBLE);
                    videoProgressTextHolder.badge4.setVisibility(View.VISIBLE);
                    //隐藏time
                    videoProgressTextHolder.text.setVisibility(View.GONE);
                }

                // Video thumbnails always use a fixed 176 by 107 dp box, whatever the video's own
                // aspect ratio.
                int width = DisplayUtils.dpToPx(176.0F);
                int height = DisplayUtils.dpToPx(107.0F);
                if (isIncoming(item)) {
                    // Incoming thumbnails are loaded remotely with the same dp size appended to
                    // the URL through appendImageSizeDp.
                    Glide.with(activity)
                            .load(AppUtils.appendImageSizeDp(item.content.body.videoImageUrl, 176.0F, 107.0F))
                            .placeholder(activity.getResources().getDrawable(R.drawable.chat_from_n))
                            .override(width, height)
                            .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.chat_from_n_mask)})
                            .into(videoProgressTextHolder.image);
                } else {
                    // A null thumbnail URL skips loading entirely, so the ImageView keeps whatever
                    // it last showed.
                    String uri = item.content.body.videoImageUrl;
                    if (uri != null) {
                        if (uri.startsWith("http")) {
                            // As with pictures, a locally stored copy of a server thumbnail is
                            // preferred over the remote URL.
                            String imagePath = DbServerUrlManager.getLocalPathByServerUrl2(item.content.body.videoImageUrl);
                            uri = TextUtils.isEmpty(imagePath) ? item.content.body.videoImageUrl : imagePath;
                        }
                        if (uri.startsWith("http")) {
                            Glide.with(activity)
                                    .load(AppUtils.appendImageSize(uri, width, height))
                                    .placeholder(activity.getResources().getDrawable(R.drawable.chat_to_n))
                                    .override(width, height)
                                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.chat_to_n_mask)})
                                    .into(videoProgressTextHolder.image);
                        } else {
                            // Local thumbnails are center-cropped into the 176x107 dp box before
                            // the bubble mask is applied.
                            Glide.with(activity)
                                    .load(new File(uri))
                                    .placeholder(activity.getResources().getDrawable(R.drawable.chat_to_n))
                                    .override(width, height)
                                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(Glide.get((Context) activity).getBitmapPool()), new MaskTransformation(activity, R.drawable.chat_to_n_mask)})
                                    .into(videoProgressTextHolder.image);
                        }
                    }
                }
                // set tag and OnClickListener
                videoProgressTextHolder.image.setTag(item);

                if (activity instanceof ChatActivity) {
                    videoProgressTextHolder.image.setOnClickListener((ChatActivity) activity);
                    videoProgressTextHolder.image.setOnLongClickListener((ChatActivity) activity);
                    videoProgressTextHolder.badge4.setOnClickListener((ChatActivity) activity);
                }

                // A null video length is shown as a duration of 0.
                videoProgressTextHolder.text.setText(TimeUtils.formatDuration(item.content.body.videoLength == null ? 0 : item.content.body.videoLength));

                holder = videoProgressTextHolder;
                break;
            }
            case 5:
            case 17: { // 地址
                TwoImageHolder locationHolder = null;
                if (convertView == null) {

                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_location, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_location, null);
                    }
                    locationHolder = new TwoImageHolder();
                    bindBaseViews(locationHolder, convertView, item.content.tempID);
                    locationHolder.image = (ImageView) convertView
                            .findViewById(R.id.ivImg);
                    locationHolder.tag = (ImageView) convertView.findViewById(R.id.ivLocationLogo);
                    locationHolder.label = (TextView) convertView
                            .findViewById(R.id.tvLocationDetail);
                    convertView.setTag(locationHolder);
                } else {
                    locationHolder = (TwoImageHolder) convertView.getTag();
                }
                // Only the map image receives the message tag and the click and long-click
                // listeners; the address label has none.
                locationHolder.image.setTag(item);
                if (activity instanceof ChatActivity) {
                    locationHolder.image
                            .setOnClickListener((ChatActivity) activity);
                    locationHolder.image
                            .setOnLongClickListener((ChatActivity) activity);
                }

                // The map is requested at 200 by 150 dp converted to pixels, and these pixel
                // values go into the size parameter as width*height.
                int width = DisplayUtils.dpToPx(200.0F);
                int height = DisplayUtils.dpToPx(150.0F);
                if (item.content.body.location != null) {
                    // The map URL lists longitude before latitude and uses zoom 17. When location
                    // is null, neither the map nor the address label is set, so a recycled row
                    // keeps its earlier content.
                    String url = "http://restapi.amap.com/v3/staticmap?location=" + item.content.body.location.longitude + "," + item.content.body.location.latitude + "&zoom=17&size=" + width + "*" + height + "&key=YOUR_AMAP_KEY";
                    // The direction only changes the placeholder and mask; both directions load
                    // the same URL.
                    if (!isIncoming(item)) {
                        Glide.with(activity)
                                .load(url)
                                .placeholder(activity.getResources().getDrawable(R.drawable.chat_to_n))
                                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.chat_to_n_mask)})
                                .into(locationHolder.image);

                    } else {
                        Glide.with(activity)
                                .load(url)
                                .placeholder(activity.getResources().getDrawable(R.drawable.chat_from_n))
                                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.chat_from_n_mask)})
                                .into(locationHolder.image);
                    }
                    locationHolder.label.setText(item.content.body.location.address);
                }
                holder = locationHolder;
                break;
            }
            case 6:
            case 18: {// 名片
                ItemViewHolder2 cardViewHolder = null;
                if (convertView == null) {

                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_card, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_card, null);
                    }
                    cardViewHolder = new ItemViewHolder2();
                    bindBaseViews(cardViewHolder, convertView, item.content.tempID);
                    cardViewHolder.icon4 = (ImageView) convertView
                            .findViewById(R.id.ivCardAvatar);
                    cardViewHolder.subtitle2 = (TextView) convertView
                            .findViewById(R.id.ivSex);
                    cardViewHolder.title2 = (TextView) convertView
                            .findViewById(R.id.tvCardName);
                    cardViewHolder.badge2 = (TextView) convertView
                            .findViewById(R.id.tvLevel);
                    cardViewHolder.root = convertView.findViewById(R.id.layoutContentBody);
                    convertView.setTag(cardViewHolder);
                } else {
                    cardViewHolder = (ItemViewHolder2) convertView.getTag();
                }
                // The whole card body is the touch target and carries the message for
                // ChatActivity.
                cardViewHolder.root.setTag(item);
                if (activity instanceof ChatActivity) {
                    cardViewHolder.root
                            .setOnClickListener((ChatActivity) activity);
                    cardViewHolder.root
                            .setOnLongClickListener((ChatActivity) activity);
                }

                // The card's avatar is requested at the normal avatar size in pixels and masked
                // with the 144 mask.
                Glide.with(activity)
                        .load(AppUtils.appendImageSize(item.content.body.userAvatar,
                                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                        .placeholder(R.drawable.default_avatar144)
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.mask144)})
                        .into(cardViewHolder.icon4);

                cardViewHolder.title2.setText(item.content.body.userNickname);
                // The level gets a fixed suffix. A gender of 1 picks one label and any other
                // value, including 0, picks the other.
                cardViewHolder.badge2.setText(item.content.body.userLevel + "级");
                cardViewHolder.subtitle2.setText(item.content.body.userGender == 1 ? "男" : "女");

                holder = cardViewHolder;
                break;
            }
            case 7:
            case 19: {// 分享动态
                ImageTextHolder shareViewHolder = null;
                if (convertView == null) {

                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_feed, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_feed, null);
                    }
                    shareViewHolder = new ImageTextHolder();
                    bindBaseViews(shareViewHolder, convertView, item.content.tempID);
                    shareViewHolder.image = (ImageView) convertView.findViewById(R.id.ivImage);
                    shareViewHolder.text = (TextView) convertView.findViewById(R.id.tvText);
                    shareViewHolder.container = convertView.findViewById(R.id.layoutContentBody);
                    convertView.setTag(shareViewHolder);
                } else {
                    shareViewHolder = (ImageTextHolder) convertView.getTag();
                }

                shareViewHolder.image.setTag(item);
                shareViewHolder.container.setTag(item);
                if (activity instanceof ChatActivity) {
                    shareViewHolder.container
                            .setOnClickListener((ChatActivity) activity);
                    shareViewHolder.container
                            .setOnLongClickListener((ChatActivity) activity);
                }

                // Both start empty. A feed type not handled below leaves them empty, which gives
                // the blue placeholder and a line showing only the sender name.
                String image = "";
                String text = "";

                Feed feed = item.content.body.feedString;
                // Each handled feed type parses getFeedContent() into a different bean class; the
                // text and image each one yields feed the same two locals.
                switch (feed.getFeedType()) {

                    case 1:
                        FeedContentText feedTextString = JsonUtils.fromJson(
                                feed.getFeedContent(), FeedContentText.class);
                        text = feedTextString.getText();
                        break;
                    case 2:
                        FeedContentImage feedImageString = JsonUtils.fromJson(feed.getFeedContent(), FeedContentImage.class);
                        // For image feeds only the first image in the array is used as the
                        // preview.
                        image = feedImageString.getImages()[0];
                        text = feedImageString.getText();
                        if (TextUtils.isEmpty(text)) {
                            // Empty feed text is replaced by a fixed fallback phrase, the same one
                            // used for types 3, 5, 6, 7 and 8; type 1 keeps its text as is.
                            text = "分享了一个动态";
                        }
                        break;
                    case 3:
                        FeedContentVideo feedVideoString = JsonUtils.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                        image = feedVideoString.getVideoImage();
                        text = feedVideoString.getText();
                        if (TextUtils.isEmpty(text)) {
                            text = "分享了一个动态";
                        }
                        break;
                    case 5:
                        FeedContentRepost feedRepostString = JsonUtils.fromJson(feed.getFeedContent(), FeedContentRepost.class);
                        // A repost is previewed with summary[0] from the reposted feed; if that is
                        // empty, the sharing sender's image is used instead.
                        String[] summary = FeedSummaryUtil.getSummary(feedRepostString.getFeed());
                        if (TextUtils.isEmpty(summary[0])) {
                            image = feed.getSenderImg();
                        } else {
                            image = summary[0];
                        }
                        if (TextUtils.isEmpty(feedRepostString.getText())) {
                            text = "分享了一个动态";
                        } else {
                            text = feedRepostString.getText();
                        }
                        break;
                    case 6:
                    case 7:
                        FeedContentNews feedLinkString = JsonUtils.fromJson(feed.getFeedContent(), FeedContentNews.class);
                        image = feedLinkString.getNewsImage();
                        if (TextUtils.isEmpty(feedLinkString.getText())) {
                            text = "分享了一个动态";
                        } else {
                            text = feedLinkString.getText();
                        }
                        break;
                    case 8:
                        FeedContentCard feedlinkString = JsonUtils.fromJson(feed.getFeedContent(), FeedContentCard.class);
                        image = feedlinkString.getImage();
                        if (TextUtils.isEmpty(feedlinkString.getText())) {
                            text = "分享了一个动态";
                        } else {
                            text = feedlinkString.getText();
                        }
                        break;
                }
                // An empty image swaps in the blue placeholder so text-only shares look different
                // from shares whose image is still loading.
                int drawableID = R.drawable.default_chat_trends;
                if (TextUtils.isEmpty(image)) {
                    drawableID = R.drawable.default_chat_trends_blue;
                }

                // A null image or a URL starting with http goes to the remote loader with the
                // avatar size appended; anything else is treated as a local file path.
                if (image == null || image.startsWith("http")) {
                    Glide.with(activity)
                            .load(AppUtils.appendImageSize(image,
                                    activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                                    activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                            .placeholder(drawableID)
                            .centerCrop()
                            .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.mask144)})
                            .into(shareViewHolder.image);
                } else {
                    Glide.with(activity)
                            .load(new File(image))
                            .placeholder(drawableID)
                            .centerCrop()
                            .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.mask144)})
                            .into(shareViewHolder.image);
                }
                // The sender name plus a colon is coloured over its own length, so for a sender
                // named "abc" the prefix "abc:" covers characters 0 to 3 and the normalized text
                // after it keeps the default colour.
                String name = feed.getSenderName() + ":";
                String content = TextUtil.normalizeText(text);
                SpannableString span = new SpannableString(name + content);
                span.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.blue_link_color)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shareViewHolder.text.setText(span);

                holder = shareViewHolder;
                break;
            }
            case 8:
            case 20: {// 交易
                ImageTwoTextHolder exchangeHolder = null;
                if (convertView == null) {

                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_news, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_news, null);
                    }
                    // This case reuses the news layouts, and the holder reads only the image,
                    // title and body views; subtitle3 stays unbound.
                    exchangeHolder = new ImageTwoTextHolder();
                    bindBaseViews(exchangeHolder, convertView, item.content.tempID);
                    exchangeHolder.image = (ImageView) convertView
                            .findViewById(R.id.ivImage);
                    exchangeHolder.title3 = (TextView) convertView
                            .findViewById(R.id.tvText);
                    exchangeHolder.check = convertView.findViewById(R.id.layoutContentBody);
                    convertView.setTag(exchangeHolder);
                } else {
                    exchangeHolder = (ImageTwoTextHolder) convertView.getTag();
                }

                // The news record comes from articleString.
                News news = item.content.body.articleString;
                exchangeHolder.check.setTag(item);
                if (activity instanceof ChatActivity) {
                    exchangeHolder.check
                            .setOnClickListener((ChatActivity) activity);
                    exchangeHolder.check
                            .setOnLongClickListener((ChatActivity) activity);
                }

                // An empty or null thumbnail is replaced by "" on the message's own News object,
                // so the change persists in the list; the empty string is then passed to
                // appendImageSize.
                if (TextUtils.isEmpty(news.getArticle_thumbnail())) {
                    news.setArticle_thumbnail("");
                }

                Glide.with(activity)
                        .load(AppUtils.appendImageSize(news.getArticle_thumbnail(),
                                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                        .placeholder(R.drawable.photo_pressed)
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.mask144)})
                        .into(exchangeHolder.image);
                exchangeHolder.title3.setText(news.getArticle_title());
                holder = exchangeHolder;
                break;
            }
            // System rows use one layout for both directions and skip bindBaseViews, so they have
            // no avatar, status or check views, and no shared holder is set below.
            case 9: { // 系统消息
                TwoTextHolder systemHolder = null;
                if (convertView == null) {

                    convertView = inflater.inflate(
                            R.layout.chatting_item_system, null);

                    systemHolder = new TwoTextHolder();

                    systemHolder.first = (TextView) convertView
                            .findViewById(R.id.tvSendTime);
                    systemHolder.second = (TextView) convertView
                            .findViewById(R.id.tvSystemText);

                    // bind holder as convertView's tag
                    convertView.setTag(systemHolder);
                } else {
                    // get holder
                    systemHolder = (TwoTextHolder) convertView.getTag();
                }

                systemHolder.second.setText(item.content.body.text);

                // When body.time is 0, the message date is used instead. System rows format the
                // time with formatHalfDay, while other rows use formatRelativeDate.
                if (item.content.body.isShowSendTime) {

                    systemHolder.first.setVisibility(View.VISIBLE);
                    long time = item.content.body.time;
                    if (item.content.body.time == 0) {
                        time = item.date;
                    }
                    systemHolder.first.setText(TimeUtils.formatHalfDay(time));
                } else {
                    systemHolder.first.setVisibility(View.GONE);
                }
                break;
            }

            case 11:
            case 23: {// 邀请
                TextImageTextHolder receiveInvitationViewHolder = null;
                if (convertView == null) {
                    // get view
                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_operatecard, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_operatecard, null);
                    }

                    receiveInvitationViewHolder = new TextImageTextHolder();
                    bindBaseViews(receiveInvitationViewHolder, convertView, item.content.tempID);
                    receiveInvitationViewHolder.image = (ImageView) convertView
                            .findViewById(R.id.ivImage);
                    receiveInvitationViewHolder.title4 = (TextView) convertView
                            .findViewById(R.id.tvTitle);
                    receiveInvitationViewHolder.subtitle4 = (TextView) convertView
                            .findViewById(R.id.tvDesc);
                    receiveInvitationViewHolder.check = convertView.findViewById(R.id.layoutContentBody);

                    // bind holder as convertView's tag
                    convertView.setTag(receiveInvitationViewHolder);
                } else {
                    receiveInvitationViewHolder = (TextImageTextHolder) convertView.getTag();
                }

                // The operate card is read from operateCardString.
                OperateCard text = item.content.body.operateCardString;

                receiveInvitationViewHolder.check.setTag(item);
                if (activity instanceof ChatActivity) {
                    receiveInvitationViewHolder.check.setOnClickListener((ChatActivity) activity);
                    receiveInvitationViewHolder.check.setOnLongClickListener((ChatActivity) activity);
                }


                receiveInvitationViewHolder.title4.setText(text.getTitle());
                // The description and image are set only when non-empty, so an empty value leaves
                // what a recycled row last showed.
                if (!TextUtils.isEmpty(text.getDesc())) {
                    receiveInvitationViewHolder.subtitle4.setText(text.getDesc());
                }
                if (!TextUtils.isEmpty(text.getImgUrl())) {
                    // The card image uses plain centerCrop with a colour placeholder, and no
                    // bubble mask, unlike the other card types.
                    Glide.with(activity)
                            .load(text.getImgUrl()).placeholder(R.color.new_tag)
                            .centerCrop().into(receiveInvitationViewHolder.image);
                }
                holder = receiveInvitationViewHolder;
                break;
            }
            case 12:
            case 24: {// 淘宝
                ImageTwoTextHolder tbViewHolder = null;
                if (convertView == null) {

                    if (isIncoming(item)) {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_from_news, null);
                    } else {
                        convertView = inflater.inflate(
                                R.layout.chatting_item_to_news, null);
                    }
                    tbViewHolder = new ImageTwoTextHolder();
                    bindBaseViews(tbViewHolder, convertView, item.content.tempID);
                    tbViewHolder.image = (ImageView) convertView
                            .findViewById(R.id.ivImage);
                    tbViewHolder.title3 = (TextView) convertView
                            .findViewById(R.id.tvText);
                    tbViewHolder.subtitle3 = (TextView) convertView
                            .findViewById(R.id.tv);
                    tbViewHolder.check = convertView.findViewById(R.id.layoutContentBody);
                    convertView.setTag(tbViewHolder);
                } else {
                    tbViewHolder = (ImageTwoTextHolder) convertView.getTag();
                }

                // The card is read from cardString, and an empty image is normalized to "" on that
                // object before loading, as with news.
                CommonCard commonCard = item.content.body.cardString;
                tbViewHolder.check.setTag(item);
                if (activity instanceof ChatActivity) {
                    tbViewHolder.check.setOnClickListener((ChatActivity) activity);
                    tbViewHolder.check.setOnLongClickListener((ChatActivity) activity);
                }

                if (TextUtils.isEmpty(commonCard.getCardImage())) {
                    commonCard.setCardImage("");
                }
                int resId = R.drawable.photo_pressed;

                // Card type 3 uses the video icon as its placeholder; all other card types use the
                // photo placeholder.
                if (commonCard.getCardType() == 3) {
                    resId = R.drawable.list_icon_video;
                }

                Glide.with(activity)
                        .load(AppUtils.appendImageSize(commonCard.getCardImage(),
                                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                                activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                        .placeholder(resId)
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.mask144)})
                        .into(tbViewHolder.image);
                tbViewHolder.title3.setText(commonCard.getCardTitle());
                int cardType = commonCard.getCardType();
                String lable = null;
                // Card types 9, 4, 3, 10 and 11 each have a fixed label. Any other type shows a
                // prompt to upgrade the app.
                switch (cardType) {
                    case 9:
                        lable = "活动";
                        break;
                    case 4:
                        lable = "老活动";
                        break;
                    case 3:
                        lable = "视频直播";
                        break;
                    case 10:
                        lable = "相约";
                        break;
                    case 11:
                        lable = "手记";
                        break;
                    default:
                        lable = "版本过低，请升级版本";
                        break;
                }
                tbViewHolder.subtitle3.setText(lable);

                holder = tbViewHolder;
                break;
            }

        }
        // This shared block runs for every non-system row. It uses the holder's generic fields,
        // filled by bindBaseViews, so it works the same for every message type.
        if (getItemViewType(position) != 9) {
            if (holder != null) {
                // The sender nickname is shown only for incoming messages whose scope is 2 or 3,
                // and only when the layout has a nickname view.
                if ((isIncoming(item)) && (item.scope == 2 || item.scope == 3) && holder.subtitle != null) {
                    holder.subtitle.setVisibility(View.VISIBLE);
                    holder.subtitle.setText(item.content.sender.nick_name);
                }
                if (holder.badge != null) {

                    // Avatars normally use the styled URL variant. The message whose tempID equals
                    // ChatActivity.getCurrentTempId() gets the plain sized URL instead.
                    String url = AppUtils.appendImageSizeWithStyle(item.content.sender.avatar, activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), true);
                    if (activity instanceof ChatActivity && ((ChatActivity) activity).getCurrentTempId() == item.content.tempID) {
                        url = AppUtils.appendImageSize(item.content.sender.avatar, activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_small));
                    }

                    Glide.with(activity)
                            .load(url)
                            .placeholder(R.drawable.default_avatar120)
                            .centerCrop()
                            .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new MaskTransformation(activity, R.drawable.mask120)})
                            .into(holder.badge);

                    holder.badge.setTag(item);
                    if (activity instanceof ChatActivity) {
                        // A tap on the avatar is wired only outside multi-select.
                        if (!((ChatActivity) activity).isMultiSelectMode()) {
                            holder.badge.setOnClickListener((ChatActivity) activity);
                        }
                        // 非自己的头像可以长按
                        if (item.scope == 2 || item.scope == 3) {
                            // Long-press is added only when the sender's role id differs from the
                            // current role's id, and only in scope 2 or 3.
                            if (item.content.sender.roleID != ColorfulApplication.getCurrentRole().getId()) {
                                holder.badge.setTag(item);
                                holder.badge
                                        .setOnLongClickListener((ChatActivity) activity);
                            }
                        }
                    }
                }
                // As in system rows, a zero body.time falls back to the message date; here the
                // time is shown through formatRelativeDate.
                if (item.content.body.isShowSendTime) {

                    holder.title.setVisibility(View.VISIBLE);
                    long time = item.content.body.time;
                    if (item.content.body.time == 0) {
                        time = item.date;
                    }
                    holder.title.setText(TimeUtils.formatRelativeDate(time));
                } else {
                    holder.title.setVisibility(View.GONE);
                }
                // 默认的图标失败隐藏 进度隐藏
                holder.footer.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                // The progress view is re-tagged on every bind so its tag always names the message
                // currently shown.
                holder.divider.setTag("progress" + item.content.tempID);

                //未发送成功
                if (item.content.body.isSendingSuccess == null || !item.content.body.isSendingSuccess) {
                    // set image failure icon and progress
                    if (item.content.body.isShowFailureIcon != null && item.content.body.isShowFailureIcon) {
                        // A failed message shows a tappable failure icon that carries the message,
                        // so ChatActivity can tell which message was tapped.
                        holder.footer.setVisibility(View.VISIBLE);
                        if (activity instanceof ChatActivity) {
                            holder.footer.setTag(item);
                            holder.footer.setOnClickListener((ChatActivity) activity);
                        }
                    } else {
                        //进度条图片不显示 视频不显示
                        if ((item.content.body.type != 2 && item.content.body.type != 4)) {
                            // Body types 2 and 4, pictures and videos, show their own upload
                            // progress in the bubble, so the shared spinner stays hidden for them.
                            holder.divider.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // The check icon only exists in layouts that went through bindBaseViews, so system
            // rows never enter selection handling.
            if (holder != null && holder.icon != null) {
                if (selectMode) {
                    holder.icon.setVisibility(View.VISIBLE);
                    if (item.content.body.isChecked != null && item.content.body.isChecked) {
                        holder.icon.setImageResource(R.drawable.multi_choice_click);
                        // Tags are keyed by resource ids, as View.setTag(int, Object) requires.
                        // The red key holds 1 or 0 for the checked state, and the black key holds
                        // the message; onTouch reads both from the row.
                        convertView.setTag(R.color.red, 1);
                    } else {
                        if (item.content.body.isChecked == null) {
                            // A null flag is turned into false so later reads of isChecked see a
                            // definite value.
                            item.content.body.isChecked = false;
                        }
                        holder.icon.setImageResource(R.drawable.multi_choice_n);
                        convertView.setTag(R.color.red, 0);
                    }
                    convertView.setTag(R.color.black, item);
                    // In select mode, touches on the whole row go to onTouch.
                    convertView.setOnTouchListener(this);
                } else {
                    holder.icon.setVisibility(View.GONE);
                    // Leaving select mode removes the listener so rows handle touches normally
                    // again.
                    convertView.setOnTouchListener(null);
                }
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // 此个数项各布局类型总个数【新添加的布局个数需要根据添加新的type去计算】
        return 25;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP toggles the state. The method returns true for every event, so the row's
        // own touch and click handling never sees them while this listener is installed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Both tags are set by getView only in select mode, which is also the only time this
            // listener is attached, so they are present here.
            int state = (Integer) v.getTag(R.color.red);
            MessageObj obj = (MessageObj) v.getTag(R.color.black);
            // The state tag and the message flag are flipped together, and checkedCount moves by
            // one in the matching direction: a checked row goes to 0, false and one fewer, an
            // unchecked row to 1, true and one more.
            if (state == 1) {
                v.setTag(R.color.red, 0);
                obj.content.body.isChecked = false;
                this.checkedCount--;
                ((ImageView) v.findViewById(R.id.ivCheck))
                        .setImageResource(R.drawable.multi_choice_n);
            } else {
                v.setTag(R.color.red, 1);
                obj.content.body.isChecked = true;
                this.checkedCount++;
                ((ImageView) v.findViewById(R.id.ivCheck))
                        .setImageResource(R.drawable.multi_choice_click);
            }
            // The same message object is stored again under the same key, so the row keeps
            // pointing at the message it was bound to.
            v.setTag(R.color.black, obj);
        }
        return true;
    }
}
