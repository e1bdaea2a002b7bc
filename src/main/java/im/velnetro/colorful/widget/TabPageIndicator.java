/*
 * Shows a horizontally scrolling strip of tab views held in one LinearLayout. Selecting an index
 * marks that child selected, passes the matching title to a listener and posts a scroll task for
 * that child. While measuring, it sets a per-tab width cap from the available width, which TabView
 * reads when it measures itself. The pending scroll task is posted again on attach and removed on
 * detach.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

public class TabPageIndicator extends HorizontalScrollView {

	private LinearLayout tabContainer;
	private int selectedIndex;
	private Handler handler;
	int tabMaxWidth;
	Runnable scrollTask;
	private TabSelectListener listener;
	private List<String> titles;

	private void waitForScrollStop() {
		handler.post(new ScrollWaiter(this));
	}

	
	/**
	 * Any scroll task still queued is removed before the new one is posted, so only the latest
	 * selection's scroll runs.
	 */
	private void scrollToTab(int tabIndex){
		final View tabView = tabContainer.getChildAt(tabIndex);
    	if (scrollTask!=null) {
			removeCallbacks(scrollTask);
		}
    	scrollTask = new UpdateMapRunnable(this,tabView);
    	post(scrollTask);
    }
    
    @Override
    public void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	if (scrollTask!=null) {
			post(scrollTask);
		}
    }

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scrollTask != null) {
			this.removeCallbacks(scrollTask);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// Fill-viewport is on only for an exact width, so a strip narrower than that width is
		// stretched across it.
		final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
		setFillViewport(lockedExpanded);
		final int childCount = tabContainer.getChildCount();
		if (childCount > 1
				&& (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
			if (childCount > 2) {
				// Example: with 5 tabs and 1000px available, each tab is capped at 400px; with 2
				// tabs the cap is 500px.
				tabMaxWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
			} else {
				tabMaxWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
		} else {
			// A cap of -1 means no limit, since TabView only applies caps above zero.
			tabMaxWidth = -1;
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// On finger release a ScrollWaiter is posted to the handler, and the event still goes to
		// the superclass.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			waitForScrollStop();
		}
		return super.onTouchEvent(ev);
	}

	public void setCurrentItem(int item) {
		if (listener != null) {
			// When a listener is set, item must be a valid index into titles.
			listener.onTabSelected(titles.get(item));
		}
		this.selectedIndex = item;
		final int tabCount = tabContainer.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			final View child = tabContainer.getChildAt(i);
			boolean isSelected = (i == item);
			child.setSelected(isSelected);
			if (isSelected) {
				scrollToTab(item);
			}
		}

	}

	public void setEvent(TabSelectListener listener) {
		this.listener = listener;
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new Handler();
		tabContainer = new LinearLayout(context);
		// The container wraps its content width, so it can grow wider than this view and be
		// scrolled.
		addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public static class TabView extends LinearLayout {
		private int index;
		private TabPageIndicator indicator;
		private Context context;

		public TabView(Context context, AttributeSet attrs) {
			super(context, attrs);
			this.context = context;
			this.setGravity(Gravity.CENTER_VERTICAL);
		}

		public int getIndex() {
			return index;
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Re-measure if we went beyond our maximum size.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			// If the first pass exceeds the cap, the view is measured again with the cap as an
			// exact width.
			if (indicator.tabMaxWidth > 0
					&& getMeasuredWidth() > indicator.tabMaxWidth) {
				super.onMeasure(MeasureSpec.makeMeasureSpec(
						indicator.tabMaxWidth, MeasureSpec.EXACTLY),
						heightMeasureSpec);
			}
		}

	}

}
