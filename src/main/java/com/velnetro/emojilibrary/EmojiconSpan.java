package com.velnetro.emojilibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;

import im.velnetro.colorful.util.CenteredImageSpan;

/**
 * 文字里一个表情的图片，边长等于文字大小，和文字垂直居中。
 */
class EmojiconSpan extends CenteredImageSpan {

    private final int size;
    private Drawable drawable;

    EmojiconSpan(Context context, int drawableId, int size) {
        super(context, drawableId);
        this.size = size;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            drawable = super.getDrawable();
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
            }
        }
        return drawable;
    }
}
