package im.velnetro.colorful.lib.pinnedsectionlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 列表中类型被 PinnedSectionListAdapter.isItemViewTypePinned 标记的条目滚出顶部后，
 * 在列表顶端画出它的副本（被下一个固定条目顶上去），副本上的点击照常生效
 */
public class PinnedSectionListView extends ListView {

    private final OnScrollListener pinnedScrollListener = new PinnedScrollListener();
    private final DataSetObserver dataSetObserver = new PinnedDataSetObserver();

    private OnScrollListener delegateScrollListener;
    private ListAdapter observedAdapter;

    /** 顶端固定显示的副本 */
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedTranslateY;
    private boolean touchingPinned;

    public PinnedSectionListView(Context context) {
        super(context);
        super.setOnScrollListener(pinnedScrollListener);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(pinnedScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        if (listener == pinnedScrollListener) {
            super.setOnScrollListener(listener);
        } else {
            delegateScrollListener = listener;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        destroyPinnedView();
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            canvas.save();
            canvas.translate(getListPaddingLeft(), getListPaddingTop() + pinnedTranslateY);
            canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchingPinned = isInPinnedView(ev.getX(), ev.getY());
        }
        if (!touchingPinned) {
            return super.dispatchTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_UP) {
            touchingPinned = false;
            if (isInPinnedView(ev.getX(), ev.getY())) {
                performPinnedClick(ev.getX() - getListPaddingLeft(),
                        ev.getY() - getListPaddingTop() - pinnedTranslateY);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            touchingPinned = false;
        }
        return true;
    }

    private boolean isInPinnedView(float x, float y) {
        if (pinnedView == null) {
            return false;
        }
        float left = getListPaddingLeft();
        float top = getListPaddingTop() + pinnedTranslateY;
        return x >= left && x < left + pinnedView.getWidth() && y >= top && y < top + pinnedView.getHeight();
    }

    /** 点击副本：交给点中的可点击子视图，没有则当作点击该条目 */
    private void performPinnedClick(float x, float y) {
        View target = findClickableChild(pinnedView, x, y);
        if (target != null) {
            target.performClick();
        } else if (pinnedView != null && getAdapter() != null) {
            performItemClick(pinnedView, pinnedPosition, getAdapter().getItemId(pinnedPosition));
        }
    }

    private static View findClickableChild(View view, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    View target = findClickableChild(child, x - child.getLeft(), y - child.getTop());
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        // 副本根视图（没有父视图）的点击按条目点击处理
        return view.isClickable() && view.getParent() != null ? view : null;
    }

    private PinnedSectionListAdapter getPinnedAdapter() {
        ListAdapter adapter = getAdapter();
        while (adapter instanceof WrapperListAdapter && !(adapter instanceof PinnedSectionListAdapter)) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(int position) {
        PinnedSectionListAdapter pinnedAdapter = getPinnedAdapter();
        if (pinnedAdapter == null) {
            return false;
        }
        int viewType = getAdapter().getItemViewType(position);
        return viewType >= 0 && pinnedAdapter.isItemViewTypePinned(viewType);
    }

    private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || visibleItemCount == 0 || getPinnedAdapter() == null) {
            destroyPinnedView();
            return;
        }
        int section = -1;
        for (int position = Math.min(firstVisibleItem, adapter.getCount() - 1); position >= 0; position--) {
            if (isPinned(position)) {
                section = position;
                break;
            }
        }
        View firstChild = getChildAt(0);
        if (section < 0 || (section == firstVisibleItem && firstChild != null
                && firstChild.getTop() >= getListPaddingTop())) {
            // 没有固定条目，或者它本身完整显示在顶部
            destroyPinnedView();
            return;
        }
        if (pinnedView == null || pinnedPosition != section) {
            createPinnedView(section);
        }
        // 下一个固定条目靠近时把副本顶上去
        pinnedTranslateY = 0;
        int pinnedBottom = getListPaddingTop() + pinnedView.getHeight();
        for (int position = firstVisibleItem + 1; position < firstVisibleItem + visibleItemCount; position++) {
            if (isPinned(position)) {
                View child = getChildAt(position - firstVisibleItem);
                if (child != null && child.getTop() < pinnedBottom) {
                    pinnedTranslateY = child.getTop() - pinnedBottom;
                }
                break;
            }
        }
        invalidate();
    }

    private void createPinnedView(int position) {
        View view = getAdapter().getView(position, null, this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = getWidth() - getListPaddingLeft() - getListPaddingRight();
        int heightSpec;
        if (params != null && params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        pinnedView = view;
        pinnedPosition = position;
    }

    private void destroyPinnedView() {
        if (pinnedView != null) {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
        }
    }

    private class PinnedScrollListener implements OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegateScrollListener != null) {
                delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedView(firstVisibleItem, visibleItemCount);
        }
    }

    private class PinnedDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // 数据变化后副本内容可能过期，下次布局时重建
            destroyPinnedView();
        }

        @Override
        public void onInvalidated() {
            destroyPinnedView();
        }
    }
}
