/*
 * Reacts to a tap on an upload row according to its status. A finished upload opens the image
 * viewer over every row. A failed one is set back to waiting and the upload service is started.
 * Other statuses do nothing.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;

import im.velnetro.colorful.bean.WrapUploadTask;
import im.velnetro.colorful.db.bean.UploadVideoTask;
import im.velnetro.colorful.service.UploadService;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.upload.UploadStatus;

class MyPhotoItemClickListener implements AdapterView.OnItemClickListener {

		final MyPhotoActivity activity;

		MyPhotoItemClickListener(MyPhotoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			UploadVideoTask task = activity.uploadTasks.get(position).task;
			if (task.getStatus() == UploadStatus.UPLOAD_SUCCEED.getCode()) {
				// The arrays cover all rows, not only finished ones, so the tapped position lines
				// up with the viewer's index.
				String[] imagePaths = new String[activity.uploadTasks.size()];
				String[] thumbPaths = new String[activity.uploadTasks.size()];
				int[] flags = new int[activity.uploadTasks.size()];
				for (int i = 0; i < imagePaths.length; i++) {
					UploadVideoTask uploadVideoTask = activity.uploadTasks.get(i).task;
					imagePaths[i] = uploadVideoTask.getFilePath();
					// Each thumbnail path is the file path with a 91.64 by 91.64 dp size appended
					// by AppUtils.
					thumbPaths[i] = AppUtils.appendImageSizeDp(imagePaths[i], 91.64f, 91.64f);
					flags[i] = uploadVideoTask.getFlag();
				}
				AppUtils.viewImagesWithFavorite(activity, thumbPaths, imagePaths, position, true);
			} else if (task.getStatus() == UploadStatus.UPLOAD_FAILURE.getCode()) {
				// a failed upload is queued again
				task.setStatus(UploadStatus.UPLOAD_WAITING.getCode());
				UploadService.start(activity);
				activity.uploadAdapter.notifyDataSetChanged();
			}
		}
	}
