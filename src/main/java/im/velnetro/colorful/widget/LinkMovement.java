/*
 * Routes touches on a text view's spannable text: a press or release that lands on a clickable
 * span selects or fires that span, and any other touch goes to the default touch scrolling.
 * getInstance hands out one shared instance. When the widget is a TextViewFixTouchConsume, a hit
 * on a link sets its spanClicked flag so that view can report whether a link took the touch.
 */
package im.velnetro.colorful.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovement extends LinkMovementMethod {

	static LinkMovement instance;

	/**
	 * Creates the shared instance on the first call; later calls return the same object.
	 */
	public static LinkMovement getInstance() {
		if (instance == null) {
			instance = new LinkMovement();
		}
		return instance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {
		boolean hasLink = false;
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Maps the touch point from view coordinates into layout coordinates by removing
			// padding and adding scroll; a tap at x 50 with 10 px left padding and 20 px scroll
			// lands at layout x 60.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			// An empty range at the tapped offset returns the spans covering that character; only
			// the first one found is used.
			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					link[0].onClick(widget);
				} else if (action == MotionEvent.ACTION_DOWN) {
					Selection.setSelection(buffer,
							buffer.getSpanStart(link[0]),
							buffer.getSpanEnd(link[0]));
				}
				hasLink = true;
				if (widget instanceof TextViewFixTouchConsume)
					((TextViewFixTouchConsume) widget).spanClicked = true;
			} else {
				// No link under the finger: clears any selection left by an earlier press and lets
				// default touch handling scroll, but still reports the event as unhandled.
				Selection.removeSelection(buffer);
				Touch.onTouchEvent(widget, buffer, event);
				hasLink = false;
			}
		} else
			hasLink = Touch.onTouchEvent(widget, buffer, event);

		return hasLink;
	}

}
