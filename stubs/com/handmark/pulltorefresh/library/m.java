// Stand-in for Handmark's Android-PullToRefresh (not served by any registry reached here): m is the
// decompiled short name of PullToRefreshBase.Mode; its PULL_FROM_START is that Mode's constant.
package com.handmark.pulltorefresh.library;

public final class m {

	public static final PullToRefreshBase.Mode PULL_FROM_START = PullToRefreshBase.Mode.PULL_FROM_START;

	private m() {
	}
}
