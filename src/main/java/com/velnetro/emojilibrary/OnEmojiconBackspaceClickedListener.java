package com.velnetro.emojilibrary;

import android.view.View;

/**
 * 表情面板（EmojiconsFragment）里点了删除键。
 */
public interface OnEmojiconBackspaceClickedListener {
    void onEmojiconBackspaceClicked(View v);
}
