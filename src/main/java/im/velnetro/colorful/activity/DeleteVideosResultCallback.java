/*
 * Handles the cloud reply to deleting personal videos. On success it drops each deleted upload
 * task from the activity's list and starts removing them from storage asynchronously. It then
 * resets the delete menu label, leaves selection mode, picks the right navigation label and
 * refreshes the hint and list. On failure it shows a toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import im.velnetro.colorful.bean.WrapUploadTask;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.cloud.CloudResponse;

import java.util.List;

/**
 * 删除个人视频回调
 */
class DeleteVideosResultCallback extends ResponseCallback<CloudResponse> {

	DeleteVideosResultCallback(MyVideoActivity activity, Context context, List videos) {
		super(context);
		this.activity = activity;
		this.videos = videos;
	}

	final MyVideoActivity activity;
	final List videos;

	@Override
	public void onSuccess(CloudResponse response) {
		super.onSuccess(response);

		if (response.isRet()) {
			Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
			// The raw list is cast to WrapUploadTask elements; an element of any other type fails
			// here with ClassCastException.
			for (WrapUploadTask task : (List<WrapUploadTask>) videos) {
				activity.uploadTasks.remove(task);
			}
			activity.deleteTasksAsync(videos);
			((TextView) activity.menuView.findViewById(R.id.delete))
					.setText("删除");
			activity.setSelectionMode(false);
			// A visibility value of 3 selects the manage label; every other value shows the delete
			// label.
			if (activity.visibility == 3) {
				activity.setNavigationRightText("管理");
			} else {
				activity.setNavigationRightText("删除");
			}
			activity.refreshHint();
			activity.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
		}
	}

}
