package com.velnetro.emojilibrary;

/**
 * OnEmojiconClickedListener 的另一个名字（有的宿主用这个名字）。
 */
public interface EmojiconsListener extends OnEmojiconClickedListener {
}
