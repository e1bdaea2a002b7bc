/*
 * Caches the views of one LatestInfoAdapter row on first bind. content and contentSingle are
 * alternative targets for the same description text, and the adapter shows only one of them.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class LatestInfoHolder {
    TextView title;
    TextView content;
    TextView contentSingle;
    TextView dateView;
    TextView iconTypeView;
    ImageView thumbnail;
    ImageView videoIcon;
    /**
     * Stored with the views; nothing in this holder uses it.
     */
    final LatestInfoAdapter adapter;

    public LatestInfoHolder(LatestInfoAdapter adapter, final View rootView) {
        this.adapter = adapter;
        title = (TextView) rootView.findViewById(R.id.title);
        content = (TextView) rootView.findViewById(R.id.content);
        contentSingle = (TextView) rootView.findViewById(R.id.content_single);
        dateView = (TextView) rootView.findViewById(R.id.textView3);
        iconTypeView = (TextView) rootView.findViewById(R.id.textView4);
        thumbnail = (ImageView) rootView.findViewById(R.id.imageView);
        videoIcon = (ImageView) rootView.findViewById(R.id.is_video_iv);
    }
}
