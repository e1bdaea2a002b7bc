package im.velnetro.colorful.activity.forgetpassword;

/**
 * 验证码重发倒计时，每秒在主线程走一次
 */
class ForgetCountdownTask implements Runnable {

	final ForgetPasswordActivity2 activity;

	ForgetCountdownTask(ForgetPasswordActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		if (activity.countdownSeconds > 0) {
			activity.sendCodeView.setText(activity.countdownSeconds + "秒");
			activity.countdownSeconds--;
			activity.sendCodeView.postDelayed(this, 1000L);
		} else {
			activity.sendCodeView.setText("重新发送");
			activity.sendCodeView.setEnabled(true);
		}
	}
}
