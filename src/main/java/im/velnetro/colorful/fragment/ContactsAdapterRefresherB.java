/*
 * Posted task that calls notifyDataSetChanged on the contact adapter, skipping it if the adapter
 * is null.
 */
package im.velnetro.colorful.fragment;

class ContactsAdapterRefresherB implements Runnable {
	final ContactsListFragment fragment;
	
	ContactsAdapterRefresherB(ContactsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.contactAdapter != null) {
			fragment.contactAdapter.notifyDataSetChanged();
		}
	}
}
