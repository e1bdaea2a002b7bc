/*
 * Text view (emoji-capable) that handles taps on ClickableSpans itself. On DOWN or UP it maps the
 * touch point to a character offset. It fires the first span there on UP, and it reports no
 * focusable content; setTextViewHTML fills it from HTML.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.velnetro.emojilibrary.EmojiconTextView;

/**
 * 评论内容显示在一个TextView内，其中的链接可以点击
 */
public class CommentTextViewFixTouchConsume extends EmojiconTextView {
	boolean consumeTouch = true;

	boolean touchHandled;

	public CommentTextViewFixTouchConsume(Context context) {
		super(context);
	}

	public CommentTextViewFixTouchConsume(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentTextViewFixTouchConsume(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean hasFocusable() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchHandled = false;
		CharSequence mText = getText();
		// Wrapping the text as a Spannable lets getSpans work even if plain text was set.
		Spannable s = Spannable.Factory.getInstance().newSpannable(mText);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Touch coordinates become layout coordinates by removing padding and adding scroll: a
			// tap at x=120 with 20 left padding and scrollX 0 gives 100.
			x -= getTotalPaddingLeft();
			y -= getTotalPaddingTop();

			x += getScrollX();
			y += getScrollY();

			Layout layout = getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			ClickableSpan[] link = s.getSpans(off, off, ClickableSpan.class);

			// Returning true on a DOWN over a link keeps the gesture so the UP arrives and clicks
			// it. DOWN or UP away from a link returns false without calling super; other actions
			// go to super.
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					link[0].onClick(this);
				}
				return true;
			}
			return false;
		}
		return super.onTouchEvent(event);
	}
	
    public void setTextViewHTML(String html) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        setText(spannableStringBuilder);
    }
}
