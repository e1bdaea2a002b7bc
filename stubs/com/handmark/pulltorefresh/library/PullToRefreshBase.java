// Stand-in for Handmark's Android-PullToRefresh (not served by any registry reached here): a
// vertical LinearLayout holding a pull-down header and the refreshable view (made by the subclass,
// returned by getRefreshableView()). When the refreshable view is at its top, pulling down drags
// the header into sight; released past the header's height it starts a refresh (the
// OnRefreshListener is called) and the header stays until onRefreshComplete(). Mode.DISABLED turns
// pulling off. setRefreshing(doScroll) starts a refresh from code, showing the header when
// doScroll is set.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private static final float FRICTION = 2.0f;

	private static final int HEADER_HEIGHT_DP = 60;

	private static final int SCROLL_DURATION_MS = 200;

	private static final int STATE_RESET = 0;

	private static final int STATE_PULL_TO_REFRESH = 1;

	private static final int STATE_RELEASE_TO_REFRESH = 2;

	private static final int STATE_REFRESHING = 3;

	private final T refreshableView;

	private final FrameLayout refreshableViewWrapper;

	private final ProgressBar headerProgress;

	private final TextView headerText;

	private final int headerHeight;

	private final int touchSlop;

	private Mode mode = Mode.PULL_FROM_START;

	private int state = STATE_RESET;

	private OnRefreshListener<T> onRefreshListener;

	private boolean beingDragged;

	private float initialY;

	private float lastY;

	private float lastX;

	private ValueAnimator scrollAnimator;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerHeight = Math.round(HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		header.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerProgress.setVisibility(GONE);
		header.addView(headerProgress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		headerText = new TextView(context);
		headerText.setPadding(headerHeight / 6, 0, 0, 0);
		header.addView(headerText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));

		refreshableViewWrapper = new FrameLayout(context);
		refreshableView = createRefreshableView(context, attrs);
		refreshableViewWrapper.addView(refreshableView,
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(refreshableViewWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

		// the header sits just above the visible area; scrolling up by its height shows it
		setPadding(0, -headerHeight, 0, 0);
		updateHeader();
	}

	/** Makes the view that scrolls inside the widget (given the layout's attributes). */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the refreshable view is scrolled to its very top, so a pull may start. */
	protected abstract boolean isReadyForPullStart();

	public final T getRefreshableView() {
		return refreshableView;
	}

	/** The frame holding the refreshable view (and an empty view, if one is set). */
	protected FrameLayout getRefreshableViewWrapper() {
		return refreshableViewWrapper;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	public void onRefreshComplete() {
		if (state == STATE_REFRESHING) {
			state = STATE_RESET;
			updateHeader();
			smoothScrollTo(0);
		}
	}

	/** Starts a refresh from code; with doScroll the header is scrolled into sight. */
	public void setRefreshing(boolean doScroll) {
		if (state != STATE_REFRESHING) {
			startRefreshing(doScroll && mode != Mode.DISABLED);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (mode == Mode.DISABLED) {
			return false;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			beingDragged = false;
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN && beingDragged) {
			return true;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			lastY = event.getY();
			lastX = event.getX();
			beingDragged = false;
		} else if (action == MotionEvent.ACTION_MOVE && state != STATE_REFRESHING && isReadyForPullStart()) {
			float y = event.getY();
			float dy = y - lastY;
			if (dy > touchSlop && dy > Math.abs(event.getX() - lastX)) {
				initialY = lastY = y;
				beingDragged = true;
			}
		}
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mode == Mode.DISABLED) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (state != STATE_REFRESHING && isReadyForPullStart()) {
				initialY = lastY = event.getY();
				return true;
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (beingDragged) {
				lastY = event.getY();
				pullEvent();
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (beingDragged) {
				beingDragged = false;
				if (state == STATE_RELEASE_TO_REFRESH) {
					startRefreshing(true);
				} else {
					state = STATE_RESET;
					updateHeader();
					smoothScrollTo(0);
				}
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	private void pullEvent() {
		int scroll = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
		if (scrollAnimator != null) {
			scrollAnimator.cancel();
		}
		scrollTo(0, scroll);
		if (scroll != 0) {
			int newState = -scroll >= headerHeight ? STATE_RELEASE_TO_REFRESH : STATE_PULL_TO_REFRESH;
			if (newState != state) {
				state = newState;
				updateHeader();
			}
		}
	}

	private void startRefreshing(boolean showHeader) {
		state = STATE_REFRESHING;
		updateHeader();
		if (showHeader) {
			smoothScrollTo(-headerHeight);
		}
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	private void updateHeader() {
		headerProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
		if (state == STATE_REFRESHING) {
			headerText.setText("正在刷新...");
		} else if (state == STATE_RELEASE_TO_REFRESH) {
			headerText.setText("松开刷新");
		} else {
			headerText.setText("下拉刷新");
		}
	}

	private void smoothScrollTo(int y) {
		if (scrollAnimator != null) {
			scrollAnimator.cancel();
		}
		if (getScrollY() == y) {
			return;
		}
		scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
		scrollAnimator.setDuration(SCROLL_DURATION_MS);
		scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				scrollTo(0, (Integer) animation.getAnimatedValue());
			}
		});
		scrollAnimator.start();
	}
}
