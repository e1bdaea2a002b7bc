/*
 * Handles a tap on one cell of the post image list. The add cell clears delete mode and opens the
 * image picker. In delete mode, a tapped image is removed and the add cell restored. Otherwise,
 * every real image is opened in a viewer that starts at the tapped position.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class ImageClickListener implements View.OnClickListener {
    final CirclePublishImageAdapter adapter;
    final String item;
    final int position;

    ImageClickListener(CirclePublishImageAdapter circlePublishImageAdapter, String str, int i) {
        this.adapter = circlePublishImageAdapter;
        this.item = str;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        if ("addPhoto".endsWith(this.item)) {
            this.adapter.activity.clearImageDeleteMode();
            this.adapter.activity.pickImages();
        } else if (this.adapter.inDeleteMode) {
            this.adapter.activity.imagePaths.remove(this.item);
            // The add entry is appended only if it is missing, so it never appears twice.
            if (!this.adapter.activity.imagePaths.contains("addPhoto")) {
                this.adapter.activity.imagePaths.add("addPhoto");
            }
            this.adapter.activity.imageAdapter.notifyDataSetChanged();
            // A size of 1 here means only the add entry is left. With that, empty text and a
            // publishType other than 3, 5 or 6, the send button is disabled.
            if (this.adapter.activity.imagePaths.size() == 1 && this.adapter.activity.publishType != 3 && this.adapter.activity.contentEdit.getEditableText().length() == 0 && this.adapter.activity.publishType != 5 && this.adapter.activity.publishType != 6) {
                this.adapter.activity.setNavigationRightEnable(false);
            } else {
                this.adapter.activity.setNavigationRightEnable(true);
            }
        } else {
            List<String> list = new ArrayList();
            String header = this.adapter.activity.getString(R.string.head);
            // The add entry is skipped. Local paths get the head string resource prefixed, while
            // http paths pass through unchanged.
            for (String path : this.adapter.activity.imagePaths) {
                if (!path.equals("addPhoto")) {
                    if (path.startsWith("http")) {
                        list.add(path);
                    } else {
                        list.add(header + path);
                    }
                }
            }
            AppUtils.viewImages(this.adapter.activity, null, (String[]) list.toArray(new String[list.size()]), this.position);
        }
    }
}
