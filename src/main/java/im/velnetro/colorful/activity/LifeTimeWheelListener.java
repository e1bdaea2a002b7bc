/*
 * Wheel listener for the lifetime picker on the send screen: each change updates the lifetime
 * label and the activity's day count.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.wheels.adapter.ArrayWheelAdapter;
import im.velnetro.colorful.widget.wheels.wheel.OnWheelChangedListener;
import im.velnetro.colorful.widget.wheels.wheel.WheelView;

class LifeTimeWheelListener implements OnWheelChangedListener {
	private final SendBirdMsgActivity activity;
	private final ArrayWheelAdapter adapter;

	LifeTimeWheelListener(SendBirdMsgActivity sendBirdMsgActivity,
			ArrayWheelAdapter arrayWheelAdapter) {
		activity = sendBirdMsgActivity;
		adapter = arrayWheelAdapter;
	}

	@Override
	public void onChanged(WheelView wheelView, int i, int i2) {
		LogUtil.log("SendBirdMsgActivity", "newValue = " + i2);
		activity.leaveTimeTv
				.setText("存活时间     " + adapter.getItemText(i2) + "天");
		activity.leaveDays = Integer.parseInt(adapter.getItemText(i2)
				.toString());
	}
}
