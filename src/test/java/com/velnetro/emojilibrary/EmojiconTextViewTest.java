package com.velnetro.emojilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiconTextViewTest {

    /** 文字里的表情（单个码点、国旗两码点、键帽）换成对应的表情图片，别的字不动 */
    @Test
    public void emojisBecomeImagesOfTheirDrawables() {
        EmojiconTextView view = new EmojiconTextView(RuntimeEnvironment.getApplication());
        view.setText("ok \uD83D\uDE04 \uD83C\uDDE8\uD83C\uDDF3 1\u20e3 12#");

        assertTrue(view.getText() instanceof Spanned);
        Spanned text = (Spanned) view.getText();
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(3, spans.length);
        assertSpan(text, spans, 3, 5, DrawableIds.emoji_1f604);
        assertSpan(text, spans, 6, 10, DrawableIds.emoji_1f1e8_1f1f3);
        assertSpan(text, spans, 11, 13, DrawableIds.emoji_0031);
        assertEquals((int) view.getTextSize(), spans[0].getDrawable().getBounds().width());
    }

    private static void assertSpan(Spanned text, ImageSpan[] spans, int start, int end, int drawable) {
        for (ImageSpan span : spans) {
            if (text.getSpanStart(span) == start) {
                assertEquals(end, text.getSpanEnd(span));
                assertEquals(drawable, shadowOf(span.getDrawable()).getCreatedFromResId());
                return;
            }
        }
        throw new AssertionError("no image at " + start);
    }
}
