package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.activity.NearbyClubsActivity;
import im.velnetro.colorful.activity.NearbyFriendsActivity;
import im.velnetro.colorful.activity.NearbyMsgbirdsActivity;
import im.velnetro.colorful.activity.runing.HOFActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

/**
 * "发现"页: 附近的人 / 附近的俱乐部 / 附近的信鸽, 运动类兴趣另有名人堂
 */
public class DiscoveryFragment extends BaseFragment implements View.OnClickListener {

    private static final int REQUEST_CODE_NEARBY_FRIENDS = 1;

    private View footprintView;

    /** 在"附近的人"里留下位置(足迹)时显示标记 */
    private void updateFootprint() {
        UserRole role = ColorfulApplication.getCurrentRole();
        boolean footprint = role != null && CommonPrefs.getBoolean2("foot_print" + role.getId(), false);
        footprintView.setVisibility(footprint ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
        footprintView = rootView.findViewById(R.id.footprint);
        rootView.findViewById(R.id.llNearbyFriends).setOnClickListener(this);
        rootView.findViewById(R.id.llNearbyClubs).setOnClickListener(this);
        rootView.findViewById(R.id.llNearbyMsgBirds).setOnClickListener(this);
        View hofLayout = rootView.findViewById(R.id.hof_layout);
        hofLayout.setOnClickListener(this);
        UserRole role = ColorfulApplication.getCurrentRole();
        Integer sport = role != null && role.getInterest() != null ? role.getInterest().getSport() : null;
        hofLayout.setVisibility(sport != null && sport == 1 ? View.VISIBLE : View.GONE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFootprint();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NEARBY_FRIENDS) {
            updateFootprint();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llNearbyFriends:
                startActivityForResult(new Intent(getActivity(), NearbyFriendsActivity.class), REQUEST_CODE_NEARBY_FRIENDS);
                break;
            case R.id.llNearbyClubs:
                startActivity(new Intent(getActivity(), NearbyClubsActivity.class));
                break;
            case R.id.llNearbyMsgBirds:
                startActivity(new Intent(getActivity(), NearbyMsgbirdsActivity.class));
                break;
            case R.id.hof_layout:
                startActivity(new Intent(getActivity(), HOFActivity.class));
                break;
            default:
                break;
        }
    }
}
