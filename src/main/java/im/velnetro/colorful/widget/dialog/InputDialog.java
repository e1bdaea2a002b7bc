/*
 * Builds a dialog from the dialog_input layout with a title, a text field, an optional character
 * counter, a confirm button and an optional cancel button. Callers set it up through the setters
 * before showing it. setMaxLength both caps the field with a LengthFilter and makes the counter
 * visible, and onCreate uses that visibility to decide whether to attach a CountTextWatcher. The
 * package-private fields inputField, countView, cancelButton and maxLength are read directly by
 * the watcher classes. onCreate also sizes the window to 80% of the screen width and asks for the
 * soft keyboard.
 */
package im.velnetro.colorful.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velnetro.emojilibrary.EmojiconEditText;

import im.velnetro.colorful.company.R;

/**
 * 带输入框的自定义对话框
 */
public class InputDialog extends Dialog {

	private View contentView;
	private TextView titleView;
	EditText inputField;
	TextView countView;
	private Button confirmButton;
	Button cancelButton;
	private View divider;
	/**
	 * Zero until setMaxLength runs; onCreate and CountTextWatcher subtract the current text length
	 * from it.
	 */
	int maxLength;

	public InputDialog(Context context) {
		super(context, R.style.MyDialog);
		initViews(context);
	}

	private void initViews(Context context) {
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
		titleView = (TextView) contentView.findViewById(R.id.title);
		inputField = (EmojiconEditText) contentView.findViewById(R.id.input);
		countView = (TextView) contentView.findViewById(R.id.count);
		confirmButton = (Button) contentView.findViewById(R.id.button);
		cancelButton = (Button) contentView.findViewById(R.id.button2);
		divider = contentView.findViewById(R.id.btnDivider);
		setContentView(contentView);
		// Touches outside the dialog do not cancel it.
		setCanceledOnTouchOutside(false);
	}

	public void addInputWatcher() {
		inputField.addTextChangedListener(new InputTextWatcher(this));
	}

	/**
	 * Call before the dialog is first shown: onCreate checks the counter's visibility only then,
	 * so a later call still caps the text but attaches no watcher to update the counter.
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		countView.setVisibility(View.VISIBLE);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
	}

	/**
	 * 设置对话框的标题
	 * 
	 * @param title 显示的标题
	 */
	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * 获取输入框的内容
	 */
	public String getInput() {
		return inputField.getText().toString();
	}

	/**
	 * 取消按钮的监听器
	 */
	public void setCancelListener(View.OnClickListener listener) {
		// Giving a listener also makes the cancel button and its divider visible.
		cancelButton.setOnClickListener(listener);
		cancelButton.setVisibility(View.VISIBLE);
		divider.setVisibility(View.VISIBLE);
	}

	public void setHint(String hint) {
		inputField.setHint(hint);
	}

	/**
	 * 设置要显示的文字
	 */
	public void setInput(String string) {
		inputField.setText(string);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// e.g. a 1080-pixel-wide screen gives an 864-pixel-wide dialog; the cast drops any
		// fraction.
		layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
		getWindow().setAttributes(layoutParams);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);// 弹出软键盘

		// With all text selected, the first keystroke replaces any value set through setInput.
		inputField.selectAll();
		// 设置输入文字记数
		if (countView.getVisibility() == View.VISIBLE) {
			inputField.addTextChangedListener(new CountTextWatcher(this));

			// Shows the starting count before any edit, e.g. maxLength 30 with a 12-character
			// preset shows 18; the watcher updates it only on later changes.
			countView.setText(maxLength - inputField.length() + "");
		}

	}
}
