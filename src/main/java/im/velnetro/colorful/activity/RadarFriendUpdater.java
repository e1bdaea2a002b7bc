/*
 * Runnable that marks one contact as a friend on the radar. It finds the status icon tagged with
 * the contact id in friendLayout, sets the friend image, records state 1 in idIndexMap and makes
 * the icon visible. Because it changes views, it has to run on the UI thread.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.util.LogUtil;

class RadarFriendUpdater implements Runnable {

	final LeidaActivity activity;
	final Contact contact;

	RadarFriendUpdater(LeidaActivity activity, Contact contact) {
		this.activity = activity;
		this.contact = contact;
	}

	@Override
	public void run() {
		LogUtil.d("mm", "++++++++++++++++++++mm+++++++++++++++2");
		ImageView iv = (ImageView) activity.friendLayout
				.findViewWithTag(contact.getId());
		iv.setImageResource(R.drawable.icon_radar_isfriend);
		activity.idIndexMap.remove(contact.getId());
		// State 1 is the friend state that RadarRoleClickListener shows with a disabled add
		// button.
		activity.idIndexMap.put(contact.getId(), 1);
		activity.friendLayout.findViewWithTag(contact.getId()).setVisibility(
				View.VISIBLE);
	}
}
