package im.velnetro.colorful.activity.register;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.InterestType;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.InterestSearchCall;
import com.velnetro.api.request.InterestSearchRequest;
import com.velnetro.api.request.InterestV2HomeCall;
import com.velnetro.api.request.InterestV2HomeRequest;
import com.velnetro.api.request.RolesV2CreateRequest;
import com.velnetro.api.request.RolesV2CreateWrapper;

import im.velnetro.colorful.activity.BuyRolesActivity;
import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.adapter.InterestAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.ChooseInterestGroup;
import im.velnetro.colorful.bean.LocalInterest;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择兴趣世界并在所选世界创建角色；第一个角色只选一个世界，之后每个需要通行证的世界消耗一张通行证
 */
public class ChooseInterestActivity extends NavigationBarActivity {

	private static final int REQUEST_BUY_PASSPORT = 1;

	ExpandableListView expandableListView;
	ExpandableListView searchListView;
	EditText searchEdit;
	TextView passportCountText;
	private Button confirmButton;

	ArrayList<ChooseInterestGroup> groups = new ArrayList<ChooseInterestGroup>();
	InterestAdapter groupAdapter;
	/** 搜索结果，每行三个兴趣 */
	List<List<LocalInterest>> searchResults = new ArrayList<List<LocalInterest>>();
	InterestAdapter searchAdapter;
	private List<Interest> selectedInterests = new ArrayList<Interest>();

	/** 正在搜索 */
	boolean requesting;
	/** 上一次搜索的文字 */
	String extraInfo;
	/** 剩余通行证 */
	Integer passportLimit;

	boolean firstRole;
	long uid;
	String username;
	String nickname;
	int sex;
	String avatarUrl;
	/** 注册方式：0 帐号注册，1 第三方登录 */
	int registerType;

	AsyncTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_interest);
		setNavigationTitle("选择世界");

		Intent intent = getIntent();
		uid = intent.getLongExtra("extra_uid", 0L);
		firstRole = intent.getBooleanExtra("extra_first_role", false);
		username = intent.getStringExtra("extra_username");
		nickname = intent.getStringExtra("extra_nickname");
		sex = intent.getIntExtra("extra_sex", 0);
		avatarUrl = intent.getStringExtra("extra_avatar_url");
		registerType = intent.getIntExtra("extra_register_type", 0);
		UserRole currentRole = ColorfulApplication.getCurrentRole();
		if (currentRole != null) {
			if (nickname == null) {
				nickname = currentRole.getNickname();
			}
			if (sex == 0 && currentRole.getSex() != null) {
				sex = currentRole.getSex();
			}
			if (avatarUrl == null) {
				avatarUrl = currentRole.getImgPath();
			}
		}
		if (firstRole) {
			setNavigationLeftTextVisible(false);
			setNavigationLeftIconVisible(false);
		}

		expandableListView = (ExpandableListView) findViewById(R.id.chooseInterestListView);
		searchListView = (ExpandableListView) findViewById(R.id.chooseInterestSearchListView);
		searchEdit = (EditText) findViewById(R.id.chooseInterestSearchEdt);
		passportCountText = (TextView) findViewById(R.id.chooseInterestPassportTv);
		confirmButton = (Button) findViewById(R.id.chooseInterestConfirmBtn);

		groupAdapter = new InterestAdapter(this, groups);
		expandableListView.setGroupIndicator(null);
		expandableListView.setOnGroupClickListener(new ChooseInterestGroupClickListener(this));
		expandableListView.setOnTouchListener(new ChooseInterestListTouchListener(this));

		// 搜索结果只有一组，组里就是搜索到的兴趣
		ChooseInterestGroup searchGroup = new ChooseInterestGroup();
		InterestType searchType = new InterestType();
		searchType.setTypeName("搜索结果");
		searchGroup.setInterestType(searchType);
		searchGroup.setChildren(searchResults);
		ArrayList<ChooseInterestGroup> searchGroups = new ArrayList<ChooseInterestGroup>();
		searchGroups.add(searchGroup);
		searchAdapter = new InterestAdapter(this, searchGroups);
		searchListView.setGroupIndicator(null);
		searchListView.setAdapter(searchAdapter);
		searchListView.expandGroup(0);
		searchListView.setOnTouchListener(new ChooseInterestTouchListener(this));
		searchListView.setVisibility(View.GONE);

		confirmButton.setOnClickListener(this);
		findViewById(R.id.chooseInterestBuyPassportTv).setOnClickListener(this);
		findViewById(R.id.chooseInterestSearchPanel).setVisibility(View.GONE);
		updateConfirmButton();
		loadHome(false);
	}

	private void loadHome(boolean surplusOnly) {
		InterestV2HomeRequest request = new InterestV2HomeRequest(ColorfulApplication.getLoginToken());
		executeRequest(new InterestV2HomeCall(request, new InterestHomeCallback(this, this, surplusOnly),
				new ChooseInterestHomeErrorCallback(this, this)), false);
	}

	final void initSearchPanel() {
		findViewById(R.id.chooseInterestSearchPanel).setVisibility(View.VISIBLE);
		searchEdit.addTextChangedListener(new ChooseInterestSearchWatcher(this));
		searchEdit.setOnEditorActionListener(new ChooseInterestSearchAction(this));
	}

	final void loadInterests(String keyword) {
		requesting = true;
		InterestSearchRequest request = new InterestSearchRequest(ColorfulApplication.getLoginToken());
		request.setQuery(keyword);
		executeRequest(new InterestSearchCall(request, new InterestSearchCallback(this, this, keyword),
				new ChooseInterestSearchListener(this, this, keyword)), false);
	}

	final void hideSearchResults() {
		extraInfo = null;
		ObjectAnimator alpha = ObjectAnimator.ofFloat(searchListView, "alpha", 1.0f, 0.0f);
		alpha.setDuration(300);
		alpha.addListener(new HideSearchAnimatorListener(this));
		alpha.start();
	}

	/**
	 * 第一个角色默认选中第一个世界
	 */
	final void selectFirstInterest() {
		if (selectedInterests.isEmpty() && groups.size() > 0 && groups.get(0).getChildren().size() > 0
				&& groups.get(0).getChildren().get(0).size() > 0) {
			toggleInterest(groups.get(0).getChildren().get(0).get(0));
		}
	}

	private int findSelected(Interest interest) {
		for (int i = 0; i < selectedInterests.size(); i++) {
			Long id = selectedInterests.get(i).getInterestId();
			if (id != null && id.equals(interest.getInterestId())) {
				return i;
			}
		}
		return -1;
	}

	private int countPaidSelected() {
		int count = 0;
		for (Interest interest : selectedInterests) {
			if (interest.getOperateType() != null && interest.getOperateType().intValue() == 1) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 选中或取消一个世界
	 */
	public void toggleInterest(LocalInterest localInterest) {
		Interest interest = localInterest.getInterest();
		if (interest.getInterestId() == null) {
			return;
		}
		int index = findSelected(interest);
		if (index >= 0) {
			selectedInterests.remove(index);
		} else if (firstRole) {
			selectedInterests.clear();
			selectedInterests.add(interest);
		} else {
			boolean paid = interest.getOperateType() != null && interest.getOperateType().intValue() == 1;
			int limit = passportLimit == null ? 0 : passportLimit.intValue();
			if (paid && countPaidSelected() >= limit) {
				AppUtils.showToastSafe(this, "通行证不足，请先购买通行证");
				return;
			}
			selectedInterests.add(interest);
		}
		groupAdapter.notifyDataSetChanged();
		searchAdapter.notifyDataSetChanged();
		updateConfirmButton();
	}

	public List<Interest> getSelectedInterests() {
		return selectedInterests;
	}

	final void updateConfirmButton() {
		confirmButton.setEnabled(!selectedInterests.isEmpty());
		if (selectedInterests.isEmpty()) {
			confirmButton.setText("请选择世界");
		} else {
			confirmButton.setText("确定（已选" + selectedInterests.size() + "个）");
		}
	}

	/**
	 * 在所选世界创建角色
	 */
	private void createRoles() {
		StringBuilder ids = new StringBuilder();
		for (Interest interest : selectedInterests) {
			if (ids.length() > 0) {
				ids.append(",");
			}
			ids.append(interest.getInterestId());
		}
		RolesV2CreateRequest request = new RolesV2CreateRequest(ColorfulApplication.getLoginToken());
		request.setDeviceInfo(AppUtils.getRegisterInfo());
		request.setInterestIds(ids.toString());
		request.setNickname(nickname);
		if (sex != 0) {
			request.setSex(sex);
		}
		request.setImgPath(avatarUrl);
		request.setUid(uid != 0 ? uid : ColorfulApplication.getLoginUserId());
		executeRequest(new RolesV2CreateWrapper(request, new CreateRolesCallback(this, this, false),
				new ChooseInterestErrorCallback(this, this)));
	}

	@Override
	public void onNavigationLeftClick() {
		if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
			searchEdit.getText().clear();
		} else if (!firstRole) {
			super.onNavigationLeftClick();
		}
	}

	@Override
	public void onBackPressed() {
		onNavigationLeftClick();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chooseInterestConfirmBtn:
			AppUtils.hideKeyboard(this);
			createRoles();
			return;
		case R.id.chooseInterestBuyPassportTv:
			Intent intent = new Intent(this, BuyRolesActivity.class);
			intent.putExtra("goods_type", 1);
			startActivityForResult(intent, REQUEST_BUY_PASSPORT);
			return;
		default:
			super.onClick(v);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_BUY_PASSPORT) {
			loadHome(true);
		}
	}

	@Override
	protected void onDestroy() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}
}
