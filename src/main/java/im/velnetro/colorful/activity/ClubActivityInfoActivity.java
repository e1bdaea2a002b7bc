/*
 * Shows the text from the "info" extra on a screen titled as a notice, and does nothing else.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

public class ClubActivityInfoActivity extends NavigationBarActivity {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_activity_info);
		setNavigationTitle("公告");
		((TextView) findViewById(R.id.info_tv)).setText(getIntent().getStringExtra("info"));

	}



}
