package im.velnetro.colorful.fragment;

import android.support.v4.view.cr;

class TabPageSelectedAdapter extends cr {
	final DynamicFragment host;

	TabPageSelectedAdapter(DynamicFragment host) {
        super();
        this.host = host;
    }

	@Override
    public void a(int index) {
    }
}
