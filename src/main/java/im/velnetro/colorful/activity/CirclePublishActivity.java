/*
 * Builds and sends a feed post from one screen: plain text, picked images, a video, a repost of an
 * existing feed, a shared news article or a shared card. onCreate reads the "from" extra to choose
 * publishType and the preview shown in mediaContainer, and fills the shared fields (imagePaths,
 * videoUrl, repostFeed, article, shareCard, club and role ids) that publish later reads. Tapping
 * the right navigation button validates the input and calls publish, which builds a local MyFeed
 * copy and a typed API request for the chosen type; the copy is handed back to the caller through
 * setResult on most paths, and network replies go to separate callback objects. The remaining
 * members manage location, club choice, @-mentions returned through onActivityResult, the emoji
 * panel, and touch gestures that hide the keyboard.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.Feed;
import com.velnetro.api.request.FeedCardCreateCall;
import com.velnetro.api.request.FeedCardCreateRequest;
import com.velnetro.api.request.FeedImageCreateCall;
import com.velnetro.api.request.FeedImageCreateRequest;
import com.velnetro.api.request.FeedNewsCreateCall;
import com.velnetro.api.request.FeedNewsCreateRequest;
import com.velnetro.api.request.FeedNewsToCreateCall;
import com.velnetro.api.request.FeedNewsToCreateRequest;
import com.velnetro.api.request.FeedTextCreateCall;
import com.velnetro.api.request.FeedTextCreateRequest;
import com.velnetro.api.request.FeedVideoCreateRequest;
import com.velnetro.api.request.FeedsForwardCall;
import com.velnetro.api.request.FeedsForwardRequest;
import com.velnetro.emojilibrary.EmojiconBackspaceListener;
import com.velnetro.emojilibrary.EmojiconsFragment;
import com.velnetro.emojilibrary.EmojiconsListener;
import com.velnetro.emojilibrary.emoji.Emojicon;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.FeedContentCard;
import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.bean.FeedContentNews;
import im.velnetro.colorful.bean.FeedContentRepost;
import im.velnetro.colorful.bean.FeedContentText;
import im.velnetro.colorful.bean.FeedContentVideo;
import im.velnetro.colorful.bean.Location;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BitmapFileSaver;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.FeedUploadTask;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.emoji.EmojiReplacer;
import im.velnetro.colorful.util.glide.MaskTransformation;
import im.velnetro.colorful.util.upload.VideoThumbnails;
import im.velnetro.colorful.widget.MyGridView;
import im.velnetro.colorful.widget.ResizeLayout;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as its own touch listener and emoji-panel listener; the views registered in
 * bindClickListeners also pass this as their click listener, and onClick calls the superclass
 * version before handling them.
 */
public class CirclePublishActivity extends NavigationBarActivity implements View.OnTouchListener, EmojiconsListener, EmojiconBackspaceListener {
    /**
     * Local copy of the post being sent, rebuilt on every publish call; initFeed gives it a
     * temporary id and time taken from the clock, and returnFeedResult serializes it into the
     * "feed_string" result extra.
     */
    MyFeed publishFeed;
    /**
     * Set when the feed passed in was itself a repost and showRepostFeed replaced repostFeed with
     * the inner feed.
     */
    boolean isNestedRepost;
    /**
     * Whether the post goes to a club; when true, publish uses clubId as the owner id. Set by a
     * club pick, by the club-repost launch or by the "club_id" extra, and cleared by the
     * cancel-club button.
     */
    boolean isClubPublish;
    private long clubId;
    private String clubLogo;
    ImageView cancelPositionView;
    private ImageView cancelClubView;
    private ImageView clearAtView;
    private TextView atTextView;
    private ImageView clubLogoView;
    /**
     * True only when launched with "from_feed_detail_repost"; makes sendRepostFeed hand the
     * updated original feed back to the caller.
     */
    private boolean isFromFeedDetailRepost;
    View bottomView;
    private LinearLayout atLayout;
    CirclePublishImageAdapter imageAdapter;
    private MyGridView imageGrid;
    private TextView clubTextView;
    EditText contentEdit;
    private FrameLayout mediaContainer;
    private ImageView emotionView;
    /**
     * Y position of the ACTION_DOWN that started the current touch, reset to zero on ACTION_UP;
     * onTouch measures drags against it.
     */
    private float touchStartY;
    private ImageView pictureView;
    TextView positionView;
    /**
     * Last fix delivered by the location listener, or null when no position is attached; publish
     * reads latitude, longitude, city and district from it.
     */
    BDLocation location;
    View emojiconsView;
    /**
     * Value of the "from" extra; onCreate branches on it to pick publishType, and sendImageFeed
     * compares it again.
     */
    private String fromSource;
    private String videoUrl;
    private String videoImageUrl;
    private int videoDuration;

    //1 text
    //2 image
    //3 video
    //5 repost
    //6 news
    //8 card
    int publishType;
    /**
     * The feed shown in the repost preview; after showRepostFeed unwraps nested reposts it is the
     * innermost feed, so its id becomes the forwarded id in publish.
     */
    Feed repostFeed;
    /**
     * A second, separately parsed copy of the launch feed that keeps the outer repost, so its
     * forward count can be raised and returned without touching repostFeed.
     */
    private Feed originalFeed;
    private Article article;
    /**
     * Contacts to notify; replaced wholesale by the chooser result and flattened into the comma
     * list by getAtUserIds.
     */
    List<Contact> atContacts = new ArrayList<>();
    /**
     * Image paths shown by the grid adapter, which holds this same list; it may end with the
     * "addPhoto" marker entry that draws the add button, so its size counts that entry.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Filled in publish with the entries of imagePaths that begin with "http".
     */
    List<String> remoteImageUrls = new ArrayList<>();
    Gson gson = JsonUtils.gson;

    /**
     * Created with the activity on the main thread, so the 100 ms delayed success and failure
     * tasks run on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * -1 means no role was passed; any other value overrides the current role as owner and
     * switches a news share to the interest-feed request.
     */
    private long roleId = -1;
    private String interestName = "";
    /**
     * Set when the launch intent carries a non-zero "club_id"; it locks the club row so tapping it
     * opens no picker, and publish inverts isClubPublish when it is set.
     */
    private boolean isClubFixed = false;

    /**
     * Zero means no interest id was passed, in which case publish resolves one from interestName.
     */
    private long interestId = 0;
    /**
     * Taken from the "url" extra and sent as the card link in place of any link held inside
     * shareCard.
     */
    private String cardUrl;
    /**
     * Card parsed from the "card_obj" extra; when null, the card fields are left unset and only
     * the text is sent.
     */
    private CommonCard shareCard;
    /**
     * Tracks whether the emoji panel was last opened through the emotion button.
     */
    boolean isEmotionShowing = false;

    /**
     * 完成动态发布
     * <p/>
     * 发送1:消息 2：图片 3：视频 5：转发 6：新闻 8：卡片
     */
    private void publish(int type) {
        // Coordinates start at zero and stay so when there is no fix; hasLocation, not a zero
        // check, decides whether they are sent.
        float lat = 0f;
        float lng = 0f;
        boolean hasLocation = false;
        if (location != null) {
            hasLocation = true;
            lat = (float) location.getLatitude();
            lng = (float) location.getLongitude();
        }

        // Owner id chosen by priority: the club id when posting to a club, else an explicit
        // roleId, else the current role. For example, roleId 42 with no club gives 42.
        Long belongId;
        if (isClubPublish) {
            belongId = clubId;
        } else if (roleId != -1) {
            belongId = roleId;
        } else {
            belongId = ColorfulApplication.getCurrentRole().getId();
        }

        // The text goes through EmojiReplacer once, and the same converted string is put in both
        // the local feed and the request.
        String text = EmojiReplacer.replaceEmojis(this, contentEdit.getText().toString());
        publishFeed = new MyFeed();
        publishFeed.setPublishTime(System.currentTimeMillis());
        publishFeed.setFeedBelongId(belongId);
        publishFeed.setPhoneType("android");

        // With a fixed club, onCreate has already set isClubPublish to true, so this inversion
        // makes it false for the local feed and for every request built below.
        if (isClubFixed) {
            isClubPublish = !isClubPublish;
        }

        publishFeed.setIsBelongClub(isClubPublish);
        // The address is the city followed directly by the district with no separator, stored as
        // JSON in the feed's location field.
        if (hasLocation) {
            Location locationBean = new Location();
            locationBean.latitude = lat;
            locationBean.longitude = lng;
            locationBean.address = location.getCity() + location.getDistrict();
            publishFeed.setLocation(JsonUtils.toJson(locationBean));
        }

        // initFeed runs before the switch so the temporary id is already set when sendVideoFeed
        // reads it.
        initFeed(publishFeed);

        switch (type) {
            case 1:
                publishFeed.setFeedType(1);
                FeedContentText feedContentText = new FeedContentText();
                feedContentText.setText(text);
                publishFeed.setFeedContent(gson.toJson(feedContentText));
                // returnFeedResult sets the result and calls finish, which only schedules the
                // screen to close; the request below is still built and queued in this same call.
                returnFeedResult();

                FeedTextCreateRequest request = new FeedTextCreateRequest(ColorfulApplication.getLoginToken());
                request.setPhoneType("android");
                request.setBelongId(belongId);
                if (hasLocation) {
                    request.setLat(lat);
                    request.setLng(lng);
                }
                request.setIsBelongClub(isClubPublish);
                request.setFeedContent(text);
                request.setNotifyRoleIds(getAtUserIds());
                sendTextFeed(request);
                break;
            case 2:
                FeedImageCreateRequest imageRequest = new FeedImageCreateRequest(ColorfulApplication.getLoginToken());
                imageRequest.setPhoneType("android");
                imageRequest.setBelongId(belongId);
                imageRequest.setNotifyRoleIds(getAtUserIds());
                if (hasLocation) {
                    imageRequest.setLat(lat);
                    imageRequest.setLng(lng);
                }
                imageRequest.setIsBelongClub(isClubPublish);
                imageRequest.setFeedContent(text);

                List<String> localImagePaths = new ArrayList<>();
                // Removes the "addPhoto" marker so it is neither uploaded nor stored as an image;
                // List.remove drops only its first occurrence.
                imagePaths.remove("addPhoto");
                // Splits by prefix: paths starting with "http" are already hosted, the rest are
                // local files. For example, one hosted and two local entries give one remote URL
                // and a two-item local list.
                for (String path : imagePaths) {
                    if (path.startsWith("http")) {
                        remoteImageUrls.add(path);
                    } else {
                        localImagePaths.add(path);
                    }
                }

                publishFeed.setFeedType(2);
                FeedContentImage feedContentImage = new FeedContentImage();
                feedContentImage.setText(text);
                // The local feed keeps every path, local and remote, in the order the user chose
                // them.
                feedContentImage.setImages(imagePaths.toArray(new String[imagePaths.size()]));
                publishFeed.setFeedContent(gson.toJson(feedContentImage));
                returnFeedResult();

                // Any local file means an upload comes first; uploadImagesThenSend hands the
                // request to the upload callback instead of sending it here.
                if (localImagePaths.size() > 0) {
                    uploadImagesThenSend(imageRequest, localImagePaths);
                } else {
                    //不用上传图片 直接发送请求
                    JSONArray array = new JSONArray();
                    // When every path is remote, the images field is the JSON array text of those
                    // paths, for example a two-element array for two hosted images, and the
                    // request goes out at once.
                    for (String imagePath : imagePaths) {
                        array.put(imagePath);
                    }
                    imageRequest.setImages(array.toString());
                    sendImageFeed(imageRequest);
                }
                break;
            case 3:
                publishFeed.setFeedType(3);
                FeedContentVideo feedContentVideo = new FeedContentVideo();
                feedContentVideo.setText(text);
                feedContentVideo.setDuration(videoDuration);
                feedContentVideo.setVideoImage(videoImageUrl);
                feedContentVideo.setVideoUrl(videoUrl);
                publishFeed.setFeedContent(gson.toJson(feedContentVideo));
                // On a connection other than Wi-Fi a dialog asks first; the send button is enabled
                // again because onNavigationRightClick disabled it, and the "send anyway" listener
                // gets the same owner, location and text that sendVideoFeed would receive.
                if (!AppConfig.isWifiConnected()) {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                    dialog.setTitle("当前未连接Wifi网络，建议连接Wifi网络后重新发送，否则将可能导致发送缓慢以及带来额外的流量费用损失");
                    dialog.addButton("取消发送", new PublishDialogDismissListener(this, dialog));
                    dialog.addButton("仍然发送", new ShareLocationClickListener(this, dialog, belongId, hasLocation, lat, lng, text));
                    setNavigationRightEnable(true);
                } else {
                    sendVideoFeed("android", belongId, hasLocation, lat, lng, isClubPublish, text);
                }
                break;
            case 5:
                publishFeed.setFeedType(5);
                // The local repost wraps repostFeed, which may be the innermost feed of a nested
                // repost.
                FeedContentRepost feedContentRepost = new FeedContentRepost();
                feedContentRepost.setText(text);
                feedContentRepost.setFeed(repostFeed);
                publishFeed.setFeedContent(gson.toJson(feedContentRepost));

                FeedsForwardRequest forwardRequest = new FeedsForwardRequest(ColorfulApplication.getLoginToken());
                forwardRequest.setPhoneType("android");
                forwardRequest.setBelongId(belongId);
                forwardRequest.setNotifyRoleIds(getAtUserIds());
                if (hasLocation) {
                    forwardRequest.setLat(lat);
                    forwardRequest.setLng(lng);
                }
                forwardRequest.setIsBelongClub(isClubPublish);
                forwardRequest.setFeedContent(text);
                // The forwarded id comes from repostFeed after any unwrapping in showRepostFeed,
                // so reposting a repost forwards the innermost feed.
                forwardRequest.setForwardFeedId(repostFeed.getFeedId());

                sendRepostFeed(forwardRequest);
                break;
            case 6:
                FeedContentNews feedContentNews;
                feedContentNews = new FeedContentNews();
                feedContentNews.setText(text);
                feedContentNews.setNewsDigest(article.getArtDesc());
                feedContentNews.setNewsImage(article.getThumbnail());
                feedContentNews.setNewsTitle(article.getTitle());
                // The local news link adds the interest id as a last segment; the links set on the
                // requests below end at the article id without it.
                feedContentNews.setNewsUrl("http://api.publisher.example/v1/views/article_" + article.getId() + "_1_" + interestId);
                feedContentNews.setFromInterestName(interestName);
                publishFeed.setFeedContent(gson.toJson(feedContentNews));
                // A passed role id sends an interest-feed request stored as type 7, owned by that
                // role, not in a club and with an empty mention list; otherwise a normal type 6
                // news feed is sent with the usual owner, club flag and mentions.
                if (roleId != -1) {
                    publishFeed.setFeedType(7);
                    FeedNewsToCreateRequest feedNewsToCreateRequest = new FeedNewsToCreateRequest(ColorfulApplication.getLoginToken());
                    feedNewsToCreateRequest.setPhoneType("android");
                    feedNewsToCreateRequest.setBelongId(roleId);

                    // Source interest resolution: a non-zero interestId wins; otherwise the role
                    // matching interestName supplies it, falling back to the current role's
                    // interest.
                    if (interestId == 0) {
                        //interestId为0时候 使用interestName
                        if (ColorfulApplication.findRoleByInterestName(interestName) != null) {
                            feedNewsToCreateRequest.setFromIid(ColorfulApplication.findRoleByInterestName(interestName).getInterestId());
                        } else {
                            feedNewsToCreateRequest.setFromIid(ColorfulApplication.getCurrentRole().getInterestId());
                        }
                    } else {
                        feedNewsToCreateRequest.setFromIid(interestId);
                    }
                    feedNewsToCreateRequest.setUseSenderId(roleId);

                    if (hasLocation) {
                        feedNewsToCreateRequest.setLat(lat);
                        feedNewsToCreateRequest.setLng(lng);
                    }
                    feedNewsToCreateRequest.setIsBelongClub(false);
                    feedNewsToCreateRequest.setFeedContent(text);

                    if (article != null) {
                        feedNewsToCreateRequest.setNewsTitle(article.getTitle());
                        feedNewsToCreateRequest.setNewsImage(article.getThumbnail());
                        feedNewsToCreateRequest.setNewsUrl("http://api.publisher.example/v1/views/article_" + article.getId() + "_1");
                        feedNewsToCreateRequest.setNewsDigest(article.getArtDesc());
                    }
                    feedNewsToCreateRequest.setNotifyRoleIds("");
                    // sendInterestFeed finishes the screen without calling setResult, unlike the
                    // type 6 path where sendNewsFeed returns the local feed.
                    sendInterestFeed(feedNewsToCreateRequest);
                    break;
                } else {
                    publishFeed.setFeedType(6);
                    FeedNewsCreateRequest newsCreateRequest = new FeedNewsCreateRequest(ColorfulApplication.getLoginToken());
                    newsCreateRequest.setPhoneType("android");
                    newsCreateRequest.setBelongId(belongId);
                    newsCreateRequest.setNotifyRoleIds(getAtUserIds());
                    if (hasLocation) {
                        newsCreateRequest.setLat(lat);
                        newsCreateRequest.setLng(lng);
                    }
                    newsCreateRequest.setIsBelongClub(isClubPublish);
                    newsCreateRequest.setFeedContent(text);
                    if (article != null) {
                        newsCreateRequest.setNewsTitle(article.getTitle());
                        newsCreateRequest.setNewsImage(article.getThumbnail());
                        newsCreateRequest.setNewsUrl("http://api.publisher.example/v1/views/article_" + article.getId() + "_1");
                        newsCreateRequest.setNewsDigest(article.getArtDesc());
                    }
                    sendNewsFeed(newsCreateRequest);
                }
                break;
            case 8:
                // The local card and the request get the same fields from shareCard, except the
                // link, which is cardUrl from the intent.
                publishFeed.setFeedType(8);
                FeedContentCard feedContentCard = new FeedContentCard();
                feedContentCard.setText(text);
                if (shareCard != null) {
                    feedContentCard.setType(shareCard.getCardType());
                    feedContentCard.setTitle(shareCard.getCardTitle());
                    feedContentCard.setDescr(shareCard.getCardDescr());
                    feedContentCard.setImage(shareCard.getCardImage());
                    feedContentCard.setUrl(cardUrl);
                    feedContentCard.setClick(shareCard.getCardClick());
                }

                publishFeed.setFeedContent(gson.toJson(feedContentCard));
                FeedCardCreateRequest cardCreateRequest = new FeedCardCreateRequest(ColorfulApplication.getLoginToken());
                cardCreateRequest.setPhoneType("android");
                cardCreateRequest.setBelongId(belongId);
                cardCreateRequest.setNotifyRoleIds(getAtUserIds());
                if (hasLocation) {
                    cardCreateRequest.setLat(lat);
                    cardCreateRequest.setLng(lng);
                }
                cardCreateRequest.setIsBelongClub(isClubPublish);
                cardCreateRequest.setFeedContent(text);

                if (shareCard != null) {
                    cardCreateRequest.setType(shareCard.getCardType());
                    cardCreateRequest.setTitle(shareCard.getCardTitle());
                    cardCreateRequest.setDescr(shareCard.getCardDescr());
                    cardCreateRequest.setImage(shareCard.getCardImage());
                    cardCreateRequest.setUrl(cardUrl);
                    cardCreateRequest.setClick(shareCard.getCardClick());
                }
                // Unlike the other types, this path never calls returnFeedResult and sends through
                // the inherited executeRequest rather than RequestManager.
                sendCardFeed(cardCreateRequest);
                break;
        }
    }

    /**
     * 广播更新后延迟执行发布成功的任务
     */
    void scheduleRefresh(long feedId) {
        // The feedId argument goes only to the delayed success task; the broadcast itself takes no
        // id.
        BroadcastSender.broadcastMeUpdate();
        handler.postDelayed(new PublishSuccessTask(this, feedId), 100);
    }

    private void sendCardFeed(FeedCardCreateRequest feedCardCreateRequest) {
        FeedCardCreateCall cardCreateCall = new FeedCardCreateCall(feedCardCreateRequest, new FeedCardCreateCallback(this, this), new FeedCardCreateErrorCallback(this, this));
        executeRequest(cardCreateCall, false);
    }

    void sendImageFeed(FeedImageCreateRequest feedImageCreateRequest) {
        // The local feed is broadcast at once only when launched from the image pager; other image
        // sources add no local entry here.
        if (fromSource.equals("from_image_pager")) {
            BroadcastSender.broadcastLocalFeedAdded(publishFeed);
        }
        RequestManager.addRequest(new FeedImageCreateCall(feedImageCreateRequest, new FeedImageCreateCallback(this, this), new FeedImageCreateErrorCallback(this, this)));
    }

    private void uploadImagesThenSend(final FeedImageCreateRequest feedImageCreateRequest, final List<String> localPaths) {
        // Progress shows while uploading; the upload callback receives both the local paths and
        // the pending request built in publish.
        showProgress();
        ImageUploader.uploadImages(localPaths, new NoOpUploadListener(this), new ImageUploadCallback2(this, localPaths, feedImageCreateRequest), 0, 2, 0, null);
    }

    private void sendNewsFeed(FeedNewsCreateRequest request) {
        // The result is set before queueing, so the caller receives the local feed whatever the
        // request's outcome.
        returnFeedResult();
        FeedNewsCreateCall call = new FeedNewsCreateCall(request, new FeedNewsCreateCallback(this, this), new FeedNewsCreateErrorCallback(this, this));
        RequestManager.addRequest(call);
    }

    private void sendInterestFeed(FeedNewsToCreateRequest feedNewsToCreateRequest) {
        FeedNewsToCreateCall feedNewsToCreateCall = new FeedNewsToCreateCall(feedNewsToCreateRequest, new FeedNewsToCreateCallback(this, this), new FeedNewsToCreateErrorCallback(this, this));
        RequestManager.addRequest(feedNewsToCreateCall);
        // finish runs after the request is queued; no result is set on this path.
        finish();
    }

    private void sendTextFeed(FeedTextCreateRequest request) {
        FeedTextCreateCall call = new FeedTextCreateCall(request, new FeedTextCreateCallback(this, this), new FeedTextCreateErrorCallback(this, this));
        RequestManager.addRequest(call);
    }

    private void sendRepostFeed(FeedsForwardRequest request) {
        // The local repost is broadcast before the network call is queued.
        BroadcastSender.broadcastLocalFeedAdded(publishFeed);
        // From the feed detail screen the caller gets back the original feed with its forward
        // count raised by one. If the original is itself a repost, the count is raised on the
        // wrapped feed and the content JSON is rewritten; otherwise it is raised on the feed
        // itself, for example 3 becomes 4.
        if (isFromFeedDetailRepost) {
            if (originalFeed.getFeedType() == 5) {
                FeedContentRepost feedContentRepost = gson.fromJson(originalFeed.getFeedContent(), FeedContentRepost.class);
                Feed feed = feedContentRepost.getFeed();
                feed.setForwardNum(feed.getForwardNum() + 1);
                originalFeed.setFeedContent(JsonUtils.toJson(feedContentRepost));
            } else {
                originalFeed.setForwardNum(originalFeed.getForwardNum() + 1);
            }
            Intent data = new Intent();
            data.putExtra("feed_string", JsonUtils.toJson(originalFeed));
            data.putExtra("feed_text", request.getFeedContent());
            setResult(RESULT_OK, data);
        }
        // finish only schedules the screen to close, so the forward request below is still queued.
        finish();

        RequestManager.addRequest(new FeedsForwardCall(request, new FeedForwardCallback(this, this), new FeedForwardErrorCallback(this, this)));
    }

    private void initFeed(Feed feed) {
        // One clock value serves as both feed time and temporary feed id, and all counters start
        // at zero, so the local copy looks like a fresh post by the current role.
        long now = TimeUtils.now();
        feed.setFeedTime(now);
        feed.setFeedId(now);
        feed.setForwardNum(0);
        feed.setRelpyNum(0);
        feed.setPraiseNum(0);
        feed.setIsPraiseByMe(false);
        feed.setSenderLevel(ColorfulApplication.getCurrentRole().getLevel());
        feed.setSenderId(ColorfulApplication.getCurrentRole().getId());
        feed.setSenderImg(ColorfulApplication.getCurrentRole().getImgPath());
        feed.setSenderName(ColorfulApplication.getCurrentRole().getNickname());
        feed.setSenderSex(ColorfulApplication.getCurrentRole().getSex());
    }

    final void sendVideoFeed(String phoneType, Long belongId, boolean hasLocation, float lat, float lng, boolean isClubPublish, String text) {
        FeedVideoCreateRequest request = new FeedVideoCreateRequest(ColorfulApplication.getLoginToken());
        request.setPhoneType(phoneType);
        request.setBelongId(belongId);
        request.setNotifyRoleIds(getAtUserIds());
        if (hasLocation) {
            request.setLat(lat);
            request.setLng(lng);
        }
        request.setIsBelongClub(isClubPublish);
        request.setFeedContent(text);

        // The result is returned before the upload starts; the upload then runs on a new plain
        // thread, keyed by publishFeed's temporary id.
        returnFeedResult();

        String coverLocalPath = null;

        // Only a local video, whose path lacks the "http" prefix, gets a cover made from the file
        // and saved under a timestamp name; a remote video leaves coverLocalPath null.
        if (!videoUrl.startsWith("http")) {
            Bitmap fdsafds = VideoThumbnails.createThumbnail(videoUrl, 1);
            coverLocalPath = BitmapFileSaver.saveBitmapToDir(TimeUtils.now() + "", fdsafds);
        }

        //把这个任务直接用新线程跑掉
        new Thread(new FeedUploadTask(publishFeed.getFeedId(), request, videoUrl, videoImageUrl, videoDuration, coverLocalPath)).start();

    }

    private void showVideoPreview(final String videoUrl, final String videoImageUrl) {
        // The container is cleared first so only this preview occupies it.
        mediaContainer.removeAllViews();
        View preview = mLayoutInflater.inflate(R.layout.layout_feed_publish_video, null);
        mediaContainer.addView(preview);
        pictureView = (ImageView) findViewById(R.id.ivPicture);
        pictureView.setOnClickListener(this);
        // The tag stores the video path so onClick can choose between remote and local playback.
        pictureView.setTag(videoUrl);
        // The cover is loaded as a URL when it starts with "http", otherwise from a local file.
        if (videoImageUrl.startsWith("http")) {
            Glide.with(this).load(videoImageUrl).centerCrop().into(pictureView);
        } else {
            Glide.with(this).load(new File(videoImageUrl)).centerCrop().into(pictureView);
        }
    }

    private void addImages(List<String> paths) {
        // Null or empty input changes nothing but still refreshes the adapter, so imageAdapter
        // must already exist.
        if (paths != null && paths.size() > 0) {
            imagePaths.addAll(paths);
            // The marker is taken out and put back at the end, keeping the add button last.
            // Example: four images plus the marker, then five more picked, gives ten entries, nine
            // after removing the marker, and with nine the marker is not added back.
            if (imagePaths.contains("addPhoto")) {
                imagePaths.remove("addPhoto");
            }
            if (imagePaths.size() < 9) {
                //为了在末尾添加一个添加图片按钮
                imagePaths.add("addPhoto");
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void showEmojiFragment(boolean isShow) {
        // Replaces whatever fragment sits in the emojicons container with a new instance built
        // with isShow.
        EmojiconsFragment emojiconsFragment = EmojiconsFragment.newInstance(isShow);
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, emojiconsFragment).commit();
    }

    private void showCardPreview() {
        mediaContainer.removeAllViews();
        View preview = mLayoutInflater.inflate(R.layout.layout_repost_news, null);
        TextView titleText = (TextView) preview.findViewById(R.id.tvText);
        TextView contentText = (TextView) preview.findViewById(R.id.tvContent);
        ImageView pictureView = (ImageView) preview.findViewById(R.id.ivPicture);
        if (shareCard != null) {
            titleText.setText(shareCard.getCardTitle());
            contentText.setText(shareCard.getCardDescr());
            // Card and article previews share one layout; the image URL is sized through
            // appendImageSizeDp before loading.
            String imageUrl = AppUtils.appendImageSizeDp(shareCard.getCardImage(), 96.67f, 96.67f);
            Glide.with(this).load(imageUrl).centerCrop().into(pictureView);
        }
        mediaContainer.addView(preview);
    }

    private void showArticlePreview() {
        mediaContainer.removeAllViews();
        View preview = mLayoutInflater.inflate(R.layout.layout_repost_news, null);
        TextView titleText = (TextView) preview.findViewById(R.id.tvText);
        TextView contentText = (TextView) preview.findViewById(R.id.tvContent);
        ImageView pictureView = (ImageView) preview.findViewById(R.id.ivPicture);
        if (article != null) {
            titleText.setText(article.getTitle());
            contentText.setText(article.getArtDesc());
            String imageUrl = AppUtils.appendImageSizeDp(article.getThumbnail(), 96.67f, 96.67f);
            Glide.with(this).load(imageUrl).centerCrop().into(pictureView);

        }
        mediaContainer.addView(preview);
        // A passed role id hides the mention, club and divider rows, matching the interest-feed
        // path in publish that sends no mentions and no club.
        if (roleId != -1) {
            findViewById(R.id.at_v).setVisibility(View.GONE);
            findViewById(R.id.rlClub).setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
            findViewById(R.id.line2).setVisibility(View.GONE);
            setNavigationTitle("发布动态");
        }
    }

    private void showRepostFeed() {
        View preview = null;
        mediaContainer.removeAllViews();
        // Picks the preview layout from the repost's feed type; each branch prefixes the feed text
        // with a clickable span on the sender's name.
        switch (repostFeed.getFeedType()) {
            case 1:
                preview = mLayoutInflater.inflate(R.layout.layout_repost_text, null);
                final TextView textView = (TextView) preview.findViewById(R.id.tvText);
                FeedContentText feedContentText = gson.fromJson(repostFeed.getFeedContent(), FeedContentText.class);
                if (feedContentText != null) {
                    // LinkMovementMethod is set so the name span receives taps.
                    String concatText = TextUtil.concatText(TextUtil.nameLinkPrefix(repostFeed.getSenderName()), feedContentText.getText());
                    textView.setText(TextUtil.linkifyName(concatText, repostFeed.getSenderName(), repostFeed.getSenderId()));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setPadding(0, 0, 0, 0);

                }
                break;
            case 2:
                preview = mLayoutInflater.inflate(R.layout.layout_repost_picture, null);
                TextView textView1 = (TextView) preview.findViewById(R.id.tvText);
                ImageView imageView = (ImageView) preview.findViewById(R.id.ivPicture);
                FeedContentImage feedContentImage = gson.fromJson(repostFeed.getFeedContent(), FeedContentImage.class);
                if (feedContentImage != null) {
                    String concatText = TextUtil.concatText(TextUtil.nameLinkPrefix(repostFeed.getSenderName()), feedContentImage.getText());
                    textView1.setText(TextUtil.linkifyName(concatText, repostFeed.getSenderName(), repostFeed.getSenderId()));
                    textView1.setMovementMethod(LinkMovementMethod.getInstance());

                    // An image URL passed by the caller is preferred for loading; if it is absent
                    // this is only logged and the sized first image is used instead.
                    String str = getIntent().getStringExtra("extra_repost_image_url");
                    if (str == null) {
                        LogUtil.log("CirclePublishActivity showRepostFeed", "跳转转发图片页面没有传递对应的Feed的第一个图片url");
                    }
                    // Only the first image is previewed; its "http" prefix decides between URL
                    // loading with full disk caching and loading a local file.
                    if (feedContentImage.getImages()[0].startsWith("http")) {
                        String imageFeedUrl = AppUtils.appendImageSizeDp(feedContentImage.getImages()[0], 99.33f, 78.67f);
                        Glide.with(this).load(str != null ? str : imageFeedUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
                        imageView.setOnClickListener(new ImageUrlClickListener(this, str, imageFeedUrl, feedContentImage));
                    } else {
                        //本地图片
                        Glide.with(this).load(new File(feedContentImage.getImages()[0])).centerCrop().into(imageView);
                        imageView.setOnClickListener(new LocalImageClickListener(this, feedContentImage));
                    }
                }
                break;
            case 3:
                preview = mLayoutInflater.inflate(R.layout.layout_repost_video, null);
                TextView textView2 = (TextView) preview.findViewById(R.id.tvText);
                ImageView imageView2 = (ImageView) preview.findViewById(R.id.ivPicture);
                FeedContentVideo feedContentVideo = gson.fromJson(repostFeed.getFeedContent(), FeedContentVideo.class);
                if (feedContentVideo != null) {
                    String concatText = TextUtil.concatText(TextUtil.nameLinkPrefix(repostFeed.getSenderName()), feedContentVideo.getText());
                    textView2.setText(TextUtil.linkifyName(concatText, repostFeed.getSenderName(), repostFeed.getSenderId()));
                    textView2.setMovementMethod(LinkMovementMethod.getInstance());
                    String videoImageUrl = AppUtils.appendImageSizeDp(feedContentVideo.getVideoImage(), 333, 158);
                    Glide.with(this).load(videoImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView2);
                    imageView2.setOnClickListener(new VideoClickListener(this, feedContentVideo));
                }
                break;
            case 5:
                // A repost of a repost is unwrapped: repostFeed becomes the inner feed and the
                // method calls itself, returning early so the preview is added only once, by the
                // inner call.
                FeedContentRepost feedContentRepost = gson.fromJson(repostFeed.getFeedContent(), FeedContentRepost.class);
                repostFeed = feedContentRepost.getFeed();
                isNestedRepost = true;
                showRepostFeed();
                return;
            case 6:
            case 7:
                //新闻
                preview = mLayoutInflater.inflate(R.layout.layout_repost_feed_news, null);
                final TextView textView3 = (TextView) preview.findViewById(R.id.tvText);
                TextView newsTitleText = (TextView) preview.findViewById(R.id.tvTitle);
                TextView newsDigestText = (TextView) preview.findViewById(R.id.tvContent);
                ImageView newsImageView = (ImageView) preview.findViewById(R.id.ivPicture);
                FeedContentNews feedContentNews = gson.fromJson(repostFeed.getFeedContent(), FeedContentNews.class);
                if (feedContentNews != null) {
                    String concatText = TextUtil.concatText(TextUtil.nameLinkPrefix(repostFeed.getSenderName()), feedContentNews.getText());
                    textView3.setText(TextUtil.linkifyName(concatText, repostFeed.getSenderName(), repostFeed.getSenderId()));
                    textView3.setMovementMethod(LinkMovementMethod.getInstance());

                    newsTitleText.setText(feedContentNews.getNewsTitle());
                    newsDigestText.setText(feedContentNews.getNewsDigest());

                    String imageUrl = AppUtils.appendImageSizeDp(feedContentNews.getNewsImage(), 96.67f, 96.67f);

                    // An empty sized URL loads the default color resource in place of an image.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(this).load(imageUrl).placeholder(R.color.default_img).centerCrop().into(newsImageView);
                    } else {
                        Glide.with(this).load(Integer.valueOf(R.color.default_img)).centerCrop().into(newsImageView);
                    }
                }
                break;
            case 8:
                //卡片
                preview = mLayoutInflater.inflate(R.layout.layout_repost_feed_news, null);
                final TextView textView4 = (TextView) preview.findViewById(R.id.tvText);
                TextView cardTitleText = (TextView) preview.findViewById(R.id.tvTitle);
                TextView cardDescText = (TextView) preview.findViewById(R.id.tvContent);
                ImageView cardImageView = (ImageView) preview.findViewById(R.id.ivPicture);
                FeedContentCard feedContentCard = gson.fromJson(repostFeed.getFeedContent(), FeedContentCard.class);
                if (feedContentCard != null) {
                    String concatText = TextUtil.concatText(TextUtil.nameLinkPrefix(repostFeed.getSenderName()), feedContentCard.getText());
                    textView4.setText(TextUtil.linkifyName(concatText, repostFeed.getSenderName(), repostFeed.getSenderId()));
                    textView4.setMovementMethod(LinkMovementMethod.getInstance());

                    cardTitleText.setText(feedContentCard.getTitle());
                    cardDescText.setText(feedContentCard.getDescr());

                    String imageUrl = AppUtils.appendImageSizeDp(feedContentCard.getImage(), 96.67f, 96.67f);

                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(this).load(imageUrl).placeholder(R.color.default_img).centerCrop().into(cardImageView);
                    } else {
                        Glide.with(this).load(Integer.valueOf(R.color.default_img)).centerCrop().into(cardImageView);
                    }
                }
                break;
        }
        mediaContainer.addView(preview);
    }

    /**
     * 确认退出编辑
     */
    private void confirmDiscard() {
        // An empty text post closes at once; any other type, or text with content, asks for
        // confirmation first.
        if (publishType == 1 && TextUtils.isEmpty(contentEdit.getText())) {
            finish();
        } else {
            TextButtonsDialog dialog = new TextButtonsDialog();
            dialog.show(this).setTitle("放弃此次编辑？").addButton("取消", new CancelDialogListener2(this, dialog)).addButton("确定", new DiscardDialogListener(this, dialog));
        }
    }

    private void requestLocation() {
        // Only starts the request; the fix arrives later through PublishLocationListener.
        LocationHelper.startLocation(new PublishLocationListener(this));
    }

    /**
     * 展示图片选择
     */
    private void showImageGrid() {
        // The grid is inflated and added once; its adapter keeps the shared imagePaths list, so
        // later calls only refresh it.
        if (imageGrid == null) {
            imageGrid = (MyGridView) mLayoutInflater.inflate(R.layout.gridview_circle_publish, null);
            mediaContainer.addView(imageGrid);
            imageAdapter = new CirclePublishImageAdapter(this, this, 0, imagePaths);
            imageGrid.setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void returnFeedResult() {
        // The local feed is returned as JSON under "feed_string" and the screen is finished;
        // finish does not stop the calling method.
        Intent data = new Intent();
        data.putExtra("feed_string", JsonUtils.toJson(publishFeed));
        setResult(RESULT_OK, data);
        finish();
    }

    final void postDelayedRefresh() {
        // Failure counterpart of scheduleRefresh, also delayed 100 ms on the main handler.
        handler.postDelayed(new PublishFailedTask(this), 100);
    }

    /**
     * 获取AT的用户的角色ID
     */
    private String getAtUserIds() {
        String ids = "";
        // Builds a comma list with a trailing comma: contacts with ids 7 and 9 give "7,9," and no
        // contacts give an empty string.
        for (Contact atContact : atContacts) {
            ids = ids + atContact.getId() + ",";
        }
        return ids;
    }

    /**
     * 更新俱乐部的LOGO
     */
    private void updateClubLogo() {
        // Without a club the logo is hidden; with one it is sized to 36 dp, shown with a
        // placeholder and masked.
        if (!isClubPublish) {
            clubLogoView.setVisibility(View.GONE);
        } else {
            clubLogoView.setVisibility(View.VISIBLE);
            String clubLogoUrl = AppUtils.appendImageSizeDp(clubLogo, 36, 36);
            Glide.with(this).load(clubLogoUrl).placeholder(R.drawable.default_publish_club).centerCrop().bitmapTransform(new Transformation[]{new MaskTransformation(CirclePublishActivity.this, R.drawable.mask108)}).into(clubLogoView);
        }
    }

    final void pickImages() {
        // The size includes the marker entry, so the picker limit is 10 minus the size, capped at
        // 9. For example, two images plus the marker (size 3) allow 7 more, and an empty list
        // allows 9. The pick returns through onActivityResult with request code 100.
        if (imagePaths.size() < 10) {
            int max = 9;
            if (10 - imagePaths.size() <= 9) {
                max = 10 - imagePaths.size();
            }
            AppUtils.pickMultipleImages(this, max, 100);
        } else {
            AppUtils.showToastSafe(this, "图片最多添加9张");
        }
    }

    final void clearImageDeleteMode() {
        // Any tap or touch elsewhere leaves delete mode; the adapter is refreshed only if it
        // exists and was in delete mode.
        if (imageAdapter != null && imageAdapter.inDeleteMode) {
            imageAdapter.inDeleteMode = false;
            imageAdapter.notifyDataSetChanged();
        }
    }

    protected void initViews() {
        // The emoji fragment is attached hidden before the views are bound.
        showEmojiFragment(false);
        bottomView = findViewById(R.id.llBottom);
        ResizeLayout resizeLayout = (ResizeLayout) findViewById(R.id.rootView);
        // The root layout reports size changes, such as the keyboard opening or closing, to this
        // listener.
        resizeLayout.setOnResizeListener(new CirclePublishScrollListener(this));
        atLayout = (LinearLayout) findViewById(R.id.at_layout);
        clubTextView = (TextView) findViewById(R.id.tvClub);
        cancelClubView = (ImageView) findViewById(R.id.ivCancelClub);
        positionView = (TextView) findViewById(R.id.tvPosition);
        cancelPositionView = (ImageView) findViewById(R.id.ivCancelPosition);
        contentEdit = (EditText) findViewById(R.id.etText);
        contentEdit.addTextChangedListener(new CirclePublishTextWatcher(this));
        emotionView = (ImageView) findViewById(R.id.ivEmotion);
        clubLogoView = (ImageView) findViewById(R.id.ivClubLogo);
        clearAtView = (ImageView) findViewById(R.id.at_clear_tv);
        clearAtView.setOnClickListener(this);
        atTextView = (TextView) findViewById(R.id.at_tv);
        mediaContainer = (FrameLayout) findViewById(R.id.flMediaContainer);
        emojiconsView = findViewById(R.id.emojicons);
        setNavigationRightText("发送");
        setNavigationTitle("发布动态");
        // The main-screen launch hides the placeholder view.
        if ("from_main_activity".equals(fromSource)) {
            findViewById(R.id.placeholder).setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(contentEdit, emojicon);
    }

    protected void bindClickListeners() {
        findViewById(R.id.rlPosition).setOnClickListener(this);
        findViewById(R.id.at_v).setOnClickListener(this);
        emotionView.setOnClickListener(this);
        findViewById(R.id.rlClub).setOnClickListener(this);
        cancelClubView.setOnClickListener(this);
        cancelPositionView.setOnClickListener(this);
        contentEdit.setOnClickListener(this);
        contentEdit.setOnTouchListener(this);
        // The scroll view and root share the text box's touch handler, so a drag anywhere can hide
        // the keyboard and emoji panel.
        findViewById(R.id.svContent).setOnTouchListener(this);
        findViewById(R.id.rootView).setOnTouchListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on resultCode: RESULT_OK covers the image picker (request 100) and
        // club picker (request 102), while the contacts chooser is recognized by its result code
        // 101.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 100) {
                    //选择图片成功 添加图片
                    String[] paths = data.getStringArrayExtra("extra_multiple_images_path");
                    addImages(Arrays.asList(paths));
                    // Adding picked images enables sending as soon as the list holds any entry.
                    if (imagePaths.size() > 0) {
                        setNavigationRightEnable(true);
                    }
                } else if (requestCode == 102) {
                    // A club pick turns club posting on, stores the club's id and logo, and shows
                    // the cancel button.
                    isClubPublish = true;
                    clubId = data.getLongExtra("apiCid", 0);
                    clubLogo = data.getStringExtra("club_logo");
                    cancelClubView.setVisibility(View.VISIBLE);
                    clubTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_publish_club, 0, 0, 0);
                    updateClubLogo();
                }
                break;
            case 101:
                // ContactsChooseActivity
                List<Contact> contacts = (ArrayList<Contact>) data.getSerializableExtra("list");
                if (contacts != null) {
                    // The chooser's list replaces the mentions entirely; the avatar row is rebuilt
                    // with one 36 dp masked image per contact, 5 dp apart, each with a click
                    // listener.
                    atContacts = contacts;
                    atLayout.removeAllViews();
                    for (Contact contact : atContacts) {
                        ImageView imageView = new ImageView(getApplicationContext());
                        imageView.setOnClickListener(new ChooseContactsClickListener(this));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(36), DisplayUtils.dpToPx(36));
                        params.rightMargin = DisplayUtils.dpToPx(5);
                        atLayout.addView(imageView, params);
                        String url = contact.getImgPath();
                        String avatarUrl = AppUtils.appendImageSizeDp(url, 36, 36);
                        Glide
                                .with(this)
                                .load(avatarUrl)
                                .placeholder(R.drawable.default_avatar120)
                                .centerCrop()
                                .bitmapTransform(new Transformation[]{new MaskTransformation(this, R.drawable.mask108)})
                                .into(imageView);
                    }
                    clearAtView.setVisibility(View.VISIBLE);
                    atTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.feed_at_on, 0, 0, 0);
                }
                // When the returned list is empty, the row is left cleared and the clear button is
                // hidden again.
                if (contacts != null && contacts.size() == 0) {
                    clearAtView.setVisibility(View.GONE);
                    atTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.feed_at_off, 0, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        confirmDiscard();
    }

    @Override
    public void onClick(View v) {
        // Any click leaves the image grid's delete mode first.
        super.onClick(v);
        clearImageDeleteMode();
        switch (v.getId()) {
            case R.id.rlPosition:
                // The tag marks a position as requested or set; further taps do nothing until the
                // cancel button clears it.
                if (positionView.getTag() == null) {
                    positionView.setTag("position");
                    positionView.setText("定位中...");
                    requestLocation();
                }
                break;
            case R.id.ivPicture:
                AppUtils.hideKeyboard(this);
                // The tag set in showVideoPreview gives the path; an "http" path plays remotely,
                // anything else plays as a local file.
                final String url = (String) pictureView.getTag();
                if (url.startsWith("http")) {
                    AppUtils.playVideoNoClick(this, url, videoImageUrl, true, true);
                } else {
                    AppUtils.playLocalVideoNoClick(this, new File(url), true);
                }

                break;
            case R.id.ivCancelPosition:
                positionView.setText("添加位置");
                positionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_publish_location_n, 0, 0, 0);

                cancelPositionView.setVisibility(View.GONE);
                // Clearing both location and tag makes publish send no coordinates and allows a
                // new request.
                location = null;
                positionView.setTag(null);
                break;
            case R.id.ivEmotion:
                // The emotion button toggles: with the panel open it closes and the keyboard
                // returns; otherwise the keyboard is hidden and the delayed task runs 200 ms
                // later.
                if (emojiconsView.getVisibility() == View.VISIBLE) {
                    emotionView.setImageResource(R.drawable.icon_emotion_selector);
                    AppUtils.showKeyboard(this);
                    isEmotionShowing = false;
                } else {
                    isEmotionShowing = true;
                    emotionView.setImageResource(R.drawable.icon_keyboard_selector);
                }

                if (emojiconsView.getVisibility() == View.VISIBLE) {
                    emojiconsView.setVisibility(View.GONE);
                } else {
                    AppUtils.hideKeyboard(this);
                    new Handler().postDelayed(new ShowLocationViewTask(this), 200);
                }
                break;
            case R.id.rlClub:
                // A club fixed by the launch intent cannot be changed.
                if (!isClubFixed) {
                    Intent intent = new Intent(this, MyClubActivity.class);
                    intent.putExtra("extra_title", "选择俱乐部");
                    intent.putExtra("type", 2);
                    intent.putExtra("id", ColorfulApplication.getCurrentRole().getId());
                    startActivityForResult(intent, 102);
                }
                break;
            case R.id.ivCancelClub:
                clubTextView.setText("同步到俱乐部");
                clubTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_publish_club_n, 0, 0, 0);
                cancelClubView.setVisibility(View.GONE);
                isClubPublish = false;
                updateClubLogo();
                break;
            case R.id.at_v:
                Intent intent = new Intent(this, ContactsChooseActivity.class);
                intent.putExtra("from", 3);
                // The current mentions and their count are passed to the chooser; its reply
                // arrives under result code 101.
                intent.putExtra("maxCount", atContacts.size());
                intent.putExtra("list", (ArrayList<Contact>) atContacts);
                startActivityForResult(intent, 101);
                break;
            case R.id.at_clear_tv:
                atContacts.clear();
                atLayout.removeAllViews();
                // Clearing leaves the clear button invisible, while an empty chooser result uses
                // GONE.
                clearAtView.setVisibility(View.INVISIBLE);
                atTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.feed_at_off, 0, 0, 0);
                break;
            case R.id.etText:
                // Tapping the text box closes the emoji panel.
                if (emojiconsView.getVisibility() == View.VISIBLE) {
                    emotionView.setImageResource(R.drawable.icon_emotion_selector);
                    emojiconsView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_publish);
        // Sending starts disabled and is decided again at the end of onCreate.
        setNavigationRightEnable(false);
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("from");
        initViews();
        bindClickListeners();
        // fromSource selects publishType and the preview; a missing or unknown source leaves
        // publishType 0, which matches no case in publish.
        if ("from_main_activity".equals(fromSource)) {
            publishType = 1;
        } else if ("from_photo_choose".equals(fromSource) || "from_image_pager".equals(fromSource)) {
            publishType = 2;
            String[] paths = null;
            if ("from_web_share".equals(fromSource)) {
                String str = intent.getStringExtra("text");
                paths = new String[]{intent.getStringExtra("iamgeUrl")};
                contentEdit.setText(str);
                contentEdit.setSelection(contentEdit.getText().length());
            } else {
                paths = intent.getStringArrayExtra("paths");
            }
            // The grid must exist before addImages, since addImages refreshes imageAdapter.
            showImageGrid();
            addImages(Arrays.asList(paths));
        } else if ("from_video_choose".equals(fromSource) || "from_video_pager".equals(fromSource)) {
            publishType = 3;
            // Video path, cover and duration come from extras; the duration extra defaults to 0.
            videoUrl = intent.getStringExtra("url");
            videoImageUrl = intent.getStringExtra("iamgeUrl");
            videoDuration = intent.getIntExtra("时长", 0);
            showVideoPreview(videoUrl, videoImageUrl);
        } else if ("from_article_share".equals(fromSource)) {
            publishType = 6;
            // Article extras; a missing role_id leaves -1, so publish takes the normal news path.
            interestId = intent.getLongExtra("intrest_id", 0);
            article = (Article) JsonUtils.fromJson(intent.getStringExtra("news"), Article.class);
            roleId = intent.getLongExtra("role_id", -1);
            interestName = intent.getStringExtra("interest_name");
            showArticlePreview();
        } else if ("from_repost".equals(fromSource) || "from_feed_detail_repost".equals(fromSource)) {
            publishType = 5;
            repostFeed = (Feed) JsonUtils.fromJson(intent.getStringExtra("feed_string"), Feed.class);
            // For a repost of a repost with text, the box is pre-filled with " // name:text" after
            // normalization, so the earlier comment chain is kept.
            if (repostFeed.getFeedType() == 5) {
                FeedContentRepost feedContentRepost = (FeedContentRepost) JsonUtils.fromJson(repostFeed.getFeedContent(), FeedContentRepost.class);
                if (!TextUtils.isEmpty(feedContentRepost.getText())) {
                    contentEdit.setText(TextUtil.normalizeText(" // " + repostFeed.getSenderName() + ":" + feedContentRepost.getText()));
                }
            }
            // Parsed again from the same extra so originalFeed stays the outer feed after
            // showRepostFeed unwraps repostFeed.
            originalFeed = (Feed) JsonUtils.fromJson(intent.getStringExtra("feed_string"), Feed.class);
            if ("from_feed_detail_repost".equals(fromSource)) {
                isFromFeedDetailRepost = true;
            }
            showRepostFeed();
        } else if ("from_club_repost".equals(fromSource)) {
            // A club repost starts with club posting on and the club's id and logo taken from the
            // intent.
            publishType = 5;
            isClubPublish = true;
            clubId = intent.getLongExtra("apiCid", 0);
            clubLogo = intent.getStringExtra("club_logo");
            repostFeed = (Feed) JsonUtils.fromJson(intent.getStringExtra("feed_string"), Feed.class);
            cancelClubView.setVisibility(View.VISIBLE);
            clubTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_publish_club, 0, 0, 0);
            updateClubLogo();
            showRepostFeed();
        } else if ("from_card_share".equals(fromSource)) {
            publishType = 8;
            shareCard = JsonUtils.gson.fromJson(intent.getStringExtra("card_obj"), CommonCard.class);
            cardUrl = intent.getStringExtra("url");
            showCardPreview();
        } else if ("from_web_share".equals(fromSource)) {
            //文字分享
            publishType = 1;
            String text = intent.getStringExtra("text");
            contentEdit.setText(text);
        }

        // A non-zero "club_id" fixes the club whatever the source; the cancel button is made
        // invisible so the club cannot be unset.
        long fixedClubId = intent.getLongExtra("club_id", 0);
        if (fixedClubId != 0) {
            clubId = fixedClubId;
            clubLogo = intent.getStringExtra("club_logo");
            isClubPublish = true;
            isClubFixed = true;
            cancelClubView.setVisibility(View.INVISIBLE);
            clubTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_publish_club, 0, 0, 0);
            updateClubLogo();
        }

        // Sending starts disabled only when there are no images and no text and the type is not
        // video, repost, news or card; for example a main-screen text post starts disabled while a
        // repost starts enabled.
        if (imagePaths.size() == 0 && publishType != 3 && TextUtils.isEmpty(contentEdit.getText().toString()) && publishType != 5 && publishType != 6 && publishType != 8) {
            setNavigationRightEnable(false);
        } else {
            setNavigationRightEnable(true);
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(contentEdit);
    }

    @Override
    public void onNavigationLeftClick() {
        confirmDiscard();
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        AppUtils.hideKeyboard(this);
        if (emojiconsView.getVisibility() == View.VISIBLE) {
            emojiconsView.setVisibility(View.GONE);
        }
        // Text posts need non-blank text after trimming.
        if (publishType == 1 && TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            AppUtils.showToastSafe(this, "动态不能为空");
            return;
        }
        // An image post needs more than one entry because the add-photo marker counts as one; one
        // image plus the marker passes.
        if (publishType == 2 && imagePaths.size() <= 1) {
            AppUtils.showToastSafe(this, "至少选择一张图片");
            return;
        }
        // Location updates stop and the button is disabled before publishing; the video dialog
        // shown off Wi-Fi enables it again.
        LocationHelper.stopLocation();
        setNavigationRightEnable(false);
        publish(publishType);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        clearImageDeleteMode();
        switch (v.getId()) {
            case R.id.svContent:
            case R.id.etText:
                // For the text box, the parent is told not to intercept touches until the finger
                // lifts, so the box can scroll its own text inside the scroll view.
                if (v.getId() == R.id.etText) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // The drag threshold is a tenth of the screen height: on a 1920-pixel-high screen,
                // a move of more than 192 pixels from the down point hides the keyboard and the
                // emoji panel.
                int phoneHeight = getResources().getDisplayMetrics().heightPixels;
                int dragThreshold = phoneHeight / 10;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting a finger anywhere on these views closes the emoji panel.
                        if (emojiconsView.getVisibility() == View.VISIBLE) {
                            emotionView.setImageResource(R.drawable.icon_emotion_selector);
                            emojiconsView.setVisibility(View.GONE);
                        }
                        touchStartY = 0f;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(touchStartY - event.getY()) > dragThreshold) {
                            AppUtils.hideKeyboard(this);
                            if (emojiconsView.getVisibility() == View.VISIBLE) {
                                emotionView.setImageResource(R.drawable.icon_emotion_selector);
                                emojiconsView.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            // Both cases fall through to here, so the handler always returns false and the touched
            // views keep their normal handling.
            default:
                return false;
        }
    }

}
