/*
 * Shows a GPS status page with two buttons handled in onClick. cancel_page closes the page. go_btn
 * shows progress, opens CountdownActivity and closes the page. The navigation bar is hidden, and
 * any progress still showing is dismissed on destroy.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;

public class GpsStatusActivity extends NavigationBarActivity {

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
	        case R.id.cancel_page:
	            this.finish();
	            break;
	        case R.id.go_btn:
	            showProgress();
	            Intent intent = new Intent(this, CountdownActivity.class);
	            startActivity(intent);
	            this.finish();
	            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(false);
        setContentView(R.layout.activity_gpsstatus);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // go_btn finishes the activity right after showing progress, so the progress dialog is
        // closed here.
        dismissProgress();
        super.onDestroy();
    }

    private void initListeners() {
        findViewById(R.id.cancel_page).setOnClickListener(this);
        findViewById(R.id.go_btn).setOnClickListener(this);
    }

}
