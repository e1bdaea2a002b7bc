/*
 * Runnable that shows the helper's toast and reposts the helper's showRunnable 3300ms later,
 * repeating until ToastHelper.cancel removes it.
 */
package im.velnetro.colorful.util;

class ToastRepeater implements Runnable {
	
	ToastHelper toastHelper;
	
	ToastRepeater(ToastHelper toastHelper) {
		this.toastHelper = toastHelper;
	}

	@Override
	public void run() {
		toastHelper.toast.show();
		// 每隔3.3s，重新display一次
		toastHelper.handler.postDelayed(toastHelper.showRunnable, 3300);
	}
}
