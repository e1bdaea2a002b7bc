/*
 * Runnable that drives the on-screen recording clock: while started is true it reschedules itself
 * each second, advances the elapsed counters and shows them as HH:MM:SS.
 */
package im.velnetro.colorful.activity;

class RecordTimerTask implements Runnable {
    
    RecordTimerTask(VideoCameraActivity host) {
		super();
		activity = host;
	}

    @Override
    public void run() {
        if (activity.started) {
            // Rescheduling comes first; once started turns false the next run does nothing, which
            // ends the chain.
            activity.handler.postDelayed(this, 1000L);
            activity.recordSeconds++;
            // For example, seconds going from 59 to 60 adds one minute and wraps seconds to 0.
            if (activity.recordSeconds >= 60) {
                activity.recordMinutes++;
                activity.recordSeconds = activity.recordSeconds % 60;
            }
            // Hours have no upper limit.
            if (activity.recordMinutes >= 60) {
                activity.recordHours++;
                activity.recordMinutes = activity.recordMinutes % 60;
            }
            activity.timerText.setText((new StringBuilder())
                               .append(activity.twoDigits(activity.recordHours)).append(":")
                               .append(activity.twoDigits(activity.recordMinutes)).append(":")
                               .append(activity.twoDigits(activity.recordSeconds)).toString());
        }
    }

	final VideoCameraActivity activity;
}
