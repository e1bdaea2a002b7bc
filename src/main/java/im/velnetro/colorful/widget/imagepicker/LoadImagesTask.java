/*
 * Loads either the album list or one album's images into the picker in the background. The target
 * list is cleared on the UI thread before work starts. The activity's loader then fills it in the
 * background, and the results are appended and shown when the task finishes.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import im.velnetro.colorful.company.R;

import java.util.ArrayList;

class LoadImagesTask extends AsyncTask {
    final ImagePickerActivity activity;
    final boolean fromMultipleSelect;
    final String folderPath;

    LoadImagesTask(ImagePickerActivity activity, boolean fromMultipleSelect, String folderPath) {
        this.activity = activity;
        this.fromMultipleSelect = fromMultipleSelect;
        this.folderPath = folderPath;
    }

    protected ArrayList loadImages(Object... params) {
        if (fromMultipleSelect) {
            return activity.loadFolders();
        } else {
            return activity.loadImages(folderPath);
        }
    }

    protected void onImagesLoaded(ArrayList result) {
        super.onPostExecute(result);
        if (fromMultipleSelect) {
            // Results are appended, which relies on onPreExecute having cleared the list.
            activity.folders.addAll(result);
            activity.folderAdapter.notifyDataSetChanged();
        } else {
            if (result.isEmpty()) {
                activity.findViewById(R.id.bottomBar).setVisibility(View.GONE);
            }
            activity.images.addAll(result);
            // 默认相册添加拍照图片
            if (folderPath == null) {
                ImageItem cameraItem = new ImageItem();
                cameraItem.setType(1);
                activity.images.add(0, cameraItem);
            }
            // The scroll to the top is posted so it runs after this refresh; the Handler binds to
            // the calling thread, which is the UI thread here.
            activity.adapter.notifyDataSetChanged();
            // 切换相册，滚动到顶部
            new Handler().postDelayed(new ScrollToTopRunnable(this), 0);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadImages(objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        onImagesLoaded((ArrayList) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (fromMultipleSelect) {
            activity.folders.clear();
        } else {
            activity.images.clear();
        }
    }
}
