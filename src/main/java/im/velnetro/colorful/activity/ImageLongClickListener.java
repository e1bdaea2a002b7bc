/*
 * A long press on any image turns on delete mode for the whole adapter and redraws every cell so
 * the delete marks appear. Nothing here turns the mode off again. Returning false reports the long
 * press as not consumed.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class ImageLongClickListener implements View.OnLongClickListener {
    final CirclePublishImageAdapter adapter;

    ImageLongClickListener(CirclePublishImageAdapter circlePublishImageAdapter) {
        this.adapter = circlePublishImageAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!this.adapter.inDeleteMode) {
            this.adapter.inDeleteMode = true;
        }
        this.adapter.activity.imageAdapter.notifyDataSetChanged();
        return false;
    }
}
