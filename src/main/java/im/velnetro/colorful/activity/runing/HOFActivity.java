/*
 * Shows a list of HofBean items for the current role. On creation, initView attaches a
 * HofTypeAdapter and calls loadHof. loadHof sends one HOFRequest with the login token, the role's
 * interest id and id, and rankType; results go to HofResponseCallback and errors go to
 * HofErrorCallback. Tapping an item opens RankingActivity with that bean as the "bean" extra.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.HofBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.request.runing.HOFParam;
import im.velnetro.colorful.request.runing.HOFRequest;

import java.util.List;

public class HOFActivity extends NavigationBarActivity implements OnItemClickListener{

	private ListView listView;
	
	List<HofBean> hofList;
	HofTypeAdapter adapter;
	
	/**
	 * Sent as the request's type. It is fixed at 1 here, so every request carries "1".
	 */
	private int rankType=1;
	
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hof);
        initView();
    }
    
    private void initView() {
    	setNavigationTitle(getString(R.string.hof_title));
    	listView=(ListView)findViewById(R.id.hof_list);
    	adapter=new HofTypeAdapter(this);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(this);
    	loadHof();
	}
    
    /**
     * Needs a selected current role, because both ids are read from it.
     */
    private void loadHof() {
    	HOFParam param = new HOFParam(ColorfulApplication.getLoginToken());
    	param.setIid(ColorfulApplication.getCurrentRole().getInterestId().toString());
    	param.setRid(ColorfulApplication.getCurrentRole().getId().toString());
    	param.setType(String.valueOf(rankType));
    	executeRequest(new HOFRequest(param, new HofResponseCallback(this, this), new HofErrorCallback(this, this)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is cast to HofBean, so the adapter must supply HofBean items.
		HofBean item=(HofBean)parent.getItemAtPosition(position);
		
		Intent intent=new Intent();
		intent.putExtra("bean", item);
		intent.setClass(this, RankingActivity.class);
		startActivity(intent);
		
	}
}
