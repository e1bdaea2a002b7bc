/*
 * A long press on any publish image turns on the delete icons for the whole grid and redraws it.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class ImageLongClickListener2 implements View.OnLongClickListener {
    final PublishImageAdapter adapter;

    ImageLongClickListener2(PublishImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!adapter.deleteVisible) {
            adapter.deleteVisible = true;
        }
        adapter.activity.photoAdapter.notifyDataSetChanged();
        // Returning false leaves the long press not marked as handled.
        return false;
    }
}
