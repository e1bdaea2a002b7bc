/*
 * Caches the thumbnail, select box, duration, state text, progress bar, overlay container, fail
 * icon and mask of one video cell. It is built once per cell view by
 * UploadVideoAdapter.getViewHolder, which keeps it in the view's tag and reuses it on later binds.
 * All lookups run in the constructor against the given item view, so the view must already be
 * inflated from a layout that holds these ids.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class UploadViewHolder {
    ImageView thumbnail;
    ImageView selectBox;
    TextView durationText;
    TextView stateText;
    ProgressBar progressBar;
    View maskView;
    RelativeLayout layoutContainer;
    ImageView failIcon;
    /**
     * The adapter that created this holder; not read by this class itself.
     */
    final UploadVideoAdapter adapter;

    public UploadViewHolder(UploadVideoAdapter adapter, View itemView) {
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(R.id.imageView);
        selectBox = (ImageView) itemView.findViewById(R.id.selectBtn);
        durationText = (TextView) itemView.findViewById(R.id.textView);
        stateText = (TextView) itemView.findViewById(R.id.state);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb_rate);
        layoutContainer = (RelativeLayout) itemView.findViewById(R.id.layout);
        failIcon = (ImageView) itemView.findViewById(R.id.upload_fail);
        // Kept as a plain View since only its visibility and click listener are changed.
        maskView = itemView.findViewById(R.id.view);
    }
}
