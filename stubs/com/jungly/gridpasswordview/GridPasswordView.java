// Stand-in for Jungly's GridPasswordView (not served by any registry reached here): a row of 4
// digit cells (the app's codes are 4 digits) followed by one more TextView (getOtherView(), which
// the caller turns into its "resend" button). A transparent EditText over the cells takes the
// digits: the cells show them (as dots until b() toggles them visible), getPassWord() returns them,
// the OnPasswordChangedListener hears every change and the completed input, and the EditText's
// focus changes go to setEditOnFocusChangeListener.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

	private static final int PASSWORD_LENGTH = 4;

	private static final int LINE_COLOR = 0xFFCCCCCC;

	private final TextView[] cells = new TextView[PASSWORD_LENGTH];

	private final EditText inputView;

	private final TextView otherView;

	private boolean passwordVisible;

	private OnPasswordChangedListener listener;

	public GridPasswordView(Context context) {
		this(context, null);
	}

	public GridPasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		int line = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));

		LinearLayout grid = new LinearLayout(context);
		grid.setOrientation(HORIZONTAL);
		GradientDrawable border = new GradientDrawable();
		border.setStroke(line, LINE_COLOR);
		grid.setBackground(border);
		GradientDrawable divider = new GradientDrawable();
		divider.setColor(LINE_COLOR);
		divider.setSize(line, line);
		grid.setDividerDrawable(divider);
		grid.setShowDividers(SHOW_DIVIDER_MIDDLE);
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			cells[i] = newCell(context);
			grid.addView(cells[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}

		inputView = new EditText(context);
		inputView.setBackground(null);
		inputView.setTextColor(Color.TRANSPARENT);
		inputView.setCursorVisible(false);
		inputView.setLongClickable(false);
		inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
		inputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(PASSWORD_LENGTH) });
		inputView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String psw = s.toString();
				for (int i = 0; i < PASSWORD_LENGTH; i++) {
					cells[i].setText(i < psw.length() ? String.valueOf(psw.charAt(i)) : "");
				}
				if (listener != null) {
					listener.a(psw);
					if (psw.length() == PASSWORD_LENGTH) {
						listener.b(psw);
					}
				}
			}
		});

		FrameLayout gridFrame = new FrameLayout(context);
		gridFrame.addView(grid, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		gridFrame.addView(inputView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(gridFrame, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));

		otherView = newCell(context);
		addView(otherView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	private static TextView newCell(Context context) {
		TextView cell = new TextView(context);
		cell.setGravity(Gravity.CENTER);
		cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		cell.setTransformationMethod(PasswordTransformationMethod.getInstance());
		return cell;
	}

	/** Toggles the cells between dots and the digits themselves. */
	public void b() {
		passwordVisible = !passwordVisible;
		for (TextView cell : cells) {
			cell.setTransformationMethod(passwordVisible ? null : PasswordTransformationMethod.getInstance());
		}
	}

	public TextView getOtherView() {
		return otherView;
	}

	public void setEditOnFocusChangeListener(View.OnFocusChangeListener listener) {
		inputView.setOnFocusChangeListener(listener);
	}

	public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
		this.listener = listener;
	}

	public String getPassWord() {
		return inputView.getText().toString();
	}

	/**
	 * Hears the input: a(psw) after every change, b(psw) once the input has reached the grid's full
	 * length (the method names are a shrunk build's; their real names are not known here).
	 */
	public interface OnPasswordChangedListener {

		void a(String psw);

		void b(String psw);
	}
}
