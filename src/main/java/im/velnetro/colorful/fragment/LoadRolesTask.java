/*
 * Reads the user's roles off the main thread, then rebuilds the fragment's role list on the main
 * thread. doInBackground fetches the roles from the application, and onPostExecute hands them to
 * applyRoles. applyRoles shows or hides the recommendation footer, attaches the adapter once,
 * refills fragment.roles in place in a fixed order, and notifies the adapter.
 */
package im.velnetro.colorful.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class LoadRolesTask extends AsyncTask {
	final SlidingMenuLeftFragment fragment;

	LoadRolesTask(SlidingMenuLeftFragment fragment) {
		super();
		this.fragment = fragment;
	}

	protected List<UserRole> loadRoles(Object... params) {
		return ColorfulApplication.getUserRoles();
	}

	protected void applyRoles(List<UserRole> roles) {

		if (roles != null) {
			boolean isCompany = AppUtils.hasCompanyIdentifier(fragment.host);
			// The recommendation footer is used only with one or two roles and no company
			// identifier. It is inflated and added to the list once, starts hidden, and is reused
			// after that.
			if ((roles.size() == 1 || roles.size() == 2) && !isCompany) {
				if (fragment.recommendFooter == null) {
					fragment.recommendFooter = fragment.inflater.inflate(R.layout.footer_sliding_menu_left2, null);
					((ImageView) fragment.recommendFooter.findViewById(R.id.ivInterest)).setColorFilter(fragment.host.getResources().getColor(R.color.slide_recommend)); 
					fragment.recommendFooter.setVisibility(View.GONE);
					fragment.roleListView.addFooterView(fragment.recommendFooter);
				}

				fragment.requestRecommendInterests(fragment.recommendFooter);
			} else if (fragment.recommendFooter != null) {
				fragment.recommendFooter.setVisibility(View.GONE);
			}
			if (fragment.roleListView.getAdapter() == null) {
				fragment.roleListView.setAdapter(fragment.roleAdapter);
			}
			List<UserRole> orRoles = new ArrayList<UserRole>();
			List<UserRole> featuredRoles = new ArrayList<UserRole>();
			UserRole companyRole = null;
			for (UserRole role : roles) {
				// Roles whose interest has operateType 1 become featured. When a company
				// identifier is present, the role matching the configured interest id becomes
				// companyRole, and a later match replaces an earlier one. All other roles keep
				// their order.
				if (role.getInterest().getOperateType() != 1) {
					if (AppUtils.hasCompanyIdentifier(fragment.getActivity())
							&& role.getInterestId() == AppUtils.getInterestId(fragment.getActivity())) {
						companyRole = role;
					} else {
						orRoles.add(role);
					}
				} else {
					featuredRoles.add(role);
				}
			}
			fragment.roles.clear();
			// Resulting order: companyRole first unless its interest id is 49, then orRoles, then
			// companyRole last when its id is 49.
			if(companyRole!=null&&49L != companyRole.getInterestId().longValue()) {
				fragment.roles.add(companyRole);
			}
			fragment.roles.addAll(orRoles);
			if (companyRole!=null&&49L == companyRole.getInterestId().longValue()) {
				fragment.roles.add(companyRole);
			}

			// When there is at least one featured role, a placeholder role with id 0, interest id
			// 0 and an empty Interest is inserted as a header before them.
			if (featuredRoles.size() > 0) {
				UserRole or = new UserRole();
				or.setInterestName("兴趣");
				or.setInterestId(0L);
				or.setId(0L);
				or.setInterest(new Interest());
				fragment.roles.add(or);
				fragment.roles.addAll(featuredRoles);
			}
			fragment.roleAdapter.notifyDataSetChanged();
		}
	
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadRoles(params);
	}

	@Override
	protected void onPostExecute(Object o) {
		applyRoles((List<UserRole>) o);
	}
}
