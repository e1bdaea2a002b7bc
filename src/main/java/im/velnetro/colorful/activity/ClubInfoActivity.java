/*
 * Shows one club's profile screen. loadProfile sends a ClubsProfileCall for clubId, and
 * bindProfile fills the views from the response: logo, name, announcement, introduction, creator,
 * up to four member avatars, the latest feed and a bottom action that depends on the viewer's club
 * role. bindProfile also pushes the club's name and avatar into local club records and matching
 * conversations. The club, members and creator fields are set there and read by the click
 * handlers, which show a toast while they are still null. Screens opened for a result either
 * trigger a quiet reload or patch the views in place in onActivityResult.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.velnetro.api.domain.Club;
import com.velnetro.api.domain.ClubMember;
import com.velnetro.api.domain.Feed;
import com.velnetro.api.request.ClubsMembersApplyCall;
import com.velnetro.api.request.ClubsMembersApplyRequest;
import com.velnetro.api.request.ClubsProfileCall;
import com.velnetro.api.request.ClubsProfileRequest;
import com.velnetro.api.response.ClubsProfileResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.FeedContentCard;
import im.velnetro.colorful.bean.FeedContentImage;
import im.velnetro.colorful.bean.FeedContentNews;
import im.velnetro.colorful.bean.FeedContentRepost;
import im.velnetro.colorful.bean.FeedContentText;
import im.velnetro.colorful.bean.FeedContentVideo;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.LocalClub;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbClubManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.TextUtil;
import im.velnetro.colorful.util.glide.MaskTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部信息
 */
public class ClubInfoActivity extends NavigationBarActivity implements ObservableScrollViewCallbacks {
	private ImageView logoImg;
	private ImageView bottomImg;
	private ImageView member1Img;
	private ImageView member2Img;
	private ImageView member3Img;
	private ImageView member4Img;

	private TextView nameTv;
	private TextView addressTv;
	private TextView dynamicTv;
	private TextView activityTv;
	private TextView createrTv;
	private TextView inviteTv;
	TextView bottomTv;
	private TextView introduceTv;
	private TextView memberCountTv;
	private TextView announcementTv;

	private ImageView createrImg;
	private ImageView dynamicImg;
	private ImageView activityImg;

	/**
	 * Header height used by onScrollChanged to scale the navigation bar's fade; set to 160 in
	 * onCreate.
	 */
	private float headerHeight;

	/**
	 * Taken from the apiCid extra (0 when absent) and sent as the cid of both the profile and the
	 * apply requests.
	 */
	private long clubId;
	private Club club;
	private ClubMember creator;
	/**
	 * Member list from the last profile response; update() reads its first four entries and the
	 * invite click collects every member's role id.
	 */
	private List<ClubMember> members;
	private String channelId;

	private final String tag = "ClubInfoActivity";
	private final int defaultFrom = 0;
	private boolean fromChat = false;
	/**
	 * Each request code is distinct so onActivityResult can tell which screen returned.
	 */
	private final int requestAnnouncement = 3;// 请求公告
	private final int requestEditClub = 10;// 俱乐部资料返回data
	private final int requestSpareA = 11;
	private final int requestSpareB = 4;
	private final int requestSpareC = 5;
	private final int requestMembers = 6;// 成员列表
	private final int requestDynamic = 7;// 动态列表
	private final int requestDetails = 8;// 详细
	private final int requestCreater = 9;// 创建者

	private Handler handler = new ClubInfoHandler(this);

	/**
	 * Fills the creator row and the member avatar strip from members; does nothing when the list
	 * is null or empty.
	 */
	private void update() {
		if (members == null || members.size() <= 0) {
			return;
		}

		// 创建角色
		for (ClubMember member : members) {
			// Club role 1 marks the creator; only the first such member is shown and stored in
			// creator, because of the break.
			if (member.getClubRole() == 1) {

				// Gives the creator image the same pixel size the first member image currently
				// has, so the two rows match.
				ViewGroup.LayoutParams params = createrImg.getLayoutParams();
				params.height = member1Img.getHeight();// px
				params.width = member1Img.getWidth();
				createrImg.setLayoutParams(params);

				createrTv.setText(member.getRole().getNickname());
				Glide
						.with(this)
						.load(AppUtils.appendImageSizeDp(member.getRole().getImgPath(), 90.0F, 90.0F))
						.placeholder(R.drawable.default_circle_head_image_small)
						.centerCrop()
						.bitmapTransform(new MaskTransformation(this, R.drawable.head_img_mask))
						.into(createrImg);

				creator = member;
				break;
			}
		}

		// All four slots are hidden first so slots left over from an earlier, larger list do not
		// stay visible after a reload.
		member1Img.setVisibility(View.INVISIBLE);
		member2Img.setVisibility(View.INVISIBLE);
		member3Img.setVisibility(View.INVISIBLE);
		member4Img.setVisibility(View.INVISIBLE);
		// Count is capped at 4, and the cases fall through on purpose: with 3 members, case 3
		// fills slot 3, then slots 2 and 1, and slot 4 stays invisible.
		switch (members.size() > 4 ? 4 : members.size()) {
		case 4:
			member4Img.setVisibility(View.VISIBLE);
			Glide
					.with(this)
					.load(AppUtils.appendImageSizeDp(members.get(3).getRole().getImgPath(), 90.0F, 90.0F))
					.placeholder(R.drawable.default_circle_head_image_small)
					.centerCrop()
					.bitmapTransform(new MaskTransformation(this, R.drawable.head_img_mask))
					.into(member4Img);
		case 3:
			member3Img.setVisibility(View.VISIBLE);
			Glide
					.with(this)
					.load(AppUtils.appendImageSizeDp(members.get(2).getRole().getImgPath(), 90.0F, 90.0F))
					.placeholder(R.drawable.default_circle_head_image_small)
					.centerCrop()
					.bitmapTransform(new MaskTransformation(this, R.drawable.head_img_mask))
					.into(member3Img);
		case 2:
			member2Img.setVisibility(View.VISIBLE);
			Glide
					.with(this)
					.load(AppUtils.appendImageSizeDp(members.get(1).getRole().getImgPath(), 90.0F, 90.0F))
					.placeholder(R.drawable.default_circle_head_image_small)
					.centerCrop()
					.bitmapTransform(new MaskTransformation(this, R.drawable.head_img_mask))
					.into(member2Img);
		case 1:
			member1Img.setVisibility(View.VISIBLE);
			Glide
					.with(this)
					.load(AppUtils.appendImageSizeDp(members.get(0).getRole().getImgPath(), 90.0F, 90.0F))
					.placeholder(R.drawable.default_circle_head_image_small)
					.centerCrop()
					.bitmapTransform(new MaskTransformation(this, R.drawable.head_img_mask))
					.into(member1Img);
		}
	}

	/**
	 * Shows a preview of one feed in the dynamic row, parsing the JSON content into the bean for
	 * its type; unknown types leave the row as it was.
	 */
	private void bindFeed(Feed feed) {
		switch (feed.getFeedType()) {
		case 1:
			// Type 1 is plain text, so the image is hidden.
			FeedContentText feedText = (FeedContentText) JsonUtils.fromJson(feed.getFeedContent(), FeedContentText.class);
			Spanned spanned = TextUtil.toSpanned(feedText.getText());
			dynamicImg.setVisibility(View.GONE);
			dynamicTv.setText(spanned);
			break;
		case 2:
			// Type 2 previews its text plus only the first image of the array.
			FeedContentImage feedImage = (FeedContentImage) JsonUtils.fromJson(feed.getFeedContent(), FeedContentImage.class);
			Spanned imgSpanned = TextUtil.toSpanned(feedImage.getText());
			dynamicTv.setText(imgSpanned);
			dynamicImg.setVisibility(View.VISIBLE);
			Glide
					.with(this)
					.load(AppUtils.appendImageSizeDp(feedImage.getImages()[0], 90.0F, 90.0F))
					.placeholder(R.drawable.cloud_video_default)
					.centerCrop()
					.into(dynamicImg);
			break;
		// Type 3 shows the video's cover image as the thumbnail.
		case 3:
			dynamicImg.setVisibility(View.VISIBLE);
			FeedContentVideo feedVideo = (FeedContentVideo) JsonUtils.fromJson(feed.getFeedContent(), FeedContentVideo.class);
			Spanned videoSpanned = TextUtil.toSpanned(feedVideo.getText());
			dynamicTv.setText(videoSpanned);
			Glide
					.with(this)
					.load(AppUtils.appendImageSizeDp(feedVideo.getVideoImage(), 90.0F, 90.0F))
					.placeholder(R.drawable.cloud_video_default)
					.centerCrop()
					.into(dynamicImg);
			break;
		// Types 6 and 7 share the news bean; the thumbnail is hidden when the news has no image.
		case 6:
		case 7:
			FeedContentNews feedNews = (FeedContentNews) JsonUtils.fromJson(feed.getFeedContent(), FeedContentNews.class);
			dynamicTv.setText(feedNews.getNewsTitle());
			if (TextUtils.isEmpty(feedNews.getNewsImage())) {
				dynamicImg.setVisibility(View.GONE);
			} else {
				dynamicImg.setVisibility(View.VISIBLE);
				Glide
						.with(this)
						.load(AppUtils.appendImageSizeDp(feedNews.getNewsImage(), 90.0F, 90.0F))
						.placeholder(R.drawable.cloud_video_default)
						.centerCrop()
						.into(dynamicImg);
			}
			break;
		// Type 8 only loads the card image and does not change the text or the image visibility.
		case 8:
			FeedContentCard card = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentCard.class);
			Glide
					.with(this)
					.load(AppUtils.appendImageSizeDp(card.getImage(), 90.0F, 90.0F))
					.placeholder(R.drawable.cloud_video_default)
					.centerCrop()
					.into(dynamicImg);
			break;
		// Type 5 wraps another feed, so the method recurses on the inner one; the image is made
		// visible first, and the inner type can hide it again, as type 1 does.
		case 5:
			dynamicImg.setVisibility(View.VISIBLE);
			FeedContentRepost feedRepost = (FeedContentRepost) JsonUtils.fromJson(feed.getFeedContent(), FeedContentRepost.class);
			Feed subFeed = feedRepost.getFeed();
			bindFeed(subFeed);
			break;
		default:
			break;
		}
	}

	/**
	 * For every local club record with this id, updates the name and avatar of the conversation
	 * that role has for the club channel, but only if that conversation exists. An empty name or
	 * avatar URL leaves that field untouched.
	 */
	private void updateLocalClub(String name, String avatarUrl, long clubId) {
		List<LocalClub> localClubs = DbClubManager.getClubById2(clubId);
		for (LocalClub localClub : localClubs) {
			if (localClub != null) {

				long roleId = localClub.getRoleid();
				// Channel id is built from clubId alone, so it is the same for every record in the
				// loop; only roleId differs.
				String conversationId = ChatActivity.buildClubChannelId(clubId);
				if (!TextUtils.isEmpty(name)) {
					if (ConversationManager.getConversationByChannelId2(roleId, conversationId) != null) {
						ConversationManager.updateConversationName2(roleId, conversationId, name);
					}
				}
				if (!TextUtils.isEmpty(avatarUrl)) {
					localClub.setImgPath(avatarUrl);
					if (ConversationManager.getConversationByChannelId2(roleId, conversationId) != null) {
						ConversationManager.updateConversationAvatar(roleId, conversationId, avatarUrl);
					}
				}
			}
		}
	}

	/**
	 * Binds a profile response to the whole screen; loadProfile requests it, and it also sets
	 * club, members and, through update(), creator.
	 */
	void bindProfile(ClubsProfileResponse rsp) {
		club = rsp.getClub();
		updateLocalClub(club.getClubName(), club.getImgPath(), clubId);
		// 俱乐部个人背景
		Glide
				.with(this)
				.load(AppUtils.appendImageSizeDp(club.getImgPath(), 168.0F, 168.0F))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.default_club_info_icon)
				.centerCrop()
				.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(this).getBitmapPool()))
				.into(logoImg);

		// 名称
		nameTv.setText(club.getClubName());

		// 公告
		if (!TextUtils.isEmpty(club.getAnnouncement())) {
			// An announcement text wins; the placeholder text appears only when there is neither
			// text nor a notice image, otherwise the text view is left unchanged.
			announcementTv.setText(club.getAnnouncement());
		} else {
			if (TextUtils.isEmpty(club.getNoticeImg())) {
				announcementTv.setText("俱乐部还没有发布公告");
			}
		}

		// 公告图片
		if (!TextUtils.isEmpty(club.getNoticeImg())) {
			activityImg.setVisibility(View.VISIBLE);
			Glide
					.with(this)
					.load(AppUtils.appendImageSizeDp(club.getNoticeImg(), 90.0F, 90.0F))
					.placeholder(R.drawable.cloud_video_default)
					.centerCrop()
					.into(activityImg);
		} else {
			activityImg.setVisibility(View.GONE);
		}

		// 俱乐部介绍
		if (!TextUtils.isEmpty(club.getClubDesc())) {
			introduceTv.setText(club.getClubDesc());
		} else {
			introduceTv.setText("没有俱乐部介绍");
		}

		// 大佬
		members = rsp.getMembers();
		update();

		// Viewer role 4 hides the invite link; any other role shows it.
		if (club.getUseRoleClubRole() == 4) {
			inviteTv.setVisibility(View.GONE);
		} else {
			inviteTv.setVisibility(View.VISIBLE);
		}

		// 人数
		memberCountTv.setText(club.getMemberNum() + "人");

		// 动态
		List<Feed> feeds = rsp.getFeeds();
		// Only the newest entry, index 0, is previewed; an empty or null list shows a prompt to
		// share instead.
		if (feeds != null && feeds.size() >= 1) {
			bindFeed(feeds.get(0));
		} else {
			dynamicImg.setVisibility(View.GONE);
			dynamicTv.setText("俱乐部还没人分享动态，去分享一个吧");
		}
		// 地址
		addressTv.setText(club.getLoc());

		// 按钮
		switch (club.getUseRoleClubRole()) {
		case 1:
			setNavigationRightIcon(R.drawable.title_settings_selector);
			bottomTv.setText("开始聊天");
			bottomImg.setImageResource(R.drawable.club_icon_chat);
			break;
		case 2:
		case 3:
			setNavigationRightIcon(R.drawable.title_settings_selector);
			bottomTv.setText("开始聊天");
			bottomImg.setImageResource(R.drawable.club_icon_chat);
			break;
		case 4:
			bottomTv.setText(getString(R.string.apply_club));
			bottomImg.setImageResource(R.drawable.club_icon_join);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the profile request from the login token, clubId and the current role's interest id;
	 * progress is passed to executeRequest, true for the first load and false for reloads after
	 * returning from another screen.
	 */
	private void loadProfile(boolean progress) {
		ClubsProfileRequest request = new ClubsProfileRequest(ColorfulApplication.getLoginToken());
		request.setCid(clubId);
		request.setInterestId(ColorfulApplication.getCurrentRole().getInterestId());
		executeRequest(new ClubsProfileCall(request, new ClubProfileCallback(this, this), new ClubProfileErrorCallback(this, this)), progress);
	}

	/**
	 * Binds views and click listeners, then starts the first profile load. Every listener points
	 * at this activity's onClick.
	 */
	final void initViews() {

		// 图标
		logoImg = (ImageView) findViewById(R.id.club_logo_iv);

		nameTv = (TextView) findViewById(R.id.club_name_tv);
		// announcementTv and activityTv are looked up by the same view id.
		announcementTv = (TextView) findViewById(R.id.club_activity_tv);
		bottomTv = (TextView) findViewById(R.id.club_info_bottom_tv);
		introduceTv = (TextView) findViewById(R.id.club_introduce_tv);
		memberCountTv = (TextView) findViewById(R.id.member_count);
		member1Img = (ImageView) findViewById(R.id.member1_img);
		member2Img = (ImageView) findViewById(R.id.member2_img);
		member3Img = (ImageView) findViewById(R.id.member3_img);
		member4Img = (ImageView) findViewById(R.id.member4_img);
		addressTv = (TextView) findViewById(R.id.club_address_tv);
		createrTv = (TextView) findViewById(R.id.club_creater_tv);
		createrImg = (ImageView) findViewById(R.id.club_creater_img);
		dynamicTv = (TextView) findViewById(R.id.club_dynamic_tv);
		dynamicImg = (ImageView) findViewById(R.id.club_dynamic_img);
		activityTv = (TextView) findViewById(R.id.club_activity_tv);
		activityImg = (ImageView) findViewById(R.id.club_activity_img);
		inviteTv = (TextView) findViewById(R.id.invite_tv);

		bottomImg = (ImageView) findViewById(R.id.bottom_image);

		ObservableScrollView scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
		scrollView.setScrollViewCallbacks(this);

		logoImg.setOnClickListener(this);
		inviteTv.setOnClickListener(this);

		findViewById(R.id.club_dynamic_ll).setOnClickListener(this);
		findViewById(R.id.club_member_ll).setOnClickListener(this);
		findViewById(R.id.bottom_layout_rl).setOnClickListener(this);
		findViewById(R.id.club_creater_ll).setOnClickListener(this);
		findViewById(R.id.club_activity_ll).setOnClickListener(this);

		loadProfile(true);
	}

	/**
	 * Opens the chat screen with the club as JSON; without loaded club data it shows a toast
	 * instead.
	 */
	private void openChat() {
		Intent i = new Intent(this, ChatActivity.class);
		i.putExtra("from", 4);
		i.putExtra("type", 3);
		if (club != null) {
			i.putExtra("club_json", JsonUtils.toJson(club));
			startActivity(i);
		} else {
			AppUtils.showToastSafe(this, "获取信息失败");
		}
	}

	/**
	 * Sends a membership application for clubId; the result is handled by the apply callbacks.
	 */
	private void joinClub() {
		ClubsMembersApplyRequest request = new ClubsMembersApplyRequest(ColorfulApplication.getLoginToken());
		request.setCid(clubId);
		executeRequest(new ClubsMembersApplyCall(request, new ClubApplyCallback(this, this), new ClubApplyErrorCallback(this, this)));
	}

	@Override
	public void onNavigationRightClick() {
		// Passes the viewer's club role, read from club, to the details screen; its answer comes
		// back as requestDetails.
		Intent i = new Intent(this, ClubDetailsActivity.class);
		i.putExtra("apiCid", clubId);
		i.putExtra("channel_id", channelId);
		i.putExtra("club_role", club.getUseRoleClubRole());
		startActivityForResult(i, requestDetails);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// The club owner, role 1, opens the editor with the club as JSON; everyone else gets a
		// full-size view of the logo.
		case R.id.club_logo_iv: {
			if (club != null) {
				if (club.getUseRoleClubRole() == 1) {
					String json = JsonUtils.gson.toJson(club);
					intent = new Intent(this, EditClubInfoActivity.class);
					intent.putExtra("club", json);
					startActivityForResult(intent, requestEditClub);
				} else {
					AppUtils.viewSingleImage(this, AppUtils.appendImageSizeDp(club.getImgPath(), 121.33F, 121.33F),
							club.getImgPath(), defaultFrom, true);
				}
			}
			break;
		}
		// Role 1 edits the announcement and returns through requestAnnouncement; other roles only
		// view it.
		case R.id.club_activity_ll: {
			if (club != null) {
				if (club.getUseRoleClubRole() == 1) {
					intent = new Intent(this, WriteClubAnnouncementActivity.class);
					intent.putExtra("channel_id", clubId);
					intent.putExtra("content", club.getAnnouncement());
					intent.putExtra("url", club.getNoticeImg());
					startActivityForResult(intent, requestAnnouncement);

				} else {
					intent = new Intent(this, ClubAnnouncementActivity.class);
					intent.putExtra("content", club.getAnnouncement());
					intent.putExtra("url", club.getNoticeImg());
					startActivity(intent);
				}
			} else {
				AppUtils.showToastSafe(this, "数据加载失败");
			}
			break;
		}
		case R.id.club_member_ll:
			if (club == null) {
				AppUtils.showToastSafe(this, "数据加载失败");
				break;
			}
			intent = new Intent(this, ClubMembersActivity.class);
			intent.putExtra("apiCid", club.getId());
			intent.putExtra("clubtype", club.getUseRoleClubRole());
			startActivityForResult(intent, requestMembers);
			break;
		case R.id.invite_tv:
			// Sends the role ids of the loaded members under the club_id extra, and the club id
			// under apiCid.
			if (members != null) {
				intent = new Intent(this, ContactsChooseActivity.class);
				intent.putExtra("from", 5);
				intent.putExtra("apiCid", clubId);
				ArrayList<Long> roles = new ArrayList<>();
				for (ClubMember member : members) {
					roles.add(member.getRole().getId());
				}
				intent.putExtra("club_id", roles);
				startActivity(intent);
			} else {
				AppUtils.showToastSafe(this, "数据加载失败");
			}
			break;
		case R.id.club_dynamic_ll:
			if (club == null) {
				AppUtils.showToastSafe(this, "数据加载失败");
				break;
			}
			intent = new Intent(this, FeedListActivity.class);
			intent.putExtra("type", 3);
			intent.putExtra("club_id", club.getId().longValue());
			intent.putExtra("club_logo", club.getImgPath());
			intent.putExtra("club_role", club.getUseRoleClubRole());
			startActivityForResult(intent, requestDynamic);
			break;
		case R.id.club_creater_ll:
			if (creator != null) {
				intent = new Intent(this, PersonalPageActivity.class);
				intent.putExtra("extra_role_id", creator.getRole().getId());
				// A creator role id of 1000 adds the extra_wheat flag and logs an analytics event
				// before the personal page opens.
				if (creator.getRole().getId() == 1000) {
					com.umeng.analytics.MobclickAgent.onEvent(this, "OpenWheatChat");
					intent.putExtra("extra_wheat", true);
				}
				startActivityForResult(intent, requestCreater);
			} else {
				AppUtils.showToastSafe(this, "数据加载失败");
			}
			break;
		case R.id.bottom_layout_rl:
			if (club != null) {
				// Same role split as the bottom label in bindProfile: roles 1 to 3 open the chat,
				// role 4 applies to join.
				switch (club.getUseRoleClubRole()) {
				case 1:
				case 2:
				case 3:
					openChat();
					break;
				case 4:
					joinClub();
					break;
				default:
					break;
				}
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	//透明变化
	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// Fades the bar in over the second half of the header. With headerHeight 160, scrollY 80
		// or less gives alpha 0; scrollY 120 gives 1 - 40/80 = 0.5; from 160 on, max(0, ...) is 0
		// and alpha is 1.
		int color = getResources().getColor(R.color.blue);
		if (scrollY > headerHeight / 2)
			setNavigationBarBackgroundColor(ScrollUtils.getColorWithAlpha(1 - Math.max(0, headerHeight - scrollY) / (headerHeight / 2), color));
		else
			setNavigationBarBackgroundColor(ScrollUtils.getColorWithAlpha(0, color));
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate runs.
		shouldStatusBarTransparent(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_info);
		setNavigationBarTransparent();
		adjustNavigationBehindStatusBar();
		setNavigationBarBackgroundColor(ScrollUtils.getColorWithAlpha(0, getResources().getColor(R.color.blue)));
		setNavigationTitle("俱乐部信息");
		setNavigationBarTransparent();
		// A missing apiCid extra yields clubId 0, which is still sent to the server as the cid.
		clubId = getIntent().getLongExtra("apiCid", 0);
		channelId = getIntent().getStringExtra("channel_id");
		fromChat = getIntent().getBooleanExtra("from_chat", false);
		// Opened with from_chat, the bottom bar is hidden, so neither chat nor join is offered
		// here.
		if (fromChat) {
			findViewById(R.id.bottom_layout_rl).setVisibility(View.GONE);
		}
		handler.sendEmptyMessage(0);
		headerHeight = 160;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled; every result still reaches super at the end.
		if (resultCode == RESULT_OK) {
			String url;
			switch (requestCode) {
			// The editor returns the updated club as JSON, which replaces club and refreshes the
			// edited fields in place without a reload; a null parse returns before super is
			// called.
			case requestEditClub: //返回值处理
				String clubJson = data.getStringExtra("club");
				club = JsonUtils.gson.fromJson(clubJson, Club.class);
				if (club == null) {
					return;
				}
				//简介
				if (!TextUtils.isEmpty(club.getClubDesc())) {
					introduceTv.setText(club.getClubDesc());
				} else {
					introduceTv.setText("没有俱乐部介绍");
				}
				//名称
				nameTv.setText(club.getClubName());
				// Logo
				Glide
						.with(this)
						.load(AppUtils.appendImageSizeDp(club.getImgPath(), 121.33F, 121.33F))
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.drawable.default_club_info_icon)
						.centerCrop()
						.bitmapTransform(new MaskTransformation(this, R.drawable.head_img_mask))
						.into(logoImg);
				//地址
				addressTv.setText(club.getLoc()); //地址
				// Sets RESULT_OK with no data for whoever opened this screen.
				setResult(RESULT_OK);
				break;

			//群成员及拉入群
			case requestMembers:
				loadProfile(false);
				break;

			// Writes the new announcement text and image path into club and the views; the image
			// is hidden when the returned path is empty.
			case requestAnnouncement: //返回值处理
				String content = data.getStringExtra("content");
				url = data.getStringExtra("path");
				club.setAnnouncement(content);
				club.setNoticeImg(url);
				activityTv.setText(content);
				if (TextUtils.isEmpty(url)) {
					activityImg.setVisibility(View.GONE);
				} else {
					activityImg.setVisibility(View.VISIBLE);
					Glide
							.with(this)
							.load(AppUtils.appendImageSizeDp(url, 90.0F, 90.0F))
							.placeholder(R.drawable.cloud_video_default)
							.centerCrop()
							.into(activityImg);
				}
				break;
			case requestDynamic:
				loadProfile(false);
				break;
			// Quitting the group returns both flags to the caller and closes this screen; clearing
			// messages alone only sets the result and keeps the screen open.
			case requestDetails:
				boolean isClearMsgs = data.getBooleanExtra("isClearMsgs", false);
				boolean isQuitGroup = data.getBooleanExtra("isQuitGroup", false);
				if (isQuitGroup) {
					Intent intent = new Intent();
					intent.putExtra("isClearMsgs", isClearMsgs);
					intent.putExtra("isQuitGroup", isQuitGroup);
					setResult(RESULT_OK, intent);
					finish();
				}
				if (isClearMsgs) {
					Intent intent = new Intent();
					intent.putExtra("isClearMsgs", isClearMsgs);
					intent.putExtra("isQuitGroup", isQuitGroup);
					setResult(RESULT_OK, intent);
				}
				break;
			case requestCreater:
				loadProfile(false);
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode,
				data);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
