/*
 * Shows the user's photo upload tasks in a grid, one cell per WrapUploadTask, reflecting upload
 * status and, in the activity's delete mode, a selection toggle per cell. Binding a cell whose
 * task is running, waiting or cancelled hands the task to UploadManager together with the grid,
 * activity and position. The select listeners flip the task's isSelect flag, refresh the
 * activity's delete hint and rebind the grid. Finished uploads show a recorded local copy when
 * there is one, otherwise the sized server image.
 */
package im.velnetro.colorful.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import im.velnetro.colorful.activity.MyPhotoActivity;
import im.velnetro.colorful.bean.WrapUploadTask;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.upload.UploadManager;
import im.velnetro.colorful.util.upload.UploadStatus;

import java.util.ArrayList;

public class MyPhotoAdapter extends BaseAdapter {
    private ArrayList<WrapUploadTask> tasks;
    private LayoutInflater inflater;
    /**
     * Package-private so the select listeners can reach the activity's delete hint.
     */
    MyPhotoActivity activity;
    /**
     * Passed on to UploadManager whenever a task is submitted.
     */
    private GridView gridView;

    public MyPhotoAdapter(MyPhotoActivity activity, ArrayList<WrapUploadTask> tasks, GridView gridView){
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.tasks = tasks;
        this.gridView = gridView;
    }


    private PhotoHolder getHolder(View view){
        PhotoHolder holder = (PhotoHolder)view.getTag();
        if(holder == null){
            holder = new PhotoHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    public WrapUploadTask getTask(int position) {
        return tasks.get(position);
    }


    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return getTask(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_photo, null);
        }
        PhotoHolder holder = getHolder(convertView);
        final WrapUploadTask task = getTask(position);
        if(holder == null){
            return null;
        }

        if(activity != null && !activity.isFinishing()){
            // Outside delete mode the select button is hidden; its selected state and listener are
            // only refreshed while delete mode is on.
            holder.selectBtn.setVisibility(activity.isDeleteMode() ? View.VISIBLE : View.GONE);
        }
        if(activity.isDeleteMode()){
            holder.selectBtn.setSelected(task.isSelect);
        }
        if (activity.isDeleteMode()) {
            holder.selectBtn.setOnClickListener(new PhotoSelectListener(this, task));
        }
        // Each status sets the overlay layout, progress bar, failure icon and status text. A
        // failed upload shows the overlay with the failure icon, empty text and no progress bar.
        if(task.task.getStatus() == UploadStatus.UPLOAD_FAILURE.getCode()){
		holder.selectView.setVisibility(View.VISIBLE);
            holder.stateText.setText("");
            holder.layout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.uploadFailIcon.setVisibility(View.VISIBLE);
        }else if(task.task.getStatus() == UploadStatus.UPLOAD_SUCCEED.getCode()) {
		holder.selectView.setVisibility(View.GONE);
            holder.layout.setVisibility(View.GONE);
            holder.stateText.setText("");
            holder.uploadFailIcon.setVisibility(View.GONE);
        }else if(task.task.getStatus() == UploadStatus.UPLOAD_RUNING.getCode()){
		holder.selectView.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.uploadFailIcon.setVisibility(View.GONE);
            holder.stateText.setText(task.task.getProgress());
            // Submission happens on every bind of this cell, so each rebind of this position calls
            // submitTask again.
            UploadManager.getInstance().submitTask(task.task, gridView, activity, position);
        }else if(task.task.getStatus() == UploadStatus.UPLOAD_WAITING.getCode()){
		holder.selectView.setVisibility(View.GONE);
            holder.stateText.setText("等待上传");
            holder.layout.setVisibility(View.VISIBLE);
            holder.uploadFailIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            UploadManager.getInstance().submitTask(task.task, gridView, activity, position);
        }else if(task.task.getStatus() == UploadStatus.UPLOAD_CANCEL.getCode()){
		holder.selectView.setVisibility(View.GONE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.uploadFailIcon.setVisibility(View.GONE);
            holder.stateText.setText("等待上传");
            UploadManager.getInstance().submitTask(task.task, gridView, activity, position);
        }
        // Runs after the status branches, so it alone decides selectView's final visibility. The
        // view is shown with a click listener only for a selected task in delete mode; otherwise
        // it is hidden and its listener removed.
        if(task.isSelect && activity.isDeleteMode()){
            holder.selectView.setVisibility(View.VISIBLE);
            holder.selectView.setOnClickListener(new PhotoSelectViewListener(this, task));
        }else{
            holder.selectView.setVisibility(View.GONE);
            holder.selectView.setOnClickListener(null);
        }

        String url = "";
        if(task.task.getStatus() == UploadStatus.UPLOAD_SUCCEED.getCode()){
            String localPath = DbServerUrlManager.getLocalPathByServerUrl2(task.task.getFilePath());
            if(localPath != null){
                url = "file://" + localPath;
            }else {
                // Without a known local copy, the server image is requested at 91.64 by 91.64
                // through appendImageSizeDp.
                url = AppUtils.appendImageSizeDp(task.task.getFilePath(), 91.64f, 91.64f);
            }
        }else {
            url = "file://" + task.task.getFilePath();
        }
        // The load is bound to the activity's lifecycle and shows a default picture while loading.
        com.bumptech.glide.Glide.with(activity).load(url).placeholder(R.drawable.default_picture_medium).centerCrop().into(holder.thumbnail);
        return convertView;
    }

}
