/*
 * Builds the placeholder view a list shows when it has no items, from one layout holding an icon,
 * a tip text and an action button. Both createEmptyView overloads delegate to
 * createEmptyViewWithAction with a null label and listener, so their button is never set up. Each
 * part is filled in and made visible only when its argument is supplied.
 */
package im.velnetro.colorful.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

/**
 * 创建ListView的 EmptyView
 */
public class EmptyViewUtils {
	
	/**
	 * 创建ListView的EmptyView
	 * @param inflater              填充布局使用的LayoutInflater
	 * @param iconResId             IconResId
	 * @param emptyTip              缺省提示
	 * @return                      创建出来的EmptyView
	 */
	public static View createEmptyView(LayoutInflater inflater, int iconResId, String emptyTip) {
		return createEmptyViewWithAction(inflater, iconResId, emptyTip, null, null);
	}

	/**
	 * 创建ListView的EmptyView
	 * @param inflater              填充布局使用的LayoutInflater
	 * @param iconResId             IconResId
	 * @param emptyTip              缺省提示
	 * @param actionClickListener   操作按钮点击事件的Listener
	 * @param actionLabel           操作按钮上显示的文本
	 * @return                      创建出来的EmptyView
	 */
	public static View createEmptyViewWithAction(LayoutInflater inflater, int iconResId, String emptyTip, View.OnClickListener actionClickListener, String actionLabel) {
		// The layout is inflated with a null parent, so the root's layout params from the XML are
		// not applied until the caller adds the view to a parent.
		View emptyView = inflater.inflate(R.layout.layout_empty_list_view, null);
		// An iconResId of 0 means no icon, and the image view is left untouched.
		if (0 != iconResId) {
			ImageView ivEmptyIcon = (ImageView) emptyView.findViewById(R.id.ivEmptyIcon);
			ivEmptyIcon.setImageResource(iconResId);
			ivEmptyIcon.setVisibility(View.VISIBLE);
		}
		// A null or empty tip leaves the text view untouched.
		if (!TextUtils.isEmpty(emptyTip)) {
			TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.tvEmptyText);
			tvEmptyText.setText(emptyTip);
			tvEmptyText.setVisibility(View.VISIBLE);
		}
		// The button needs both a non-empty label and a non-null listener; either one alone leaves
		// it untouched.
		if (!TextUtils.isEmpty(actionLabel) && null != actionClickListener) {
			Button btnEmptyAction = (Button) emptyView.findViewById(R.id.btnEmptyAction);
			btnEmptyAction.setText(actionLabel);
			btnEmptyAction.setOnClickListener(actionClickListener);
			btnEmptyAction.setVisibility(View.VISIBLE);
		}
		return emptyView;
	}
	
	/**
	 * 创建ListView的EmptyView
	 * @param inflater              填充布局使用的LayoutInflater
	 * @param emptyTip              缺省提示
	 * @return                      创建出来的EmptyView
	 */
	public static View createEmptyView(LayoutInflater inflater, String emptyTip) {
		// Passes 0 as the icon, so no image is set.
		return createEmptyViewWithAction(inflater, 0, emptyTip, null, null);
	}
}
