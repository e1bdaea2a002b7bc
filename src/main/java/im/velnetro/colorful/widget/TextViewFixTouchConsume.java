/*
 * Emoji-capable text view that, while consumeTouch is true, claims a touch only when LinkMovement
 * reports that a span was hit, so other touches pass on to parent views.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.velnetro.emojilibrary.EmojiconTextView;

public class TextViewFixTouchConsume extends EmojiconTextView {
	boolean consumeTouch = true;
	boolean spanClicked;

	public TextViewFixTouchConsume(Context context) {
		super(context);
	}

	public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextViewFixTouchConsume(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean hasFocusable() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Cleared before each event so a flag from an earlier event cannot carry over;
		// LinkMovement sets it during super.onTouchEvent when a link is under the finger.
		spanClicked = false;
		boolean consume = super.onTouchEvent(event);
		return consumeTouch ? spanClicked : consume;

	}

	public void setTextViewHTML(String html) {
		// Html.fromHtml turns the tags into spans, which are copied into a mutable builder before
		// being set as the text.
		Spanned sequence = Html.fromHtml(html);
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

		setText(strBuilder);

	}
}
