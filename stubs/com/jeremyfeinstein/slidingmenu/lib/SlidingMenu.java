// Stand-in for jfeinstein10's SlidingMenu (not served by any registry reached here): a side menu
// behind the activity's content. attachToActivity(activity, SLIDING_CONTENT) moves the content view
// of android.R.id.content into the menu's "above" layer; setMenu(layout) fills the layer behind it,
// as wide as the screen less setBehindOffset. The content slides right to show the menu, by a
// horizontal drag (touch mode 0: drags starting at the left edge; 1: anywhere; 2: none; only while
// sliding is enabled), a tap on the content while open (closes), or b() = toggle. While sliding,
// the menu follows at setBehindScrollScale of the content's pace, the canvas transformers get the
// fraction open, and with fading enabled the menu is darkened by up to setFadeDegree. When the
// menu settles open or closed the OnOpenedListener / OnClosedListener is told; c() = isMenuShowing.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends ViewGroup {

	public static final int SLIDING_CONTENT = 1;

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private static final int TOUCH_MODE_MARGIN = 0;

	private static final int TOUCH_MODE_NONE = 2;

	private static final int MARGIN_DP = 48;

	private static final int SETTLE_DURATION_MS = 250;

	private final Layer behind;

	private final Layer above;

	private final int touchSlop;

	private final int minFlingVelocity;

	private final int margin;

	private int touchModeAbove = TOUCH_MODE_MARGIN;

	private boolean slidingEnabled = true;

	private boolean fadeEnabled = true;

	private float fadeDegree;

	private float behindScrollScale;

	private int behindOffset;

	private CanvasTransformer behindTransformer;

	private CanvasTransformer aboveTransformer;

	private OnOpenedListener onOpenedListener;

	private OnClosedListener onClosedListener;

	/** How far the content is slid to the right, 0 (closed) to the menu's width (open). */
	private float offset;

	private boolean menuShowing;

	private boolean settledOpen;

	private ValueAnimator settleAnimator;

	private VelocityTracker velocityTracker;

	private boolean dragging;

	private boolean tapOnContent;

	private float downX;

	private float downY;

	private float dragStartOffset;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
		margin = Math.round(MARGIN_DP * context.getResources().getDisplayMetrics().density);
		behind = new Layer(context, true);
		above = new Layer(context, false);
		addView(behind);
		addView(above);
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
		behind.invalidate();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		behind.invalidate();
	}

	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
		applyOffset();
	}

	public void setBehindOffset(int offsetPx) {
		behindOffset = offsetPx;
		requestLayout();
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		onOpenedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		onClosedListener = listener;
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		behindTransformer = transformer;
		behind.invalidate();
	}

	public void setAboveCanvasTransformer(CanvasTransformer transformer) {
		aboveTransformer = transformer;
		above.invalidate();
	}

	/** Puts the menu between the activity's content frame and its content view. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = contentParent.getChildAt(0);
		contentParent.removeView(content);
		contentParent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (content.getBackground() == null) {
			// the content slides over the menu, so it must not be see-through
			TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
			content.setBackgroundResource(a.getResourceId(0, 0));
			a.recycle();
		}
		above.removeAllViews();
		above.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutResId) {
		View menu = LayoutInflater.from(getContext()).inflate(layoutResId, behind, false);
		behind.removeAllViews();
		behind.addView(menu);
	}

	/** Toggles the menu: closes it if it is showing, opens it otherwise. */
	public void b() {
		settle(!menuShowing);
	}

	/** Whether the menu is showing (or on its way to showing). */
	public boolean c() {
		return menuShowing;
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private float percentOpen() {
		int width = menuWidth();
		return width == 0 ? 0 : offset / width;
	}

	private void applyOffset() {
		int width = menuWidth();
		above.setTranslationX(offset);
		behind.setTranslationX(-(width - offset) * behindScrollScale);
		above.invalidate();
		behind.invalidate();
	}

	private void settle(final boolean open) {
		menuShowing = open;
		if (settleAnimator != null) {
			settleAnimator.cancel();
		}
		float target = open ? menuWidth() : 0;
		settleAnimator = ValueAnimator.ofFloat(offset, target);
		settleAnimator.setDuration(SETTLE_DURATION_MS);
		settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				offset = (Float) animation.getAnimatedValue();
				applyOffset();
			}
		});
		settleAnimator.addListener(new AnimatorListenerAdapter() {
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator animation) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (cancelled || open == settledOpen) {
					return;
				}
				settledOpen = open;
				if (open && onOpenedListener != null) {
					onOpenedListener.onOpened();
				} else if (!open && onClosedListener != null) {
					onClosedListener.onClosed();
				}
			}
		});
		settleAnimator.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int menuWidth = Math.max(0, width - behindOffset);
		behind.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		above.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		behind.layout(0, 0, behind.getMeasuredWidth(), behind.getMeasuredHeight());
		above.layout(0, 0, above.getMeasuredWidth(), above.getMeasuredHeight());
		if (!dragging && (settleAnimator == null || !settleAnimator.isRunning())) {
			offset = menuShowing ? menuWidth() : 0;
		}
		applyOffset();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			dragStartOffset = offset;
			dragging = false;
			tapOnContent = menuShowing && downX >= offset;
			trackVelocity(event, true);
			return tapOnContent;
		case MotionEvent.ACTION_MOVE:
			trackVelocity(event, false);
			if (!dragging && canStartDrag(event)) {
				dragging = true;
				downX = event.getX();
				dragStartOffset = offset;
			}
			return dragging;
		default:
			return dragging;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		trackVelocity(event, false);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// keep the gesture when it may become a drag (no child took it)
			return tapOnContent || (slidingEnabled && touchModeAbove != TOUCH_MODE_NONE
					&& (menuShowing || touchModeAbove != TOUCH_MODE_MARGIN || downX <= margin));
		case MotionEvent.ACTION_MOVE:
			if (!dragging && canStartDrag(event)) {
				dragging = true;
				downX = event.getX();
				dragStartOffset = offset;
			}
			if (dragging) {
				if (settleAnimator != null) {
					settleAnimator.cancel();
				}
				offset = Math.max(0, Math.min(menuWidth(), dragStartOffset + event.getX() - downX));
				applyOffset();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				boolean open = Math.abs(velocity) > minFlingVelocity ? velocity > 0 : offset > menuWidth() / 2f;
				settle(open);
			} else if (tapOnContent) {
				settle(false);
			}
			endTouch();
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				settle(menuShowing);
			}
			endTouch();
			return true;
		default:
			return true;
		}
	}

	private boolean canStartDrag(MotionEvent event) {
		if (!slidingEnabled || touchModeAbove == TOUCH_MODE_NONE) {
			return false;
		}
		float dx = event.getX() - downX;
		float dy = event.getY() - downY;
		if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
			return false;
		}
		if (menuShowing) {
			return dx < 0;
		}
		return dx > 0 && (touchModeAbove != TOUCH_MODE_MARGIN || downX <= margin);
	}

	private void trackVelocity(MotionEvent event, boolean restart) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		} else if (restart) {
			velocityTracker.clear();
		}
		velocityTracker.addMovement(event);
	}

	private void endTouch() {
		dragging = false;
		tapOnContent = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/** One of the two layers: it draws through its canvas transformer (and the fade, behind). */
	private final class Layer extends FrameLayout {

		private final boolean isBehind;

		Layer(Context context, boolean isBehind) {
			super(context);
			this.isBehind = isBehind;
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			CanvasTransformer transformer = isBehind ? behindTransformer : aboveTransformer;
			if (transformer != null) {
				canvas.save();
				transformer.transformCanvas(canvas, percentOpen());
				super.dispatchDraw(canvas);
				canvas.restore();
			} else {
				super.dispatchDraw(canvas);
			}
			if (isBehind && fadeEnabled && fadeDegree > 0) {
				int alpha = Math.round(fadeDegree * (1 - percentOpen()) * 255);
				canvas.drawColor(Color.argb(alpha, 0, 0, 0));
			}
		}
	}
}
