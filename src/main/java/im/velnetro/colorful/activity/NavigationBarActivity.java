/*
 * Base activity that wires up a shared top navigation bar. onCreate finds the bar's views inside
 * R.id.topView and routes their clicks through onClick to overridable hooks, which subclasses
 * replace to react. Each side shows either an icon or a text, and the setters keep that choice by
 * hiding the other view when one is shown, while the right side holds two icons. Every setter and
 * getter needs onCreate to have run first, because they use the view fields it fills.
 */
package im.velnetro.colorful.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

public class NavigationBarActivity extends BaseActivity{

	private TextView mTitle;
	private TextView mClose;
	private View mNavigationBar;
	private ImageView mLeftImageView;
	private ImageView mRightImageView;
	private ImageView mRightImageView2;
	/**
	 * Last resource ids passed to the icon setters, kept so subclasses can read which icon is set;
	 * each stays 0 until its setter runs.
	 */
	private int mLeftResId;
	private int mRightResId;
	private int mRightResId2;
	private TextView mLeftTextView;
	private TextView mRightTextView;

	/**
	 * Shared by the public left-text overloads: switches the left slot from icon to text. A
	 * textColor of 0 and a null textColors both mean keep the current color; if both are given,
	 * textColors is applied last and wins. A drawable id of 0 means no drawable on that side, e.g.
	 * (text, 0, arrowId) shows only a trailing arrow.
	 */
	private void setNavigationLeftText(String text, int textColor, ColorStateList textColors, int leftDrawable, int rightDrawable) {
		mLeftImageView.setVisibility(View.GONE);
		mLeftTextView.setVisibility(View.VISIBLE);
		mLeftTextView.setText(text);

		if (textColor != 0)
			mLeftTextView.setTextColor(textColor);

		if (textColors != null)
			mLeftTextView.setTextColor(textColors);

		Drawable d1 = leftDrawable == 0 ? null : getResources().getDrawable(leftDrawable);
		Drawable d2 = rightDrawable == 0 ? null : getResources().getDrawable(rightDrawable);
		mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(d1, null, d2, null);
	}

	/**
	 * Right-side twin of the method above; it also hides the second right icon, since text
	 * replaces both icons.
	 */
	private void setNavigationRightText(String text, int textColor, ColorStateList textColors, int leftDrawable, int rightDrawable) {
		mRightImageView.setVisibility(View.GONE);
		mRightImageView2.setVisibility(View.GONE);
		mRightTextView.setVisibility(View.VISIBLE);
		mRightTextView.setText(text);

		if (textColor != 0)
			mRightTextView.setTextColor(textColor);

		if (textColors != null)
			mRightTextView.setTextColor(textColors);

		Drawable d1 = leftDrawable == 0 ? null : getResources().getDrawable(leftDrawable);
		Drawable d2 = rightDrawable == 0 ? null : getResources().getDrawable(rightDrawable);
		mRightTextView.setCompoundDrawablesWithIntrinsicBounds(d1, null, d2, null);
	}

	protected void adjustNavigationBehindStatusBar() {
		// From KitKat on, the bar is stretched under the status bar: its height grows by the
		// status bar height and the same amount becomes top padding, so its contents stay below
		// it. For example, a 48 px bar with a 24 px status bar becomes 72 px with 24 px padding.
		// The progress container is pushed down by the same amount. The height is added to the
		// current value, so each call grows the bar again, and both views must sit in a
		// FrameLayout for the casts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int height = AppUtils.getStatusBarHeight(this);
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) getNavigationBar().getLayoutParams();
			p.height += height;
			getNavigationBar().setLayoutParams(p);
			getNavigationBar().setPadding(0, height, 0, 0);

			p = (FrameLayout.LayoutParams) getProgressContainer().getLayoutParams();
			p.topMargin = height;
			getProgressContainer().setLayoutParams(p);
		}
	}

	public View getNavigationBar() {
		return mNavigationBar;
	}

	/**
	 * Returns 0 until setNavigationLeftIcon has been called.
	 */
	public int getNavigationLeftIconResId() {
		return mLeftResId;
	}

	public ImageView getNavigationLeftIconView() {
		return mLeftImageView;
	}

	/**
	 * Returns the stored text even while the text view is hidden.
	 */
	public String getNavigationLeftText() {
		return mLeftTextView.getText().toString();
	}

	public TextView getNavigationLeftTextView() {
		return mLeftTextView;
	}

	public int getNavigationRightIcon2ResId() {
		return mRightResId2;
	}

	public ImageView getNavigationRightIcon2View() {
		return mRightImageView2;
	}

	public int getNavigationRightIconResId() {
		return mRightResId;
	}

	public ImageView getNavigationRightIconView() {
		return mRightImageView;
	}

	public String getNavigationRightText() {
		return mRightTextView.getText().toString();
	}

	public TextView getNavigationRightTextView() {
		return mRightTextView;
	}

	/**
	 * Only VISIBLE counts; GONE and INVISIBLE both report false.
	 */
	public boolean isNavigationBarVisible() {
		return mNavigationBar.getVisibility() == View.VISIBLE;
	}
	
	public boolean isNavigationLeftIconVisible() {
		return mLeftImageView.getVisibility() == View.VISIBLE;
	}

	public boolean isNavigationLeftTextVisible() {
		return mLeftTextView.getVisibility() == View.VISIBLE;
	}

	public boolean isNavigationRightIcon2Visible() {
		return mRightImageView2.getVisibility() == View.VISIBLE;
	}


	public boolean isNavigationRightIconVisible() {
		return mRightImageView.getVisibility() == View.VISIBLE;
	}

	public boolean isNavigationRightTextVisible() {
		return mRightTextView.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onClick(View v) {
		// BaseActivity's click handling runs before the bar dispatch below.
		super.onClick(v);

		// An icon and the text in the same slot share one hook, so subclasses need not know which
		// is showing; ids not listed fall through untouched.
		switch (v.getId()) {
		case R.id.navigationLeftIcon:
		case R.id.navigationLeftTextView:
			onNavigationLeftClick();
			break;
		case R.id.navigationRightIcon:
		case R.id.navigationRightTextView:
			onNavigationRightClick();
			break;
		case R.id.navigationRightIcon2:
			onNavigationRightIcon2Click();
			break;
		case R.id.topView:
			onNavigationBarClick();
			break;
		case R.id.tvClose:
			onWebViewClose();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate must run first: the bar is looked up with findViewById, so the layout
		// containing R.id.topView has to be in place by then.
		mNavigationBar = findViewById(R.id.topView);
		// Every screen starts with a visible bar in R.color.blue; subclasses change this after
		// calling super.onCreate.
		mNavigationBar.setBackgroundColor(getResources().getColor(R.color.blue));
		mNavigationBar.setVisibility(View.VISIBLE);

		// topbar
		mLeftImageView = (ImageView) mNavigationBar.findViewById(R.id.navigationLeftIcon);
		mRightImageView = (ImageView) mNavigationBar.findViewById(R.id.navigationRightIcon);
		mRightImageView2 = (ImageView) mNavigationBar.findViewById(R.id.navigationRightIcon2);
		mTitle = (TextView) mNavigationBar.findViewById(R.id.navigationTitle);
		mLeftTextView = (TextView) mNavigationBar.findViewById(R.id.navigationLeftTextView);
		mRightTextView = (TextView) mNavigationBar.findViewById(R.id.navigationRightTextView);
		mClose = (TextView) mNavigationBar.findViewById(R.id.tvClose);

		// The activity is the listener for every bar view, including the bar background, so all
		// taps arrive in onClick.
		mLeftImageView.setOnClickListener(this);
		mRightImageView.setOnClickListener(this);
		mRightImageView2.setOnClickListener(this);
		mRightTextView.setOnClickListener(this);
		mLeftTextView.setOnClickListener(this);
		mNavigationBar.setOnClickListener(this);
		mClose.setOnClickListener(this);

	}

	/**
	 * Hooks left empty for subclasses; by default only the left slot and the close button act,
	 * both finishing the activity.
	 */
	public void onNavigationBarClick() {
	}

	public void onNavigationLeftClick() {
		finish();
	}

	public void onNavigationRightClick() {
	}

	public void onNavigationRightIcon2Click() {
	}

	public void onWebViewClose(){
		finish();
	}

	public void setNavigationBarBackgroundColor(int color) {
		mNavigationBar.setBackgroundColor(color);
	}

	public void setNavigationBarTransparent() {
		// Fully transparent ARGB, so whatever lies behind the bar shows through.
		mNavigationBar.setBackgroundColor(0x00000000);
	}

	/**
	 * Replaces the content view's layout params with new MATCH_PARENT ones on each call, so any
	 * other margins or sizes set on mContentView are lost. The top margin is
	 * content_view_margin_top while the bar shows and 0 when hidden, letting content fill the
	 * freed space.
	 */
	public void setNavigationBarVisible(boolean visible) {
		mNavigationBar.setVisibility(visible ? View.VISIBLE : View.GONE);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		if(visible){
			params.setMargins(0, (int)getResources().getDimension(R.dimen.content_view_margin_top),0,0);
		}else{
			params.setMargins(0,0,0,0);
		}
		mContentView.setLayoutParams(params);
	}

	/**
	 * Changes only the enabled state of both left views, not their visibility.
	 */
	public void setNavigationLeftEnable(boolean enable) {
		mLeftTextView.setEnabled(enable);
		mLeftImageView.setEnabled(enable);
	}

	/**
	 * Remembers resId for getNavigationLeftIconResId and shows the icon in place of the text.
	 */
	public void setNavigationLeftIcon(int resId) {
		mLeftResId = resId;
		mLeftImageView.setImageResource(mLeftResId);
		mLeftImageView.setVisibility(View.VISIBLE);
		mLeftTextView.setVisibility(View.GONE);
	}

	/**
	 * Only attaches actionId as the icon view's tag; this class never reads it back, so the click
	 * still goes to onNavigationLeftClick.
	 */
	public void setNavigationLeftIconAction(int actionId) {
		mLeftImageView.setTag(actionId);
	}

	/**
	 * Showing the icon hides the text, but hiding it leaves the text as it was, so both can end up
	 * hidden.
	 */
	public void setNavigationLeftIconVisible(boolean visible) {
		mLeftImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			mLeftTextView.setVisibility(View.GONE);
	}

	/**
	 * Keeps the current color and compound drawables, unlike the overloads below, which reset both
	 * drawables.
	 */
	public void setNavigationLeftText(String leftStr) {
		mLeftImageView.setVisibility(View.GONE);
		mLeftTextView.setText(leftStr);
		mLeftTextView.setVisibility(View.VISIBLE);
	}

	public void setNavigationLeftText(String text, int leftDrawable, int rightDrawable) {
		setNavigationLeftText(text, 0, null, leftDrawable, rightDrawable);
	}

	public void setNavigationLeftText(String text, int textColor, int leftDrawable, int rightDrawable) {
		setNavigationLeftText(text, textColor, null, leftDrawable, rightDrawable);
	}

	public void setNavigationLeftText(String text, ColorStateList textColors, int leftDrawable, int rightDrawable) {
		setNavigationLeftText(text, 0, textColors, leftDrawable, rightDrawable);
	}

	public void setNavigationLeftTextAction(int actionStr) {
		mLeftTextView.setTag(actionStr);
	}

	/**
	 * Mirror of setNavigationLeftIconVisible: showing the text hides the icon, hiding it changes
	 * nothing else.
	 */
	public void setNavigationLeftTextVisible(boolean visible) {
		mLeftTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			mLeftImageView.setVisibility(View.GONE);
	}

	/**
	 * Enables or disables all three right-side views together.
	 */
	public void setNavigationRightEnable(boolean enable) {
		mRightTextView.setEnabled(enable);
		mRightImageView.setEnabled(enable);
		mRightImageView2.setEnabled(enable);
	}

	/**
	 * Hides the right text but leaves the second icon as it is, so both right icons can show at
	 * once.
	 */
	public void setNavigationRightIcon(int resId) {
		mRightResId = resId;
		mRightImageView.setImageResource(mRightResId);
		mRightImageView.setVisibility(View.VISIBLE);
		mRightTextView.setVisibility(View.GONE);
	}

	/**
	 * Same as setNavigationRightIcon for the second icon; the first icon is left as it is.
	 */
	public void setNavigationRightIcon2(int resId) {
		mRightResId2 = resId;
		mRightImageView2.setImageResource(mRightResId2);
		mRightImageView2.setVisibility(View.VISIBLE);
		mRightTextView.setVisibility(View.GONE);
	}

	public void setNavigationRightIcon2Action(int actionStr) {
		mRightImageView2.setTag(actionStr);
	}

	public void setNavigationRightIcon2Enable(boolean enable) {
		mRightImageView2.setEnabled(enable);
	}

	public void setNavigationRightIcon2Visible(boolean visible) {
		mRightImageView2.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			mRightTextView.setVisibility(View.GONE);
	}

	public void setNavigationRightIconAction(int actionStr) {
		mRightImageView.setTag(actionStr);
	}

	public void setNavigationRightIconEnable(boolean enable) {
		mRightImageView.setEnabled(enable);
	}

	public void setNavigationRightIconVisible(boolean visible) {
		mRightImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			mRightTextView.setVisibility(View.GONE);
	}

	public void setNavigationRightText(String rightStr) {
		mRightImageView.setVisibility(View.GONE);
		mRightImageView2.setVisibility(View.GONE);
		mRightTextView.setText(rightStr);
		mRightTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Routes through the four-argument int overload with color 0, which keeps the current text
	 * color.
	 */
	public void setNavigationRightText(String text, int leftDrawable, int rightDrawable) {
		setNavigationRightText(text, 0, leftDrawable, rightDrawable);
	}

	public void setNavigationRightText(String text, int textColor, int leftDrawable, int rightDrawable) {
		setNavigationRightText(text, textColor, null, leftDrawable, rightDrawable);
	}

	public void setNavigationRightText(String text, ColorStateList textColors, int leftDrawable, int rightDrawable) {
		setNavigationRightText(text, 0, textColors, leftDrawable, rightDrawable);
	}

	public void setNavigationRightTextAction(int actionStr) {
		mRightTextView.setTag(actionStr);
	}

	public void setNavigationRightTextColor(int textColor) {
		mRightTextView.setTextColor(textColor);
	}

	public void setNavigationRightTextColor(ColorStateList textColors) {
		mRightTextView.setTextColor(textColors);
	}

	/**
	 * The size is taken in raw pixels, not sp, so a value from getDimension can be passed as is.
	 */
	public void setNavigationRightTextSize(float size) {
		mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	/**
	 * Showing the text hides both right icons; hiding it leaves the icons hidden as well.
	 */
	public void setNavigationRightTextVisible(boolean visible) {
		mRightTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible) {
			mRightImageView.setVisibility(View.GONE);
			mRightImageView2.setVisibility(View.GONE);
		}
	}

	public void setNavigationTitle(SpannableString title) {
		mTitle.setText(title);
	}

	public void setNavigationTitle(String title) {
		mTitle.setText(title);
	}

	/**
	 * Sets only the left padding and zeroes the other three sides.
	 */
	public void setNavigationTitlePadding(int padding) {
		mTitle.setPadding(padding, 0, 0, 0);
	}
	
	/**
	 * Equal padding on left and right, zero on top and bottom.
	 */
	public void setNavigationTitlePaddingLR(int padding) {
		mTitle.setPadding(padding, 0, padding, 0);
	}
	
	/**
	 * 设置关闭按钮是否显示
	 */
	protected void setWebViewCloseBtnVisible(boolean flag){
		mClose.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

}
