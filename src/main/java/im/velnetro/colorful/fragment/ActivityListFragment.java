/*
 * Shows a pull-to-refresh list of activities that are fetched page by page, using a type and three
 * ids taken from the fragment arguments. newInstance packs those arguments and onViewCreated reads
 * them back. onViewCreated also wires the refresh, last-item and click listeners and starts the
 * first load. loadActivities builds each request from the shared page counter and hands it to
 * sendRequest with two callbacks that hold this fragment and the refresh flag. Tapping a row opens
 * a detail screen chosen by the activity's status and type.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.request.ActivityGetMyActRequest;
import com.velnetro.api.request.ActivityGetMyActTask;

import im.velnetro.colorful.activity.EventDetailActivity;
import im.velnetro.colorful.activity.TogatherDetailActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooter;

public class ActivityListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	
	PullToRefreshListView activityListView;
	ActivityListAdapter activityAdapter;
	/**
	 * page starts at 1 and is sent as the page number on every load; this file reads it but never
	 * changes it. activityType stays 0 until onViewCreated reads it from the arguments.
	 */
	int page = 1, activityType;
	LoadingFooter loadingView; 
	
	private long iid, rid, uid;
	int unusedCounter;
	
	/**
	 * The argument keys written here must match the ones onViewCreated reads back; a mismatched
	 * key would read as 0 without any error.
	 */
	public static ActivityListFragment newInstance(int type, long iid, long rid, long uid) {
		ActivityListFragment instance = new ActivityListFragment();
		Bundle args = new Bundle();
		args.putInt("activity_type", type);
		args.putLong("iid", iid);
		args.putLong("rid", rid);
		args.putLong("uid", uid);
		instance.setArguments(args);
		return instance;
	}

	// Accessor for helper classes outside this file
	static void access$1600(ActivityListFragment fragment, boolean showLoader, boolean refresh) {
		fragment.loadActivities(showLoader, refresh);
	}
	
	private void loadActivities(boolean showLoader, boolean refresh) {
		ActivityGetMyActRequest request = new ActivityGetMyActRequest(ColorfulApplication.getLoginToken());
		request.setIid(iid);
		request.setRid(rid);
		request.setPageNum(page);
		request.setPageSize(10);
		request.setType(activityType);
		request.setUid(uid);
		// Both callbacks get this fragment, the host activity and the same refresh flag, and each
		// request asks for 10 items of the current page.
		ActivityGetMyActTask task = new ActivityGetMyActTask(request, new ActivityListCallback(this, getActivity(), refresh), 
			new PrimaryLoadCallback(this, getActivity(), refresh));		
		sendRequest(task, showLoader);
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return this.inflater.inflate(R.layout.fragment_activities, container, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is one ahead of the adapter index, so the first data row arrives as
		// position 1 and maps to item 0.
		ActivityInfo activityInfo = (ActivityInfo)activityAdapter.getItem(position-1);
		if(activityInfo!=null) {
			// Only status 1 opens a detail screen: types 1 and 2 go to EventDetailActivity and
			// type 3 to TogatherDetailActivity, each with the item as JSON under "obj". Any other
			// status or type does nothing.
			if(activityInfo.getActivityStatus()==1) {
				if(activityInfo.getActivityType()==1 || activityInfo.getActivityType()==2) {
					Intent intent = new Intent(getActivity(), EventDetailActivity.class);
					intent.putExtra("obj", JsonUtils.toJson(activityInfo));
					startActivity(intent);
				}else if(activityInfo.getActivityType()==3){
					Intent intent = new Intent(getActivity(),
							TogatherDetailActivity.class);
					intent.putExtra("obj", JsonUtils.toJson(activityInfo));
					startActivity(intent);
				}
			}
		}
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		activityListView = (PullToRefreshListView) view.findViewById(R.id.listview);
		activityAdapter = new ActivityListAdapter(this, null);		
		activityListView.setAdapter(activityAdapter);
		// These fields are set before the first load below, because loadActivities copies them
		// into the request.
		activityType = getArguments().getInt("activity_type");
		iid = getArguments().getLong("iid");
		rid = getArguments().getLong("rid");
		uid = getArguments().getLong("uid");
		
		activityListView.setOnRefreshListener(new RefreshListener(this));
		// The footer is created here but not attached to the list in this file.
		loadingView = new LoadingFooter(getActivity());
		activityListView.setOnLastItemVisibleListener(new ArticleRefreshListener(this));
		activityListView.setOnItemClickListener(this);
		//载入数据
		loadActivities(true, true);
	}
}
