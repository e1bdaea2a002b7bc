/*
 * Toggles one task's selection when its select button is tapped. It then refreshes the activity's
 * delete hint and rebinds the grid so the cell shows the new state.
 */
package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.bean.WrapUploadTask;

class PhotoSelectListener implements View.OnClickListener{
    final MyPhotoAdapter adapter;
    final WrapUploadTask task;

    PhotoSelectListener(MyPhotoAdapter adapter, WrapUploadTask task){
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.isSelect = !task.isSelect;
        adapter.activity.updateDeleteHint();
        adapter.notifyDataSetChanged();
    }
}
