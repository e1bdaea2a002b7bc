/*
 * Fills the personal task screen from the task list reply. On success it stores the task types,
 * builds the header and adds a divider header. It then flattens each type's tasks into one list
 * and attaches and refreshes the adapter. A failed reply changes nothing.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velnetro.api.domain.TaskType;
import com.velnetro.api.response.TasksListResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;

class TasksListCallback extends ResponseCallback<TasksListResponse> {

	TasksListCallback(PersonalTaskActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	final PersonalTaskActivity activity;
	@Override
	public void onSuccess(TasksListResponse response) {
		super.onSuccess(response);
		if(response.isSuccess()){
			activity.taskTypes.addAll(response.getTaskTypes());
			activity.fillHeader();
			View divider = LayoutInflater.from(activity).inflate(R.layout.divider, null);
			// Headers are added before setAdapter, since older ListView versions reject
			// addHeaderView once an adapter is set.
			activity.listView.addHeaderView(divider);
			for (TaskType task : response.getTaskTypes()) {
				activity.tasks.addAll(task.getTasks());
			}
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
		}
	}

}
