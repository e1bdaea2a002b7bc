/*
 * Refreshes the record list of the activity that owns a GroupRecordsTask, once that task has
 * stored its grouped records.
 */
package im.velnetro.colorful.activity.runing;

class AdapterRefreshTask implements Runnable {
	
	final GroupRecordsTask task;
	AdapterRefreshTask(GroupRecordsTask task){
		this.task = task;
	}

	@Override
	public void run() {
		// The adapter may not exist yet, so the refresh is skipped until it does.
		if(task.activity.recordAdapter!=null){
			task.activity.recordAdapter.notifyDataSetChanged();
		}
	}
	
}
