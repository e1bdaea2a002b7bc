package com.velnetro.emojilibrary;

import com.velnetro.emojilibrary.emoji.Emojicon;

/**
 * 表情面板（EmojiconsFragment）里点了一个表情。
 */
public interface OnEmojiconClickedListener {
    void onEmojiconClicked(Emojicon emojicon);
}
