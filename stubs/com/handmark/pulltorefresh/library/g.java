// Stand-in for Handmark's Android-PullToRefresh (not served by any registry reached here): g is the
// decompiled short name of PullToRefreshBase as the short-named refresh listeners (p) receive it;
// every PullToRefreshBase is a g.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface g<T extends View> {
}
