/*
 * Shows a pull-to-refresh list of feeds for one source picked by feedType (home, favourites, a
 * user, a club, recommended, same city or square), and lets the user resend local feeds that
 * failed to post. Pages come from the server through a request/call pair per source. Results and
 * local feeds pass through parseFeedContents, which turns each feed's JSON content into typed
 * objects, and then into the shared feeds list that the adapter draws from. lastRefreshTime is the
 * query cursor for every request and is reset by getSortTime before each fresh load. setFeedType
 * must run before onActivityCreated, because initListView hands feedType to the adapter. The four
 * local broadcast receivers registered in onCreate are unregistered in onDestroy.
 */
package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.Feed;
import com.velnetro.api.request.FavoritesListCall;
import com.velnetro.api.request.FavoritesListRequest;
import com.velnetro.api.request.FeedCardCreateCall;
import com.velnetro.api.request.FeedCardCreateRequest;
import com.velnetro.api.request.FeedImageCreateCall;
import com.velnetro.api.request.FeedImageCreateRequest;
import com.velnetro.api.request.FeedNewsCreateCall;
import com.velnetro.api.request.FeedNewsCreateRequest;
import com.velnetro.api.request.FeedTextCreateCall;
import com.velnetro.api.request.FeedTextCreateRequest;
import com.velnetro.api.request.FeedVideoCreateRequest;
import com.velnetro.api.request.FeedsCityTimelineCall;
import com.velnetro.api.request.FeedsCityTimelineRequest;
import com.velnetro.api.request.FeedsClubTimelineCall;
import com.velnetro.api.request.FeedsClubTimelineRequest;
import com.velnetro.api.request.FeedsFamousTimelineCall;
import com.velnetro.api.request.FeedsFamousTimelineRequest;
import com.velnetro.api.request.FeedsForwardCall;
import com.velnetro.api.request.FeedsForwardRequest;
import com.velnetro.api.request.FeedsHomeTimelineCall;
import com.velnetro.api.request.FeedsHomeTimelineRequest;
import com.velnetro.api.request.FeedsSquareTimelineCall;
import com.velnetro.api.request.FeedsSquareTimelineRequest;
import com.velnetro.api.request.FeedsUserTimelineCall;
import com.velnetro.api.request.FeedsUserTimelineRequest;

import im.velnetro.colorful.activity.CircleDetailActivity;
import im.velnetro.colorful.activity.FeedListActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.adapter.CircleListAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.FeedContentCard;
import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.bean.FeedContentNews;
import im.velnetro.colorful.bean.FeedContentRepost;
import im.velnetro.colorful.bean.FeedContentText;
import im.velnetro.colorful.bean.FeedContentVideo;
import im.velnetro.colorful.bean.Location;
import im.velnetro.colorful.bean.MyFeed;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.manager.FeedManager;
import im.velnetro.colorful.db.manager.FeedNotifyListener;
import im.velnetro.colorful.db.manager.FeedNotifyManager;
import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.share.WeiboShareHelper;
import im.velnetro.colorful.share.WeixinShareHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BitmapFileSaver;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.util.FeedUploadTask;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.upload.VideoThumbnails;
import im.velnetro.colorful.widget.LoadingFooter;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class InterestingCirclesFragment extends BaseFragment implements AdapterView.OnItemClickListener, FeedNotifyListener {

	/**
	 * Handled by FeedRepostReceiver, which onCreate registers through LocalBroadcastManager, so
	 * only broadcasts sent inside this app reach it; the other action strings below work the same
	 * way with their own receivers.
	 */
	private static final String ACTION_UPDATE_NEW_COMEING_FEED = "im.velnetro.colorful.InterestingCirclesFragment.UPDATE";

	// 更新本地动态FeedId的标识
	private static final String ACTION_UPDATE_LOCAL_FEED_ID = "im.velnetro.colorful.InterestingCirclesFragment.update.LocalFeed";
	// 添加本地动态
	private static final String ACTION_ADD_LOCAL_FEED_ID = "im.velnetro.colorful.InterestingCirclesFragment.add.LocalFeed";
	// 已读未读广播接收器
	private static final String ACTION_READED_NOTIFY = "im.velnetro.colorful.InterestingCirclesFragment.read";

	/**
	 * Wrapper around the real ListView; code reaches the ListView by casting getRefreshableView()
	 * wherever it needs selection, headers or the empty view.
	 */
	PullToRefreshListView listView;

	// 0 动态 1 收藏 2 个人 3 俱乐部 4 推荐 5 同城 6 广场
	int feedType;

	/**
	 * Built in initListView over the same feeds instance, so any change to feeds shows up only
	 * after notifyDataSetChanged.
	 */
	CircleListAdapter feedAdapter;

	int index;
	private LocalBroadcastManager broadcastManager;
	private FeedRepostReceiver feedUpdateReceiver;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the fragment; it runs
	 * header setup, notify updates and the delayed empty-state checks.
	 */
	private Handler handler = new Handler();
	
	private FeedResultReceiver localFeedUpdateReceiver;

	private FeedBroadcastReceiver localFeedAddReceiver;
	// 已读未读广播接收器
	private ReadBroadcastReceiver readReceiver;
	// 1 为选择收藏发送到当前聊天
	private int clickMode;
	/**
	 * Stays empty for feed types 3 and 6, so onResume and onPause skip the analytics page calls
	 * for those types.
	 */
	private String pageName = "";
	
	LoadingFooter emptyLoadingView;

	/**
	 * The one list backing the adapter: server pages are appended through parseFeedContents, and
	 * publishLocalFeed inserts new local feeds at index 0.
	 */
	List<MyFeed> feeds = new ArrayList<MyFeed>();

	FeedNotifyBean notifyBean;

	/**
	 * Reset to 0 whenever removeHeaderView2 takes the header away.
	 */
	long lastLoadedTime = 0;

	boolean hasMore = true;

	boolean headerShown = false;

	AsyncTask loadTask;
	View headerView;

	/**
	 * While true, sendFeed returns at once, so a second resend tap is ignored; sendFeed sets it
	 * before building any request.
	 */
	boolean isSending = false;
	private AsyncTask refreshTask;
	private boolean isClubCreator = false;

	/**
	 * Flipped by the first onBundleReady, so the first-time empty-state runnable is posted only
	 * once.
	 */
	boolean initialized = false;

	/**
	 * Timestamp cursor sent with every timeline request (as setAfterTime for the square type);
	 * getSortTime resets it before each fresh load.
	 */
	long lastRefreshTime;

	ImageView imageView;

	TextView textView;

	public int getIndex() {
		return index;
	}

	/**
	 * With mode 1, tapping a sent feed asks whether to send it to the current chat instead of
	 * opening the detail screen.
	 */
	public void setClickMode(int clickMode) {
		this.clickMode = clickMode;
	}

	/**
	 * Finds the first feed whose id equals the local placeholder id. On success it takes the
	 * server id and loses its local and failure flags; on failure only the failure flag is set.
	 * The store update gets oldFeedId so it can find the saved row. If no feed matches, nothing is
	 * redrawn or saved.
	 */
	void updateFeedId(long oldFeedId, long newFeedId,boolean isSuccess) {
		for (int i = 0; i < feeds.size(); i++) {
			MyFeed feed = feeds.get(i);
			if (feed.getFeedId() == oldFeedId) {
				if(isSuccess){
					feed.setLocalFeed(false);
					feed.setFeedId(newFeedId);
					feed.setSendingFailure(false);
				}else{
					feed.setSendingFailure(true);
				}
				feedAdapter.notifyDataSetChanged();
				FeedManager.updateFeedSendingStatusToLocal(oldFeedId, feed, ColorfulApplication.getCurrentRole().getId(), feedType);
				break;
			}
		}
	}

	/**
	 * Same-city page of 10 feeds around the given location. Latitude and longitude are narrowed to
	 * float, so 39.904211 becomes about 39.90421, which loses only the tail digits.
	 */
	void loadNearbyFeeds(BDLocation location, final boolean isFirstLoad) {
		final FeedsCityTimelineRequest request = new FeedsCityTimelineRequest(ColorfulApplication.getLoginToken());
		request.setQueryTimestamp(lastRefreshTime);
		request.setNumber(10);
		float lat = (float) location.getLatitude();
		float lng = (float) location.getLongitude();
		request.setLat(lat);
		request.setLng(lng);
		// The flag goes to both callbacks, so each can tell a first load from a later one.
		final FeedsCityTimelineCall call = new FeedsCityTimelineCall(request, new CityTimelineCallback(InterestingCirclesFragment.this, host, isFirstLoad), new UserTimelineErrorCallback(InterestingCirclesFragment.this, host, isFirstLoad));
		sendRequest(call, false);
	}

	/**
	 * Each send method binds a success callback to localfeedId, so the result can be matched back
	 * to the placeholder feed in the list.
	 */
	private void sendCardFeed(final FeedCardCreateRequest request, final long localfeedId) {
		final FeedCardCreateCall call = new FeedCardCreateCall(request, new FeedCardCreateCallback(InterestingCirclesFragment.this, host, localfeedId), new PostSuccessCallback(this, host));
		sendRequest(call, false);
	}

	void sendImageFeed(FeedImageCreateRequest request, final long localFeedId) {
		final FeedImageCreateCall call = new FeedImageCreateCall(request, new FeedImageCreateCallback(InterestingCirclesFragment.this, host, localFeedId), new OnErrorResetFragment(InterestingCirclesFragment.this, host));
		sendRequest(call, false);
	}

	/**
	 * With no images it returns before any upload or request, so nothing is sent. Otherwise
	 * CloudUploadCallback gets the request, the local id and the original paths, so the image feed
	 * can be built once the uploads finish.
	 */
	private void uploadImagesThenSend(final FeedImageCreateRequest imageRequest, final String[] localImages, final long localFeedId) {
		if (localImages == null || localImages.length == 0) {
			return;
		}
		// Arrays.asList gives a fixed-size list view over the array, not a copy.
		List<String> list = Arrays.asList(localImages);
		ImageUploader.uploadImages(list, new CloudUploadListener(this), new CloudUploadCallback(InterestingCirclesFragment.this, imageRequest, localFeedId, localImages), 0, 2,0,null);
	}

	private void sendNewsFeed(FeedNewsCreateRequest request, final long localFeedId) {
		final FeedNewsCreateCall call = new FeedNewsCreateCall(request, new FeedNewsCreateCallback(InterestingCirclesFragment.this, host, localFeedId), new FeedNewsCreateErrorCallback(InterestingCirclesFragment.this, host));
		sendRequest(call, false);
	}

	private void sendTextFeed(FeedTextCreateRequest request, final long localFeedId) {
		final FeedTextCreateCall call = new FeedTextCreateCall(request, new FeedTextCreateCallback(InterestingCirclesFragment.this, host, localFeedId), new FeedTextCreateErrorCallback(InterestingCirclesFragment.this, host));
		sendRequest(call, false);
	}

	private void sendRepostFeed(FeedsForwardRequest request, final long localFeedId) {
		final FeedsForwardCall call = new FeedsForwardCall(request, new FeedForwardCallback(InterestingCirclesFragment.this, host, localFeedId), new PostFailureCallback(InterestingCirclesFragment.this, host));
		sendRequest(call, false);
	}

	/**
	 * For each bean it removes at most the first feed with the same id. Ids are compared as long
	 * values because == on two Long objects compares references, which fails for ids outside the
	 * small boxed cache.
	 */
	void removeFeeds(List<MyFeed> feedBeans) {
		for (MyFeed bean : feedBeans) {
			Iterator<MyFeed> iterator = feeds.iterator();
			while (iterator.hasNext()) {
				MyFeed next = iterator.next();
				if (bean.getFeedId().longValue() == next.getFeedId().longValue()) {
					iterator.remove();
					break;
				}
			}
		}
	}

	/**
	 * Fills the typed content field that matches each feed's type code from its JSON string. Types
	 * with no case, such as 4, get no parsed content but are still appended when addToList is
	 * true. With addToList false it only parses, which lets callers place the bean themselves.
	 */
	void parseFeedContents(List<MyFeed> list, boolean addToList) {
		for (MyFeed feedBean : list) {
			MyFeed bean = feedBean;
			// 1 文字 2 图片 3 视频 5 转发 6/7 新闻 8 卡片
			switch (bean.getFeedType()) {
			case 1:
				FeedContentText text = (FeedContentText) JsonUtils.fromJson(bean.getFeedContent(), FeedContentText.class);
				bean.setFeedContentText(text);
				break;
			case 2:
				FeedContentImage image = (FeedContentImage) JsonUtils.fromJson(bean.getFeedContent(), FeedContentImage.class);
				bean.setFeedContentImage(image);
				break;
			case 3:
				FeedContentVideo video = (FeedContentVideo) JsonUtils.fromJson(bean.getFeedContent(), FeedContentVideo.class);
				bean.setFeedContentVideo(video);
				break;
			// A repost stores its own wrapper and also the reposted feed's content on the same
			// bean, so one bean holds both the repost text and the original's text, images, video,
			// news or card.
			case 5:
				FeedContentRepost repostfeed = (FeedContentRepost) JsonUtils.fromJson(bean.getFeedContent(), FeedContentRepost.class);
				bean.setFeedContentRepost(repostfeed);
				// This local feedType shadows the fragment field; inside this case it is the
				// reposted feed's type code.
				int feedType = repostfeed.getFeed().getFeedType();
				if (feedType == 1) {
					FeedContentText text1 = (FeedContentText) JsonUtils.fromJson(repostfeed.getFeed().getFeedContent(), FeedContentText.class);
					bean.setFeedContentText(text1);
				} else if (feedType == 2) {
					FeedContentImage image1 = (FeedContentImage) JsonUtils.fromJson(repostfeed.getFeed().getFeedContent(), FeedContentImage.class);
					bean.setFeedContentImage(image1);
				} else if (feedType == 3) {
					FeedContentVideo video1 = (FeedContentVideo) JsonUtils.fromJson(repostfeed.getFeed().getFeedContent(), FeedContentVideo.class);
					bean.setFeedContentVideo(video1);
				} else if (feedType == 6 || feedType == 7) {
					FeedContentNews feedContentNews = (FeedContentNews) JsonUtils.fromJson(repostfeed.getFeed().getFeedContent(), FeedContentNews.class);
					bean.setFeedContentNews(feedContentNews);
				} else if(feedType == 8){
					// Card content is read with the shared Gson instance directly rather than
					// through the fromJson helper and a cast.
					FeedContentCard contentCard = JsonUtils.gson.fromJson(repostfeed.getFeed().getFeedContent(), FeedContentCard.class);
					bean.setFeedContentCard(contentCard);
				}
				break;
			case 6:
			case 7:
				FeedContentNews feedContentNews = (FeedContentNews) JsonUtils.fromJson(bean.getFeedContent(), FeedContentNews.class);
				bean.setFeedContentNews(feedContentNews);
				break;
			case 8:
				FeedContentCard contentCard = JsonUtils.gson.fromJson(bean.getFeedContent(), FeedContentCard.class);
				bean.setFeedContentCard(contentCard);
				break;
			}
			if (addToList) {
				feeds.add(bean);
			}
		}
	}

	/**
	 * Runs a single feed through parseFeedContents by wrapping it in a one-item list.
	 */
	final void addFeedLocally(final MyFeed feedBean, boolean addToList) {
			List<MyFeed> beans = new ArrayList<MyFeed>();
			beans.add(feedBean);
			parseFeedContents(beans, addToList);
	}

	/**
	 * Builds the request for the current feed type and sends it. Most types ask for 10 items from
	 * lastRefreshTime. Only the home type passes isLoadMore on as isBefore. Types 2 and 3 cast the
	 * host to FeedListActivity for the role or club id, so they need that activity. Type 5 first
	 * gets a location, and codes outside 0 to 6 send nothing.
	 */
	void loadFeeds(final boolean isLoadMore) {
		switch (feedType) {
		case 0:
			final FeedsHomeTimelineRequest request = new FeedsHomeTimelineRequest(ColorfulApplication.getLoginToken());
			request.setNumber(10);
			request.setIsBefore(isLoadMore);
			request.setQueryTimestamp(lastRefreshTime);
			final FeedsHomeTimelineCall call1 = new FeedsHomeTimelineCall(request, new HomeTimelineCallback(InterestingCirclesFragment.this, host, isLoadMore), new TimelineErrorCallback(InterestingCirclesFragment.this, host, isLoadMore));
			sendRequest(call1, false);
			break;
		case 2:
			final FeedsUserTimelineRequest request2 = new FeedsUserTimelineRequest(ColorfulApplication.getLoginToken());
			request2.setNumber(10);
			request2.setRid(((FeedListActivity) host).getRoleId());
			request2.setQueryTimestamp(lastRefreshTime);
			final FeedsUserTimelineCall call2 = new FeedsUserTimelineCall(request2, new UserTimelineCallback(InterestingCirclesFragment.this, host, isLoadMore), new TimelineErrorCallback3(InterestingCirclesFragment.this, host, isLoadMore));
			sendRequest(call2, false);
			break;
		case 3:
			final FeedsClubTimelineRequest request3 = new FeedsClubTimelineRequest(ColorfulApplication.getLoginToken());
			request3.setCid(((FeedListActivity) host).getClubId());
			request3.setNumber(10);
			request3.setQueryTimestamp(lastRefreshTime);
			final FeedsClubTimelineCall call3 = new FeedsClubTimelineCall(request3, new ClubTimelineCallback(InterestingCirclesFragment.this, host, isLoadMore), new TimelineErrorCallback2(InterestingCirclesFragment.this, host, isLoadMore));
			sendRequest(call3, false);
			break;
		case 4:
			final FeedsFamousTimelineRequest request4 = new FeedsFamousTimelineRequest(ColorfulApplication.getLoginToken());
			request4.setNumber(10);
			request4.setQueryTimestamp(lastRefreshTime);
			final FeedsFamousTimelineCall call4 = new FeedsFamousTimelineCall(request4, new FamousTimelineCallback(InterestingCirclesFragment.this, host, isLoadMore), new SquareTimelineErrorCallback(InterestingCirclesFragment.this, host, isLoadMore));
			sendRequest(call4, false);
			break;
		case 1:
			final FavoritesListRequest request5 = new FavoritesListRequest(ColorfulApplication.getLoginToken());
			request5.setQueryTimestamp(lastRefreshTime);
			request5.setNumber(10);
			final FavoritesListCall call5 = new FavoritesListCall(request5, new FavoritesCallback(InterestingCirclesFragment.this, host, isLoadMore), new FamousTimelineErrorCallback(InterestingCirclesFragment.this, host, isLoadMore));
			sendRequest(call5, false);
			break;
		case 6:
			final FeedsSquareTimelineRequest request6 = new FeedsSquareTimelineRequest(ColorfulApplication.getLoginToken());
			request6.setIid(ColorfulApplication.getCurrentRole().getInterestId());
			// The square request sets only an interest id and setAfterTime, with no page size.
			request6.setAfterTime(lastRefreshTime);
			final FeedsSquareTimelineCall call = new FeedsSquareTimelineCall(request6, new SquareTimelineCallback(InterestingCirclesFragment.this, host, isLoadMore), new CityTimelineErrorCallback(InterestingCirclesFragment.this, host, isLoadMore));
			sendRequest(call, false);
			break;
		case 5:
			LocationHelper.startLocation(new FeedLocationReceiver(InterestingCirclesFragment.this, isLoadMore));
			break;
		}
	}

	/**
	 * True for 1, 2, 3, 5, 6, 7 and 8, the same codes parseFeedContents has cases for; 4 and any
	 * other value give false.
	 */
	boolean isSupportedType(int type) {
		return 1 == type || 2 == type || 3 == type || 5 == type || 6 == type || 7 == type || 8 == type;
	}

	/**
	 * Works out the starting cursor. The home type parses a fixed timestamp string with
	 * SimpleDateFormat in the device's default time zone, so the result shifts with the zone.
	 * Types 1, 2, 4, 5 and 6 use the current time. Type 3 and unlisted types stay 0, which is also
	 * the result if parsing throws.
	 */
	final long getSortTime() {
		long startTime = 0;
		try {
			switch (feedType) {
			case 0:
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date parse = format.parse("1970-01-01 12:53:30");
				startTime = parse.getTime();
				break;
			case 1:
			case 2:
			case 4:
			case 5:
			case 6:
				startTime = System.currentTimeMillis();
				break;
			}
		} catch (Exception e) {
			// It will never happen
		}
		return startTime;
	}

	/**
	 * Resets the cursor, then runs LoadLocalFeedsTask off the main thread. The task is kept in
	 * refreshTask so onDestroy can cancel it.
	 */
	private void requestData() {
		lastRefreshTime = getSortTime();
		refreshTask = new LoadLocalFeedsTask(this);
		AppUtils.executeAsyncTask(refreshTask, new Object[0]);
	}

	/**
	 * Swaps the feed with the same id in place so the item keeps its position; if none matches,
	 * the list is unchanged.
	 */
	private void replaceFeed(MyFeed newBean) {
		for (int i = 0; i < feeds.size(); i++) {
			if (feeds.get(i).getFeedId().longValue() == newBean.getFeedId().longValue()) {
				feeds.remove(i);
				feeds.add(i, newBean);
				break;
			}
		}
	}

	/**
	 * Needs rootView from onCreateView and feedType already set. It wires pull-to-refresh, the
	 * last-item load-more listener, the context menu and item clicks.
	 */
	private void initListView() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		((ListView) listView.getRefreshableView()).setSelector(R.drawable.me_list_item_bg_selector);
		emptyLoadingView = new LoadingFooter(host);
		listView.setOnRefreshListener(new RefreshListener2(this));
		listView.setOnLastItemVisibleListener(new LoadMoreListener2(this));
		ListView mList = (ListView) listView.getRefreshableView();
		registerForContextMenu(mList);
		feedAdapter = new CircleListAdapter(this, host, 0, feeds);
		feedAdapter.setShareType(feedType);
		LogUtil.debug("mm", "isClubCreater = " + isClubCreator);
		feedAdapter.setShareEnabled(isClubCreator);
		// Pulling works only from the top; older pages come from the last-item-visible listener
		// instead.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mList.setAdapter(feedAdapter);
		((ListView) listView.getRefreshableView()).setOnItemClickListener(this);
		// Header setup is posted rather than run inline, so it runs after this method returns and
		// the adapter is in place.
		handler.post(new HeaderInitRunnable(this));
	}

	public void setClubCreator(boolean isClubCreator) {
		this.isClubCreator = isClubCreator;
	}

	/**
	 * Rebuilds a video create request from the stored feed. A thumbnail is made and saved only
	 * when the video URL does not start with "http", meaning a local file; otherwise the saved
	 * path stays null. The upload then runs on a new plain thread with FeedUploadTask, which is
	 * not tied to the fragment's lifecycle.
	 */
	final void uploadVideoFeed(MyFeed bean) {
		FeedContentVideo feedContentVideo = JsonUtils.gson.fromJson(bean.getFeedContent(), FeedContentVideo.class);
		FeedVideoCreateRequest request = new FeedVideoCreateRequest(ColorfulApplication.getLoginToken());
		request.setPhoneType(bean.getPhoneType());
		request.setSource(bean.getSource());
		request.setBelongId(bean.getFeedBelongId());
		if (bean.getLocation() != null) {
			Location location = JsonUtils.gson.fromJson(bean.getLocation(), Location.class);
			request.setLat((float) location.latitude);
			request.setLng((float) location.longitude);
		}
		request.setIsBelongClub(bean.getIsBelongClub());
		request.setFeedContent(feedContentVideo.getText());
		String fileSavePath = null;
		if(!feedContentVideo.getVideoUrl().startsWith("http")){
			Bitmap bit=VideoThumbnails.createThumbnail(feedContentVideo.getVideoUrl(), 1);
			fileSavePath = BitmapFileSaver.saveBitmapToDir(""+TimeUtils.now(), bit);
		}
		// Casting the duration to int drops any fraction, so 12.9 becomes 12.
		Thread th = new Thread(new FeedUploadTask(bean.getFeedId(), request, feedContentVideo.getVideoUrl(), feedContentVideo.getVideoImage(), (int) feedContentVideo.getDuration(), fileSavePath));
		th.start();
	}

	/**
	 * Runs only if the list has any header. It then removes headerView, clears the header state
	 * and the last loaded time, and hides the new-feed tip when the host is MainActivity.
	 */
	final void removeHeaderView2() {
		int headerCount = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
		if (headerCount > 0) {
			((ListView) listView.getRefreshableView()).removeHeaderView(headerView);
			headerShown = false;
			lastLoadedTime = 0;
			if (getActivity() instanceof MainActivity) {
				((MainActivity) getActivity()).hideNewFeedTip();
			}
		}
	}

	/**
	 * Does nothing while feeds has items. The tip is chosen by feed type, and the empty view is
	 * attached only if none is set, so a later call never swaps in a different tip.
	 */
	final void showEmptyView() {
		if(feeds.size() > 0) {
			return ;
		}
		String defaultTip = null;
		switch (feedType) {
		case 0:
			defaultTip = "暂时没有动态";
			break;
		case 1:
			defaultTip = "暂时没有收藏";
			break;
		case 2:
			defaultTip = "暂时没有个人动态";
			break;
		case 3:
			defaultTip = "俱乐部里还没有动态内容，快和朋友们多多分享吧";
			break;
		case 4:
			defaultTip = "暂时没有推荐动态";
			break;
		case 5:
			defaultTip = "暂时没有同城动态";
			break;
		case 6:
			defaultTip = "暂时没有广场动态";
			break;
		default:
			defaultTip = "暂时没有相关动态";
			break;
		}
		if (((ListView) listView.getRefreshableView()).getEmptyView() == null) {
			View createEmptyView = EmptyViewUtils.createEmptyView(inflater, R.drawable.page_null_icon_find, defaultTip);
			createEmptyView.setBackgroundColor(Color.WHITE);
			listView.setEmptyView(createEmptyView);
		}
	}

	/**
	 * Sends a one-count analytics event for the home, recommended and same-city types only.
	 */
	final void reportPageEvent() {
		switch (feedType) {
		case 0:
			MobclickAgent.onEvent(getActivity(), "FlashFeed", null, 1);
			break;
		case 4:
			MobclickAgent.onEvent(getActivity(), "FlashFamousFeed", null, 1);
			break;
		case 5:
			MobclickAgent.onEvent(getActivity(), "FlashSameCityFeed", null, 1);
			break;
		}
	}

	/**
	 * Builds a two-button confirm dialog. Both listeners hold the dialog, and the confirm listener
	 * also holds the feed.
	 */
	public void confirmCancelCollect(Feed bean) {
		final TextButtonsDialog mDialogBuilder = new TextButtonsDialog();
		mDialogBuilder.show(host).setTitle("确定取消收藏？").addButton("取消", new UnfavoriteClickListener(InterestingCirclesFragment.this, mDialogBuilder)).addButton("确定", new CancelCollectConfirmListener(InterestingCirclesFragment.this, mDialogBuilder, bean));
	}

	/**
	 * 重发
	 * 
	 */
	public void sendFeed(MyFeed bean) {
		// Rebuilds each type's create request from the stored bean and resends it under its local
		// id. The location JSON is parsed only when present. Types with no case here, such as 7,
		// send nothing.
		if (isSending) {
			return;
		}
		isSending = true;
		switch (bean.getFeedType()) {
		case 1:
			FeedTextCreateRequest textAddFeedRequest = new FeedTextCreateRequest(ColorfulApplication.getLoginToken());
			textAddFeedRequest.setSource(bean.getSource());
			textAddFeedRequest.setIsBelongClub(bean.getIsBelongClub());
			Location location = null;
			if (bean.getLocation() != null) {
				location = JsonUtils.gson.fromJson(bean.getLocation(), Location.class);
			}
			if (location != null) {
				textAddFeedRequest.setLat((float) location.latitude);
				textAddFeedRequest.setLng((float) location.longitude);
			}
			textAddFeedRequest.setBelongId(bean.getFeedBelongId());
			textAddFeedRequest.setPhoneType(bean.getPhoneType());
			FeedContentText feedContentText = JsonUtils.gson.fromJson(bean.getFeedContent(), FeedContentText.class);
			textAddFeedRequest.setFeedContent(feedContentText.getText());
			sendTextFeed(textAddFeedRequest, bean.getFeedId());
			break;
		case 2:
			FeedImageCreateRequest imageAddFeedRequest = new FeedImageCreateRequest(ColorfulApplication.getLoginToken());
			imageAddFeedRequest.setSource(bean.getSource());
			imageAddFeedRequest.setIsBelongClub(bean.getIsBelongClub());
			Location location2 = null;
			if (bean.getLocation() != null) {
				location2 = JsonUtils.gson.fromJson(bean.getLocation(), Location.class);
			}
			if (location2 != null) {
				imageAddFeedRequest.setLat((float) location2.latitude);
				imageAddFeedRequest.setLng((float) location2.longitude);
			}
			imageAddFeedRequest.setBelongId(bean.getFeedBelongId());
			imageAddFeedRequest.setPhoneType(bean.getPhoneType());
			FeedContentImage feedContentImage = JsonUtils.gson.fromJson(bean.getFeedContent(), FeedContentImage.class);
			imageAddFeedRequest.setFeedContent(feedContentImage.getText());
			// Images are uploaded first; the image feed itself is sent from the upload callback.
			uploadImagesThenSend(imageAddFeedRequest, feedContentImage.getImages(), bean.getFeedId());
			break;
		case 3:
			// Off Wi-Fi, this only shows a warning dialog and stops. The video upload does not
			// start here, and the dialog's second button listener holds the bean.
			if (!AppConfig.isWifiConnected()) {
				final TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
				dialog.setTitle("当前未连接Wifi网络，建议连接Wifi网络后重新发送，否则将可能导致发送缓慢以及带来额外的流量费用损失");
				dialog.addButton("取消发送", new ShowDialogClickListener(InterestingCirclesFragment.this, dialog));
				dialog.addButton("仍然发送", new DeleteFeedClickListener(InterestingCirclesFragment.this, dialog, bean));
				break;
			}
			// The failure flag is cleared and the list redrawn before the upload, so the item
			// shows as sending again.
			bean.setSendingFailure(false);
			feedAdapter.notifyDataSetChanged();
			uploadVideoFeed(bean);
			break;
		case 5:
			FeedsForwardRequest request = new FeedsForwardRequest(ColorfulApplication.getLoginToken());
			request.setSource(bean.getSource());
			request.setIsBelongClub(bean.getIsBelongClub());
			Location location4 = null;
			if (bean.getLocation() != null) {
				location4 = JsonUtils.gson.fromJson(bean.getLocation(), Location.class);
			}
			if (location4 != null) {
				request.setLat((float) location4.latitude);
				request.setLng((float) location4.longitude);
			}
			request.setBelongId(bean.getFeedBelongId());
			request.setPhoneType(bean.getPhoneType());
			FeedContentRepost repost = JsonUtils.gson.fromJson(bean.getFeedContent(), FeedContentRepost.class);
			request.setFeedContent(repost.getText());
			// Only the id of the reposted feed is sent; its content is not re-uploaded.
			request.setForwardFeedId(repost.getFeed().getFeedId());
			sendRepostFeed(request, bean.getFeedId());
			break;
		case 6:
			FeedNewsCreateRequest feedNewsCreateRequest = new FeedNewsCreateRequest(ColorfulApplication.getLoginToken());
			feedNewsCreateRequest.setSource(bean.getSource());
			feedNewsCreateRequest.setIsBelongClub(bean.getIsBelongClub());
			Location location5 = null;
			if (bean.getLocation() != null) {
				location5 = JsonUtils.gson.fromJson(bean.getLocation(), Location.class);
			}
			if (location5 != null) {
				feedNewsCreateRequest.setLat((float) location5.latitude);
				feedNewsCreateRequest.setLng((float) location5.longitude);
			}
			feedNewsCreateRequest.setBelongId(bean.getFeedBelongId());
			feedNewsCreateRequest.setPhoneType(bean.getPhoneType());
			FeedContentNews feedContentNews = JsonUtils.gson.fromJson(bean.getFeedContent(), FeedContentNews.class);
			feedNewsCreateRequest.setFeedContent(feedContentNews.getText());
			feedNewsCreateRequest.setNewsTitle(feedContentNews.getNewsTitle());
			feedNewsCreateRequest.setNewsImage(feedContentNews.getNewsImage());
			feedNewsCreateRequest.setNewsUrl(feedContentNews.getNewsUrl());
			feedNewsCreateRequest.setNewsDigest(feedContentNews.getNewsDigest());
			sendNewsFeed(feedNewsCreateRequest, bean.getFeedId());
			break;
		case 8:
			FeedCardCreateRequest addFeedRequest = new FeedCardCreateRequest(ColorfulApplication.getLoginToken());
			addFeedRequest.setSource(bean.getSource());
			addFeedRequest.setIsBelongClub(bean.getIsBelongClub());
			Location location6 = null;
			if (bean.getLocation() != null) {
				location6 = JsonUtils.gson.fromJson(bean.getLocation(), Location.class);
			}
			if (location6 != null) {
				addFeedRequest.setLat((float) location6.latitude);
				addFeedRequest.setLng((float) location6.longitude);
			}
			addFeedRequest.setBelongId(bean.getFeedBelongId());
			addFeedRequest.setPhoneType(bean.getPhoneType());
			FeedContentCard feedContentCard = JsonUtils.gson.fromJson(bean.getFeedContent(), FeedContentCard.class);
			addFeedRequest.setFeedContent(feedContentCard.getText());
			addFeedRequest.setType(feedContentCard.getType());
			addFeedRequest.setTitle(feedContentCard.getTitle());
			addFeedRequest.setDescr(feedContentCard.getDescr());
			addFeedRequest.setImage(feedContentCard.getImage());
			addFeedRequest.setUrl(feedContentCard.getUrl());
			addFeedRequest.setClick(feedContentCard.getClick());
			sendCardFeed(addFeedRequest,bean.getFeedId());
			break;
		}
	}

	/**
	 * Passes the whole feed to the detail screen as JSON with request code 204. Inside a
	 * DynamicFragment, the parent starts the activity, so the result goes to that parent instead
	 * of this fragment's onActivityResult.
	 */
	public void openFeedDetail(MyFeed bean, boolean isShowInputTools) {
		String feedString = JsonUtils.toJson(bean);
		Intent intent = new Intent(host, CircleDetailActivity.class);
		intent.putExtra("feed_string", feedString);
		intent.putExtra("type",feedType);
		if (isShowInputTools) {
			intent.putExtra("is_show_keyboard", true);
		}
		if(getParentFragment() != null && getParentFragment() instanceof DynamicFragment){
			getParentFragment().startActivityForResult(intent, 204);
		}else{
			startActivityForResult(intent, 204);
		}
	}

	/**
	 * Jumps to the top, resets the cursor, logs the analytics event for the type, and loads a
	 * fresh first page.
	 */
	public void manualRefresh() {
		((ListView) listView.getRefreshableView()).setSelection(0);
		lastRefreshTime = getSortTime();
		reportPageEvent();
		loadFeeds(false);
	}

	/**
	 * Same dialog pattern as confirmCancelCollect, with a listener that holds the feed to delete.
	 */
	public void confirmDelete(Feed bean) {
		final TextButtonsDialog mDialogBuilder = new TextButtonsDialog();
		mDialogBuilder.show(host).setTitle("确定删除？").addButton("取消", new CancelDialogListener2(InterestingCirclesFragment.this, mDialogBuilder)).addButton("确定", new DeleteFeedClickListener2(InterestingCirclesFragment.this, mDialogBuilder, bean));
	}

	/**
	 * The adapter is null before initListView, in which case only the list is updated.
	 */
	public void onFeedEdited(MyFeed feed) {
		replaceFeed(feed);
		if (feedAdapter != null) {
			feedAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Like manualRefresh without the analytics event; the jump to the top happens at once, while
	 * the load finishes later.
	 */
	public void reloadFromTop() {
		lastRefreshTime = getSortTime();
		loadFeeds(false);
		((ListView) listView.getRefreshableView()).setSelection(0);
	}

	public void setFeedType(int type) {
		feedType = type;
	}

	/**
	 * Marks the feed as local, parses its content, puts it first, and saves it under the current
	 * role and feed type. If the adapter does not exist yet, the feed still sits in feeds and
	 * shows once the adapter is built over that list.
	 */
	public void publishLocalFeed(MyFeed feedBean) {
		feedBean.setLocalFeed(true);
		addFeedLocally(feedBean, false);
		feeds.add(0, feedBean);
		if (feedAdapter != null) {
			feedAdapter.notifyDataSetChanged();
			((ListView) listView.getRefreshableView()).setSelection(0);
		}
		FeedManager.saveFeed2(feedBean, ColorfulApplication.getCurrentRole().getId(), feedType);
	}

	/**
	 * Adds one to the forward count of the first feed with the same id; if none matches, it only
	 * redraws.
	 */
	public void increaseForwardNum(MyFeed feed) {
		for (int i = 0; i < feeds.size(); i++) {
			MyFeed item = feeds.get(i);
			if (item.getFeedId().longValue() == feed.getFeedId().longValue()) {
				item.setForwardNum(item.getForwardNum() + 1);
				break;
			}
		}
		if (feedAdapter != null) {
			feedAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The list and adapter are set up before the local-load task starts.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initListView();
		requestData();
	}

	/**
	 * Request code 204 is the detail screen. Its returned feed is parsed before replaceFeed so the
	 * swapped-in bean already has typed content; other codes and non-OK results are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 204:
				String stringExtra = data.getStringExtra("feed_string");
				MyFeed feed = (MyFeed) JsonUtils.fromJson(stringExtra, MyFeed.class);
				addFeedLocally(feed, false);
				onFeedEdited(feed);
				break;
			}
		}
	}

	/**
	 * Registers the four local receivers, each with its own single-action filter, and sets up the
	 * share helpers. onResume sets up the share helpers again each time the fragment comes back.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		feedUpdateReceiver = new FeedRepostReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_UPDATE_NEW_COMEING_FEED);
		broadcastManager.registerReceiver(feedUpdateReceiver, intentFilter);
		localFeedUpdateReceiver = new FeedResultReceiver(this);
		IntentFilter intentFilter5 = new IntentFilter();
		intentFilter5.addAction(ACTION_UPDATE_LOCAL_FEED_ID);
		broadcastManager.registerReceiver(localFeedUpdateReceiver, intentFilter5);
		localFeedAddReceiver = new FeedBroadcastReceiver(this);
		IntentFilter receiverIntentFilter2 = new IntentFilter();
		receiverIntentFilter2.addAction(ACTION_ADD_LOCAL_FEED_ID);
		broadcastManager.registerReceiver(localFeedAddReceiver, receiverIntentFilter2);
		readReceiver = new ReadBroadcastReceiver(this);
		IntentFilter readFilter = new IntentFilter();
		readFilter.addAction(ACTION_READED_NOTIFY);
		broadcastManager.registerReceiver(readReceiver, readFilter);
		WeiboShareHelper.getInstance().register(getActivity());
		WeixinShareHelper.getInstance().init(getActivity());
	}

	/**
	 * Inflates with the inherited inflater field rather than the method parameter and keeps the
	 * root in rootView, which initListView and showEmptyView use.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = this.inflater.inflate(R.layout.fragment_interesting_circles, container, false);
		return rootView;
	}

	/**
	 * Unregisters the four receivers from onCreate. It removes the notify listener only for the
	 * home type and stops location updates only for the same-city type. Both tasks are cancelled
	 * with interruption allowed.
	 */
	@Override
	public void onDestroy() {
		if (broadcastManager != null) {
			broadcastManager.unregisterReceiver(feedUpdateReceiver);
			broadcastManager.unregisterReceiver(localFeedAddReceiver);
			broadcastManager.unregisterReceiver(localFeedUpdateReceiver);
			broadcastManager.unregisterReceiver(readReceiver);
		}
		if (feedType == 0) {
			FeedNotifyManager.getInstance().removeListener(this);
		}
		if (feedType == 5) {
			LocationHelper.stopLocation();
		}
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		if (refreshTask != null) {
			refreshTask.cancel(true);
		}
		super.onDestroy();
	}

	/**
	 * Rows with view type 0 are ignored. Local feeds cannot be opened; the toast tells whether
	 * they failed or are still sending. Otherwise the click either asks to send the feed to chat
	 * (click mode 1) or opens the detail screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
		if (parent.getAdapter().getItemViewType(position) == 0) {
			return;
		}
		MyFeed item = (MyFeed) parent.getAdapter().getItem(position);
		if (item.isLocalFeed()) {
			if (item.isSendingFailure()) {
				AppUtils.showToastSafe(host, "请重发...");
			} else {
				AppUtils.showToastSafe(host, "动态发送中...");
			}
			return;
		}
		if (clickMode == 1) {
			final TextButtonsDialog mDialogBuilder = new TextButtonsDialog();
			mDialogBuilder.show(host).setTitle("确定发送该收藏内容到当前聊天?").addButton("否", new CancelDialogClickListener(InterestingCirclesFragment.this, mDialogBuilder)).addButton("是", new FeedResultClickListener(InterestingCirclesFragment.this, mDialogBuilder, item));
		} else {
			openFeedDetail(item, false);
		}

	}

	/**
	 * A null notice is dropped; otherwise the update is posted to the handler's thread.
	 */
	@Override
	public void onFeedNotify(final FeedNotifyBean notifyBean) {
		if (notifyBean != null) {
			handler.post(new UnreadNotifyUpdater(InterestingCirclesFragment.this, notifyBean));
		}
	}

	/**
	 * Ends the analytics page that onResume started, using the same pageName.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (!TextUtils.isEmpty(pageName)) {
			MobclickAgent.onPageEnd(pageName);
		}
	}

	/**
	 * Picks the analytics page name by feed type before starting the page. Types with no case keep
	 * whatever pageName held before.
	 */
	@Override
	public void onResume() {
		super.onResume();
		WeiboShareHelper.getInstance().register(getActivity());
		WeixinShareHelper.getInstance().init(getActivity());
		switch (feedType) {
		case 0:
			pageName = "FeedsPage";
			break;
		case 1:
			pageName = "MyCollectPage";
			break;
		case 2:
			pageName = "HisFeedsPage";
			break;
		case 4:
			pageName = "FamousFeedPage";
			break;
		case 5:
			pageName = "SameCityFeedPage";
			break;
		default:
			break;
		}
		if (!TextUtils.isEmpty(pageName)) {
			MobclickAgent.onPageStart(pageName);
		}
	}

	/**
	 * With a parent host, the parent is told about this child; otherwise an empty-state update
	 * runs after 500 ms.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (parentHost != null) {
			parentHost.onChildAttached(this);
		} else {
			handler.postDelayed(new EmptyStateUpdater3(InterestingCirclesFragment.this), 500);
		}
	}

	/**
	 * The first call always posts the empty-state runnable after 500 ms. Later calls post the
	 * second variant only while feeds is empty.
	 */
	@Override
	public void onBundleReady(Bundle bundle) {
		super.onBundleReady(bundle);
		if (!initialized) {
			initialized = true;
			handler.postDelayed(new EmptyStateUpdater(InterestingCirclesFragment.this), 500);
		} else if (feeds.size() == 0) {
			handler.postDelayed(new EmptyStateUpdater2(InterestingCirclesFragment.this), 500);
		}
	}
}
