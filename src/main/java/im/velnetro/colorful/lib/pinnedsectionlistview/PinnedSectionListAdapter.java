package im.velnetro.colorful.lib.pinnedsectionlistview;

import android.widget.ListAdapter;

/**
 * PinnedSectionListView 的适配器：指出哪种条目类型滚出顶部后要固定在列表顶端
 */
public interface PinnedSectionListAdapter extends ListAdapter {
    boolean isItemViewTypePinned(int viewType);
}
