package im.velnetro.colorful.activity;

class RecordTimerTask implements Runnable {
    
    RecordTimerTask(VideoCameraActivity host) {
		super();
		activity = host;
	}

    @Override
    public void run() {
        if (activity.timerRunning) {
            activity.handler.postDelayed(this, 1000L);
            activity.seconds++;
            if (activity.seconds >= 60) {
                activity.minutes++;
                activity.seconds = activity.seconds % 60;
            }
            if (activity.minutes >= 60) {
                activity.recordSeconds++;
                activity.minutes = activity.minutes % 60;
            }
            activity.timerText.setText((new StringBuilder())
                               .append(activity.twoDigits(activity.recordSeconds)).append(":")
                               .append(activity.twoDigits(activity.minutes)).append(":")
                               .append(activity.twoDigits(activity.seconds)).toString());
        }
    }

	final VideoCameraActivity activity;
}
