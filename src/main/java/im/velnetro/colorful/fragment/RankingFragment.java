package im.velnetro.colorful.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.activity.PersonalPageActivity;
import im.velnetro.colorful.activity.runing.RankingActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.HofBean;
import im.velnetro.colorful.bean.RankBean;
import im.velnetro.colorful.bean.RankInfo;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.request.runing.RankParam;
import im.velnetro.colorful.request.runing.RankRequest;
import im.velnetro.colorful.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

/**
 *   排名视图
 */
public class RankingFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private HofBean hofBean;
    PullToRefreshListView listView;
    LoadingFooter footerView;
    private int rankType;

    private RankListAdapter rankAdapter;
    List<RankBean> rankBeans = new ArrayList<>();
    private int pageSize = 20;
    boolean hasMore;
    boolean isRefreshing;
    private RankInfo rankInfo;
    boolean hasRequested;
    private RankingActivity rankingActivity;

    void loadRank(int fromIdx, boolean showLoading) {

        RankParam rankParam = new RankParam(ColorfulApplication.getLoginToken());
        rankParam.setIid(ColorfulApplication.getCurrentRole().getInterestId().toString());
        rankParam.setRid(ColorfulApplication.getCurrentRole().getId().toString());
        rankParam.setType(String.valueOf(rankType + 1));
        rankParam.setChannel(hofBean.getChannel());
        rankParam.setPageSize(String.valueOf(pageSize));
        rankParam.setFromIdx(String.valueOf(fromIdx));
        RankRequest request = new RankRequest(rankParam,
                new RankResponseCallback(this, getActivity()), new RankErrorCallback(this, getActivity()));
        sendRequest(request, showLoading);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initViews(View v) {
        hofBean = (HofBean) getActivity().getIntent().getSerializableExtra("bean");
        listView = (PullToRefreshListView) v.findViewById(R.id.ranking_list);
        footerView = new LoadingFooter(getActivity());
        listView.setOnRefreshListener(new RankLoadMoreListener(this));
        listView.setOnLastItemVisibleListener(new RankScrollListener(this));
        rankAdapter = new RankListAdapter(this);
        listView.setAdapter(rankAdapter);
        listView.setOnItemClickListener(this);
        int index = getActivity().getIntent().getIntExtra("index", 0);
        if (rankType == index && !hasRequested) {
            hasRequested = true;
            isRefreshing = true;
            loadRank(1, true);
        }
    }

    void showRank(RankInfo info) {
        if (info != null) {
            List<RankBean> resList = info.getRakeList();
            if (resList != null && resList.size() >= pageSize) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            if (isRefreshing) {
                rankBeans = resList;
            } else if (resList != null) {
                rankBeans.addAll(resList);
            }
            rankInfo = info;
            rankingActivity.showMyRank(info);
        }
        if (rankAdapter != null) rankAdapter.notifyDataSetChanged();
    }

    public void setRankType(int type) {
        this.rankType = type;
    }

    @Override
    public void onBundleReady(Bundle data) {
        super.onBundleReady(data);
        if (!hasRequested) {
            hasRequested = true;
            isRefreshing = true;
            loadRank(1, true);
        }
        if (rankInfo != null && rankingActivity != null) {
            rankingActivity.showMyRank(rankInfo);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RankingActivity) {
            rankingActivity = (RankingActivity)activity;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = this.inflater.inflate(R.layout.fragment_rank, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        RankBean bean = (RankBean) adapterView.getItemAtPosition(position);
        if (bean != null) {
            Intent intent = new Intent(host, PersonalPageActivity.class);
            intent.putExtra("extra_role_id", bean.getRid());
            host.startActivity(intent);
        }
    }

}
