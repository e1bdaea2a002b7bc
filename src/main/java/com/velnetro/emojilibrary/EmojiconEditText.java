package com.velnetro.emojilibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入时把表情显示成表情图片（和文字一样大）的 EditText。
 */
public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        EmojiconHandler.addEmojis(getContext(), getText(), (int) getTextSize());
    }
}
