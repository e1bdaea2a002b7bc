/*
 * Caches a role row's avatar, nickname and sex views. They are looked up once by id when
 * RoleAdapter.getHolder first sees a row view, and the holder is then kept in the view's tag.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class RoleHolder {

	ImageView avatar;
	TextView nickname;
	TextView sex;

	final RoleAdapter adapter;

	public RoleHolder( final RoleAdapter adapter,final View root) {
		this.adapter = adapter;
		avatar = ((ImageView)root.findViewById(R.id.imageView));
		nickname = ((TextView)root.findViewById(R.id.textView));
		sex = ((TextView)root.findViewById(R.id.sexTv));
		
	}

}
