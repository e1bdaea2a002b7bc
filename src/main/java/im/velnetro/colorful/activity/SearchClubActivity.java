/*
 * Searches the clubs of the current role's interest by name and lists the results. Input, clicks
 * and results are handled by separate listener, watcher, callback and adapter classes that are
 * each constructed with this activity, which keeps the search state in package-visible fields.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.velnetro.api.domain.Club;
import com.velnetro.api.request.ClubNameSearchCall;
import com.velnetro.api.request.ClubNameSearchRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchClubActivity extends NavigationBarActivity {
	private final String tag = "SearhClubActivity";
	EditText searchInput;
	View searchHint, clearButton;
	private ListView clubList;
	String searchKeyword;
	private int itemSizePx;
	List<Club> clubs = new ArrayList<Club>();
	boolean searching = false;
	Handler handler = new Handler();
	/**
	 * searchClubs sends nothing while this is false.
	 */
	boolean canSearch = true;
	/**
	 * The adapter and item listener are built at field initialisation, before onCreate, and only
	 * receive the activity reference here.
	 */
	BaseAdapter adapter = new ClubListAdapter(this);
	private AdapterView.OnItemClickListener itemClickListener = new ClubItemClickListener(this);

	final void searchClubs(String keyword) {
		if (canSearch) {
			ClubNameSearchRequest searhClubRequest = new ClubNameSearchRequest(ColorfulApplication.getLoginToken());
			searhClubRequest.setClubName(keyword);
			// Asks for page 0 with up to 60 clubs, limited to the current role's interest id, so a
			// current role must exist.
			searhClubRequest.setPageSize(60);
			searhClubRequest.setPageNo(0);
			searhClubRequest.setInterestId(ColorfulApplication.getCurrentRole().getInterestId());
			executeRequest(new ClubNameSearchCall(searhClubRequest, new ClubSearchCallback(this, this), new ClubSearchErrorCallback(this, this)));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.clear_iv) {
			// Setting the text also triggers the registered text watcher.
			searchInput.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searh_club);
		setNavigationTitle(getString(R.string.add_club));
		searchHint = findViewById(R.id.insert_search_tv);
		clearButton = findViewById(R.id.clear_iv);
		clearButton.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.insert_search_et);
		searchInput.setOnClickListener(new SearchClubClickListener(this));
		searchInput.addTextChangedListener(new SearchClubTextWatcher(this));
		clubList = (ListView) findViewById(R.id.club_list);
		// 60dp converted to pixels once at creation.
		itemSizePx = DisplayUtils.dpToPx(60.0F);
		clubList.setAdapter(adapter);
		clubList.setOnItemClickListener(itemClickListener);
	}

}
