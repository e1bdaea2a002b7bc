/*
 * Left sliding-menu fragment that lists the user's roles and lets the user switch roles, create a
 * role for an interest, or open role management. onCreateView builds the list, the invite footer
 * and the progress overlay, registers two local broadcast receivers that onDestroy unregisters,
 * and starts LoadRolesTask to fill roles. changeRole guards against concurrent switches and enters
 * the role through a transition image or video, finishing the host. It then sends the role-update
 * request with limited retries and reloads that role's friends as contacts. The package's helper
 * callbacks receive this fragment and use its package-private fields and methods.
 */
package im.velnetro.colorful.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsAllCall;
import com.velnetro.api.request.FriendsAllRequest;
import com.velnetro.api.request.InterestRecommendlistCall;
import com.velnetro.api.request.InterestRecommendlistRequest;
import com.velnetro.api.request.RolesV2CreateRequest;
import com.velnetro.api.request.RolesV2CreateWrapper;
import com.velnetro.api.request.RolesValidateCreateRequest;
import com.velnetro.api.request.RolesValidateCreateWrapper;
import com.velnetro.api.request.UsersUseRolesUpdateRequest;
import com.velnetro.api.request.UsersUseRolesUpdateTask;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.activity.RoleManageActivity;
import im.velnetro.colorful.activity.TransitionImageActivity;
import im.velnetro.colorful.activity.register.ChooseInterestActivity;
import im.velnetro.colorful.adapter.RoleSwitchAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.bean.RoleNewsCount;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.UserRoleManager;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.service.RoleUpdateListener;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SlidingMenuLeftFragment extends BaseFragment implements View.OnClickListener,RoleUpdateListener {

	/**
	 * Request codes for startActivityForResult. onActivityResult also handles code 1, and
	 * enterRole starts its transitions with code 3.
	 */
	private final static int REQUEST_ROLE_MANAGE =2;
	private final static int REQUEST_INTEREST_CHOOSE =4;
	/**
	 * Overlay shown during role creation and validation; clicks on it are consumed by an empty
	 * listener.
	 */
	View progressContainer;
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	ListView roleListView;
	RoleSwitchAdapter roleAdapter;
	private LocalBroadcastManager broadcastManager;
	private RefreshBroadcastReceiver updateReceiver;
	private RoleBroadcastReceiver changeRoleReceiver;
	/**
	 * Backing list shared with roleAdapter. LoadRolesTask clears and refills it in place, so it
	 * must stay this same instance.
	 */
	List<UserRole> roles;
	/**
	 * When true, the next refreshIfNeeded call, made in onResume, clears it and reloads the roles.
	 */
	boolean needsRefresh;
	
	TextView inviteTextView;
	List<Interest> recommendInterests;
	View recommendFooter;
	/**
	 * Incremented by every requestRoleChange call and reset to 0 by changeRole.
	 * ChangeRoleErrorListener re-sends only while it is below 3.
	 */
	int retryCount;
	
	/**
	 * Latest roles-loading task, cancelled in onStop.
	 */
	private AsyncTask loadRolesTask;
	private ViewGroup tailContainer;

	/**
	 * Assigned by FriendsResponseListener when a friend list arrives.
	 */
	AsyncTask saveContactsTask;
	
	
	/**
	 * Each call starts a new LoadRolesTask and keeps it so onStop can cancel it.
	 */
	private void loadRoles() {
		loadRolesTask = new LoadRolesTask(this);
		AppUtils.executeAsyncTask(loadRolesTask, new Object[0]);
	}
	AsyncTask pendingTask;
	/**
	 * The result returns under REQUEST_ROLE_MANAGE. RESULT_OK restarts MainActivity, and result
	 * codes 1 or 4 reload the roles.
	 */
	public void openRoleManage(String nickname, int sex, String avatarUrl) {
		Intent intent = new Intent(getActivity(), RoleManageActivity.class);
		intent.putExtra("extra_nickname", nickname);
		intent.putExtra("extra_sex", sex);
		intent.putExtra("extra_avatar_url", avatarUrl);
		startActivityForResult(intent, REQUEST_ROLE_MANAGE);
	}

	/**
	 * Passes the login user id and the given profile values. The result returns to this fragment
	 * under REQUEST_INTEREST_CHOOSE, where RESULT_OK finishes the host.
	 */
	public void openChooseInterest(String nickname, int sex, String avatarUrl) {
		Intent intent = new Intent(getActivity(), ChooseInterestActivity.class);
		intent.putExtra("extra_uid", ColorfulApplication.getLoginUserId());
		intent.putExtra("extra_first_role", false);
		intent.putExtra("extra_nickname", nickname);
		intent.putExtra("extra_sex", sex);
		intent.putExtra("extra_avatar_url", avatarUrl);
		startActivityForResult(intent, REQUEST_INTEREST_CHOOSE);
	}

	/**
	 * Same extras as the instance method, but the result goes to the given activity's
	 * onActivityResult instead of this fragment's.
	 */
	public static void openChooseInterest(Activity activity, String nickname, int sex, String avatarUrl) {
		Intent intent = new Intent(activity, ChooseInterestActivity.class);
		intent.putExtra("extra_uid", ColorfulApplication.getLoginUserId());
		intent.putExtra("extra_first_role", false);
		intent.putExtra("extra_nickname", nickname);
		intent.putExtra("extra_sex", sex);
		intent.putExtra("extra_avatar_url", avatarUrl);
		activity.startActivityForResult(intent, REQUEST_INTEREST_CHOOSE);
	}

	/**
	 * Creates a role for one interest, reusing the current role's nickname, sex, avatar path and
	 * uid. The overlay is shown and clicks and sliding are disabled before sending, and this
	 * method does not restore them.
	 */
	private void createRole(long interestId) {
		showProgress();
		((MainActivity) getActivity()).setClickable(false);
		((MainActivity) getActivity()).setSlidingEnabled(false);
		String nickname = ColorfulApplication.getCurrentRole().getNickname();
		int sex = ColorfulApplication.getCurrentRole().getSex();
		String imgPath = ColorfulApplication.getCurrentRole().getImgPath();
		long uid = ColorfulApplication.getCurrentRole().getUid();
		RolesV2CreateRequest request = new RolesV2CreateRequest(ColorfulApplication.getLoginToken());
		request.setDeviceInfo(AppUtils.getRegisterInfo());
		// A single id becomes the interest-id string, for example 12 becomes "12".
		request.setInterestIds("" + interestId);
		request.setNickname(nickname);
		request.setSex(Integer.valueOf(sex));
		request.setImgPath(imgPath);
		request.setUid(Long.valueOf(uid));
		sendRequest(new RolesV2CreateWrapper(request, new CreateRoleCallback(this, getActivity(), false, imgPath),
				new ResetLoadingErrorCallback(this, getActivity())));
	}

	/**
	 * A nonzero interest id whose operateType is not 1 creates a role directly. An id of 0 or
	 * operateType 1 first sends a validate-create request, and RoleValidateCallback receives the
	 * id. Example: (5, name, 0) calls createRole(5), while (5, name, 1) validates first.
	 */
	void switchRoleByInterest(long interestId, String interestName, int operateType) {
		if (interestId != 0L && operateType != 1) {
			switchToInterest(interestId);
		} else {
			showProgress();
			((MainActivity) getActivity()).setClickable(false);
			((MainActivity) getActivity()).setSlidingEnabled(false);
			RolesValidateCreateRequest request = new RolesValidateCreateRequest(ColorfulApplication.getLoginToken());
			sendRequest(new RolesValidateCreateWrapper(request, new RoleValidateCallback(this, getActivity(), interestId),
					new ClearLoadingErrorCallback(this, getActivity())));
		}
	}

	void switchToInterest(long interestId) {
		createRole(interestId);
	}

	/**
	 * Builds the footer in tailContainer, so onCreateView must look up tailContainer first. The
	 * create-role panel is hidden whenever discovery is shown.
	 */
	private void addInviteFooter(LayoutInflater inflater) {
		View footerView = inflater.inflate(R.layout.footer_sliding_menu_left, null);
		inviteTextView = (TextView) footerView.findViewById(R.id.hasInviteTv);
		View editRoleTxt3 = footerView.findViewById(R.id.createRolePanel);
		if (isDiscoveryShown()) {
			editRoleTxt3.setVisibility(View.GONE);
		} else {
			editRoleTxt3.setVisibility(View.VISIBLE);
		}
		// Invite preferences are keyed by name plus the login user id, so each account keeps its
		// own pending invite. Once the user already has a role for the invited interest, the three
		// invite entries are removed and the text is hidden. Otherwise the invite text is shown.
		if(CommonPrefs.getLong2("invite_interest_id"+ColorfulApplication.getLoginUserId(),0L)!=0) {
			if (ColorfulApplication.findRoleIdByInterestId(CommonPrefs.getLong2("invite_interest_id"+ColorfulApplication.getLoginUserId(), 0L))	!=0) {
				CommonPrefs.remove2("invite_interest_name"+ColorfulApplication.getLoginUserId());
				CommonPrefs.remove2("invite_interest_id"+ColorfulApplication.getLoginUserId());
				CommonPrefs.remove2("invite_interest_operate_type"+ColorfulApplication.getLoginUserId());
				inviteTextView.setVisibility(View.GONE);
			} else {
				String interestName=CommonPrefs.getString2("invite_interest_name"+ColorfulApplication.getLoginUserId(), null);
				inviteTextView.setText("你有收到来自" + interestName + "世界的邀请！");
				inviteTextView.setVisibility(View.VISIBLE);
			}
		}
		inviteTextView.setOnClickListener(new InviteApplyClick(this));
		editRoleTxt3.setOnClickListener(new EditProfileClick(this));
		
		tailContainer.addView(footerView);
	}

	/**
	 * Requests recommended interests with type id 1. Both callbacks receive the footer so they can
	 * fill or hide it.
	 */
	void requestRecommendInterests(View footerView) {
		InterestRecommendlistRequest request = new InterestRecommendlistRequest(ColorfulApplication.getLoginToken());
		request.setTypeId(1L);
		sendRequest(new InterestRecommendlistCall(request, new RecommendCallback(this, getActivity(), footerView),
				new HideViewErrorCallback(this, getActivity(), footerView)), false);
	}

	/**
	 * Shows entries only from the first three positions of recommendInterests, and skips nulls
	 * without taking later entries. Example: [A, null, B, C] shows A and B. Earlier rows are
	 * removed first, so repeated calls don't stack.
	 */
	void fillRecommendList(View footerView) {
		LinearLayout recommendContainer = (LinearLayout) footerView.findViewById(R.id.recommendContainer);
		recommendContainer.removeAllViews();
		for (int i = 0; i < recommendInterests.size(); i++) {
			if (i >= 3) {
				break;
			}
			Interest hotInterest = recommendInterests.get(i);
			if (hotInterest != null) {
				View hotInterestView = inflater.inflate(R.layout.item_role_switch_menu, null);
				recommendContainer.addView(hotInterestView);
				Glide.with(this).load(hotInterest.getInterestImgUc()).placeholder(R.drawable.through_icon_default).centerCrop()
						.into((ImageView) hotInterestView.findViewById(R.id.ivInterestIcon));
				((TextView) hotInterestView.findViewById(R.id.tvInterestName)).setTextColor(0xffffffff);
				((TextView) hotInterestView.findViewById(R.id.tvInterestName)).setText(hotInterest.getInterestName());
				hotInterestView.setOnClickListener(new InterestClick(this, hotInterest));
			}
		}
	}

	/**
	 * Sends the role-in-use update under the change-role tag, so a later changeRole's cancelAll
	 * drops it if it is still pending. Every call counts toward retryCount.
	 */
	void requestRoleChange(UserRole role) {
		retryCount++;
		UsersUseRolesUpdateRequest request = new UsersUseRolesUpdateRequest(ColorfulApplication.getLoginToken());
		request.setRoleId(role.getId());
		RequestManager.addRequest(new UsersUseRolesUpdateTask(request, new RetryRoleUpdateCallback(this, getActivity(), false,
				role), new ChangeRoleErrorListener(this, getActivity(), false, role)), "SlidingMenuLeftFragment_volley_request_tag_change_role");
	}

	/**
	 * Captures the avatar, id and interest id of this role now, so the friend callbacks and
	 * SaveContactsTask work on the role being entered.
	 */
	private void loadRoleFriends(UserRole role) {
		long requestTime = System.currentTimeMillis();
		final String avatarUrl = role.getImgPath();
		final long roleId = role.getId();
		final long interestId = role.getInterestId();
		FriendsAllRequest request = new FriendsAllRequest(ColorfulApplication.getLoginToken());
		request.setRid(roleId);
		FriendsResponseListener listener = new FriendsResponseListener(this, getActivity(), false, requestTime, avatarUrl, roleId, interestId);
		RoleSwitchErrorListener errorListener = new RoleSwitchErrorListener(this, getActivity(), false);
		RequestManager.addRequest(new FriendsAllCall(request, listener, errorListener), "SlidingMenuLeftFragment_volley_request_tag_change_role");
	}

	/**
	 * Set when a switch starts and never reset in this class, so a second changeRole on this
	 * fragment returns early.
	 */
	private boolean changingRole;
	public boolean isChangingRole() {
		return changingRole;
	}

	/**
	 * Also refuses the switch when the network is unavailable or a switch is already under way,
	 * each with an early return before any state changes.
	 */
	public void changeRole(UserRole role,boolean relogin) {
		if (!NetworkDetectorReceiver.isNetworkAvailable()) {
			AppUtils.showCenterToast(host, "网络连接异常");
			return;
		}
		if (changingRole) {
			LogUtil.d("changeRole", "cancel change, cause is changing!");
			return;
		}
		//被冻结的角色不能切换
		if(role.getStatus()!=null&&role.getStatus().intValue()== 2){
			Toast.makeText(getActivity(), "该角色被冻结，不能切换到此角色", Toast.LENGTH_SHORT).show();
			return;
		}
		// Set before entering the role, so a tap during the transition is refused.
		changingRole = true;
		host.setClickable(false);
		// With relogin, the role is entered through MenuClosedChangeRoleListener once the sliding
		// menu has closed. Otherwise it is entered at once.
		if(relogin){
			enterRoleOnMenuClosed(role);
			((MainActivity) host).closeSlidingMenu();
		}else{
			enterRole(role);
		}
		// Cancelling by tag before sending drops leftover requests of an earlier switch without
		// touching the two requests sent below.
		RequestManager.cancelAll("SlidingMenuLeftFragment_volley_request_tag_change_role");
		// 修改角色后重置ReceiveId
		ConversationManager.resetConversationReceiveId2();
		// 清空该角色的会话和用户未读数量
		RoleNewsCount news = new RoleNewsCount();
		news.setRoleId(role.getId());
		news.setCount(0);
		news.setChatCount(0);
		UserRoleManager.saveOrUpdateRoleNewsCount2(news);
		// Reset so ChangeRoleErrorListener grants this switch its own retries.
		retryCount = 0;
		requestRoleChange(role);
		loadRoleFriends(role);
	}
	

	/**
	 * Chooses a transition from the interest's Android switch URL. The file name after the last
	 * "/" is looked up in the image directory for switchType 1 (the default when the interest is
	 * null) or the video directory for switchType 2. Example: type 1 with "x/y/fly.png" looks for
	 * rolesChangeImageDir + "fly.png". Every branch makes the role current through updateRole
	 * before finishing the host.
	 */
	final void enterRole(UserRole role) {
		String imgPath = null;
		String changeUrl = null;
		int switchType = 1;
		if (role.getInterest() != null) {
			switchType = role.getInterest().getAndroidSwitchType();
			changeUrl = role.getInterest().getSwitchAndroid();
		}
		if (changeUrl != null && changeUrl.contains("/")) {
			int lastSp = changeUrl.lastIndexOf("/");
			if (switchType == 1) {
				// show change image
				imgPath = StoragePaths.rolesChangeImageDir + changeUrl.substring(lastSp + 1);
			} else if (switchType == 2) {
				imgPath = StoragePaths.rolesChangeVideoDir + changeUrl.substring(lastSp + 1);
			}
			// Other activities are cleared whenever the URL contains "/", even if the local file
			// turns out to be missing.
			host.removeAllActivityExceptTopOne();
			if (imgPath != null && new File(imgPath).exists()) {
				ColorfulApplication.updateRole(role, true);
				if (switchType == 1) {
					// show change image
					Intent intent = new Intent(host, TransitionImageActivity.class);
					intent.putExtra("extra_image_path", imgPath);
					startActivityForResult(intent, 3);
					host.finish();
					return;
				} else {
					// Only switchType 2 reaches here, because any other type leaves imgPath null.
					AppUtils.playLocalVideoFromFragment(this, imgPath, true, true, 3);
					host.finish();
					return;
				}
			}
		}
		
		// Fallback when there is no usable local file: plays a video bundled as an app resource,
		// addressed by its numeric id.
		ColorfulApplication.updateRole(role, true);
		Uri uri = Uri.parse("android.resource://" + host.getPackageName() + "/2131034113");
		AppUtils.playVideoUriFromFragment(this, uri, true, true, 3);
		host.finish();
	}
	
	/**
	 * Replaces any closed listener already set on the sliding menu.
	 */
	private void enterRoleOnMenuClosed(final UserRole role) {
		((MainActivity) host).getSlidingMenu().setOnClosedListener(new MenuClosedChangeRoleListener(this,role));
	}
	/**
	 * Each button handler receives the dialog it belongs to.
	 */
	final void showBuyPassDialog() {
		TextButtonsDialog buyPassDialog = new TextButtonsDialog().show(getActivity());
		buyPassDialog.setHeader("提示");
		buyPassDialog.setTitle("加入新的世界需要通行证，马上购买，开启更多世界的奇妙之旅");
		buyPassDialog.addButton("取消", new DismissDialogClick(this, buyPassDialog));
		buyPassDialog.addButton("去购买", new BuyRolesClick(this, buyPassDialog));
	}
	/**
	 * Attached to fadeOutAnimation by hideProgress.
	 */
	private Animation.AnimationListener fadeOutListener = new HideOnAnimationEnd(this);
	/**
	 * Inflates with the inherited inflater. roles is created before the adapter so both share one
	 * list, and loadRoles runs last so the list view and adapter exist when the task posts its
	 * result.
	 */
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sliding_menu_left, null);
		tailContainer=(ViewGroup) view.findViewById(R.id.tailViewContainer);
		view.findViewById(R.id.ivRoleManager).setOnClickListener(this);
		addInviteFooter(inflater);

		roleListView = (ListView) view.findViewById(R.id.listView);
		roles = new ArrayList<UserRole>();
		roleAdapter = new RoleSwitchAdapter(this, (BaseActivity) getActivity(), 0, roles);
		
		progressContainer = view.findViewById(R.id.progressContainer);
		// A click listener makes the overlay consume taps while it is visible, so they don't reach
		// the views underneath.
		progressContainer.setOnClickListener(new ProgressContainerClickListener(this));
		fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_fade_out);
		
		// Registers this fragment as the message service's static invite listener;
		// onInviteReceived posts its update to the UI thread.
		ColorfulMessageService.inviteListener = this;

		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		updateReceiver = new RefreshBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("im.velnetro.colorful.SlidingMenuLeftFragment.UPDATE");
		broadcastManager.registerReceiver(updateReceiver, filter );

		changeRoleReceiver = new RoleBroadcastReceiver(this);
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("im.velnetro.colorful.SlidingMenuLeftFragment.CHANGE_ROLE");
		broadcastManager.registerReceiver(changeRoleReceiver, filter2);
		
		loadRoles();
		return view;
	}
	
	/**
	 * Case 1 has no break, but it is the last case, so nothing falls through.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_ROLE_MANAGE: {
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent(getActivity(), MainActivity.class);
				startActivity(intent);
				getActivity().finish();
			} else if(resultCode==1||resultCode==4){
				loadRoles();
			}
			break;
		}
		case REQUEST_INTEREST_CHOOSE: {
			if (resultCode == Activity.RESULT_OK) {
				getActivity().finish();
			}
			break;
		}
		case 1:{
			if (resultCode == Activity.RESULT_OK) {
				getActivity().finish();
			}
		}
		}
	}
	
	/**
	 * Fades in only when the overlay is not already visible, so repeated calls don't restart the
	 * animation.
	 */
	public void showProgress() {
		if(progressContainer.getVisibility()!= View.VISIBLE){
			progressContainer.startAnimation(fadeInAnimation);
			progressContainer.setVisibility(View.VISIBLE);			
		}

	}

	/**
	 * This method never sets the overlay GONE itself. fadeOutListener, attached to the animation,
	 * is what gets notified when it ends.
	 */
	public void hideProgress() {
		if(progressContainer.getVisibility()!=View.GONE){
			progressContainer.startAnimation(fadeOutAnimation);
			fadeOutAnimation.setAnimationListener(fadeOutListener );
		}

	}

    /**
     * A stored preference decides first: -1 (unset) falls back to whether the host has a company
     * identifier, 0 hides, and any other value shows. For example, a stored 2 returns true.
     */
    private boolean isDiscoveryShown() {
        switch (CommonPrefs.getInt2("discovery_show", -1)) {
            case -1:
                return AppUtils.hasCompanyIdentifier((Context) host);
            case 0:
                return false;
            default:
                return true;
        }
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivRoleManager:
			openRoleManage(null, 0, null);
			break;
		}
	}

	/**
	 * Hides the overlay at once, dropping any running fade. Cancelling the roles task keeps its
	 * onPostExecute from updating views after the stop.
	 */
	@Override
	public void onStop() {
		super.onStop();
		progressContainer.clearAnimation();
		progressContainer.setVisibility(View.GONE);
		if(loadRolesTask!=null)loadRolesTask.cancel(true);
	}
	@Override
	public void onResume() {
		super.onResume();
		refreshIfNeeded();
	}

	/**
	 * The flag is cleared before loading, so each time it is set causes only one reload.
	 */
	public void refreshIfNeeded() {
		if (needsRefresh) {
			needsRefresh = false;
			loadRoles();
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Shows the invite only when the user has no role for that interest and the fragment still has
	 * a host. The text update runs on the UI thread.
	 */
	@Override
	public void onInviteReceived(String interestName, long interestId) {
		if(ColorfulApplication.findRoleIdByInterestId(interestId)==0&&host!=null){
			host.runOnUiThread(new InviteTextRunnable(this, interestName));
		}
	}

	
	/**
	 * The null checks cover the case where onCreateView never registered the receivers.
	 */
	@Override
	public void onDestroy() {
		if (pendingTask != null) {
			pendingTask.cancel(true);
		}
		if (broadcastManager != null) {
			if (updateReceiver != null) {
				broadcastManager.unregisterReceiver(updateReceiver);
			}
			if (changeRoleReceiver != null) {
				broadcastManager.unregisterReceiver(changeRoleReceiver);
			}
		}
		super.onDestroy();
	}


}
