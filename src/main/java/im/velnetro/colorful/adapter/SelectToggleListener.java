/*
 * Click handler that flips a task's isSelect flag, asks the owning activity to refresh its delete
 * hint, then redraws the grid so the mask and select box match the new state.
 */
package im.velnetro.colorful.adapter;

import android.view.View;

import im.velnetro.colorful.bean.WrapUploadTask;

class SelectToggleListener implements View.OnClickListener {

    final UploadVideoAdapter adapter;
    final WrapUploadTask task;

    SelectToggleListener(UploadVideoAdapter adapter, WrapUploadTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // Flipped before updateDeleteHint so the activity sees the new selection when it
        // refreshes.
        task.isSelect = !task.isSelect;
        adapter.activity.updateDeleteHint();
        adapter.notifyDataSetChanged();
    }
}
