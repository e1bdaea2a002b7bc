/*
 * Wraps a description TextView and an operation TextView inflated from collapsible_textview.
 * setText and clicks on the operation view clear the measured flag and request layout. The next
 * onLayout then checks the line count, and either hides the operation view or posts a
 * CollapseToggleTask.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.TextUtil;

/**
 * A textview with "[展开/收起]" button can toggle text expanding/collapsing
 */
public class CollapsibleTextView extends LinearLayout implements
		View.OnClickListener {

	String expandText = "全文";
	String collapseText = "收起";

	TextView opView;
	TextView descView;
	int expandState;

	private boolean measured;

	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = inflate(context, R.layout.collapsible_textview, this);
		view.setPadding(0, -1, 0, 0);
		descView = (TextView) view.findViewById(R.id.desc_tv);
		opView = (TextView) view.findViewById(R.id.desc_op_tv);
		opView.setOnClickListener(this);
	}

	public TextView getDesc() {
		return descView;
	}

	public CharSequence getText() {
		return descView.getText();
	}

	@Override
	public void onClick(View v) {
		// Clearing measured makes the next onLayout run the line-count check again.
		measured = false;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The flag limits the check to one run per setText or click instead of every layout pass;
		// getLineCount is only meaningful once layout has happened.
		if (!measured) {
			measured = true;
			// Ten lines or fewer is treated as short: for example, 7 lines sets expandState to 0,
			// hides the operation view and allows 11 lines so nothing is cut.
			if (descView.getLineCount() <= 10) {
				expandState = 0;
				opView.setVisibility(View.GONE);
				descView.setMaxLines(11);
			} else {
				// Posting runs the task after the current layout pass finishes.
				post(new CollapseToggleTask(this));
			}
		}
	}

	@Override
	public void setOnLongClickListener(OnLongClickListener l) {
		// Long clicks are routed to the description view rather than to this layout.
		descView.setOnLongClickListener(l);
	}

	public final void setText(CharSequence text) {
		descView.setText(TextUtil.toDisplayText(text.toString()));
		// The tag keeps the raw text, while the shown text is the TextUtil.toDisplayText
		// conversion; setText sets expandState to 2 before relayout.
		descView.setTag(text.toString());
		descView.setMovementMethod(LinkMovement.getInstance());
		descView.setPadding(0, 0, 0, 0);
		expandState = 2;
		measured = false;
		requestLayout();
	}
}
