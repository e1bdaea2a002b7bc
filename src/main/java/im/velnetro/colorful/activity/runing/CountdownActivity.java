/*
 * Shows a full-screen 3-2-1 countdown. Three digit pages are inflated into a ViewFlipper, and
 * CountdownTickTask is posted to the handler after 1.5 seconds to drive it. Back presses do
 * nothing, and the flipper's views are removed on destroy.
 */
package im.velnetro.colorful.activity.runing;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;
import android.widget.ViewFlipper;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;

public class CountdownActivity extends NavigationBarActivity {

	ViewFlipper flipper;
	int flipIndex = 0;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_countdown);
		setNavigationBarVisible(false);
		startCountdown();
	}

	private void startCountdown() {
		flipper = (ViewFlipper) findViewById(R.id.scroll_View);
		addDigitViews();
		handler.postDelayed(new CountdownTickTask(this), 1500L);
	}

	private void addDigitViews() {
		LayoutInflater factory = LayoutInflater.from(this);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Pages are added in order, so i = 0, 1, 2 shows the digits 3, 2, 1.
		for (int i = 0; i < 3; i++) {
			View view = factory.inflate(R.layout.item_flip_digit, null);
			((TextView) view.findViewById(R.id.cutdown_digit)).setText(String.valueOf(3 - i));
			flipper.addView(view, layoutParams);
		}
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		flipper.removeAllViews();
		super.onDestroy();
	}

}
