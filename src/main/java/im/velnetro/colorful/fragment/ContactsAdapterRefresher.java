/*
 * Runnable that redraws the fragment's contact adapter, and does nothing while the adapter is
 * still null.
 */
package im.velnetro.colorful.fragment;

class ContactsAdapterRefresher implements Runnable {
	final ContactsListFragment fragment;
	
	ContactsAdapterRefresher(ContactsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.contactAdapter != null) {
			fragment.contactAdapter.notifyDataSetChanged();
		}
	}
}
