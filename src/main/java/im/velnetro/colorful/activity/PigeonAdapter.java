/*
 * Adapts the activity's birds list for a list view, one row per pigeon, showing its update time,
 * time left and content. Each row is inflated once, and its views are kept in a PigeonViewHolder
 * stored as the row's tag, so recycled rows reuse them. Each bind attaches a new
 * PigeonClickListener that carries the pigeon and its position.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnetro.api.domain.Pigeon;

import im.velnetro.colorful.company.R;

import java.util.Date;

class PigeonAdapter extends BaseAdapter {

	final MyBirdMsgActivity activity;

	PigeonAdapter(MyBirdMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be queried before the list exists.
		return activity.birds == null ? 0 : activity.birds.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.birds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Pigeon bird = (Pigeon) getItem(position);
		PigeonViewHolder holder = null;
		if (convertView == null) {
			holder = new PigeonViewHolder();
			convertView = activity.mLayoutInflater.inflate(R.layout.activity_my_msg_item, null);
			holder.birdIcon = (ImageView) convertView.findViewById(R.id.msg_bird_icon);
			holder.sendTimeView = (TextView) convertView.findViewById(R.id.send_time_tv);
			holder.leftTimeView = (TextView) convertView.findViewById(R.id.left_time_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
			holder.callBackButton = (TextView) convertView.findViewById(R.id.call_back_btn);
			convertView.setTag(holder);
		} else {
			holder = (PigeonViewHolder) convertView.getTag();
		}
		holder.sendTimeView.setText(activity.getString(R.string.update_time) + "  " + activity.dateFormat.format(new Date(bird.getUpdateTime())));

		// time left until the pigeon expires, shown as hours and minutes
		long leftMilliSeconds = bird.getInvalidTime() - new Date().getTime();
		// For example, 5,400,000 ms left is 90 whole minutes, so h = 90 / 60 = 1 and m = 90 % 60 =
		// 30, shown as 1 hour 30 minutes; the value is fixed at bind time.
		long m = leftMilliSeconds / 1000 / 60 % 60;
		long h = leftMilliSeconds / 1000 / 60 / 60;
		holder.leftTimeView.setText(activity.getString(R.string.left_time) + "  " + h + "小时" + m + "分");

		holder.contentView.setText(bird.getContent());

		holder.callBackButton.setOnClickListener(new PigeonClickListener(this, bird, position));
		return convertView;
	}

}
