/*
 * Runnable that calls onBundleReady with a null bundle on the fragment it was given, on behalf of
 * a DynamicFragment host.
 */
package im.velnetro.colorful.fragment;

class TabFragmentLoader implements Runnable {
	final DynamicFragment host;
	final BaseFragment fragment;

	TabFragmentLoader(DynamicFragment host, BaseFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

	@Override
    public void run() {
        fragment.onBundleReady(null);
    }
}
