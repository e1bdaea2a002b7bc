/*
 * Makes the dialog's web view, when it exists, lay out again and then redraw; a null view is
 * skipped.
 */
package im.velnetro.colorful.widget.dialog;

/**
 * 重绘元素的任务类
 */
class WebViewRelayoutTask implements Runnable {
    final WebViewDialog dialog;

    WebViewRelayoutTask(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.webView != null) {
            dialog.webView.requestLayout();
            dialog.webView.invalidate();
        }
    }
}
