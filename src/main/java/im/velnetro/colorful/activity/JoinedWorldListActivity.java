/*
 * Lists the interests another user has joined and lets the current user join one of them. onCreate
 * binds the adapter to joinedWorlds and requests the list for the "user_id" extra;
 * JoinedInterestsCallback gets the answer. A click on a join control asks for confirmation in a
 * dialog. joinWorld then either creates a role for that interest at once or first validates role
 * creation on the server.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.velnetro.api.domain.Interest;
import com.velnetro.api.request.RolesV2CreateRequest;
import com.velnetro.api.request.RolesV2CreateWrapper;
import com.velnetro.api.request.RolesValidateCreateRequest;
import com.velnetro.api.request.RolesValidateCreateWrapper;
import com.velnetro.api.request.UserJoinedInterestsGetRequest;
import com.velnetro.api.request.UserJoinedInterestsGetWrapper;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

public class JoinedWorldListActivity extends NavigationBarActivity {
	private ListView worldListView;
	List<Interest> joinedWorlds = new ArrayList<Interest>();

	/**
	 * Cancelled in onDestroy when set.
	 */
	AsyncTask loadTask;
	JoinedWorldAdapter worldAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joined_world_list);
		// A missing extra defaults to 1, which gives the title "他的兴趣".
		int sex = getIntent().getIntExtra("user_sex", 1);
		setNavigationTitle((sex == 1 ? "他" : "她") + "的兴趣");
		initWorldList();
		loadJoinedWorlds();
	}

	private void loadJoinedWorlds() {
		UserJoinedInterestsGetRequest request = new UserJoinedInterestsGetRequest(ColorfulApplication.getLoginToken());
		// Number and timestamp are both zero, and uid is 0 when the "user_id" extra is missing.
		request.setNumber(0);
		request.setQueryTimestamp(0L);
		request.setUid(getIntent().getLongExtra("user_id", 0L));
		executeRequest(new UserJoinedInterestsGetWrapper(request, new JoinedInterestsCallback(this, this)
			, new JoinedWorldErrorCallback(this, this)));
	}

	void enterWorld(long interestId) {
		createWorldRole(interestId);
	}

	

	final void joinWorld(long interestId, String interestName, int rolesV2) {

		verifyEntry(interestId, interestName, rolesV2);

	}

	/**
	 * The confirm listener gets the Interest object itself, so it can join without looking it up
	 * again.
	 */
	private void confirmJoin(Interest interest) {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setHeader("提示");
		dialog.setTitle("确定加入" + interest.getInterestName() + "世界？");
		dialog.addButton("取消", new JoinedWorldDialogCancelListener(this,dialog));
		dialog.addButton("确定", new InterestJoinClickListener(this,dialog,interest));
	}

	private void initWorldList() {
		worldListView = (ListView) findViewById(R.id.lv);

		worldAdapter = new JoinedWorldAdapter(this, this, 0, joinedWorlds);
		worldListView.setAdapter(worldAdapter);
	}

	/**
	 * Copies nickname, sex, image and uid from the current role into a new role for one interest,
	 * whose id is sent as a decimal string. The image path is also handed to CreateRoleCallback.
	 */
	private void createWorldRole(long interestId) {
		String nickname = ColorfulApplication.getCurrentRole().getNickname();
		int sex = ColorfulApplication.getCurrentRole().getSex();
		String imgPath = ColorfulApplication.getCurrentRole().getImgPath();
		long uid = ColorfulApplication.getCurrentRole().getUid();
		RolesV2CreateRequest request = new RolesV2CreateRequest(ColorfulApplication.getLoginToken());
		request.setDeviceInfo(AppUtils.getRegisterInfo());
		request.setInterestIds("" + interestId);
		request.setNickname(nickname);
		request.setSex(sex);
		request.setImgPath(imgPath);
		request.setUid(uid);
		executeRequest(new RolesV2CreateWrapper(request, new CreateRoleCallback(this, this, false, imgPath)
			, new JoinedWorldNoopErrorCallback(this, this)));
	}

	private void verifyEntry(long interestId, String interestName, int rolesV2) {
		// Example: interestId 5 with rolesV2 0 creates the role directly. rolesV2 1, or interestId
		// 0, shows progress and asks the server whether a role may be created, passing interestId
		// on to RolesValidateCallback.
		if (interestId != 0 && rolesV2 != 1) {
			enterWorld(interestId);
		} else {
			showProgress();
			RolesValidateCreateRequest request = new RolesValidateCreateRequest(ColorfulApplication.getLoginToken());
			executeRequest(new RolesValidateCreateWrapper(request, new RolesValidateCallback(this, this, interestId)
				, new JoinedWorldValidateErrorCallback(this, this)));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The clicked view's tag must hold the Interest for that row; super.onClick has
			// already run.
			case R.id.tvJoinSate:// 加入兴趣
				confirmJoin((Interest)v.getTag());
				break;

			default:
				break;
		}
	}

	/**
	 * Offers to dismiss or to go and buy more passes.
	 */
	final void showInsufficientPassDialog() {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setHeader("提示");
		dialog.setTitle("通行证数量不足");
		dialog.addButton("取消", new JoinedWorldDialogDismissListener(this,dialog));
		dialog.addButton("去购买", new BuyRolesClickListener(this,dialog));
	}

	@Override
	protected void onDestroy() {
		// cancel(true) may interrupt the thread running the task.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}

}
