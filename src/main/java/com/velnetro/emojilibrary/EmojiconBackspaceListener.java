package com.velnetro.emojilibrary;

/**
 * OnEmojiconBackspaceClickedListener 的另一个名字（有的宿主用这个名字）。
 */
public interface EmojiconBackspaceListener extends OnEmojiconBackspaceClickedListener {
}
