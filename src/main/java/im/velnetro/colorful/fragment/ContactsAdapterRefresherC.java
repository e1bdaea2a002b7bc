/*
 * Runnable that refreshes the contacts list display, guarding against an adapter that has not been
 * created yet.
 */
package im.velnetro.colorful.fragment;

class ContactsAdapterRefresherC implements Runnable {
	final ContactsListFragment fragment;
	
	ContactsAdapterRefresherC(ContactsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.contactAdapter != null) {
			fragment.contactAdapter.notifyDataSetChanged();
		}
	}
}
