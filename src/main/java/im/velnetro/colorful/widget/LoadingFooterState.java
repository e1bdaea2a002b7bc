package im.velnetro.colorful.widget;

/**
 * android 底部背景状态变化
 *
 */
public enum LoadingFooterState {
    /**
     * Idle hides the footer, TheEnd shows the text and Loading shows the progress bar.
     */
    Idle, //默认状态
    TheEnd,  //到底状态
    Loading  // 加载中状态
}
