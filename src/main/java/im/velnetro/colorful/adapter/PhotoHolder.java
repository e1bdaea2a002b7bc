/*
 * Caches the views of one photo grid cell: thumbnail, select button, status text, progress bar,
 * overlay layout, failure icon and the selection overlay that MyPhotoAdapter toggles.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class PhotoHolder {
    ImageView thumbnail;
    ImageView selectBtn;
    TextView stateText;
    ProgressBar progressBar;
    RelativeLayout layout;
    ImageView uploadFailIcon;
    /**
     * Typed as a plain View because only its visibility and click listener are used.
     */
    View selectView;
    /**
     * Kept with the views; the holder does not read it.
     */
    final MyPhotoAdapter adapter;

    public PhotoHolder(MyPhotoAdapter adapter, final View rootView) {
        this.adapter = adapter;
        thumbnail = (ImageView) rootView.findViewById(R.id.imageView);
        selectBtn = (ImageView) rootView.findViewById(R.id.selectBtn);
        stateText = (TextView) rootView.findViewById(R.id.state);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_rate);
        layout = (RelativeLayout) rootView.findViewById(R.id.layout);
        uploadFailIcon = (ImageView) rootView.findViewById(R.id.upload_fail);
        selectView = rootView.findViewById(R.id.view);
    }

}
