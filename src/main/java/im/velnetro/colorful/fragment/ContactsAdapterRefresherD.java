/*
 * Runnable that notifies the fragment's contact adapter of data changes, only once that adapter
 * exists.
 */
package im.velnetro.colorful.fragment;

class ContactsAdapterRefresherD implements Runnable {
	final ContactsListFragment fragment;
	
	ContactsAdapterRefresherD(ContactsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.contactAdapter != null) {
			fragment.contactAdapter.notifyDataSetChanged();
		}
	}
}
