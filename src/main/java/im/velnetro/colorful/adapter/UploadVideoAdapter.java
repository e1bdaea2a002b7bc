/*
 * Grid adapter for the user's uploaded and pending videos, each item a WrapUploadTask. getView
 * rebinds a recycled cell through an UploadViewHolder cached in its tag, picks a thumbnail source
 * from the task status, shows duration, and switches the progress, fail and waiting overlays by
 * upload status. Rows that are running, waiting or cancelled are handed to UploadManager together
 * with the grid and position on every bind. Delete mode, read from MyVideoActivity, controls the
 * select box and mask; the two select listeners toggle the selection and call back into the
 * activity and adapter.
 */
package im.velnetro.colorful.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.activity.MyVideoActivity;
import im.velnetro.colorful.bean.WrapUploadTask;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.media.audio.DurationFormat;
import im.velnetro.colorful.util.upload.UploadManager;
import im.velnetro.colorful.util.upload.UploadStatus;

import java.util.ArrayList;

/**
 * @功能介绍 : 我的视频
 */
public class UploadVideoAdapter<T extends Object> extends BaseAdapter {

    /**
     * Package-private so the select listeners can reach updateDeleteHint; also read for delete
     * mode on every bind.
     */
    MyVideoActivity activity;
    private LayoutInflater inflater;
    private ArrayList<T> items;
    private int type = 0;
    /**
     * Passed to UploadManager.submitTask along with the item position.
     */
    private GridView gridView;

    public UploadVideoAdapter(MyVideoActivity activity, ArrayList<T> items, int type, GridView gridView) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.items = items;
        this.type = type;
        this.gridView = gridView;
    }

    /**
     * Creates the holder lazily the first time a view is seen and stores it in the tag, so later
     * binds of the same view skip the findViewById calls.
     */
    private UploadViewHolder getViewHolder(View convertView) {
        UploadViewHolder holder = (UploadViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new UploadViewHolder(this,convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Always 0, so ids do not distinguish items.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new cell is inflated only when no recycled view is supplied; getViewHolder then
        // attaches or reads its holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_video, null);
        }
        UploadViewHolder holder = getViewHolder(convertView);
        // Although the list is typed by T, every item must be a WrapUploadTask or this cast throws
        // ClassCastException.
        WrapUploadTask itemData = (WrapUploadTask) getItem(i);

        // getPlayTime is multiplied by 1000L before formatting, e.g. 90 becomes 90000; the long
        // literal keeps the product from overflowing int.
        holder.durationText.setText(DurationFormat.formatMinutes(itemData.task.getPlayTime() * 1000L));
        holder.selectBox.setVisibility(activity.isDeleteMode() ? View.VISIBLE : View.GONE);
        if (activity.isDeleteMode()) {
            holder.selectBox.setSelected(itemData.isSelect);
        }

        // A listener is set only in delete mode; outside it the box is GONE, so an older listener
        // left on a recycled box cannot be clicked.
        if (activity.isDeleteMode()) {
            holder.selectBox.setOnClickListener(new ThumbSelectListener(this, itemData));
        }

        String imgUrl;

        // For a finished upload the thumbnail URL is a server URL, so a local copy mapped by
        // DbServerUrlManager is preferred and the remote image is requested at 94 by 94 dp only
        // when no local path exists; for other statuses the thumbnail URL is used as a local file
        // path.
        if (itemData.task.getStatus() == UploadStatus.UPLOAD_SUCCEED.getCode()) {
            String localPath = DbServerUrlManager.getLocalPathByServerUrl2(itemData.task.getThumbnailUrl());
            if (TextUtils.isEmpty(localPath)) {
                imgUrl = AppUtils.appendImageSizeDp(itemData.task.getThumbnailUrl(), 94.0F, 94.0F);
            } else {
                imgUrl = "file://" + localPath;
            }
        } else {
            imgUrl = "file://" + itemData.task.getThumbnailUrl();
        }

        Glide.with(activity).load(imgUrl).placeholder(R.drawable.default_video).centerCrop().into(holder.thumbnail);
        Log.e(i + "", itemData.task.getPlayTime() + "");
        // Tags the state view with the task's file path on each bind, so a recycled view always
        // carries the path of the task it now shows.
        holder.stateText.setTag(itemData.task.getFilePath());
        // Each status branch sets the overlay views it needs; the mask visibility chosen here is
        // overridden by the selection check below.
        if (itemData.task.getStatus() == UploadStatus.UPLOAD_FAILURE.getCode()) {
            holder.stateText.setText("");
            holder.maskView.setVisibility(View.VISIBLE);
            holder.layoutContainer.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.failIcon.setVisibility(View.VISIBLE);
        } else if (itemData.task.getStatus() == UploadStatus.UPLOAD_SUCCEED.getCode()) {
            holder.layoutContainer.setVisibility(View.GONE);
            holder.maskView.setVisibility(View.GONE);
            holder.stateText.setText("");
            holder.failIcon.setVisibility(View.GONE);
        } else if (itemData.task.getStatus() == UploadStatus.UPLOAD_RUNING.getCode()) {
            holder.layoutContainer.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.failIcon.setVisibility(View.GONE);
            holder.maskView.setVisibility(View.GONE);
            holder.stateText.setText(itemData.task.getProgress());
            // Called on every bind of a running row, passing its current position i.
            UploadManager.getInstance().submitTask(itemData.task, gridView, activity, i);
        } else if (itemData.task.getStatus() == UploadStatus.UPLOAD_WAITING.getCode()) {
            holder.stateText.setText("等待上传");
            holder.layoutContainer.setVisibility(View.VISIBLE);
            holder.failIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.maskView.setVisibility(View.GONE);
            UploadManager.getInstance().submitTask(itemData.task, gridView, activity, i);
        } else if (itemData.task.getStatus() == UploadStatus.UPLOAD_CANCEL.getCode()) {
            holder.layoutContainer.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            holder.failIcon.setVisibility(View.GONE);
            holder.maskView.setVisibility(View.GONE);
            holder.stateText.setText("等待上传");
            UploadManager.getInstance().submitTask(itemData.task, gridView, activity, i);
        }


        // Final say on the mask: it is shown and clickable only for a selected item in delete
        // mode, so a failed upload outside delete mode ends with its mask hidden despite the
        // failure branch above.
        if (itemData.isSelect && activity.isDeleteMode()) {
            holder.maskView.setVisibility(View.VISIBLE);
            holder.maskView.setOnClickListener(new SelectToggleListener(this, itemData));
        } else {
            holder.maskView.setVisibility(View.GONE);
            // Clearing the listener stops a recycled cell from toggling the task it showed before.
            holder.maskView.setOnClickListener(null);
        }
        return convertView;
    }

}
